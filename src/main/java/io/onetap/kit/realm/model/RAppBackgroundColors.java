/*
 * Holds the start and end colour strings of an app background as a Realm object. RApp.toJson reads
 * them through the AppBackgroundColors interface.
 */
package io.onetap.kit.realm.model;

import io.onetap.kit.data.model.AppBackgroundColors;
import io.realm.RAppBackgroundColorsRealmProxyInterface;
import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;

import java.util.Objects;

public class RAppBackgroundColors extends RealmObject implements AppBackgroundColors,
        RAppBackgroundColorsRealmProxyInterface
{
    /**
     * Kept as raw strings; nothing here parses or checks their format.
     */
    public String start;
    public String end;

    /**
     * A Realm proxy attaches its object context here; a plain new instance stays unmanaged.
     */
    public RAppBackgroundColors()
    {
        if (this instanceof RealmObjectProxy)
        {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    @Override
    public String getStart()
    {
        return realmGet$start();
    }

    @Override
    public String getEnd()
    {
        return realmGet$end();
    }

    public void setStart(String start)
    {
        realmSet$start(start);
    }

    public void setEnd(String end)
    {
        realmSet$end(end);
    }

    /**
     * Two instances are equal only when both strings match and both have the same runtime class,
     * so a managed proxy differs from an unmanaged copy.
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

        RAppBackgroundColors rApp = (RAppBackgroundColors) o;

        return Objects.equals(realmGet$start(), rApp.realmGet$start()) &&
                Objects.equals(realmGet$end(), rApp.realmGet$end());
    }

    /**
     * The hash covers the same two values as equals.
     */
    @Override
    public int hashCode()
    {
        return Objects.hash(realmGet$start(),
                realmGet$end());
    }

    @Override
    public String realmGet$end()
    {
        return end;
    }

    @Override
    public String realmGet$start()
    {
        return start;
    }

    @Override
    public void realmSet$end(String end)
    {
        this.end = end;
    }

    @Override
    public void realmSet$start(String start)
    {
        this.start = start;
    }
}
