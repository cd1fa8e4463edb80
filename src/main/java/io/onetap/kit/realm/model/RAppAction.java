/*
 * Stores the action attached to an app, made of a type string, a title and a URL, with value
 * equality over all three. getActionType turns the stored type string into an ActionType constant.
 */
package io.onetap.kit.realm.model;

import io.onetap.kit.data.model.AppAction;
import io.realm.RAppActionRealmProxyInterface;
import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;

import java.util.Objects;

public class RAppAction extends RealmObject implements AppAction, RAppActionRealmProxyInterface
{
    public String type;
    public String title;
    public String url;

    public RAppAction()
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

    /**
     * A null type falls back to ActionType.URL. Otherwise the string is upper-cased and looked up
     * by constant name: for example "url" becomes "URL" and maps to ActionType.URL. A string that
     * names no constant makes valueOf throw IllegalArgumentException, which is not caught here.
     */
    @Override
    public ActionType getActionType()
    {
        if (getType() == null)
        {
            return ActionType.URL;
        }

        return ActionType.valueOf(getType().toUpperCase());
    }

    public String getType()
    {
        return realmGet$type();
    }

    @Override
    public String getUrl()
    {
        return realmGet$url();
    }

    public void setType(String type)
    {
        realmSet$type(type);
    }

    public void setTitle(String title)
    {
        realmSet$title(title);
    }

    public void setUrl(String url)
    {
        realmSet$url(url);
    }

    /**
     * Compares type, title and url by value. The getClass() check keeps a Realm proxy and an
     * unmanaged instance apart.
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

        RAppAction rApp = (RAppAction) o;

        return Objects.equals(realmGet$type(), rApp.realmGet$type()) &&
                Objects.equals(realmGet$title(), rApp.realmGet$title()) &&
                Objects.equals(realmGet$url(), rApp.realmGet$url());
    }

    /**
     * Hashes the same three values that equals compares.
     */
    @Override
    public int hashCode()
    {
        return Objects.hash(realmGet$type(),
                realmGet$title(),
                realmGet$url());
    }

    /**
     * Plain-field accessors for the proxy interface; Realm's proxy subclass overrides them on
     * managed objects.
     */
    @Override
    public String realmGet$title()
    {
        return title;
    }

    @Override
    public String realmGet$type()
    {
        return type;
    }

    @Override
    public String realmGet$url()
    {
        return url;
    }

    @Override
    public void realmSet$title(String title)
    {
        this.title = title;
    }

    @Override
    public void realmSet$type(String type)
    {
        this.type = type;
    }

    @Override
    public void realmSet$url(String url)
    {
        this.url = url;
    }
}
