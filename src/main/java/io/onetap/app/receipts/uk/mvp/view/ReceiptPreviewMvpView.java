/*
 * Receipt preview: loads the image from a URI string, sets tag and split icons, and opens the
 * split dialog.
 */
package io.onetap.app.receipts.uk.mvp.view;

public interface ReceiptPreviewMvpView extends MvpView {

    void loadReceiptImage(String imageUri);
    void setTagsIcon(boolean hasTags);
    void setSplitIcon(boolean hasSplit);
    void showSplitDialog();
}
