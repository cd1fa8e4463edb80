/*
 * Presents one receipt for preview. setReceipt loads the receipt by id, caches it in receipt, and
 * shows its image and, if asked, icons for split and tag state. The split dialog answers through
 * onAmountSplit, which normalizes the input, skips unchanged values, writes the new split to the
 * cached receipt and saves it, restoring the old values if the save fails. onSplitClick and
 * onTagsClick do nothing until a receipt has loaded.
 */
package io.onetap.app.receipts.uk.mvp.presenter;

import io.onetap.app.receipts.uk.ActivityRequestCodes;
import io.onetap.app.receipts.uk.analytics.Tracker;
import io.onetap.app.receipts.uk.fragment.SplitReceiptDialogFragment;
import io.onetap.app.receipts.uk.inject.Scopes;
import io.onetap.app.receipts.uk.mvp.view.ReceiptPreviewMvpView;
import io.onetap.app.receipts.uk.navigation.Navigator;
import io.onetap.app.receipts.uk.permissions.DefaultPermissionsManager;
import io.onetap.app.receipts.uk.permissions.PermissionsManager;
import io.onetap.app.receipts.uk.pref.Preferences;
import io.onetap.app.receipts.uk.presentation.interactor.IDataInteractor;
import io.onetap.app.receipts.uk.presentation.interactor.IReceiptInteractor;
import io.onetap.app.receipts.uk.presentation.model.PReceipt;
import io.onetap.app.receipts.uk.presentation.model.PSplitType;
import io.onetap.app.receipts.uk.presentation.model.PTag;
import io.onetap.app.receipts.uk.util.AmountFormatter;
import io.onetap.app.receipts.uk.util.ResourcesProvider;

import java.util.ArrayList;

import javax.inject.Inject;

/**
 * Implements the split dialog's listener, so that the amount entered there comes back to
 * onAmountSplit.
 */
