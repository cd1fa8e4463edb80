/*
 * RecyclerView adapter whose count, stable ids and row contents all come from
 * SuggestedTagNamesPresenter; it holds no data of its own. Each row holder keeps the same
 * presenter and reports taps by adapter position, and the presenter changes its list and then asks
 * the view to refresh the adapter.
 */
package io.onetap.app.receipts.uk.tags.suggested;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import io.onetap.app.receipts.uk.R;

public class SuggestedTagsAdapter
        extends RecyclerView.Adapter<SuggestedTagsAdapter.SuggestedTagHolder> {

    public SuggestedTagNamesPresenter presenter;

    public SuggestedTagsAdapter(SuggestedTagNamesPresenter presenter) {
        this.presenter = presenter;
        // Stable ids come from getItemId, so RecyclerView can match rows to names across
        // notifyDataSetChanged and animate the changes.
        setHasStableIds(true);
    }

    @NonNull @Override
    public SuggestedTagsAdapter.SuggestedTagHolder onCreateViewHolder(@NonNull ViewGroup parent,
                                                                      int viewType) {
        // Each holder receives the presenter so that a tap can be reported without going through
        // the adapter.
        return new SuggestedTagHolder(
                LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.suggested_tag_item, parent, false),
                presenter);
    }

    /**
     * The presenter chooses the text and alpha, and the holder applies them through
     * SuggestedTagMvpView.
     */
    @Override public void onBindViewHolder(@NonNull SuggestedTagHolder holder, int position) {
        presenter.bindSuggestedTagAtPosition(holder, position);
    }

    @Override public int getItemCount() {
        return presenter.getSuggestedTagNamesCount();
    }

    @Override public long getItemId(int position) {
        return presenter.getSuggestedTagNameId(position);
    }

    /**
     * A row holder that the presenter fills through SuggestedTagMvpView and that sends its own
     * taps back to the presenter.
     */
    public static class SuggestedTagHolder extends RecyclerView.ViewHolder
            implements SuggestedTagMvpView {

        @BindView(R.id.suggested_tag_name) public TextView suggestedTagName;

        public SuggestedTagNamesPresenter presenter;

        public SuggestedTagHolder(View itemView,
                                  SuggestedTagNamesPresenter presenter) {
            super(itemView);
            this.presenter = presenter;
            // Binding happens in the constructor, so suggestedTagName is set before any setName
            // call.
            ButterKnife.bind(this, itemView);
        }

        /**
         * Alpha is set before text, but both take effect in the same frame.
         */
        @Override public void setName(String name, float alpha) {
            suggestedTagName.setAlpha(alpha);
            suggestedTagName.setText(name);
        }

        @OnClick(R.id.suggested_tag_name) public void onSuggestedTagClick() {
            // NO_POSITION occurs while the row is being removed or is no longer in the adapter, so
            // such taps are dropped.
            if (getAdapterPosition() == RecyclerView.NO_POSITION) {
                return;
            }

            presenter.onSuggestedTagClick(getAdapterPosition());
        }
    }
}
