/*
 * Lists tax categories in a RecyclerView: setList swaps in a new list and redraws every row. Each
 * holder shows the category's name, its amount formatted by the injected formatter, and a colour
 * and icon that depend on whether it is categorized. Holders bind their views first, then get the
 * presenter and formatter injected from the hosting activity's component. Tapping a row sends the
 * category's slug and period to the presenter.
 */
package io.onetap.app.receipts.uk.adapter.report;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.ButterKnife;

import io.onetap.app.receipts.uk.R;
import io.onetap.app.receipts.uk.activity.MainActivity;
import io.onetap.app.receipts.uk.mvp.presenter.ReportPresenter;
import io.onetap.app.receipts.uk.presentation.model.PCategory;
import io.onetap.app.receipts.uk.util.AmountFormatter;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * This class is responsible to bind the Tax categories list to the
 * corresponding layout.
 */
public class ReportsCategoryAdapter extends RecyclerView.Adapter<ReportsCategoryAdapter.ReportCategoryHolder> {

    public List<PCategory> categories = new ArrayList<>();

    /**
     * The row id is the category's hashCode, so equal categories yield equal ids.
     */
    @Override
    public long getItemId(int position) {
        return categories.get(position).hashCode();
    }

    /**
     * Keeps the caller's list itself rather than a copy, then redraws all rows. A null list would
     * make getItemCount throw.
     */
    public void setList(List<PCategory> categories) {
        this.categories = categories;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(ReportCategoryHolder holder, int position) {
        PCategory category = categories.get(position);
        holder.bind(category);
    }

    @Override
    public ReportCategoryHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ReportCategoryHolder(
                LayoutInflater.from(parent.getContext()).inflate(R.layout.report_category_item,
                        parent, false));
    }

    @Override
    public int getItemCount() {
        return categories.size();
    }



    public static class ReportCategoryHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.title)
        public TextView title;
        @BindView(R.id.amount)
        public TextView amount;

        @Inject
        public ReportPresenter presenter;

        @Inject
        public AmountFormatter amountFormatter;

        @BindColor(R.color.colorReportCategoryItemTitle)
        public int categorizedColor;

        @BindColor(R.color.colorReportUncategorizedItemTitle)
        public int uncategorizedColor;

        /**
         * The item view's context must be a MainActivity, because the constructor casts it to
         * reach the component that injects the presenter and formatter.
         */
        public ReportCategoryHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            ((MainActivity) itemView.getContext()).getComponent().inject(ReportCategoryHolder.this);
        }

        private void onCategoryClick(PCategory category, View view) {
            presenter.onCategoryClick(category.getSlug(), category.getPeriod());
        }

        /**
         * The click listener is set again on every bind, so it captures the category now shown and
         * not one from a recycled row. Categorized rows get the categorized colour and no start
         * icon, since resource 0 clears it. Other rows get the uncategorized colour and the small
         * uncategorized icon.
         */
        public void bind(PCategory category) {
            title.setText(category.getName());
            amount.setText(amountFormatter.toLocalAmount(category.getAmount(), true));
            itemView.setOnClickListener((view) -> onCategoryClick(category, view));
            title.setTextColor(category.isCategorized() ? categorizedColor : uncategorizedColor);
            @DrawableRes int iconRes = category.isCategorized() ? 0 : R.drawable.ic_uncategorized_small;
            title.setCompoundDrawablesRelativeWithIntrinsicBounds(iconRes, 0, 0, 0);
        }
    }

}
