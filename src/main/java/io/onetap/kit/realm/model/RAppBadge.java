/*
 * Holds the text and URL of an app badge as a Realm object. It is exposed through AppBadge and
 * serialised by RApp.toJson into a nested badge object.
 */
package io.onetap.kit.realm.model;

import io.onetap.kit.data.model.AppBadge;
import io.realm.RAppBadgeRealmProxyInterface;
import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;

import java.util.Objects;

public class RAppBadge extends RealmObject implements AppBadge, RAppBadgeRealmProxyInterface
{
    public String text;
    public String url;

    public RAppBadge()
    {
        if (this instanceof RealmObjectProxy)
        {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    @Override
    public String getText()
    {
        return realmGet$text();
    }

    @Override
    public String getUrl()
    {
        return realmGet$url();
    }

    public void setText(String text)
    {
        realmSet$text(text);
    }

    public void setUrl(String url)
    {
        realmSet$url(url);
    }

    /**
     * Compares url and text by value and requires the exact runtime class, so a managed proxy
     * never equals an unmanaged copy.
     */
    @Override
    public boolean equals(Object o)
    {
        if (this == o)
        {
            return true;
        }
        if (o == null || getClass() != o.getClass())
        {
            return false;
        }

        RAppBadge rApp = (RAppBadge) o;

        return Objects.equals(realmGet$url(), rApp.realmGet$url()) &&
                Objects.equals(realmGet$text(), rApp.realmGet$text());
    }

    /**
     * Hashes url and text, the same values that equals compares.
     */
    @Override
    public int hashCode()
    {
        return Objects.hash(realmGet$url(),
                realmGet$text());
    }

    /**
     * Plain-field accessors; Realm's proxy subclass overrides them for managed objects.
     */
    @Override
    public String realmGet$text()
    {
        return text;
    }

    @Override
    public String realmGet$url()
    {
        return url;
    }

    @Override
    public void realmSet$text(String text)
    {
        this.text = text;
    }

    @Override
    public void realmSet$url(String url)
    {
        this.url = url;
    }
}
