/*
 * Row contract for a recent receipt, like the all-receipts row but without an image and with a
 * subtitle colour passed as a colour resource id.
 */
package io.onetap.app.receipts.uk.mvp.view;

import androidx.annotation.ColorRes;

import io.onetap.app.receipts.uk.presentation.model.PReceipt;

public interface RecentReceiptMvpView extends MvpView {

    void bindContent(String categoryIcon, String title, String amount, String date);

    void setIcons(PReceipt receipt);

    void setSubtitleTextColor(@ColorRes int color);

    void setDividerVisibility(boolean visibility);

    void setTextColorDarkGray();

    void setTextColorLightGray();
}
