/*
 * Holds a title and an HTML body for one calculation explanation as a Realm object. It is read
 * through CalculationInfoDetails, which offers the HTML as getDetailsHtml.
 */
package io.onetap.kit.realm.model;

import io.onetap.kit.data.model.CalculationInfoDetails;
import io.realm.RCalculationInfoDetailsRealmProxyInterface;
import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;

import java.util.Objects;

public class RCalculationInfoDetails extends RealmObject implements CalculationInfoDetails,
        RCalculationInfoDetailsRealmProxyInterface
{
    public String title;
    /**
     * The HTML is stored as a raw string; nothing here escapes or validates it.
     */
    public String html_content;

    public RCalculationInfoDetails()
    {
        if (this instanceof RealmObjectProxy)
        {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    @Override
    public String getTitle()
    {
        return realmGet$title();
    }

    public void setTitle(String title)
    {
        realmSet$title(title);
    }

    /**
     * Interface name for the html_content field. It goes through getHtml_content and realmGet$, so
     * a managed proxy returns its stored value.
     */
    @Override
    public String getDetailsHtml()
    {
        return getHtml_content();
    }

    public String getHtml_content()
    {
        return realmGet$html_content();
    }

    public void setHtml_content(String html)
    {
        realmSet$html_content(html);
    }

    /**
     * Matches on title and html_content by value, and on the exact runtime class.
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

        RCalculationInfoDetails other = (RCalculationInfoDetails) o;

        return Objects.equals(realmGet$title(), other.realmGet$title()) &&
                Objects.equals(realmGet$html_content(), other.realmGet$html_content());
    }

    /**
     * Hashes the same two values as equals, so equal details hash alike.
     */
    @Override
    public int hashCode()
    {
        return Objects.hash(realmGet$title(), realmGet$html_content());
    }

    /**
     * Plain-field accessors; Realm's proxy subclass overrides them on managed objects.
     */
    @Override
    public String realmGet$html_content()
    {
        return html_content;
    }

    @Override
    public String realmGet$title()
    {
        return title;
    }

    @Override
    public void realmSet$html_content(String html_content)
    {
        this.html_content = html_content;
    }

    @Override
    public void realmSet$title(String title)
    {
        this.title = title;
    }
}
