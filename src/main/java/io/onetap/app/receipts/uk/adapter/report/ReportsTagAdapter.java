/*
 * Shows report tags in a RecyclerView: setTags swaps in a new list and redraws every row. Each
 * holder writes the tag's name followed by its receipt count in a highlight colour, and shows the
 * amount in a separate view.
 */
package io.onetap.app.receipts.uk.adapter.report;

import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import io.onetap.app.receipts.uk.R;
import io.onetap.app.receipts.uk.util.Truss;

import java.util.ArrayList;
import java.util.List;

public class ReportsTagAdapter extends RecyclerView.Adapter<ReportsTagAdapter.ReportTagHolder> {

    public List<ReportsTag> tags = new ArrayList<>();

    /**
     * The id is the tag's hashCode, built from name, count and amount, so identical tags share an
     * id.
     */
    @Override
    public long getItemId(int position) {
        return tags.get(position).hashCode();
    }

    /**
     * Stores the given list itself, not a copy, then redraws every row.
     */
    public void setTags(List<ReportsTag> tags) {
        this.tags = tags;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(ReportTagHolder holder, int position) {
        ReportsTag tag = tags.get(position);
        holder.bind(tag);
    }

    @Override
    public ReportTagHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ReportTagHolder(
                LayoutInflater.from(parent.getContext()).inflate(R.layout.report_tag_item,
                        parent, false));
    }

    @Override
    public int getItemCount() {
        return tags.size();
    }


    public static class ReportTagHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.title)
        public TextView title;
        @BindView(R.id.amount)
        public TextView amount;

        public ReportTagHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

        }

        /**
         * The span is pushed after the name, so only the count suffix is coloured. For example,
         * name "Travel" and count "3" give "Travel (3)", with " (3)" shown in
         * colorReportTagReceiptsAmount.
         */
        public void bind(ReportsTag tag) {
            CharSequence charSequence = new Truss()
                    .append(tag.getName())
                    .pushSpan(new ForegroundColorSpan(ContextCompat.getColor(title.getContext(),
                            R.color.colorReportTagReceiptsAmount)))
                    .append(" (").append(tag.getNumberOfTaggedReceipts()).append(")")
                    .build();

            title.setText(charSequence);
            amount.setText(tag.getAmount());
        }
    }

}
