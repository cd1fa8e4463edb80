/*
 * Shows tag choices under category headers in a RecyclerView and narrows them as the user types.
 * The constructor builds the full list once: a My tags section only when user tags exist, then a
 * Suggestions section. visibleItems starts empty, so nothing shows until the filter publishes
 * results. TagFilter builds a fresh list for each query, and publishResults copies it into
 * visibleItems. Suggestion rows read and toggle selection through the shared AddTagsPresenter, so
 * their colours follow selectedTags and not the stored flag.
 */
package io.onetap.app.receipts.uk.tags.add;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import io.onetap.app.receipts.uk.R;
import io.onetap.app.receipts.uk.inject.component.AddTagsComponent;
import io.onetap.app.receipts.uk.util.ResourcesProvider;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;

public class TagsSuggestionsAdapter extends RecyclerView.Adapter<TagsSuggestionsAdapter.TagViewHolder>
        implements Filterable {

    @Inject
    public AddTagsPresenter presenter;

    @Inject
    public ResourcesProvider resourcesProvider;

    /**
     * Rows currently displayed; only TagFilter.publishResults fills this list.
     */
    public List<TagItem> visibleItems;
    /**
     * Every row built by the constructor; the filter reads it and never changes it.
     */
    public List<TagItem> items;

    public TagFilter tagFilter;

    /**
     * Injection comes first because header labels and the initial selection use resourcesProvider
     * and presenter. suggestions must not be null, while a null or empty userTags simply leaves
     * out the My tags section.
     */
    public TagsSuggestionsAdapter(AddTagsComponent addTagsComponent, List<String> userTags, List<String> suggestions) {
        addTagsComponent.inject(this);

        items = new ArrayList<>();

        if (userTags != null && userTags.size() > 0) {
            items.add(new TagItem(resourcesProvider.getString(R.string.my_tags), TagItem.TYPE_CATEGORY, false, false, null));
            for (String userTag : userTags) {
                // User tags are selectable and start selected if the presenter already holds them;
                // suggestion rows start unselected, and bind recomputes both.
                items.add(new TagItem(userTag, TagItem.TYPE_ITEM, presenter.isTagSelected(userTag), true,
                        resourcesProvider.getString(R.string.my_tags_lowercase)));
            }
        }

        items.add(new TagItem(resourcesProvider.getString(R.string.suggestions), TagItem.TYPE_CATEGORY, false, false, null));
        for (String suggestion : suggestions) {
            items.add(new TagItem(suggestion, TagItem.TYPE_ITEM, false, true, resourcesProvider.getString(R.string.suggestions)));
        }

        this.visibleItems = new ArrayList<>();
    }

    @Override
    public Filter getFilter() {
        // Created lazily once and reused, so every query filters the same items list.
        if (tagFilter == null) {
            tagFilter = new TagFilter(this, items);
        }
        return tagFilter;
    }

    @Override
    public void onBindViewHolder(TagViewHolder holder, int position) {
        holder.bind(visibleItems.get(position));
    }

    @Override
    public int getItemViewType(int position) {
        return visibleItems.get(position).getType();
    }

    @Override
    public TagViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        switch (viewType) {
            case TagItem.TYPE_ITEM:
                return new TagSuggestionViewHolder(LayoutInflater.from(viewGroup.getContext())
                        .inflate(R.layout.tag_suggestion_item, viewGroup, false));

            // Any unknown view type falls through to a header row.
            default:
            case TagItem.TYPE_CATEGORY:
                return new TagCategoryViewHolder(LayoutInflater.from(viewGroup.getContext())
                        .inflate(R.layout.tag_category_item, viewGroup, false));
        }
    }

    @Override
    public int getItemCount() {
        return visibleItems.size();
    }

    public final class TagFilter extends Filter {

        public List<TagItem> allItems;
        public TagsSuggestionsAdapter adapter;

        public boolean foundMatch = false;
        public List<TagItem> filteredItems;

        public TagFilter(TagsSuggestionsAdapter adapter, List<TagItem> allItems) {
            super();
            this.adapter = adapter;
            this.allItems = allItems;
            this.filteredItems = new ArrayList<>();
        }

        /**
         * An empty query shows everything. Otherwise the query is lowercased and trimmed, and with
         * 2 or more characters and no case-insensitive match among the user's tags, an Add new
         * header and the typed text are put first. Every header is then kept, along with items
         * containing the query: "fu" against [Fuel, Food] keeps Fuel. The new-tag row does not
         * count as a match, so a no-suggestions row can appear after it.
         */
        @Override
        public FilterResults performFiltering(CharSequence charSequence) {
            foundMatch = false;
            filteredItems = new ArrayList<>();
            final Filter.FilterResults results = new Filter.FilterResults();
            if (charSequence.length() == 0) {
                filteredItems.addAll(allItems);
            } else {
                final String filterPattern = charSequence.toString().toLowerCase().trim();
                if (filterPattern.length() >= 2 && !presenter.alreadyUserTag(filterPattern)) {
                    filteredItems.addAll(Arrays.asList(new TagItem(resourcesProvider.getString(R.string.add_new), TagItem.TYPE_CATEGORY,
                            false, false, null),
                            new TagItem(charSequence.toString().trim(), TagItem.TYPE_ITEM,
                                    presenter.isTagSelected(filterPattern), true,
                                    resourcesProvider.getString(R.string.new_label))));

                }

                for (final TagItem item : allItems) {
                    if (item.getType() == TagItem.TYPE_CATEGORY) {
                        filteredItems.add(item);
                    } else if (item.getText().toLowerCase().contains(filterPattern)) {
                        foundMatch = true;
                        filteredItems.add(item);
                    }
                }

                if (!foundMatch) {
                    TagItem noMatchItem = new TagItem(resourcesProvider.getString(R.string.no_suggestions_found), TagItem.TYPE_ITEM, false,
                            false, null);
                    filteredItems.add(noMatchItem);
                }
            }
            results.values = filteredItems;
            results.count = filteredItems.size();
            return results;
        }

        /**
         * Filter calls this on the main thread; it replaces the visible rows in place and redraws
         * every row.
         */
        @Override
        public void publishResults(CharSequence constraint, FilterResults results) {
            getVisibleItems(adapter).clear();
            getVisibleItems(adapter).addAll((List) results.values);
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Returns the adapter's live visibleItems list, which TagFilter clears and refills.
     */
    public static List getVisibleItems(TagsSuggestionsAdapter adapter) {
        return adapter.visibleItems;
    }

    public abstract class TagViewHolder extends RecyclerView.ViewHolder {

        public TagViewHolder(View itemView) {
            super(itemView);
        }

        public abstract void bind(TagItem tagItem);
    }

    public class TagCategoryViewHolder extends TagViewHolder {

        @BindView(R.id.tv_title)
        public TextView tvTitle;

        public TagCategoryViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * Sets the title only for header rows; any other item leaves the previous text.
         */
        @Override
        public void bind(TagItem tagItem) {
            if (tagItem.getType() == TagItem.TYPE_CATEGORY) {
                tvTitle.setText(tagItem.getText());
            }
        }
    }

    public class TagSuggestionViewHolder extends TagViewHolder implements View.OnClickListener {

        @BindView(R.id.btn_tag_name)
        public Button btnTagName;

        @Inject
        public AddTagsPresenter presenter;

        @Inject
        public ResourcesProvider resourcesProvider;

        public TagItem item;

        /**
         * Injected from the hosting activity's component, so the row's context must be an
         * AddTagsActivity or the cast throws ClassCastException.
         */
        public TagSuggestionViewHolder(View itemView) {
            super(itemView);

            AddTagsActivity context = (AddTagsActivity) itemView.getContext();
            context.getComponent().inject(this);

            ButterKnife.bind(this, itemView);

        }

        @Override
        public void bind(TagItem tagItem) {
            if (tagItem.getType() == TagItem.TYPE_CATEGORY) {
                return;
            }

            item = tagItem;

            btnTagName.setText(tagItem.getText());
            tagItem.setSelected(presenter.isTagSelected(tagItem.getText()));
            btnTagName.setTextColor(resourcesProvider.getColor(
                    tagItem.isSelectable() && tagItem.isSelected() ? R.color.color_accent : R.color.green));
            btnTagName.setOnClickListener(tagItem.isSelectable() ? this : null);
        }

        /**
         * Uses the presenter's return value as the new state; it is false both after a deselect
         * and when the three-tag limit refuses a selection. A successful selection also asks the
         * view to select the input text.
         */
        @Override
        public void onClick(View view) {
            boolean isSelected = presenter.onTagSuggestionClick(item.getText(), item.getSourceLabel());
            item.setSelected(isSelected);
            btnTagName.setTextColor(resourcesProvider.getColor(isSelected ? R.color.color_accent : R.color.green));

            if (isSelected) {
                presenter.selectTextInsideInput();
            }
        }
    }

    /**
     * One row: a header or an item, whether it can be tapped, and the label passed to tracking
     * when it is tapped.
     */
    public class TagItem {

        /**
         * View type ids returned by getItemViewType and switched on in onCreateViewHolder.
         */
        public static final int TYPE_CATEGORY = 1;
        public static final int TYPE_ITEM = 0;

        public String text;
        public int type;
        public boolean selected;
        public boolean selectable;
        public String sourceLabel;

        public TagItem(String text, int type, boolean selected, boolean selectable, String sourceLabel) {

            this.text = text;
            this.type = type;
            this.selected = selected;
            this.selectable = selectable;
            this.sourceLabel = sourceLabel;
        }

        public String getText() {
            return this.text;
        }

        public String getSourceLabel() {
            return sourceLabel;
        }

        public int getType() {
            return this.type;
        }

        public boolean isSelectable() {
            return selectable;
        }

        public boolean isSelected() {
            return this.selected;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }
    }
}
