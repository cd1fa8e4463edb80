package io.onetap.app.receipts.uk.mvp.view;

public interface LegalMvpView extends MvpView {

    /**
     * Receives the link as a plain String; opening it is left to the view.
     */
    void openLink(String link);

}
