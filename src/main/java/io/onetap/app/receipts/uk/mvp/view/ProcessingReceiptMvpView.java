/*
 * Row contract for a receipt still being processed: content binding with a flag drawable and
 * warning state, plus status tags and suggested tags loaded by receipt id.
 */
package io.onetap.app.receipts.uk.mvp.view;

import androidx.annotation.DrawableRes;

import io.reactivex.Observable;

public interface ProcessingReceiptMvpView extends MvpView {

    void bindContent(String image, boolean singleLine, @DrawableRes int uk_flag, boolean warning, String amount, String date);
    void showStatus();
    void hideStatus();
    void displaySuggestedTags(boolean visibility);
    void loadSuggestedTagNames(String receiptId);
    void showWarningTag();
    void showProcessingTag();
    void showSuccessTag();
    /**
     * Emits suggested-tag visibility as an RxJava Observable the presenter can subscribe to.
     */
    Observable<Boolean> suggestedTagsVisibility();
}
