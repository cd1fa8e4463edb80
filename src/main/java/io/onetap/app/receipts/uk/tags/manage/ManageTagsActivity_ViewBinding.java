/*
 * Binds ManageTagsActivity's five view fields to views found by id and clears them again on
 * unbind. Each lookup throws if the id is missing or the view has the wrong type, and the message
 * names the field. unbind can run only once; a second call finds target null and throws.
 */
package io.onetap.app.receipts.uk.tags.manage;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import io.onetap.app.receipts.uk.R;

public class ManageTagsActivity_ViewBinding implements Unbinder {
    public ManageTagsActivity target;

    @UiThread
    public ManageTagsActivity_ViewBinding(ManageTagsActivity target) {
        // Searching from the decor view means setContentView must already have run, as it does in
        // onCreate.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ManageTagsActivity_ViewBinding(ManageTagsActivity target, View source) {
        this.target = target;

        target.rootView = Utils.findRequiredViewAsType(source, R.id.view_root, "field 'rootView'", LinearLayout.class);
        target.containerView = Utils.findRequiredViewAsType(source, R.id.view_container, "field 'containerView'", FrameLayout.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.tagsList = Utils.findRequiredViewAsType(source, R.id.recycler_view_tags, "field 'tagsList'", RecyclerView.class);
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ManageTagsActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first is what makes a repeated unbind throw instead of nulling the
        // fields again.
        this.target = null;

        target.rootView = null;
        target.containerView = null;
        target.toolbar = null;
        target.tagsList = null;
        target.progressBar = null;
    }
}
