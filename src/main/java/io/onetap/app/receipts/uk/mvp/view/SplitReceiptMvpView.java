/*
 * Split receipt contract: the amount is read and set as a string, the slider as an int percent,
 * and the split is saved with a split type.
 */
package io.onetap.app.receipts.uk.mvp.view;

import io.onetap.app.receipts.uk.presentation.model.PSplitType;

public interface SplitReceiptMvpView extends MvpView {

    void hideKeyboardSplitOption();
    void showKeyboardSplitOption();
    String getSplitAmount();
    void saveSplit(String amount, PSplitType type);
    void setSplitAmount(String amount);
    void setSplitSliderValue(int percent);
}
