/*
 * Declares the twelve stored fields of an app entry as getter and setter pairs named realmGet$ and
 * realmSet$ plus the field name. Three of them, action, background_colors and badge, hold nested
 * model objects. The other nine are plain Strings.
 */
package io.realm;

import io.onetap.kit.realm.model.RAppAction;
import io.onetap.kit.realm.model.RAppBackgroundColors;
import io.onetap.kit.realm.model.RAppBadge;

/**
 * Accessor pair per RApp column, through which the proxy and unmanaged copies are read and
 * written.
 */
public interface RAppRealmProxyInterface {
    /**
     * Reading this pair yields a whole RAppAction object rather than a scalar, and the same holds
     * for background_colors and badge further down.
     */
    public RAppAction realmGet$action();
    public void realmSet$action(RAppAction value);
    public String realmGet$app_color();
    public void realmSet$app_color(String value);
    public RAppBackgroundColors realmGet$background_colors();
    public void realmSet$background_colors(RAppBackgroundColors value);
    /**
     * Every URL field here is a String, so nothing in the accessor checks its format.
     */
    public String realmGet$background_url();
    public void realmSet$background_url(String value);
    public RAppBadge realmGet$badge();
    public void realmSet$badge(RAppBadge value);
    public String realmGet$fallback_device_url();
    public void realmSet$fallback_device_url(String value);
    public String realmGet$fresh_install_app_screenshot_url();
    public void realmSet$fresh_install_app_screenshot_url(String value);
    public String realmGet$identifier();
    public void realmSet$identifier(String value);
    public String realmGet$logo_url();
    public void realmSet$logo_url(String value);
    public String realmGet$name();
    public void realmSet$name(String value);
    public String realmGet$summary();
    public void realmSet$summary(String value);
    public String realmGet$title();
    public void realmSet$title(String value);
}
