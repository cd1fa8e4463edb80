/*
 * Base view contract: show an error with an action label and its Runnable.
 */
package io.onetap.app.receipts.uk.mvp.view;

public interface MvpView {

    void showError(String message, String actionButton, Runnable action);

}
