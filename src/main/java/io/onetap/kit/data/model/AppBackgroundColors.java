/*
 * Start and end colour strings of an app's background.
 */
package io.onetap.kit.data.model;

public interface AppBackgroundColors {
    String getStart();

    String getEnd();
}
