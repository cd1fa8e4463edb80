package io.onetap.kit;

/**
 * An exception thrown during the execution of the One Tap Kit
 */
public class OneTapKitException extends Exception {
    /**
     * The message is built by String.format, so a literal percent sign in format must be written
     * as %%.
     */
    public OneTapKitException(String format, Object... args) {
        super(String.format(format, args));
    }

    public OneTapKitException(Exception exception, String format, Object... args) {
        super(String.format(format, args), exception);
    }
}
