/*
 * Card row in the receipts list that acts as the view for an injected card presenter. The
 * constructor injects through MainActivity, binds its views, registers itself with the presenter
 * and makes both links respond to taps. bind then hands each card item to the presenter, which can
 * call the setters below.
 */
package io.onetap.app.receipts.uk.adapter;

import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import io.onetap.app.receipts.uk.R;
import io.onetap.app.receipts.uk.activity.MainActivity;
import io.onetap.app.receipts.uk.adapter.cards.CardViewItem;
import io.onetap.app.receipts.uk.mvp.presenter.CardPresenter;
import io.onetap.app.receipts.uk.mvp.view.CardMvpView;

import javax.inject.Inject;

public class CardHolder extends ReceiptsAdapter.ReceiptViewHolder<CardViewItem> implements CardMvpView {

    /**
     * Nullable fields may be absent from the inflated layout, so every use of image and linkRight
     * checks for null.
     */
    @Nullable @BindView(R.id.card_image) public ImageView image;
    @BindView(R.id.text) public TextView text;
    @BindView(R.id.link) public TextView linkLeft;
    @Nullable @BindView(R.id.link2) public TextView linkRight;

    @Inject public CardPresenter presenter;

    public CardHolder(View itemView) {
        super(itemView);

        ((MainActivity)itemView.getContext()).getComponent().inject(this);
        ButterKnife.bind(this, itemView);

        // Registration happens once per holder, here, rather than on each bind.
        presenter.bindView(this);

        // LinkMovementMethod makes clickable spans in the link text respond to taps.
        linkLeft.setMovementMethod(LinkMovementMethod.getInstance());
        if (linkRight != null) {
            linkRight.setMovementMethod(LinkMovementMethod.getInstance());
        }
    }

    @Override
    public void setImageResource(int resId) {
        // A resource id of 0 means no image, so the view is hidden instead of keeping an old image
        // from a reused card.
        if (image != null && resId != 0) {
            image.setVisibility(View.VISIBLE);
            image.setImageResource(resId);
        } else if (image != null) {
            image.setVisibility(View.GONE);
        }
    }

    @Override
    public void setText(String t) {
        text.setText(t);
    }

    @Override
    public void setLeftLinkText(CharSequence t) {
        linkLeft.setText(t);
    }

    @Override
    public void setRightLinkText(CharSequence t) {
        if (linkRight != null) {
            linkRight.setText(t);
        }
    }

    @Override
    public void bind(CardViewItem item, boolean isLast) {
        presenter.loadViewItem(item);
    }

    @Override
    public void showError(String title, String message, Runnable runnable) {
        ((MainActivity)itemView.getContext()).showError(title, message, runnable);
    }
}
