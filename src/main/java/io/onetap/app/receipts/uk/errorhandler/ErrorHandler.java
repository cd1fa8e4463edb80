/*
 * Contract for error handlers that take a Throwable and return a boolean.
 */
package io.onetap.app.receipts.uk.errorhandler;

public interface ErrorHandler {

    boolean handle(Throwable throwable);
}
