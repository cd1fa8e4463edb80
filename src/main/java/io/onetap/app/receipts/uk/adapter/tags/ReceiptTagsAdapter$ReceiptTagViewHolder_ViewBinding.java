/*
 * Links a ReceiptTagViewHolder to its layout: the constructor looks up the tag-name TextView in
 * the given root view and stores it on the holder, and unbind() later drops that reference.
 */
package io.onetap.app.receipts.uk.adapter.tags;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import io.onetap.app.receipts.uk.R;

public class ReceiptTagsAdapter$ReceiptTagViewHolder_ViewBinding implements Unbinder {
    public ReceiptTagsAdapter.ReceiptTagViewHolder target;

    @UiThread
    public ReceiptTagsAdapter$ReceiptTagViewHolder_ViewBinding(ReceiptTagsAdapter.ReceiptTagViewHolder target, View source) {
        this.target = target;

        // The lookup is required, so a layout without tv_tag_name, or with a view of another type
        // there, fails here rather than later.
        target.tagName = Utils.findRequiredViewAsType(source, R.id.tv_tag_name, "field 'tagName'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ReceiptTagsAdapter.ReceiptTagViewHolder target = this.target;
        // Clearing target makes unbind one-shot; a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tagName = null;
    }
}
