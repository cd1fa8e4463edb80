/*
 * Shows a list of categories in a RecyclerView, one row per PCategory with its name and a remotely
 * loaded icon. Tapping a row sends only that category's slug to the CategoryListener given at
 * construction.
 */
package io.onetap.app.receipts.uk.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.squareup.picasso.Picasso;

import io.onetap.app.receipts.uk.R;
import io.onetap.app.receipts.uk.presentation.model.PCategory;

import java.util.List;

public class CategoryAdapter extends RecyclerView.Adapter<CategoryAdapter.CategoryHolder> {
  public CategoryListener listener;
  /**
   * Kept as the list passed in; getItemCount and onBindViewHolder read it on every call.
   */
  public List<PCategory> categories;

  public interface CategoryListener {
    void onCategoryClick(String slug);
  }

  public static class CategoryHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.category_name) public TextView categoryName;
    @BindView(R.id.ic_category) public ImageView categoryIcon;

    public CategoryHolder(View itemView) {
      super(itemView);
      ButterKnife.bind(this, itemView);
    }
  }

  public CategoryAdapter(CategoryAdapter.CategoryListener listener, List<PCategory> categories){
    this.listener = listener;
    this.categories = categories;
  }

  @Override
  public void onBindViewHolder(CategoryHolder holder, int position) {
    PCategory category = categories.get(position);
    holder.categoryName.setText(category.getName());
    // Set on every bind because holders are recycled, so the listener must capture the category
    // now at this position.
    holder.itemView.setOnClickListener(v -> notifyCategoryClicked(category, v));
    // Picasso fetches the thumbnail in the background and fills the icon when it arrives.
    Picasso.get().load(category.getThumbUrl()).into(holder.categoryIcon);
  }

  @Override
  public CategoryHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    return new CategoryHolder(
        LayoutInflater
            .from(parent.getContext())
            .inflate(R.layout.category_item, parent, false)
    );
  }

  /**
   * The clicked view is ignored; only the slug reaches the listener.
   */
  private void notifyCategoryClicked(PCategory category, View view) {
    listener.onCategoryClick(category.getSlug());
  }

  @Override
  public int getItemCount() { return categories.size(); }
}
