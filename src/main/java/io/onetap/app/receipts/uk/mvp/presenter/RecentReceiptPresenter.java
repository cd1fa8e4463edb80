/*
 * Fills one row of a recent-receipts list. It turns a PReceipt into a vendor name, a relative
 * creation time, a formatted expense and a subtitle, picks the subtitle and text colours, and
 * forwards row clicks to a listener tagged "Recents". bindViewItem rebinds the presenter to each
 * row's view before any view call, so the view field points at the row being filled.
 */
package io.onetap.app.receipts.uk.mvp.presenter;

import android.view.View;

import io.onetap.app.receipts.uk.adapter.receipts.RecentReceiptViewItem;
import io.onetap.app.receipts.uk.mvp.view.RecentReceiptMvpView;
import io.onetap.app.receipts.uk.navigation.Navigator;
import io.onetap.app.receipts.uk.presentation.interactor.IDataInteractor;
import io.onetap.app.receipts.uk.presentation.model.PReceipt;
import io.onetap.app.receipts.uk.util.AmountFormatter;
import io.onetap.app.receipts.uk.util.ResourcesProvider;
import io.onetap.app.receipts.uk.util.TimeUtils;

public class RecentReceiptPresenter extends OneTapKitPresenter<RecentReceiptMvpView> {

  public AmountFormatter amountFormatter;
  public OnReceiptItemClickListener itemClickListener;
  public TimeUtils timeUtils;

  public RecentReceiptPresenter(Navigator navigator,
                                ResourcesProvider resourcesProvider,
                                OnReceiptItemClickListener itemClickListener,
                                IDataInteractor dataInteractor,
                                AmountFormatter amountFormatter,
                                TimeUtils timeUtils
  ) {
    super(navigator, resourcesProvider, dataInteractor);
    this.itemClickListener = itemClickListener;
    this.amountFormatter = amountFormatter;
    this.timeUtils = timeUtils;
  }

  /**
   * Uses the server createdAt and falls back to createdAtLocal, so at least one must be non-null.
   * Math.abs makes times up to a minute in the future read as now too. Example: clock 1,000,000 ms
   * and item 959,000 give a 41,000 gap, under 60,000, so the "now" string is returned; an item at
   * 930,000 gives 70,000 and goes to getRelativeTimeSpanString.
   */
  public final String formatCreatedAt(PReceipt item) {
    String now = resourcesProvider.getString(io.onetap.app.receipts.uk.R.string.now);
    long itemTimestamp = item.getCreatedAt() != null
        ? item.getCreatedAt().getTime()
        : item.getCreatedAtLocal().getTime();

    boolean isLessThanMinute = Math.abs(timeUtils.currentTimeMillis() -
        itemTimestamp) < 60000L;

    if (isLessThanMinute) return now;

    return String.valueOf(timeUtils.getRelativeTimeSpanString(itemTimestamp));
  }

  public void bindViewItem(RecentReceiptMvpView view, RecentReceiptViewItem viewItem, boolean dividerVisible) {
    super.bindView(view);

    PReceipt item = viewItem.getItem();

    String receiptName = item.getVendorName();
    String receiptDate = formatCreatedAt(item);
    String receiptAmount = item.getExpense(amountFormatter);
    String receiptDescription = item.getCategory() == null ? null : item.getCategory().getName();

    // An extract warning wins over the category: its title replaces the category name and the
    // subtitle turns accent-coloured. Otherwise the subtitle is the category name, or null without
    // a category.
    if (item.getExtractWarning() != null) {
      this.view.setSubtitleTextColor(io.onetap.app.receipts.uk.R.color.color_accent);
      receiptDescription = item.getExtractWarning().getTitle();
    } else {
      this.view.setSubtitleTextColor(io.onetap.app.receipts.uk.R.color.secondary_text_color);
    }

    this.view.setDividerVisibility(dividerVisible);
    this.view.bindContent(receiptName, receiptDate, receiptAmount, receiptDescription);
    this.view.setIcons(item);

    if (item.isUnclaimable()) {
      this.view.setTextColorLightGray();
    } else {
      this.view.setTextColorDarkGray();
    }
  }

  public void onItemClick(PReceipt receipt, View anchorView) {
    itemClickListener.onItemClick(receipt, anchorView, "Recents");
  }
}
