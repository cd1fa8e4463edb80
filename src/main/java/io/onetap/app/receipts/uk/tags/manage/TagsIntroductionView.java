/*
 * Shows an introduction to tags: once inflated, it binds its child views and accent colour, fills
 * the quote view with the quote text between two accent-coloured quote marks, and sends taps on
 * the manage-tags button to the injected ManageTagsPresenter. Injection happens in the constructor
 * through the hosting ManageTagsActivity's component, so the view can only be inflated with that
 * activity as its Context.
 */
package io.onetap.app.receipts.uk.tags.manage;

import android.content.Context;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import io.onetap.app.receipts.uk.R;
import io.onetap.app.receipts.uk.util.Truss;

import javax.inject.Inject;

public class TagsIntroductionView extends LinearLayout {

    @BindView(R.id.tv_quote) public TextView quoteTextView;
    @BindColor(R.color.color_accent) public int pinkColor;

    @Inject public ManageTagsPresenter presenter;

    public TagsIntroductionView(Context context) {
        this(context, null);
    }

    public TagsIntroductionView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TagsIntroductionView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The cast throws ClassCastException if the view is inflated with any other Context,
        // including a wrapper around the activity.
        ManageTagsActivity parent = (ManageTagsActivity) context;
        parent.getComponent().inject(this);
    }

    @Override public void onFinishInflate() {
        super.onFinishInflate();
        ButterKnife.bind(this);
        // ButterKnife.bind must run first because it sets pinkColor, which the spans read. Each
        // pushSpan/popSpan pair colours only the quote mark appended between them, so the quote
        // text keeps the view's own colour.
        Truss truss = new Truss()
                .pushSpan(new ForegroundColorSpan(pinkColor))
                .append("“")
                .popSpan()
                .append(getContext().getString(R.string.quote_tags_introduction))
                .pushSpan(new ForegroundColorSpan(pinkColor))
                .append("“")
                .popSpan();
        quoteTextView.setText(truss.build());
    }

    @OnClick(R.id.btn_manage_tags) public void onManageTagsButtonClick() {
        presenter.onAddTagClick();
    }
}
