/*
 * Shows a settings row with a custom layout: scans-left text, auto-scan text, an optional
 * unlimited-scans block with its own text, and a button. Setters store a value in a field and call
 * notifyChanged so the list rebinds the row. onBindViewHolder then copies every field onto the
 * row's views.
 */
package io.onetap.app.receipts.uk.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import androidx.preference.Preference;
import androidx.preference.PreferenceViewHolder;

import io.onetap.app.receipts.uk.R;

public class UnlimitedScansPreference extends Preference {

    public View.OnClickListener unlimitedScansClickListener;
    public CharSequence scansLeftText;
    public CharSequence autoScansText;
    public CharSequence usersWentPrimeText;
    public boolean unlimitedScansVisible;

    public UnlimitedScansPreference(Context context) {
        this(context, null);
    }

    public UnlimitedScansPreference(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public UnlimitedScansPreference(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setLayoutResource(R.layout.unlimited_scans_layout);
    }

    @Override
    public void onBindViewHolder(PreferenceViewHolder holder) {
        // Runs on each rebind, copying the current fields; null text shows as empty, and a hidden
        // block is GONE, taking no space.
        super.onBindViewHolder(holder);
        TextView scansLeftView = (TextView) holder.findViewById(R.id.scans_left_view);
        scansLeftView.setText(scansLeftText);
        TextView autoScansView = (TextView) holder.findViewById(R.id.auto_scans);
        autoScansView.setText(autoScansText);
        View unlimitedScansView = holder.findViewById(R.id.unlimited_scans_view);
        unlimitedScansView.setVisibility(unlimitedScansVisible ? View.VISIBLE : View.GONE);
        TextView usersWentPrimeView = (TextView) holder.findViewById(R.id.users_went_prime);
        usersWentPrimeView.setText(usersWentPrimeText);
        View button = holder.findViewById(R.id.btn_unlimited_scans);
        button.setOnClickListener(unlimitedScansClickListener);
    }

    /**
     * Unlike the other setters, this one does not call notifyChanged, so a new listener reaches
     * the button only on the next bind.
     */
    public void setOnButtonUnlimitedScansClick(View.OnClickListener listener) {
        unlimitedScansClickListener = listener;
    }

    public void setScansLeftText(CharSequence text) {
        scansLeftText = text;
        notifyChanged();
    }

    public void setAutoScansViewText(CharSequence text) {
        autoScansText = text;
        notifyChanged();
    }

    public void setUsersWentPrimeViewText(CharSequence text) {
        usersWentPrimeText = text;
        notifyChanged();
    }

    public void setUnlimitedScansViewVisibility(boolean visible) {
        unlimitedScansVisible = visible;
        notifyChanged();
    }
}
