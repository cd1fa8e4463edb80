/*
 * Base adapter for receipt lists that keeps its own copy of the items and can append one footer
 * row after them. Position, id and view type are resolved from the list, with the footer at
 * position items.size() when footerDisplayed is set. Holders bind through ReceiptViewHolder.bind
 * and get onRecycled when they are recycled at a valid position.
 */
package io.onetap.app.receipts.uk.adapter;

import android.graphics.Color;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import io.onetap.app.receipts.uk.R;
import io.onetap.app.receipts.uk.adapter.receipts.FooterViewItem;
import io.onetap.app.receipts.uk.adapter.receipts.ViewItem;

import java.util.ArrayList;
import java.util.List;

public abstract class ReceiptsAdapter<I extends ViewItem> extends
    RecyclerView.Adapter<ReceiptsAdapter.ReceiptViewHolder> {

  public List<I> items = new ArrayList<>();

  public boolean footerDisplayed = false;

  public ReceiptsAdapter() {
    // Stable ids come from each item's getItemId, which lets RecyclerView match rows across data
    // changes.
    setHasStableIds(true);
  }

  public final ViewItem getItem(int position) {
    // Example: with 3 items and the footer shown, getItemCount is 4, and position 3 yields a new
    // FooterViewItem with id NO_ID.
    return footerDisplayed
      ? position == items.size()
        ? new FooterViewItem()
        : items.get(position)
      : items.get(position);
  }

  @Override
  public long getItemId(int position) {
    return footerDisplayed
        ? position == items.size() ? RecyclerView.NO_ID : items.get(position).getItemId()
        : items.get(position).getItemId();
  }

  @Override
  public int getItemViewType(int position) {
    // The footer row uses view type 1
    return footerDisplayed
        ? position == items.size() ? 1 : items.get(position).getItemType()
        : items.get(position).getItemType();
  }

  public void setReceipts(List<I> items) {
    this.items.clear();
    this.items.addAll(items);
    notifyDataSetChanged();
  }

  @Override
  public void onBindViewHolder(ReceiptsAdapter.ReceiptViewHolder holder, int position) {
    // Only the last row, which is the footer when it is shown, gets shouldDrawLine false.
    boolean shouldDrawLine = position != getItemCount() - 1;
    holder.bind(getItem(position), shouldDrawLine);
  }

  @Override
  public void onViewRecycled(ReceiptViewHolder holder) {
    super.onViewRecycled(holder);
    // Skips holders whose position is no longer valid, since there is no item to pass.
    if (holder.getAdapterPosition() != RecyclerView.NO_POSITION) {
      holder.onRecycled(getItem(holder.getAdapterPosition()));
    }
  }

  @Override
  public int getItemCount() {
    return footerDisplayed ? items.size() + 1 : items.size();
  }

  public boolean isFooterDisplayed() {
    return footerDisplayed;
  }

  public void setFooterDisplayed(boolean footerVisibility) {
    // Only updates the flag; the item count and the footer position follow it on the next query.
    this.footerDisplayed = footerVisibility;
  }

  public interface StickyHeaderSource<I> {
    long NO_HEADER = -1L;
    void setSource(List<I> items);
    long getHeaderId(int position);
    RecyclerView.ViewHolder onCreateHeader(RecyclerView parent);
    void onBindHeader(RecyclerView.ViewHolder holder, int position);
  }

  public static abstract class ReceiptViewHolder<V extends ViewItem> extends RecyclerView.ViewHolder {

    public ReceiptViewHolder(View itemView) {
      super(itemView);
    }

    public abstract void bind(V item, boolean shouldDrawLine);

    public void setHighlighted(boolean isHighlighted) {
      if (isHighlighted) {
        itemView.setBackgroundResource(R.color.lightest_gray);
      } else {
        itemView.setBackgroundColor(Color.WHITE);
      }
    }

    public void onRecycled(V item) {
    }
  }
}
