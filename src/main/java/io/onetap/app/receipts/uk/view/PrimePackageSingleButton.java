/*
 * Variant of PrimePackageButton with no discount container: it inflates
 * prime_package_button_single into itself and shows a name, a price and a second, struck-through
 * price. Each constructor inflates the layout, and onFinishInflate binds the three text views. The
 * int setters resolve string resources before calling the String setters.
 */
package io.onetap.app.receipts.uk.view;

import android.content.Context;
import android.text.style.StrikethroughSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import io.onetap.app.receipts.uk.R;
import io.onetap.app.receipts.uk.util.Truss;

public class PrimePackageSingleButton extends RelativeLayout {
  @BindView(R.id.price) public TextView price;
  @BindView(R.id.name) public TextView name;
  @BindView(R.id.strikethrough_price) public TextView strikethroughPrice;

  public PrimePackageSingleButton(Context context) {
    super(context);
    inflateLayout();
  }

  public PrimePackageSingleButton(Context context, AttributeSet attrs) {
    super(context, attrs);
    inflateLayout();
  }

  public PrimePackageSingleButton(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    inflateLayout();
  }

  @Override
  public void onFinishInflate() {
    super.onFinishInflate();

    // The fields stay null until XML inflation finishes and this bind runs, and the setters depend
    // on it.
    ButterKnife.bind(this);
  }

  public final void inflateLayout() {
    // attachToRoot is true, so the inflated views are added as children of this layout.
    LayoutInflater.from(getContext()).inflate(R.layout.prime_package_button_single, this, true);
  }

  public void setName(int stringResourceId) {
    setName(getResources().getString(stringResourceId));
  }

  public void setPrice(int stringResourceId) {
    setPrice(getResources().getString(stringResourceId));
  }

  public void setName(String nameText) {
    name.setText(nameText);
  }

  public void setPrice(String priceText) {
    price.setText(priceText);
  }

  public void setStrikethroughPrice(String priceText) {
    // The StrikethroughSpan is pushed onto the Truss before the price is appended, and the built
    // CharSequence, not the plain string, is set on the text view.
    CharSequence spannable = new Truss()
            .pushSpan(new StrikethroughSpan())
            .append(priceText).build();
    strikethroughPrice.setText(spannable);
  }
}
