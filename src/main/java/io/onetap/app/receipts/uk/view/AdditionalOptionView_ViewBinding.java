/*
 * Attaches and detaches the two child views of an AdditionalOptionView: the constructor looks them
 * up under source and stores them in the target's fields, and unbind clears them again.
 */
package io.onetap.app.receipts.uk.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import io.onetap.app.receipts.uk.R;

public class AdditionalOptionView_ViewBinding implements Unbinder {
    public AdditionalOptionView target;

    @UiThread
    public AdditionalOptionView_ViewBinding(AdditionalOptionView target) {
        // The view is its own lookup root.
        this(target, target);
    }

    @UiThread
    public AdditionalOptionView_ViewBinding(AdditionalOptionView target, View source) {
        this.target = target;

        // Throws when the id is absent or the view has another type, and puts the quoted field
        // name in the message.
        target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
        target.text = Utils.findRequiredViewAsType(source, R.id.text, "field 'text'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AdditionalOptionView target = this.target;
        // A second unbind fails here because the first call cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.image = null;
        target.text = null;
    }
}
