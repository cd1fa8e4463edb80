/*
 * One slide of the email-in settings pager: a LinearLayout whose title and description TextViews
 * are bound once inflation finishes, after which setTitle and setDescription fill them. The
 * shorter constructors chain to the three-argument one with null attributes and a default style of
 * 0.
 */
package io.onetap.app.receipts.uk.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import io.onetap.app.receipts.uk.R;

public class SettingsEmailInSlideView extends LinearLayout {

    @BindView(R.id.tv_slider_title)
    public TextView tvSliderTitle;

    @BindView(R.id.tv_slider_description)
    public TextView tvSliderDescription;

    public SettingsEmailInSlideView(Context context) {
        this(context, null);
    }

    public SettingsEmailInSlideView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SettingsEmailInSlideView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Binding happens here and not in a constructor because children from XML exist only after
     * inflation; calling setTitle or setDescription before this point hits null fields.
     */
    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        ButterKnife.bind(this);
    }

    public void setDescription(String description) {
        tvSliderDescription.setText(description);
    }

    public void setTitle(String title) {
        tvSliderTitle.setText(title);
    }
}
