/*
 * Feeds the recent-receipts list on top of ReceiptsAdapter, creating holders for receipt rows and
 * two kinds of card rows according to the view type. RecentReceiptHolder is the MVP view that an
 * injected RecentReceiptPresenter drives. bind hands each item to that presenter, which calls back
 * into bindContent, setIcons and the colour and divider setters. On tablets the holder also
 * highlights the item that ExpensesPresenter reports as selected, and a click updates that
 * selection after passing the receipt to the presenter.
 */
package io.onetap.app.receipts.uk.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.ColorRes;
import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindColor;
import butterknife.BindString;
import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;
import butterknife.OnClick;

import io.onetap.app.receipts.uk.R;
import io.onetap.app.receipts.uk.activity.MainActivity;
import io.onetap.app.receipts.uk.adapter.receipts.RecentReceiptViewItem;
import io.onetap.app.receipts.uk.mvp.presenter.ExpensesPresenter;
import io.onetap.app.receipts.uk.mvp.presenter.RecentReceiptPresenter;
import io.onetap.app.receipts.uk.mvp.view.RecentReceiptMvpView;
import io.onetap.app.receipts.uk.presentation.model.PReceipt;
import io.onetap.app.receipts.uk.util.TextUtils;
import io.onetap.app.receipts.uk.util.ViewUtils;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class RecentReceiptsAdapter
        extends ReceiptsAdapter<RecentReceiptViewItem> {

    @Override
    public
    @NonNull
    ReceiptViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        ReceiptViewHolder viewHolder;
        // Only view types 0, 3 and 4 are handled; any other type the base adapter reports throws.
        switch (viewType) {
            case 0:
                viewHolder = new RecentReceiptHolder(layoutInflater.inflate(R.layout.recent_receipt_item, parent, false));
                break;
            case 3:
                viewHolder = new CardHolder(layoutInflater.inflate(R.layout.card_view_single, parent, false));
                break;
            case 4:
                viewHolder = new CardHolder(layoutInflater.inflate(R.layout.card_view_multiple, parent, false));
                break;
            default:
                throw new RuntimeException("Unknown view type");
        }
        return viewHolder;
    }

    public class RecentReceiptHolder
            extends ReceiptViewHolder<RecentReceiptViewItem>
            implements RecentReceiptMvpView {
        @BindView(R.id.receipt_vendor)
        public TextView receiptVendor;
        @BindView(R.id.receipt_timestamp)
        public TextView receiptTimestamp;
        @BindView(R.id.total_expense_view)
        public TextView totalExpenseView;
        @BindView(R.id.receipt_category)
        public TextView receiptCategory;
        @BindColor(R.color.recent_receipt_text_color)
        public int lightGray;
        @BindColor(R.color.primary_text_color)
        public int darkGray;
        @BindViews({R.id.ic_three, R.id.ic_two, R.id.ic_one})
        public List<ImageView> icons;
        @BindView(R.id.divider)
        public View divider;
        @BindString(R.string.non_claimable)
        public String nonClaimable;
        @Inject
        public RecentReceiptPresenter recentReceiptPresenter;
        @Inject
        public ExpensesPresenter expensesPresenter;

        /**
         * The row's context must be a MainActivity, or the cast throws. Injection comes before
         * view binding, so both presenters are set before the first bind.
         */
        public RecentReceiptHolder(View itemView) {
            super(itemView);
            MainActivity activity = (MainActivity) itemView.getContext();
            activity.getComponent().inject(this);

            ButterKnife.bind(this, itemView);
        }

        @Override
        public void bindContent(String vendor, String timestamp, String total, String category) {
            receiptVendor.setText(vendor);
            receiptTimestamp.setText(timestamp);
            totalExpenseView.setText(total);

            // An empty category hides the subtitle with GONE, so it takes no space in the row.
            if (TextUtils.isEmpty(category)) {
                receiptCategory.setVisibility(View.GONE);
            } else {
                receiptCategory.setVisibility(View.VISIBLE);
                receiptCategory.setText(category);
            }
        }

        @Override
        public void setSubtitleTextColor(@ColorRes int colorResId) {
            // Takes a colour resource id and resolves it against the row's context on every call.
            receiptCategory.setTextColor(ContextCompat.getColor(itemView.getContext(), colorResId));
        }

        @Override
        public void showError(String title, String body, Runnable runnable) {
            MainActivity activity = (MainActivity) itemView.getContext();
            activity.showError(title, body, runnable);
        }

        @Override
        public void setTextColorLightGray() {
            receiptVendor.setTextColor(lightGray);
        }

        @Override
        public void setTextColorDarkGray() {
            receiptVendor.setTextColor(darkGray);
        }

        @Override
        public void setDividerVisibility(boolean visible) {
            if (divider != null) {
                // A hidden divider stays INVISIBLE rather than GONE, so it still takes its space
                // and rows keep the same height.
                divider.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
            }
        }

        @Override
        public void setIcons(PReceipt receipt) {
            // Flags are checked in a fixed order: converted, split, email, unclaimable. Every icon
            // is hidden first, then the first min(flags, 3) are shown. Example: split and
            // unclaimable puts split in ic_three and unclaimable in ic_two and leaves ic_one
            // hidden. With all four flags set, the unclaimable icon has no view left.
            List<Integer> drawableIds = new ArrayList<>();
            if (receipt.hasCurrencyConverted()) {
                drawableIds.add(R.drawable.ic_converted_receipt_item);
            }
            if (receipt.isSplit()) {
                drawableIds.add(R.drawable.ic_split_receipt_item);
            }
            if (receipt.isEmailSubmission()) {
                drawableIds.add(R.drawable.ic_email_submission);
            }
            if (receipt.isUnclaimable()) {
                drawableIds.add(R.drawable.ic_unclaimable);
            }

            for (ImageView iconView : icons) {
                iconView.setVisibility(View.GONE);
            }

            for (int i = 0; i < drawableIds.size() && i < icons.size(); i++) {
                ImageView iconView = icons.get(i);
                iconView.setImageResource(drawableIds.get(i));
                iconView.setVisibility(View.VISIBLE);
            }
        }

        @Override
        public void bind(RecentReceiptViewItem viewItem, boolean forceBindAll) {
            recentReceiptPresenter.bindViewItem(this, viewItem, forceBindAll);

            // Only tablets highlight; on phones this is always false, which also clears any
            // highlight a recycled holder carried.
            boolean isSelected = ViewUtils.isTablet(itemView.getContext()) && expensesPresenter.isItemSelected(viewItem.getItem().getId());
            setHighlighted(isSelected);
        }

        @Override
        public void onRecycled(RecentReceiptViewItem viewItem) {
            super.onRecycled(viewItem);
            // The presenter is detached from this view after the base class has done its own
            // recycling.
            recentReceiptPresenter.unbindView();
        }

        @SuppressWarnings("unused")
        @OnClick(R.id.recent_receipt_item)
        public void onItemClick() {
            // NO_POSITION while the row is being removed or the layout is pending; the click is
            // dropped then.
            if (getAdapterPosition() == RecyclerView.NO_POSITION) {
                return;
            }
            // Reads the outer adapter's items at the holder's current position, not at the
            // position it was bound at.
            RecentReceiptViewItem receiptViewItem = (RecentReceiptViewItem) RecentReceiptsAdapter.this.items.get(getAdapterPosition());
            recentReceiptPresenter.onItemClick((PReceipt) receiptViewItem.getItem(), itemView);
            if (ViewUtils.isTablet(itemView.getContext())) {
                // The selection is stored only on tablets, matching the tablet-only highlight in
                // bind.
                expensesPresenter.setSelectedItemId(((PReceipt) receiptViewItem.getItem()).getId());
            }
        }
    }
}
