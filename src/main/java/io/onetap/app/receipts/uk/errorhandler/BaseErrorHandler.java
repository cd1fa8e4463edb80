package io.onetap.app.receipts.uk.errorhandler;

import timber.log.Timber;

/**
 * Base controller for handling occurred errors.
 */
public class BaseErrorHandler implements ErrorHandler {

    /**
     * Logs every error and always reports it as handled.
     */
    @Override
    public boolean handle(Throwable throwable) {
        Timber.e(throwable);
        return true;
    }
}
