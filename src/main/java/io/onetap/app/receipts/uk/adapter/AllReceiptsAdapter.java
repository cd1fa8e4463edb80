/*
 * Supplies the rows of the all-receipts list, picking receipt rows, a footer with a progress bar,
 * or single or multiple cards by view type. Each holder casts its context to MainActivity to
 * inject its dependencies before binding its views, so it must be inflated under that activity. A
 * receipt row acts as the view for an injected presenter. Binding passes the item and this holder
 * to that presenter, a click looks the item up in the adapter's items, and recycling unbinds the
 * presenter. On tablets a second presenter records the selected receipt so its row can be
 * highlighted.
 */
package io.onetap.app.receipts.uk.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindColor;
import butterknife.BindString;
import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;
import butterknife.OnClick;

import io.onetap.app.receipts.uk.R;
import io.onetap.app.receipts.uk.activity.MainActivity;
import io.onetap.app.receipts.uk.adapter.receipts.FooterViewItem;
import io.onetap.app.receipts.uk.adapter.receipts.ReceiptViewItem;
import io.onetap.app.receipts.uk.adapter.receipts.ViewItem;
import io.onetap.app.receipts.uk.mvp.presenter.AllReceiptPresenter;
import io.onetap.app.receipts.uk.mvp.presenter.ExpensesPresenter;
import io.onetap.app.receipts.uk.mvp.view.AllReceiptMvpView;
import io.onetap.app.receipts.uk.pref.Preferences;
import io.onetap.app.receipts.uk.presentation.model.PReceipt;
import io.onetap.app.receipts.uk.util.TextUtils;
import io.onetap.app.receipts.uk.util.ViewUtils;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class AllReceiptsAdapter extends ReceiptsAdapter<ViewItem> {

    @Override
    public ReceiptViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());

        // Only view types 0, 1, 3 and 4 are handled; any other value, including 2, throws, so item
        // view types and this switch must stay in step.
        switch (viewType) {
            case 0:
                return new ReceiptHolder(inflater.inflate(R.layout.all_receipt_item, parent, false));
            case 1:
                return new FooterHolder(inflater.inflate(R.layout.all_footer_item, parent, false));
            case 3:
                return new CardHolder(inflater.inflate(R.layout.card_view_single, parent, false));
            case 4:
                return new CardHolder(inflater.inflate(R.layout.card_view_multiple, parent, false));
            default:
                throw new RuntimeException("Unknown view type");
        }
    }

    /**
     * The fields below are filled by injection and view binding inside the constructor, so they
     * are null until it finishes.
     */
    public class ReceiptHolder extends ReceiptViewHolder<ReceiptViewItem> implements AllReceiptMvpView {

        @Inject
        public AllReceiptPresenter presenter;
        @Inject
        public ExpensesPresenter expensesPresenter;

        @BindView(R.id.receipt_vendor) public TextView receiptVendor;
        @BindView(R.id.receipt_date_day) public TextView receiptDayInMonth;
        @BindView(R.id.receipt_date_month) public TextView receiptMonth;
        @BindView(R.id.total_expense_view) public TextView totalExpenseView;
        @BindView(R.id.receipt_category) public TextView receiptCategory;
        @BindColor(R.color.primary_text_color) public int darkGray;
        @BindColor(R.color.recent_receipt_text_color) public int lightGray;
        @BindViews({R.id.ic_one, R.id.ic_two, R.id.ic_three, R.id.ic_four}) public List<ImageView> icons;
        @BindView(R.id.divider) public View divider;

        @BindString(R.string.non_claimable) public String nonClaimable;

        public ReceiptHolder(View itemView) {
            super(itemView);

            ((MainActivity) itemView.getContext()).getComponent().inject(this);

            // Injection comes first and binding second, and both finish before any bind call,
            // because bind needs both the presenters and the views.
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void bindContent(String vendor, String receiptDay, String receiptMonth,
                         String receiptTotal, String category) {
            this.receiptVendor.setText(vendor);
            receiptDayInMonth.setText(receiptDay);
            this.receiptMonth.setText(receiptMonth);
            totalExpenseView.setText(receiptTotal);
            // An empty category hides the label instead of showing blank text, and a reused row
            // shows it again once a category arrives.
            if (TextUtils.isEmpty(category)) {
                receiptCategory.setVisibility(View.GONE);
            } else {
                receiptCategory.setVisibility(View.VISIBLE);
                receiptCategory.setText(category);
            }
        }

        @OnClick(R.id.all_receipt_item)
        public void onItemClick() {
            // NO_POSITION means the row is no longer tied to an adapter item, for example just
            // after removal, and indexing items with it would fail.
            if (getAdapterPosition() == RecyclerView.NO_POSITION) {
                return;
            }

            ViewItem item = items.get(getAdapterPosition());

            // Only receipt items react; a click that resolves to any other item type is ignored.
            if (item instanceof ReceiptViewItem) {
                ReceiptViewItem rItem = (ReceiptViewItem) item;

                presenter.onItemClick(rItem.getItem(), itemView);
                // On tablets the clicked receipt's id is also stored as selected, and bind reads
                // it back to decide the highlight.
                if (ViewUtils.isTablet(itemView.getContext())) {
                    expensesPresenter.setSelectedItemId(rItem.getItem().getId());
                }
            }
        }

        @Override
        public void setDividerVisibility(boolean visible) {
            if (divider != null) {
                // INVISIBLE rather than GONE keeps the divider's space, so the row's height is the
                // same either way.
                divider.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
            }
        }

        @Override
        public void setIcons(PReceipt receipt) {
            // Flags are collected in a fixed order (converted, split, email, unclaimable) and
            // shown in the icon views in list order. For example, a converted, unclaimable receipt
            // fills slots 0 and 1 and leaves slots 2 and 3 hidden. There are four flags and four
            // icon views, so the index never runs past the list.
            ArrayList<Integer> iconPaths = new ArrayList<>();
            if (receipt.hasCurrencyConverted()) {
                iconPaths.add(R.drawable.ic_converted_receipt_item);
            }
            if (receipt.isSplit()) {
                iconPaths.add(R.drawable.ic_split_receipt_item);
            }
            if (receipt.isEmailSubmission()) {
                iconPaths.add(R.drawable.ic_email_submission);
            }
            if (receipt.isUnclaimable()) {
                iconPaths.add(R.drawable.ic_unclaimable);
            }

            // Every slot is hidden first because a reused row may still show icons from its
            // previous receipt.
            for (ImageView iconView: icons) {
                iconView.setVisibility(View.GONE);
            }

            int i = 0;
            for (Integer iconPath: iconPaths) {
                ImageView iconView = icons.get(i);
                iconView.setImageResource(iconPath);
                iconView.setVisibility(View.VISIBLE);
                i++;
            }
        }

        @Override
        public void bind(ReceiptViewItem item, boolean isLast) {
            presenter.bindViewItem(this, item, isLast);
            // The highlight is on only on tablets, and only for the receipt whose id the expenses
            // presenter holds as selected. Phones always pass false.
            setHighlighted(ViewUtils.isTablet(itemView.getContext()) &&
                    expensesPresenter.isItemSelected(item.getItem().getId()));
        }

        @Override
        public void onRecycled(ReceiptViewItem item) {
            super.onRecycled(item);
            // Runs the base recycling first, then detaches this holder from its presenter.
            presenter.unbindView();
        }

        @Override
        public void setTextColorDarkGray() {
            receiptVendor.setTextColor(darkGray);
        }

        @Override
        public void setTextColorLightGray() {
            receiptVendor.setTextColor(lightGray);
        }

        @Override
        public void showError(String title, String message, Runnable runnable) {
            ((MainActivity) itemView.getContext()).showError(title, message, runnable);
        }
    }

    /**
     * Footer row. Its bind does nothing, so the progress bar keeps whatever state its layout gives
     * it.
     */
    public class FooterHolder extends ReceiptViewHolder<FooterViewItem> {

        @Inject public Preferences preferences;

        @BindView(R.id.progress_bar) public ProgressBar progressBar;

        public FooterHolder(View itemView) {
            super(itemView);

            ((MainActivity) itemView.getContext()).getComponent().inject(this);

            ButterKnife.bind(this, itemView);
        }

        @Override
        public void bind(FooterViewItem item, boolean isLast) {}
    }
}
