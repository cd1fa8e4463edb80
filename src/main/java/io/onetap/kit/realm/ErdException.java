/*
 * Checked exception whose message is built with String.format from the message and parameters,
 * optionally wrapping a cause.
 */
package io.onetap.kit.realm;

public class ErdException extends Exception {
    public ErdException(String message, Object... params) {
        super(String.format(message, params));
    }

    public ErdException(Throwable e, String message, Object... params) {
        super(String.format(message, params), e);
    }
}
