/*
 * Receipt list adapter for a category's receipts, built from receipt rows and a footer row, each
 * drawn by its own holder. Row holders read the outer adapter's presenter, date formatter and
 * calendar, so setPresenter must be called before any receipt row is bound. Binding a row writes
 * day, month, vendor, category and amount, routes clicks to the presenter, and highlights the row
 * on tablets when the presenter reports it selected.
 */
package io.onetap.app.receipts.uk.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import io.onetap.app.receipts.uk.R;
import io.onetap.app.receipts.uk.activity.CategoryDetailsActivity;
import io.onetap.app.receipts.uk.activity.MainActivity;
import io.onetap.app.receipts.uk.adapter.receipts.FooterViewItem;
import io.onetap.app.receipts.uk.adapter.receipts.ReceiptViewItem;
import io.onetap.app.receipts.uk.adapter.receipts.ViewItem;
import io.onetap.app.receipts.uk.mvp.presenter.CategoryDetailsPresenter;
import io.onetap.app.receipts.uk.presentation.model.PReceipt;
import io.onetap.app.receipts.uk.util.ViewUtils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import timber.log.Timber;

public class CategoryReceiptsAdapter extends ReceiptsAdapter<ViewItem>{
  /**
   * "MMM" gives a short month name in the device locale, for example "Mar" under an English
   * locale.
   */
  public SimpleDateFormat dateFormat = new SimpleDateFormat("MMM", Locale.getDefault());
  /**
   * One Calendar is shared by every row holder and reset on each bind, so binding has to stay on a
   * single thread.
   */
  public Calendar calendar = Calendar.getInstance();
  public CategoryDetailsPresenter presenter;

  @Override
  public ReceiptViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    // view type 0 is a receipt row, 1 is the footer
    switch (viewType) {
      case 0:
        return new CategoryReceiptHolder(
          LayoutInflater.from(parent.getContext())
            .inflate(R.layout.all_receipt_item, parent, false)
        );

      case 1:
        return new FooterHolder(
          LayoutInflater.from(parent.getContext())
            .inflate(R.layout.all_footer_item, parent, false)
        );

      default:
        // Any other view type reaching here is treated as a programming error.
        throw new RuntimeException("Unknown view type");
    }
  }

  public void setPresenter(CategoryDetailsPresenter presenter) {
    this.presenter = presenter;
  }

  public class FooterHolder extends ReceiptViewHolder<FooterViewItem> {

    public FooterHolder(View itemView) {
      super(itemView);
    }

    @Override public void bind(FooterViewItem item,  boolean isHighLighted) {
      // nothing to do
    }
  }

  public class CategoryReceiptHolder extends ReceiptViewHolder<ReceiptViewItem> {

    @BindView(R.id.receipt_date_day) public TextView receiptDateDay;
    @BindView(R.id.receipt_date_month) public TextView receiptDateMonth;
    @BindView(R.id.total_expense_view) public TextView totalExpenseView;
    @BindView(R.id.receipt_vendor) public TextView receiptVendor;
    @BindView(R.id.receipt_category) public TextView receiptCategory;

    public CategoryReceiptHolder(View itemView) {
      super(itemView);
      // Injection happens only for these two hosts; under any other context the holder is left
      // uninjected.
      if (itemView.getContext() instanceof CategoryDetailsActivity) {
        ((CategoryDetailsActivity) itemView.getContext()).getComponent().inject(this);
      }else if(itemView.getContext() instanceof MainActivity) {
        ((MainActivity) itemView.getContext()).getComponent().inject(this);
      }
      ButterKnife.bind(this, itemView);
    }

    private void selectReceipt(PReceipt item, View view) {
      // On tablets the id is also stored as the last selection; on phones only the click is
      // reported.
      presenter.onReceiptItemClick(item);
      if (ViewUtils.isTablet(itemView.getContext())) {
        presenter.setLastSelectedItemId(item.getId());
      }
    }

    @Override public void bind(ReceiptViewItem data, boolean isHighLighted) {
      PReceipt item = data.getItem();
      String vendorName = item.getVendorName();
      String dateDay = "";
      String dateMonth = "";
      Date receiptDate = item.getDate();

      // For a receipt dated 5 March, the day becomes "5" and the month "Mar" in an English locale;
      // with no date both stay empty and an error is logged.
      if (receiptDate != null) {
        calendar.setTime(receiptDate);
        dateDay = Integer.toString(calendar.get(Calendar.DAY_OF_MONTH));
        dateMonth = dateFormat.format(receiptDate);
      } else {
        Timber.e("Receipt with id %d has a null date!", item.getId());
      }

      String totalExpense = item.getExpense(presenter.getAmountFormatter());
      String category = item.getCategory() != null ? item.getCategory().getName() : null;

      receiptDateDay.setText(dateDay);
      receiptDateMonth.setText(dateMonth);
      receiptVendor.setText(vendorName);
      // Rows are recycled, so the label is made visible again here after an earlier receipt may
      // have hidden it.
      if (category == null) {
        receiptCategory.setVisibility(View.GONE);
      } else {
        receiptCategory.setVisibility(View.VISIBLE);
        receiptCategory.setText(category);
      }
      totalExpenseView.setText(totalExpense);
      // Replaced on each bind so that a click reports the receipt currently shown in this row.
      itemView.setOnClickListener(view -> selectReceipt(item, view));

      // Phones never highlight; tablets highlight only the row whose id the presenter reports as
      // selected.
      setHighlighted(
          ViewUtils.isTablet(itemView.getContext())
              && (presenter.isItemSelected(item.getId()))
      );
    }
  }
}
