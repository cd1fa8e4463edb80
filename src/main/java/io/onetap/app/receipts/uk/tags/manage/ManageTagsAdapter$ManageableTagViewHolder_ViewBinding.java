/*
 * Binds a tag row's name text, more button and drop shadow views. It also wires the more button's
 * click to the holder's onMoreButtonClick through a debouncing listener. The button view is kept
 * in btnMoreView so that unbind can remove the listener after nulling the holder's fields. unbind
 * works once and throws on a second call.
 */
package io.onetap.app.receipts.uk.tags.manage;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import io.onetap.app.receipts.uk.R;

public class ManageTagsAdapter$ManageableTagViewHolder_ViewBinding implements Unbinder {
    public ManageTagsAdapter.ManageableTagViewHolder target;

    public View btnMoreView;

    @UiThread
    public ManageTagsAdapter$ManageableTagViewHolder_ViewBinding(final ManageTagsAdapter.ManageableTagViewHolder target, View source) {
        this.target = target;

        View view;
        target.tagName = Utils.findRequiredViewAsType(source, R.id.tv_tag_name, "field 'tagName'", TextView.class);
        view = Utils.findRequiredView(source, R.id.btn_more, "field 'btnMore' and method 'onMoreButtonClick'");
        // The view is found once and then cast, so the same view serves as both the field and the
        // click target.
        target.btnMore = Utils.castView(view, R.id.btn_more, "field 'btnMore'", Button.class);
        btnMoreView = view;
        // ButterKnife's debouncing listener guards against rapid repeated clicks opening several
        // popups.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onMoreButtonClick();
            }
        });
        target.dropShadow = Utils.findRequiredView(source, R.id.view_drop_shadow, "field 'dropShadow'");
    }

    @Override
    @CallSuper
    public void unbind() {
        ManageTagsAdapter.ManageableTagViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tagName = null;
        target.btnMore = null;
        target.dropShadow = null;

        btnMoreView.setOnClickListener(null);
        btnMoreView = null;
    }
}
