/*
 * Fills one card view from its CardData: the text, the image, an uppercased underlined clickable
 * left link, and a right link only when the card has one. Each link tap passes the card type and
 * the link text to the CardClickListener supplied by the host. createLinkText wraps the link text
 * in a Truss with a ClickableSpan and an UnderlineSpan.
 */
package io.onetap.app.receipts.uk.mvp.presenter;

import android.text.style.ClickableSpan;
import android.text.style.UnderlineSpan;
import android.view.View;

import io.onetap.app.receipts.uk.adapter.cards.CardData;
import io.onetap.app.receipts.uk.adapter.cards.CardViewItem;
import io.onetap.app.receipts.uk.mvp.view.CardMvpView;
import io.onetap.app.receipts.uk.navigation.Navigator;
import io.onetap.app.receipts.uk.presentation.interactor.IDataInteractor;
import io.onetap.app.receipts.uk.util.ResourcesProvider;
import io.onetap.app.receipts.uk.util.Truss;

public class CardPresenter extends OneTapKitPresenter<CardMvpView> {

    public CardClickListener clickListener;


    public CardPresenter(Navigator navigator, ResourcesProvider resourcesProvider,
                  CardClickListener clickListener, IDataInteractor dataInteractor) {
        super(navigator, resourcesProvider, dataInteractor);
        this.clickListener = clickListener;
    }

    /**
     * Passes the card type and the stored link text, not the tapped View, to the listener.
     */
    private void onLeftLinkClick(CardData cardData, View view) {
        clickListener.onCardClickLeftLink(cardData.getType(), cardData.getLeftLink());
    }

    private void onRightLinkClick(CardData cardData, View view) {
        clickListener.onCardClickRightLink(cardData.getType(), cardData.getRightLink());
    }

    /**
     * The ClickableSpan does nothing except forward its click to the given listener.
     */
    public final Truss createLinkText(String text, View.OnClickListener listener) {
        return new Truss().pushSpan(new ClickableSpan() {
            @Override
            public void onClick(View view) {
                listener.onClick(view);
            }
        }).pushSpan(new UnderlineSpan()).append(text);
    }

    public void loadViewItem(CardViewItem item) {
        CardData cardData = item.getItem();

        view.setText(cardData.getText());

        // The left link is required: toUpperCase is called on it without a null check.
        view.setLeftLinkText(createLinkText(
                cardData.getLeftLink().toUpperCase(),
                view -> onLeftLinkClick(cardData, view))
                .build());

        // The right link is optional, and its text is set only when the card provides one.
        if (cardData.getRightLink() != null) {
            view.setRightLinkText(createLinkText(
                    cardData.getRightLink().toUpperCase(),
                    view -> onRightLinkClick(cardData, view))
                    .build());
        }

        view.setImageResource(cardData.getImageId());
    }

    /**
     * Implemented by the host to handle link taps, keyed by card type and link text.
     */
    public interface CardClickListener {
        void onCardClickLeftLink(int type, String leftLink);

        void onCardClickRightLink(int type, String rightLink);
    }
}
