/*
 * Row contract for one receipt in the full list: a presenter pushes preformatted strings including
 * an image, the receipt's icon state, divider visibility and text shade.
 */
package io.onetap.app.receipts.uk.mvp.view;

import io.onetap.app.receipts.uk.presentation.model.PReceipt;

public interface AllReceiptMvpView extends MvpView {

    void bindContent(String categoryIcon, String title, String image, String amount, String date);
    void setIcons(PReceipt receipt);
    void setDividerVisibility(boolean visibility);
    void setTextColorDarkGray();
    void setTextColorLightGray();
}
