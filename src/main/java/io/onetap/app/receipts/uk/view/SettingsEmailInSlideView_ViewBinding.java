/*
 * Looks up the slide's title and description TextViews by id and assigns them to the
 * SettingsEmailInSlideView fields, and unbind clears both fields and the stored target. A second
 * unbind throws IllegalStateException because target is already null.
 */
package io.onetap.app.receipts.uk.view;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import io.onetap.app.receipts.uk.R;

public class SettingsEmailInSlideView_ViewBinding implements Unbinder {

    public SettingsEmailInSlideView target;

    @UiThread
    public SettingsEmailInSlideView_ViewBinding(SettingsEmailInSlideView target) {
        // The view is its own search root.
        this(target, target);
    }

    @UiThread
    public SettingsEmailInSlideView_ViewBinding(SettingsEmailInSlideView target, View source) {
        this.target = target;

        // Throws if either id is absent under source or is not a TextView, naming the field in the
        // message.
        target.tvSliderTitle = Utils.findRequiredViewAsType(source, R.id.tv_slider_title, "field 'tvSliderTitle'", TextView.class);
        target.tvSliderDescription = Utils.findRequiredViewAsType(source, R.id.tv_slider_description, "field 'tvSliderDescription'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SettingsEmailInSlideView target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target before the fields makes any repeated unbind fail fast.
        this.target = null;

        target.tvSliderTitle = null;
        target.tvSliderDescription = null;
    }
}
