/*
 * Tab view with a title and a subtitle text view, which Butter Knife binds once inflation
 * finishes; the two setters write text straight into them.
 */
package io.onetap.app.receipts.uk.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import io.onetap.app.receipts.uk.R;

public class PrimeTabView extends RelativeLayout {
  @BindView(R.id.title) public TextView title;
  @BindView(R.id.subtitle) public TextView subtitle;

  public PrimeTabView(Context context) {
    super(context);
  }

  public PrimeTabView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public PrimeTabView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }

  /**
   * The four-argument RelativeLayout constructor exists only from API 21, so this constructor can
   * run only on those devices.
   */
  public PrimeTabView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
    super(context, attrs, defStyleAttr, defStyleRes);
  }

  @Override
  public void onFinishInflate() {
    super.onFinishInflate();

    // Unlike the package buttons, no constructor here inflates a layout, so title and subtitle
    // must come from child views declared in the XML that inflates this view.
    ButterKnife.bind(this);
  }

  public void setSubtitle(String subTitleText) {
    subtitle.setText(subTitleText);
  }

  public void setTitle(String titleText) {
    title.setText(titleText);
  }
}
