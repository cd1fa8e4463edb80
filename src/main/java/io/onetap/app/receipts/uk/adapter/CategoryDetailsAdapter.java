/*
 * Pager adapter that shows a single category page with its name, amount and image. createView
 * inflates the page and binds this adapter's own view fields to it. onViewUpdated later fills
 * those fields from a PCategory, so it needs createView to have run first.
 */
package io.onetap.app.receipts.uk.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.squareup.picasso.Picasso;

import io.onetap.app.receipts.uk.R;
import io.onetap.app.receipts.uk.presentation.model.PCategory;

public class CategoryDetailsAdapter extends BasePagerAdapter<PCategory> {
  public static final String TAG = "category";

  @BindView(R.id.category_name) public TextView name;
  @BindView(R.id.category_amount) public TextView amount;
  @BindView(R.id.category_image) public ImageView image;

  @Override
  public View createView(ViewGroup container, int position) {
    View view = LayoutInflater.from(container.getContext())
      .inflate(R.layout.category_details_item, container, false);
    ButterKnife.bind(this, view);
    view.setTag(TAG);
    return view;
  }

  @Override
  public void onViewUpdated(View view, PCategory item) {
    // A null name or amount leaves the label's current text as it is rather than clearing it.
    if (item.getName() != null) {
      name.setText(item.getName());
    }
    if (item.getAmount() != null){
      amount.setText(item.getAmount());
    }
    Picasso.get().load(item.getImageUrl()).into(image);
  }

  @Override
  public int getCount() {
    return 1;
  }
}
