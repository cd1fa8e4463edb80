/*
 * Compound view that inflates prime_package_button into itself and shows a price, a name and a
 * discount. Each constructor inflates the layout, and onFinishInflate then binds the child views.
 * The setters either take text directly or resolve a string resource id and forward the result to
 * the matching String overload.
 */
package io.onetap.app.receipts.uk.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import io.onetap.app.receipts.uk.R;

public class PrimePackageButton extends RelativeLayout {
  @BindView(R.id.price) public TextView price;
  @BindView(R.id.name) public TextView name;
  @BindView(R.id.discount) public TextView discount;
  @BindView(R.id.discountContainer) public View discountContainer;

  public PrimePackageButton(Context context) {
    super(context);
    inflateLayout();
  }

  public PrimePackageButton(Context context, AttributeSet attrs) {
    super(context, attrs);
    inflateLayout();
  }

  public PrimePackageButton(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    inflateLayout();
  }

  @Override
  public void onFinishInflate() {
    super.onFinishInflate();

    // The @BindView fields stay null until this runs, so the setters below need inflation from XML
    // to have finished first.
    ButterKnife.bind(this);
  }

  /**
   * attachToRoot is true, so the layout's views are added as children of this RelativeLayout
   * rather than forming a separate tree.
   */
  public final void inflateLayout() {
    LayoutInflater.from(getContext()).inflate(R.layout.prime_package_button, this, true);
  }

  /**
   * Takes a View visibility constant such as GONE and applies it to the whole discount container,
   * not just the discount text.
   */
  public void setDiscountVisibility(int visibility) {
    discountContainer.setVisibility(visibility);
  }

  /**
   * Resolves the resource and delegates, so both overloads end in the same setText call.
   */
  public void setDiscount(int stringResourceId) {
    setDiscount(getResources().getString(stringResourceId));
  }

  public void setName(int stringResourceId) {
    setName(getResources().getString(stringResourceId));
  }

  public void setPrice(int stringResourceId) {
    setPrice(getResources().getString(stringResourceId));
  }

  public void setDiscount(String discountText) {
    discount.setText(discountText);
  }

  public void setName(String nameText) {
    name.setText(nameText);
  }

  public void setPrice(String priceText) {
    price.setText(priceText);
  }
}
