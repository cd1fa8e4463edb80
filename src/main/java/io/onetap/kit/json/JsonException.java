package io.onetap.kit.json;

/**
 * Thrown when JSON can't be parsed, read or written.
 */
public class JsonException extends Exception {

    public JsonException(String message) {
        super(message);
    }

    public JsonException(String message, Throwable cause) {
        super(message, cause);
    }

}
