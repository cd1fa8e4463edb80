/*
 * Builds a horizontal option row with an icon and a label, both chosen through custom layout
 * attributes. The constructor reads the two resource ids, inflates the child layout into this view
 * and applies the theme's selectable background and uniform padding. onFinishInflate then binds
 * the child views and pushes the stored resources into them.
 */
package io.onetap.app.receipts.uk.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;

import butterknife.BindView;
import butterknife.ButterKnife;

import io.onetap.app.receipts.uk.R;

public class AdditionalOptionView extends LinearLayout {

    @BindView(R.id.image)
    public ImageView image;
    @BindView(R.id.text)
    public TextView text;

    @DrawableRes
    public int iconResId;
    @StringRes
    public int textResId;

    public AdditionalOptionView(Context context) {
        this(context, null);
    }

    public AdditionalOptionView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AdditionalOptionView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Indices 0 and 1 follow the attribute order of the AdditionalOptionView styleable, icon
        // first and then text; a missing attribute leaves its id at 0.
        TypedArray styles = context.getTheme().obtainStyledAttributes(
                attrs, R.styleable.AdditionalOptionView
                , 0, 0);
        try {
            iconResId = styles.getResourceId(0, 0);
            textResId = styles.getResourceId(1, 0);

        } finally {
            // Recycling in finally returns the array even if a read throws.
            styles.recycle();
        }
        LinearLayout.inflate(context, R.layout.additional_option_view, this);
        TypedValue outValue = new TypedValue();
        // Takes the background from the theme attribute instead of a fixed drawable.
        context.getTheme().resolveAttribute(R.attr.selectableItemBackground, outValue, true);
        setBackgroundResource(outValue.resourceId);
        setOrientation(LinearLayout.HORIZONTAL);
        int padding = getResources().getDimensionPixelSize(R.dimen.additional_option_view_padding);
        setPadding(padding, padding, padding, padding);

    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        ButterKnife.bind(this);
        image.setImageResource(iconResId);
        // A text id of 0 means no attribute was given, so the label keeps whatever the inflated
        // layout set.
        if (textResId != 0) {
            text.setText(textResId);
        }
    }
}
