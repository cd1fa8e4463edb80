/*
 * Fills OverlayImageView.overlayDrawable with the bg_circle drawable loaded from a context. The
 * constructors differ only in where that context comes from: the view itself, the source view, or
 * a context passed in directly.
 */
package io.onetap.app.receipts.uk.view;

import android.content.Context;
import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.content.ContextCompat;

import butterknife.Unbinder;

import io.onetap.app.receipts.uk.R;

public class OverlayImageView_ViewBinding implements Unbinder {

    @UiThread
    public OverlayImageView_ViewBinding(OverlayImageView target) {
        this(target, target.getContext());
    }

    @Deprecated
    @UiThread
    public OverlayImageView_ViewBinding(OverlayImageView target, View source) {
        this(target, source.getContext());
    }

    @UiThread
    public OverlayImageView_ViewBinding(OverlayImageView target, Context context) {
        // The drawable is loaded once per binding; unbind is empty because no listener or view
        // reference is held here to release.
        target.overlayDrawable = ContextCompat.getDrawable(context, R.drawable.bg_circle);
    }

    @Override
    @CallSuper
    public void unbind() {
    }
}
