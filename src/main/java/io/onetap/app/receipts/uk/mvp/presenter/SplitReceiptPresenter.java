package io.onetap.app.receipts.uk.mvp.presenter;

import io.onetap.app.receipts.uk.R;
import io.onetap.app.receipts.uk.mvp.view.SplitReceiptMvpView;
import io.onetap.app.receipts.uk.presentation.model.PSplitType;
import io.onetap.app.receipts.uk.util.AmountFormatter;
import io.onetap.app.receipts.uk.util.AmountValidator;
import io.onetap.app.receipts.uk.util.ResourcesProvider;

import javax.inject.Inject;

/**
 * Presenter for splitting a receipt by percentage, using the slider, or by a typed amount.
 */
public class SplitReceiptPresenter extends BasePresenter<SplitReceiptMvpView> {
	
	// 0 = percent split, 1 = amount split
	public int splitMode;
	/**
	 * Last accepted amount text; each edit is validated against it, and it is replaced after
	 * formatting.
	 */
	public String lastAmount = "";
	
	public AmountFormatter amountFormatter;
	public AmountValidator amountValidator;
	public ResourcesProvider resourcesProvider;
	
	/**
	 * Constructor for {@link SplitReceiptPresenter}.
	 *
	 * @param amountFormatter  {@link AmountFormatter}.
	 * @param amountValidator  {@link AmountValidator}.
	 * @param resourcesProvider {@link ResourcesProvider}.
	 */
	@Inject
	public SplitReceiptPresenter(ResourcesProvider resourcesProvider, AmountFormatter amountFormatter,
			AmountValidator amountValidator) {
		
		this.amountFormatter = amountFormatter;
		this.amountValidator = amountValidator;
		this.resourcesProvider = resourcesProvider;
	}
	
	/**
	 * Event response of progress being changed to update the label.
	 *
	 * @param progress of Split seek bar.
	 */
	public void onProgressChanged(int progress) {
		// %% prints a literal percent sign, so 25 becomes "25%".
		String percent = String.format("%d%%", progress);
		view.setSplitAmount(percent);
	}
	
	/**
	 * Event response to the amount having been changed to update 'lastAmount' and reformat the string.
	 */
	public void onSplitAmountTextChanged() {
		// In percent mode the text follows the slider, so typed edits are not validated.
		if (splitMode == 0) {
			return;
		}
		String validate = amountValidator.validate(lastAmount, view.getSplitAmount());
		String localAmount = amountFormatter.toLocalAmount(validate);
		lastAmount = localAmount;
		view.setSplitAmount(localAmount);
	}
	
	/**
	 * Emits a event to the view to save the current Split and set the correct split type text as varied by the split mode.
	 */
	public void saveSplit() {
		// Mode 0 saves as PERCENTAGE; any other value saves as AMOUNT.
		view.saveSplit(view.getSplitAmount(), splitMode == 0 ? PSplitType.PERCENTAGE : PSplitType.AMOUNT);
	}
	
	/**
	 * Sets the mode to percent split, resets the amount text to zero percent and removes the option in the
	 * keyboard.
	 */
	public void setupPercentSplit() {
		splitMode = 0;
		
		if (isViewAttached()) {
			view.setSplitAmount(resourcesProvider.getString(R.string.zero_percent));
			view.hideKeyboardSplitOption();
		}
	}
	
	/**
	 * Sets the mode to amount split, resets the amount and the slider to zero and shows the option in the keyboard.
	 */
	public void setupAmountSplit() {
		splitMode = 1;
		if (isViewAttached()) {
			// The slider is reset only on entering amount mode.
			view.setSplitAmount("0");
			view.setSplitSliderValue(0);
			view.showKeyboardSplitOption();
		}
	}
	
}
