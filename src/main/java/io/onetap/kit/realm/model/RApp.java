/*
 * Stores one app entry as a Realm object and exposes it through the App interface. Each public
 * getter, camelCase or snake_case, ends in a realmGet$ accessor, and each setter in a realmSet$
 * accessor, so reads and writes follow the same path Realm uses for its managed proxies. Three
 * nested Realm objects carry the background gradient, the badge and the action. toJson builds a
 * JSON string from the getters, while equals and hashCode cover all twelve stored values, nested
 * objects included.
 */
package io.onetap.kit.realm.model;

import io.onetap.kit.data.model.App;
import io.onetap.kit.data.model.AppBackgroundColors;
import io.onetap.kit.json.JsonException;
import io.onetap.kit.json.JsonObject;
import io.onetap.kit.realm.annotations.Unique;
import io.realm.RAppRealmProxyInterface;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.internal.RealmObjectProxy;

import java.util.Objects;

public class RApp extends RealmObject implements App, RAppRealmProxyInterface
{
    /**
     * Realm primary key, so each stored RApp has a distinct identifier; it is also the first value
     * equals compares.
     */
    @PrimaryKey
    @Unique
    public String identifier;
    public String name;
    public String title;
    public String summary;
    public String logo_url;
    public String fresh_install_app_screenshot_url;
    public String background_url;
    public String fallback_device_url;
    public String app_color;
    /**
     * Nested Realm objects that stay null until set; equals and hashCode compare them through
     * their own equals and hashCode.
     */
    public RAppBackgroundColors background_colors;
    public RAppBadge badge;
    public RAppAction action;

