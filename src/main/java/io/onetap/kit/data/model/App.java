/*
 * Read-only description of an app entry: titles, summary, image and colour values, badge, action,
 * fallback URLs and a JSON string form.
 */
package io.onetap.kit.data.model;

public interface App {
    String getName();

    String getTitle();

    String getIdentifier();

    String getSummary();

    String getLogoUrl();

    String getBackgroundUrl();

    String getAppColor();

    AppBackgroundColors getBackgroundColor();

    AppBadge getBadge();

    AppAction getAction();

    String getFreshInstallAppScreenshotUrl();

    String getFallbackDeviceUrl();

    String toJson();
}
