/*
 * Resolves the grey and section-title colors from resources into ProfileFragment's color fields;
 * there are no views or listeners to bind, so unbind has nothing to release.
 */
package io.onetap.app.receipts.uk.fragment;

import android.content.Context;
import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.content.ContextCompat;

import butterknife.Unbinder;

import io.onetap.app.receipts.uk.R;

public class ProfileFragment_ViewBinding implements Unbinder {
    @Deprecated
    @UiThread
    public ProfileFragment_ViewBinding(ProfileFragment target, View source) {
        // Takes the context from the view and defers to the context constructor.
        this(target, source.getContext());
    }

    @UiThread
    public ProfileFragment_ViewBinding(ProfileFragment target, Context context) {
        target.grey = ContextCompat.getColor(context, R.color.grey);
        target.greyLight = ContextCompat.getColor(context, R.color.section_title_color);
    }

    @CallSuper
    @Override
    public void unbind() {
    }
}