@Scopes.ActivityScoped
public class ReceiptPreviewPresenter extends OneTapKitPresenter<ReceiptPreviewMvpView>
    implements SplitReceiptDialogFragment.OnAmountSplitListener {

  @Inject
  public ReceiptPreviewPresenter(Navigator navigator,
                          ResourcesProvider resourcesProvider,
                          IReceiptInteractor receiptInteractor,
                          PermissionsManager permissionsManager,
                          Tracker tracker,
                          Preferences preferences,
                          IDataInteractor dataInteractor,
                          AmountFormatter amountFormatter) {
    super(navigator, resourcesProvider, dataInteractor);
    this.receiptInteractor = receiptInteractor;
    this.permissionsManager = permissionsManager;
    this.tracker = tracker;
    this.preferences = preferences;
    this.amountFormatter = amountFormatter;
  }

  public IReceiptInteractor receiptInteractor;
  public PermissionsManager permissionsManager;
  public Tracker tracker;
  public Preferences preferences;

  /**
   * Null until the load started by setReceipt emits; onAmountSplit mutates it in place.
   */
  public PReceipt receipt;
  public AmountFormatter amountFormatter;

  /**
   * The old split values are captured first so they can be restored on failure. For a percentage,
   * characters '%', whitespace and '+' are removed, so "15 %" becomes "15". Any other split type
   * is stored as AMOUNT after amountFormatter converts the local amount string.
   */
  @Override
  public void onAmountSplit(final String splitAmount, final PSplitType splitType) {
    if (receipt == null) {
      return;
    }

    final boolean wasSplit = receipt.isSplit();
    final PSplitType oldType = receipt.getSplitType();
    final String oldAmount = receipt.getSplitAmount();

    if (splitType == PSplitType.PERCENTAGE) {
      final String percentage = splitAmount.replaceAll("[%\\s+]", "");
      if (isSameSplit(splitType, percentage)) {
        return;
      }
      receipt.setSplitAmount(percentage);
      receipt.setSplit(true);
      receipt.setSplitType(PSplitType.PERCENTAGE);
    } else {
      final String amount = amountFormatter.fromLocalAmount(splitAmount);
      if (isSameSplit(splitType, amount)) {
        return;
      }
      receipt.setSplitAmount(amount);
      receipt.setSplit(true);
      receipt.setSplitType(PSplitType.AMOUNT);
    }

    // Only the first result is used. On success the split icon is shown; on error the cached
    // receipt gets its old split values back before the error is handled.
    subscriptions.add(receiptInteractor.updateReceipt(receipt)
        .take(1)
        .subscribe(this::onSplitUpdated, throwable -> {
          receipt.setSplit(wasSplit);
          receipt.setSplitType(oldType);
          receipt.setSplitAmount(oldAmount);
          onSplitError(throwable);
        }));
  }

  /**
   * True only when the receipt is already split with the same type and the same normalized amount
   * string. For example, an entry of "15 %" matches a stored percentage of "15".
   */
  public final boolean isSameSplit(final PSplitType splitType, final String splitAmount) {
    return receipt.isSplit() && receipt.getSplitType().equals(splitType) &&
        receipt.getSplitAmount().equals(splitAmount);
  }

  /**
   * A null id is ignored. The subscription is not limited to one item, so each emission replaces
   * the cached receipt and redraws it.
   */
  public void setReceipt(final String receiptId, final boolean isSplitViewEnabled) {
    if (receiptId == null) return;

    subscriptions.add(receiptInteractor.getReceipt(receiptId)
        .subscribe(pReceipt -> showReceipt(isSplitViewEnabled, pReceipt), this::onReceiptError));
  }

  private void showReceipt(final boolean isSplitViewEnabled, final PReceipt pReceipt) throws Exception {
    receipt = pReceipt;

    view.loadReceiptImage(pReceipt.getFilePath());

    // Split and tag icons are drawn only when the caller enabled the split view; the image always
    // loads.
    if (isSplitViewEnabled) {
      view.setSplitIcon(pReceipt.isSplit());
      view.setTagsIcon(!pReceipt.getTags().isEmpty());
    }
  }

  /**
   * The success flag is ignored; any emission marks the receipt as split in the view.
   */
  private void onSplitUpdated(Boolean success) throws Exception {
    view.setSplitIcon(true);
  }

  private void onSplitError(Throwable throwable) throws Exception {
    errorHandler.handle(throwable);
  }

  private void onReceiptError(Throwable throwable) throws Exception {
    errorHandler.handle(throwable);

  }

  public void onRequestPermissionsResult(int requestCode, int[] grantResults) {
    if (requestCode == DefaultPermissionsManager.ACCESS_FINE_LOCATION_REQUEST_CODE && grantResults.length > 0) {
      int grantResult = grantResults[0];
    }
  }

  /**
   * Collects the receipt's tag names. If a tag has been added before, it tracks the event and
   * opens the add-tags screen with those names and the receipt id; otherwise it opens the
   * manage-tags screen. Both routes use SELECT_RECEIPT_TAGS, so their results come back under one
   * request code.
   */
  public void onTagsClick() {
    if (receipt == null) return;

    final ArrayList<String> tags = new ArrayList<>();
    for (PTag tag : receipt.getTags()) {
      tags.add(tag.getName());
    }

    if (preferences.hasAddedTag()) {
      tracker.trackAddTagsScreenOpened("Processing tab");
      navigator.startAddTagsActivity(ActivityRequestCodes.SELECT_RECEIPT_TAGS, true, tags, receipt.getUuid());
    } else {
      navigator.startManageTagsActivity(ActivityRequestCodes.SELECT_RECEIPT_TAGS, true);
    }
  }

  /**
   * Only opens the dialog; the chosen split comes back through onAmountSplit.
   */
  public void onSplitClick() {
    if (receipt == null) return;

    view.showSplitDialog();
  }
}
