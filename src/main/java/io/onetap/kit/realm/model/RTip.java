/*
 * Holds a tip as a Realm object with a title and HTML content, exposed through the Tip interface;
 * getHtmlContent delegates to the snake-case getter, which like every other accessor reads through
 * realmGet$ so a proxy subclass can supply stored values.
 */
package io.onetap.kit.realm.model;

import io.onetap.kit.data.model.receipts.Tip;
import io.realm.RTipRealmProxyInterface;
import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;

import java.util.Objects;

import rx.Observable;

public class RTip extends RealmObject implements Tip, RTipRealmProxyInterface {

    public String html_content;
    public String title;

    /**
     * Injects the object context only when the instance is a RealmObjectProxy.
     */
    public RTip() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    @Override
    public String getHtmlContent() {
        return getHtml_content();
    }

    @Override
    public Observable<Tip> observe() {
        return RealmObject.asObservable(this);
    }

    public void setTitle(String title) {
        realmSet$title(title);
    }

    @Override
    public String getTitle() {
        return realmGet$title();
    }

    public void setHtml_content(String html_content) {
        realmSet$html_content(html_content);
    }

    public String getHtml_content() {
        return realmGet$html_content();
    }

    @Override public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Exact class match, so a proxy never equals a plain RTip with the same title and content.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        RTip rTip = (RTip) o;
        return Objects.equals(realmGet$title(), rTip.realmGet$title())
                && Objects.equals(realmGet$html_content(), rTip.realmGet$html_content());
    }

    /**
     * Hashes the same two values that equals compares, so equal tips share a hash.
     */
    @Override public int hashCode() {
        return Objects.hash(realmGet$title(), realmGet$html_content());
    }

    @Override
    public String realmGet$html_content() {
        return html_content;
    }

    @Override
    public String realmGet$title() {
        return title;
    }

    @Override
    public void realmSet$html_content(String html_content) {
        this.html_content = html_content;
    }

    @Override
    public void realmSet$title(String title) {
        this.title = title;
    }
}
