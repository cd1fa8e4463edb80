/*
 * Shows one line of text per row as a ListAdapter, inflating a layout whose root must be a
 * TextView. Rows are immutable-in-use SingleLineItem values built through Builder, and list
 * updates are diffed with SingleLineItemDiffCallback. A click reports the item at the holder's
 * current position to an optional listener.
 */
package io.onetap.app.receipts.uk.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import io.onetap.app.receipts.uk.R;

import java.util.Objects;

public class SingleLineAdapter extends ListAdapter<SingleLineAdapter.SingleLineItem, SingleLineAdapter.SingleLineViewHolder> {
    public interface OnItemSelectedListener {
        void onItemSelected(SingleLineItem singleLineItem);
    }

    /**
     * Defaults to textview_item, and the one-argument constructor replaces it. The root of the
     * layout must be a TextView because onBindViewHolder casts it.
     */
    @LayoutRes public int layoutResId = R.layout.textview_item;
    public OnItemSelectedListener onItemSelectedListener;

    /**
     * Equality and hashCode both use id, text and image, so two items with the same values are
     * interchangeable.
     */
    public static final class SingleLineItem {
        public int id;
        public String text;
        @DrawableRes public int image;

        /**
         * Copies the builder's fields, so any field not set on the builder stays 0 or null.
         */
        public SingleLineItem(Builder builder) {
            setId(builder.id);
            setText(builder.text);
            setImage(builder.image);
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (o == null || getClass() != o.getClass()) {
                return false;
            }
            SingleLineItem that = (SingleLineItem) o;
            return id == that.id &&
                image == that.image &&
                Objects.equals(text, that.text);
        }

        public int getId() {
            return id;
        }

        public int getImage() {
            return image;
        }

        public String getText() {
            return text;
        }

        @Override
        public int hashCode() {
            return Objects.hash(id, text, image);
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setText(String text) {
            this.text = text;
        }

        public void setImage(@DrawableRes int image) {
            this.image = image;
        }

        public static final class Builder {
            public int id;
            public String text;
            @DrawableRes public int image;

            public Builder id(int val) {
                id = val;
                return this;
            }

            public Builder text(String val) {
                text = val;
                return this;
            }

            public Builder image(@DrawableRes int val) {
                image = val;
                return this;
            }

            public SingleLineItem build() {
                return new SingleLineItem(this);
            }
        }
    }

    public static class SingleLineViewHolder extends RecyclerView.ViewHolder {

        public SingleLineViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * Items match by id alone, and contents compare only text. Example: the same id and text with
     * a different image counts as unchanged, so that row is not rebound.
     */
    public static class SingleLineItemDiffCallback extends DiffUtil.ItemCallback<SingleLineItem> {

        @Override
        public boolean areItemsTheSame(@NonNull SingleLineItem oldItem, @NonNull SingleLineItem newItem) {
            return oldItem.id == newItem.id;
        }

        @Override
        public boolean areContentsTheSame(@NonNull SingleLineItem oldItem, @NonNull SingleLineItem newItem) {
            return Objects.equals(oldItem.text, newItem.text);
        }
    }

    public SingleLineAdapter() {
        super(new SingleLineItemDiffCallback());
    }

    /**
     * this() runs first so the diff callback is in place before the layout is overridden.
     */
    public SingleLineAdapter(@LayoutRes int layoutResId) {
        this();
        this.layoutResId = layoutResId;
    }

    @Override
    public void onBindViewHolder(@NonNull SingleLineViewHolder holder, int position) {
        // Throws ClassCastException if the layout root is not a TextView; only the text field is
        // shown.
        TextView textView = (TextView) holder.itemView;
        textView.setText(getItem(position).text);
        // The listener is replaced on each bind and reports the holder's current adapter position.
        holder.itemView.setOnClickListener((view) -> {
            int currentPosition = holder.getAdapterPosition();
            // NO_POSITION means the row is being removed or the layout is pending, so the click is
            // ignored.
            if (currentPosition != RecyclerView.NO_POSITION) {
                notifyItemSelected(currentPosition, view);
            }
        });
    }

    @NonNull
    @Override
    public SingleLineViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View root = LayoutInflater.from(parent.getContext())
            .inflate(layoutResId, parent, false);
        return new SingleLineViewHolder(root);
    }

    public void setOnItemSelectedListener(OnItemSelectedListener onItemSelectedListener) {
        this.onItemSelectedListener = onItemSelectedListener;
    }

    private void notifyItemSelected(int position, View view) {
        // With no listener set, clicks are ignored.
        if (onItemSelectedListener != null) {
            onItemSelectedListener.onItemSelected(getItem(position));
        }
    }
}
