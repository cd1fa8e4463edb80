/*
 * Preference that renders footer_layout and, on each bind, fills its footer text view with the app
 * name, a space, and a fixed literal string.
 */
package io.onetap.app.receipts.uk.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.preference.Preference;
import androidx.preference.PreferenceViewHolder;

import io.onetap.app.receipts.uk.R;

public class FooterPreference extends Preference {

    public FooterPreference(Context context) {
        this(context, null);
    }

    public FooterPreference(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FooterPreference(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Set in the three-argument constructor, which the other constructors chain to, so every
        // creation path uses footer_layout.
        setLayoutResource(R.layout.footer_layout);
    }

    @Override
    public void onBindViewHolder(PreferenceViewHolder holder) {
        super.onBindViewHolder(holder);
        // The cast expects footer_layout to hold a TextView with id footer.
        TextView footerText = (TextView) holder.findViewById(R.id.footer);
        footerText.setText(String.format("%s %s", getContext().getString(R.string.app_name), "2.5.6"));
    }

}
