/*
 * Text and URL of an app's badge.
 */
package io.onetap.kit.data.model;

public interface AppBadge {
    String getText();

    String getUrl();
}
