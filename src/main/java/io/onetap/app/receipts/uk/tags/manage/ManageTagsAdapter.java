/*
 * RecyclerView adapter with one row per tag, using a list fixed at construction. Each row's holder
 * injects the activity's ManageTagsPresenter, shows the tag name and a drop shadow, and offers a
 * popup menu. The menu's edit and delete items are forwarded to the presenter along with the row's
 * tag. The adapter does not observe the list; ManageTagsActivity replaces the whole adapter when
 * the tags change.
 */
package io.onetap.app.receipts.uk.tags.manage;

import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.PopupMenu;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import io.onetap.app.receipts.uk.R;
import io.onetap.app.receipts.uk.presentation.model.PTag;

import java.util.List;

import javax.inject.Inject;

public class ManageTagsAdapter extends RecyclerView.Adapter<ManageTagsAdapter.ManageableTagViewHolder> {
    public List<PTag> tags;

    public ManageTagsAdapter(List<PTag> tags) {
        this.tags = tags;
    }

    @Override
    public void onBindViewHolder(ManageableTagViewHolder holder, int position) {
        // The drop shadow appears under every row except the last. With three tags, positions 0
        // and 1 get true and position 2 gets false.
        holder.bind(tags.get(position), position != tags.size() - 1);
    }

    @Override
    public ManageTagsAdapter.ManageableTagViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return new ManageableTagViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.manageable_tag_item, viewGroup, false));
    }

    @Override
    public int getItemCount() {
        return tags.size();
    }

    public class ManageableTagViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.btn_more) public Button btnMore;
        @BindView(R.id.tv_tag_name) public TextView tagName;
        @BindView(R.id.view_drop_shadow) public View dropShadow;
        @Inject public ManageTagsPresenter presenter;
        public PTag tag;

        public ManageableTagViewHolder(View itemView) {
            super(itemView);
            ((ManageTagsActivity) itemView.getContext()).getComponent().inject(this);
            ButterKnife.bind(this, itemView);
        }

        public void bind(PTag tag, boolean showDropShadow) {
            // A null tag leaves the holder showing what it last bound, including its previous tag.
            if (tag == null) {
                return;
            }

            this.tag = tag;
            tagName.setText(tag.getName());
            // INVISIBLE rather than GONE keeps the row the same height with or without a shadow.
            dropShadow.setVisibility(showDropShadow ? View.VISIBLE : View.INVISIBLE);
        }

        /**
         * Acts on the tag most recently bound to this holder, so a menu click always targets the
         * row's current tag.
         */
        private boolean onMenuItemClick(MenuItem menuItem) {
            switch (menuItem.getItemId()) {
                case R.id.btn_tag_edit:
                    presenter.onEditTagClick(tag);
                    break;
                case R.id.btn_tag_delete:
                    presenter.onDeleteTagClick(tag);
                    break;
            }
            return false;
        }

        @OnClick(R.id.btn_more)
        public void onMoreButtonClick() {
            // A new popup anchored to the button is built on every click.
            PopupMenu popupMenu = new PopupMenu(btnMore.getContext(), btnMore);
            popupMenu.inflate(R.menu.manage_tag_menu);
            popupMenu.setOnMenuItemClickListener(this::onMenuItemClick);
            popupMenu.show();
        }
    }
}
