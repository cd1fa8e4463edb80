/*
 * Supplies sticky section headers for a receipt list. getHeaderId groups rows by tax period,
 * onCreateHeader inflates the header view, and onBindHeader fills it with either a period range or
 * an other-taxes label. Both lookups read the row at the index; for a row whose item type is not
 * 0, they walk back to the nearest earlier row that is. items starts empty, so setSource must
 * supply the adapter's rows before any lookup gives more than -1 or binds anything.
 */
package io.onetap.app.receipts.uk.datasource;

import android.content.Context;
import android.graphics.Typeface;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import io.onetap.app.receipts.uk.R;
import io.onetap.app.receipts.uk.adapter.ReceiptsAdapter;
import io.onetap.app.receipts.uk.adapter.receipts.ReceiptViewItem;
import io.onetap.app.receipts.uk.adapter.receipts.ViewItem;
import io.onetap.app.receipts.uk.presentation.model.PPeriod;
import io.onetap.app.receipts.uk.presentation.model.PReceipt;
import io.onetap.app.receipts.uk.util.DateFormatter;
import io.onetap.app.receipts.uk.util.Truss;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

public class StickyHeaderSource implements ReceiptsAdapter.StickyHeaderSource<ViewItem> {

  public List<ViewItem> items = new ArrayList<>();

  /**
   * Scratch calendar reused by every getHeaderId call that has a period; its contents only mean
   * something inside that call.
   */
  public Calendar calendar = Calendar.getInstance();
  public DateFormatter dateFormatter;

  public StickyHeaderSource(DateFormatter dateFormatter) {
    this.dateFormatter = dateFormatter;
  }

  @Override
  public long getHeaderId(int index) {
    if (index >= 0 && index < items.size()) {
      if (items.get(index).getItemType() == 0) {
        // The cast assumes that any row of item type 0 is a ReceiptViewItem.
        ReceiptViewItem item = (ReceiptViewItem) items.get(index);
        PReceipt receipt = item.getItem();
        if (receipt == null) return -1;
        PPeriod period = receipt.getPeriod();

        if (period != null) {
          // Set end date then push it 1 day forward
          calendar.setTimeZone(TimeZone.getTimeZone("UTC"));
          // The time zone is set to UTC just before this, so adding one DATE moves the instant by
          // exactly 24 hours.
          calendar.setTime(period.getEndDate());
          calendar.add(Calendar.DATE, 1);
        }

        // All rows without a period share id 2. A period's rows share its end-date millis, but
        // only once a full day past the end date has gone by. For example, 10 hours after the end
        // date, end plus 24 hours is still in the future, so the id is -1.
        return period == null ? 2 :
               (calendar.getTimeInMillis() < System.currentTimeMillis() ? period.getEndDate().getTime() : -1);
      }

      // A row of another type takes the id of the nearest earlier row by recursion; at index 0 it
      // gets -1.
      return index > 0 ? getHeaderId(index - 1) : -1;
    }

    // Indexes outside the list, including any index while items is empty, give -1.
    return -1;
  }

  @Override
  public void onBindHeader(RecyclerView.ViewHolder holder, int index) {
    if (index >= 0 && index < items.size()) {
      if (items.get(index).getItemType() == 0) {
        ReceiptViewItem item = (ReceiptViewItem) items.get(index);
        PReceipt receipt = item.getItem();

        // Both a missing receipt and a receipt without a period get the other-taxes text.
        if (receipt == null || receipt.getPeriod() == null) {
          // The holder must be the StickyHeaderViewHolder made by onCreateHeader, or the cast
          // throws ClassCastException.
          StickyHeaderViewHolder headerViewHolder = (StickyHeaderViewHolder) holder;
          headerViewHolder.bindOtherTaxes();
        } else {
          StickyHeaderViewHolder headerViewHolder = (StickyHeaderViewHolder) holder;
          headerViewHolder.bindPeriod(receipt.getPeriod().getStartDate(),
                                      receipt.getPeriod().getEndDate());
        }
      } else if (index > 0) {
        // A row of another type binds as the nearest earlier receipt row; index 0 of another type
        // leaves the holder as it was.
        onBindHeader(holder, index - 1);
      }
    }
  }

  @Override
  public RecyclerView.ViewHolder onCreateHeader(RecyclerView parent) {
    View view =
        LayoutInflater.from(parent.getContext()).inflate(R.layout.all_sticky_header, parent, false);
    return new StickyHeaderViewHolder(view, dateFormatter);
  }

  public class StickyHeaderViewHolder extends RecyclerView.ViewHolder {

    public DateFormatter dateFormatter;

    public StickyHeaderViewHolder(View itemView, DateFormatter dateFormatter) {
      super(itemView);
      this.dateFormatter = dateFormatter;
    }

    public void bindPeriod(Date startDate, Date endDate) {
      Context context = itemView.getContext();
      Truss header = new Truss();
      header.pushSpan(new StyleSpan(Typeface.BOLD));
      header.append(context.getString(R.string.from_to_tax_period,
                                      dateFormatter.formatYearlyPeriod(startDate, endDate, true)));
      ((TextView) itemView).setText(header.build());
    }

    public void bindOtherTaxes() {
      Context context = itemView.getContext();
      Truss truss = new Truss();
      truss.pushSpan(new StyleSpan(Typeface.BOLD));
      // The span pushed above is popped after the uppercased title, so it covers the title but not
      // the newline or the text after it.
      truss.append(context.getString(R.string.other_taxes).toUpperCase()).popSpan()
           .append("\n").append(context.getString(R.string.sticky_header_other));
      ((TextView) itemView).setText(truss.build());
    }
  }

  @Override
  public void setSource(List<ViewItem> items) {
    // Keeps the caller's list itself rather than a copy, so later changes to that list show up in
    // the next lookup.
    this.items = items;
  }
}
