// Replacement for Alerter (com.tapadoo.android:alerter, not served): a banner with an icon, a title
// and a text laid over the top of the activity, hidden after 3 s or when tapped (after the click
// listener runs). One shows at a time.
package com.tapadoo.alerter;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

public final class Alerter {
    private static final long DURATION_MILLIS = 3000;
    private static View showing;

    private final Activity activity;
    private final LinearLayout alert;
    private final ImageView icon;
    private final TextView title;
    private final TextView text;
    private View.OnClickListener clickListener;

    private Alerter(Activity activity) {
        this.activity = activity;
        // The banner has no background until setBackgroundColorRes is called, while the library's
        // alert starts with a default colour.
        alert = new LinearLayout(activity);
        alert.setOrientation(LinearLayout.HORIZONTAL);
        alert.setGravity(Gravity.CENTER_VERTICAL);
        int padding = (int) (16 * activity.getResources().getDisplayMetrics().density);
        alert.setPadding(padding, padding, padding, padding);
        icon = new ImageView(activity);
        icon.setVisibility(View.GONE);
        LinearLayout texts = new LinearLayout(activity);
        texts.setOrientation(LinearLayout.VERTICAL);
        texts.setPaddingRelative(padding, 0, 0, 0);
        title = new TextView(activity);
        text = new TextView(activity);
        texts.addView(title);
        texts.addView(text);
        alert.addView(icon);
        alert.addView(texts);
        alert.setOnClickListener(v -> {
            if (clickListener != null) {
                clickListener.onClick(v);
            }
            hide(alert);
        });
    }

    public static Alerter create(Activity activity) {
        if (activity == null) {
            throw new IllegalArgumentException("Activity cannot be null!");
        }
        return new Alerter(activity);
    }

    public static synchronized boolean isShowing() {
        return showing != null && showing.getParent() != null;
    }

    public Alerter setTitle(String titleText) {
        title.setText(titleText);
        return this;
    }

    public Alerter setText(String bodyText) {
        text.setText(bodyText);
        return this;
    }

    public Alerter setBackgroundColorRes(int colorResId) {
        alert.setBackgroundColor(ContextCompat.getColor(activity, colorResId));
        return this;
    }

    public Alerter setIcon(int iconResId) {
        icon.setImageResource(iconResId);
        icon.setVisibility(View.VISIBLE);
        return this;
    }

    public Alerter setOnClickListener(View.OnClickListener listener) {
        clickListener = listener;
        return this;
    }

    /** Shows the banner and returns it. */
    public View show() {
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP);
        synchronized (Alerter.class) {
            if (showing != null) {
                hide(showing);
            }
            showing = alert;
        }
        // The banner appears and later vanishes at once, without the library's slide-in and
        // slide-out animation.
        decor.addView(alert, params);
        alert.postDelayed(() -> hide(alert), DURATION_MILLIS);
        return alert;
    }

    private static synchronized void hide(View alert) {
        if (alert.getParent() instanceof ViewGroup) {
            ((ViewGroup) alert.getParent()).removeView(alert);
        }
        if (showing == alert) {
            showing = null;
        }
    }
}
