/*
 * An app's action: a title, a URL and an ActionType kind.
 */
package io.onetap.kit.data.model;

public interface AppAction {
    String getTitle();

    String getUrl();

    enum ActionType {
        URL,
        SHARE,
        COMING_SOON,
        PRIME
    }

    ActionType getActionType();
}
