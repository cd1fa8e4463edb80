/*
 * Compound LinearLayout that shows a tax saving: a hint label, an amount, an optional description
 * hint, a description and an icon loaded by URL with Picasso. Child views are bound in
 * onFinishInflate, so the setters work only after inflation; before that the fields are null.
 */
package io.onetap.app.receipts.uk.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.squareup.picasso.Picasso;

import io.onetap.app.receipts.uk.R;
import io.onetap.app.receipts.uk.util.TextUtils;

public class SavingView extends LinearLayout {

    @BindView(R.id.tax_saving_text) public TextView taxSavingText;
    @BindView(R.id.savings) public TextView savings;
    @BindView(R.id.icon) public ImageView icon;
    @BindView(R.id.enough_for_text) public TextView savingDescriptionText;
    @BindView(R.id.saving_description) public TextView description;

    public String iconUrl;


    public SavingView(Context context) {
        this(context, null);
    }

    public SavingView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SavingView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        ButterKnife.bind(this);
    }

    public void setTaxSavingHint(String hint) {
        taxSavingText.setText(hint);
    }

    public void setAmount(String amount) {
        savings.setText(amount);
    }

    public void setDescriptionHint(String descriptionHint) {
        // A hint that TextUtils.isEmpty reports as empty hides the line instead of showing blank
        // text.
        if (TextUtils.isEmpty(descriptionHint)) {
            savingDescriptionText.setVisibility(GONE);
            return;
        }

        savingDescriptionText.setVisibility(VISIBLE);
        savingDescriptionText.setText(descriptionHint);
    }

    public void setDescription(String description) {
        this.description.setText(description);
    }

    public void setIcon(String iconUrl) {
        // Loads only a non-null URL that differs from the last one stored. For example,
        // setIcon("a") loads, a second setIcon("a") is skipped, setIcon(null) keeps the current
        // image, and setIcon("a") after that loads again.
        if (iconUrl != null && !iconUrl.equals(this.iconUrl)) {
            Picasso.get()
                    .load(iconUrl)
                    .into(icon);
        }

        this.iconUrl = iconUrl;
    }

}
