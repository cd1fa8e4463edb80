package io.onetap.kit.data.store;

/**
 * An operation that cannot be applied to a query with the given arguments.
 */
public class OperationException extends RuntimeException {

    public OperationException(String message) {
        super(message);
    }
}
