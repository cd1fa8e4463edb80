/*
 * Checked exception whose message is a String.format pattern filled in with the given arguments.
 */
package io.onetap.kit.sync;

public class ManagerException extends Exception {
    public ManagerException(String message, Object... params) {
        super(String.format(message, params));
    }

    /**
     * Also keeps the failure that led here as the cause.
     */
    public ManagerException(Throwable e, String message, Object... params) {
        super(String.format(message, params), e);
    }
}
