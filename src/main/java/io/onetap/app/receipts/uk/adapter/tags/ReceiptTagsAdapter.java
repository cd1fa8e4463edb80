/*
 * Shows a list of tag strings in a RecyclerView, one text row per tag. setTags replaces the
 * adapter's own list and redraws everything. Each row is inflated from receipt_tag_item and filled
 * by its holder. Because stable ids are turned on, row ids come from the hash of the tag string.
 */
package io.onetap.app.receipts.uk.adapter.tags;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import io.onetap.app.receipts.uk.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class ReceiptTagsAdapter extends RecyclerView.Adapter<ReceiptTagsAdapter.ReceiptTagViewHolder> {

    public List<String> tags = new ArrayList<>();

    public ReceiptTagsAdapter() {
        setHasStableIds(true);
    }

    /**
     * The incoming list is copied into the adapter's list, so later edits to the caller's list are
     * not seen until setTags is called again. Passing null throws after the old tags have already
     * been cleared.
     */
    public void setTags(List<String> tags) {
        this.tags.clear();
        this.tags.addAll(tags);
        notifyDataSetChanged();
    }

    @Override
    public ReceiptTagViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.receipt_tag_item, parent, false);
        return new ReceiptTagViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ReceiptTagViewHolder holder, int position) {
        String tag = tags.get(position);
        holder.bind(tag);
    }

    @Override
    public int getItemCount() {
        return tags.size();
    }

    @Override
    public long getItemId(int position) {
        // Equal strings give equal ids, and a null entry gives 0.
        return Objects.hashCode(tags.get(position));
    }

    public static class ReceiptTagViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_tag_name)
        public TextView tagName;

        public ReceiptTagViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * A null tag leaves the TextView untouched.
         */
        public void bind(String tag) {
            if (tag == null) {
                return;
            }
            tagName.setText(tag);
        }
    }
}
