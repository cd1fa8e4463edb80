/*
 * Shows one fixed row in a RecyclerView holding an HTML snippet. The adapter keeps the HTML string
 * and creates a holder from the no-receipts layout. On bind it hands the string to the holder,
 * which loads it into its web view.
 */
package io.onetap.app.receipts.uk.adapter.category;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import io.onetap.app.receipts.uk.R;
import io.onetap.app.receipts.uk.view.NonLeakyWebView;

public class CategoryEmptyListAdapter extends RecyclerView.Adapter<CategoryEmptyListAdapter.EmptyTipViewHolder> {

    public String html;

    public CategoryEmptyListAdapter(String html) {
        this.html = html;
    }

    @Override
    public EmptyTipViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new EmptyTipViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.category_no_receipts_view,
                parent, false));
    }

    @Override
    public void onBindViewHolder(CategoryEmptyListAdapter.EmptyTipViewHolder holder, int position) {
        holder.bind(html);
    }

    @Override
    public int getItemCount() {
        // There is exactly one row whatever the html value is.
        return 1;
    }

    public class EmptyTipViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.claim_includes_html)
        public NonLeakyWebView claimIncludesHtml;

        public EmptyTipViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bind(String html) {
            // No base URL and no history URL are given, and the markup is read as UTF-8 HTML.
            claimIncludesHtml.loadDataWithBaseURL(null, html, "text/html", "utf-8", null);
        }
    }

}