    /**
     * When Realm creates its generated proxy subclass, this call attaches the proxy to its object
     * context before any accessor runs. A plain new RApp() is not a proxy, skips the call and
     * stays unmanaged.
     */
    public RApp()
    {
        if (this instanceof RealmObjectProxy)
        {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * The camelCase interface getters delegate to the snake_case getters, which call realmGet$.
     * Changing what an accessor returns therefore changes both getters.
     */
    @Override
    public String getAppColor()
    {
        return getApp_color();
    }

    @Override
    public String getBackgroundUrl()
    {
        return getBackground_url();
    }

    @Override
    public AppBackgroundColors getBackgroundColor()
    {
        return getBackground_colors();
    }

    @Override
    public String getFallbackDeviceUrl()
    {
        return getFallback_device_url();
    }

    @Override
    public String getFreshInstallAppScreenshotUrl()
    {
        return getFresh_install_app_screenshot_url();
    }

    @Override
    public String getLogoUrl()
    {
        return getLogo_url();
    }

    /**
     * These four interface getters call realmGet$ directly because they have no snake_case
     * counterpart.
     */
    @Override
    public String getSummary()
    {
        return realmGet$summary();
    }

    @Override
    public String getTitle()
    {
        return realmGet$title();
    }

    @Override
    public String getIdentifier()
    {
        return realmGet$identifier();
    }

    @Override
    public String getName()
    {
        return realmGet$name();
    }

    public String getApp_color()
    {
        return realmGet$app_color();
    }

    public RAppBackgroundColors getBackground_colors()
    {
        return realmGet$background_colors();
    }

    @Override
    public RAppBadge getBadge()
    {
        return realmGet$badge();
    }

    @Override
    public RAppAction getAction()
    {
        return realmGet$action();
    }

    public String getBackground_url()
    {
        return realmGet$background_url();
    }

    public String getFallback_device_url()
    {
        return realmGet$fallback_device_url();
    }

    public String getFresh_install_app_screenshot_url()
    {
        return realmGet$fresh_install_app_screenshot_url();
    }

    public String getLogo_url()
    {
        return realmGet$logo_url();
    }

    /**
     * Setters route through realmSet$. On a managed proxy the value goes to the stored row, which
     * Realm only allows inside a write transaction.
     */
    public void setIdentifier(String identifier)
    {
        realmSet$identifier(identifier);
    }

    public void setName(String name)
    {
        realmSet$name(name);
    }

    public void setTitle(String title)
    {
        realmSet$title(title);
    }

    public void setSummary(String summary)
    {
        realmSet$summary(summary);
    }

    public void setLogo_url(String logo_url)
    {
        realmSet$logo_url(logo_url);
    }

    public void setFresh_install_app_screenshot_url(String fresh_install_app_screenshot_url)
    {
        realmSet$fresh_install_app_screenshot_url(fresh_install_app_screenshot_url);
    }

    public void setBackground_url(String background_url)
    {
        realmSet$background_url(background_url);
    }

    public void setFallback_device_url(String fallback_device_url)
    {
        realmSet$fallback_device_url(fallback_device_url);
    }

    public void setApp_color(String app_color)
    {
        realmSet$app_color(app_color);
    }

    public void setBackground_colors(RAppBackgroundColors background_colors)
    {
        realmSet$background_colors(background_colors);
    }

    public void setBadge(RAppBadge badge)
    {
        realmSet$badge(badge);
    }

    public void setAction(RAppAction action)
    {
        realmSet$action(action);
    }

    /**
     * Because of the getClass() check, a Realm proxy and an unmanaged RApp never compare equal,
     * even with identical values, since the proxy is a subclass.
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

        RApp rApp = (RApp) o;

        // Both sides are read through realmGet$, so a managed argument reports its stored values
        // rather than its Java fields. Nested objects must match field by field through their own
        // equals.
        return Objects.equals(realmGet$identifier(), rApp.realmGet$identifier()) &&
                Objects.equals(realmGet$name(), rApp.realmGet$name()) &&
                Objects.equals(realmGet$title(), rApp.realmGet$title()) &&
                Objects.equals(realmGet$summary(), rApp.realmGet$summary()) &&
                Objects.equals(realmGet$logo_url(), rApp.realmGet$logo_url()) &&
                Objects.equals(realmGet$fresh_install_app_screenshot_url(), rApp.realmGet$fresh_install_app_screenshot_url()) &&
                Objects.equals(realmGet$background_url(), rApp.realmGet$background_url()) &&
                Objects.equals(realmGet$fallback_device_url(), rApp.realmGet$fallback_device_url()) &&
                Objects.equals(realmGet$app_color(), rApp.realmGet$app_color()) &&
                Objects.equals(realmGet$background_colors(), rApp.realmGet$background_colors()) &&
                Objects.equals(realmGet$badge(), rApp.realmGet$badge()) &&
                Objects.equals(realmGet$action(), rApp.realmGet$action());

    }

    /**
     * Hashes the same twelve values that equals compares, so equal objects get equal hashes;
     * change both methods together.
     */
    @Override
    public int hashCode()
    {
        return Objects.hash(realmGet$identifier(),
                realmGet$name(),
                realmGet$title(),
                realmGet$summary(),
                realmGet$logo_url(),
                realmGet$fresh_install_app_screenshot_url(),
                realmGet$background_url(),
                realmGet$fallback_device_url(),
                realmGet$app_color(),
                realmGet$background_colors(),
                realmGet$badge(),
                realmGet$action());
    }

    /**
     * Writes title, summary, identifier, the three URLs and app_color as top-level keys, plus
     * nested objects background_colors (start, end), badge (text, url) and action (type, title,
     * url). The name and fresh_install_app_screenshot_url values are not written.
     */
    @Override
    public String toJson()
    {
        // The code below dereferences all three nested objects, so each must be set before this is
        // called. Otherwise a NullPointerException escapes, because the catch only handles
        // JsonException.
        JsonObject root = new JsonObject();

        try
        {
            root.put("identifier", getIdentifier());
            root.put("title", getTitle());
            root.put("summary", getSummary());
            root.put("logo_url", getLogoUrl());
            root.put("background_url", getBackgroundUrl());
            root.put("fallback_device_url", getFallbackDeviceUrl());
            root.put("app_color", getAppColor());

            // getBackgroundColor() is called once per key and returns the stored
            // RAppBackgroundColors under the interface type.
            JsonObject background_colors = new JsonObject();
            background_colors.put("start", getBackgroundColor().getStart());
            background_colors.put("end", getBackgroundColor().getEnd());
            root.put("background_colors", background_colors);

            JsonObject badge = new JsonObject();
            badge.put("text", getBadge().getText());
            badge.put("url", getBadge().getUrl());
            root.put("badge", badge);

            JsonObject action = new JsonObject();
            action.put("type", getAction().getType());
            action.put("title", getAction().getTitle());
            action.put("url", getAction().getUrl());
            root.put("action", action);
        }
        catch (JsonException e)
        {
            // The exception is printed and swallowed, and the keys added before the failure are
            // still serialised. A failure partway through therefore returns a partial object
            // instead of an error.
            e.printStackTrace();
        }

        return root.toString();
    }

    /**
     * Plain-field accessors required by the generated proxy interface. Realm's proxy subclass
     * overrides them to read and write the stored row, so these bodies act on an unmanaged
     * instance.
     */
    @Override
    public RAppAction realmGet$action()
    {
        return action;
    }

    @Override
    public String realmGet$app_color()
    {
        return app_color;
    }

    @Override
    public RAppBackgroundColors realmGet$background_colors()
    {
        return background_colors;
    }

    @Override
    public String realmGet$background_url()
    {
        return background_url;
    }

    @Override
    public RAppBadge realmGet$badge()
    {
        return badge;
    }

    @Override
    public String realmGet$fallback_device_url()
    {
        return fallback_device_url;
    }

    @Override
    public String realmGet$fresh_install_app_screenshot_url()
    {
        return fresh_install_app_screenshot_url;
    }

    @Override
    public String realmGet$identifier()
    {
        return identifier;
    }

    @Override
    public String realmGet$logo_url()
    {
        return logo_url;
    }

    @Override
    public String realmGet$name()
    {
        return name;
    }

    @Override
    public String realmGet$summary()
    {
        return summary;
    }

    @Override
    public String realmGet$title()
    {
        return title;
    }

    @Override
    public void realmSet$action(RAppAction action)
    {
        this.action = action;
    }

    @Override
    public void realmSet$app_color(String app_color)
    {
        this.app_color = app_color;
    }

    @Override
    public void realmSet$background_colors(RAppBackgroundColors background_colors)
    {
        this.background_colors = background_colors;
    }

    @Override
    public void realmSet$background_url(String background_url)
    {
        this.background_url = background_url;
    }

    @Override
    public void realmSet$badge(RAppBadge badge)
    {
        this.badge = badge;
    }

    @Override
    public void realmSet$fallback_device_url(String fallback_device_url)
    {
        this.fallback_device_url = fallback_device_url;
    }

    @Override
    public void realmSet$fresh_install_app_screenshot_url(String fresh_install_app_screenshot_url)
    {
        this.fresh_install_app_screenshot_url = fresh_install_app_screenshot_url;
    }

    @Override
    public void realmSet$identifier(String identifier)
    {
        this.identifier = identifier;
    }

    @Override
    public void realmSet$logo_url(String logo_url)
    {
        this.logo_url = logo_url;
    }

    @Override
    public void realmSet$name(String name)
    {
        this.name = name;
    }

    @Override
    public void realmSet$summary(String summary)
    {
        this.summary = summary;
    }

    @Override
    public void realmSet$title(String title)
    {
        this.title = title;
    }
}
