/*
 * Wraps a CardData as a list item whose view type is TYPE_SINGLE when the card has no right link
 * and TYPE_MULTIPLE otherwise, each item carrying a random id.
 */
package io.onetap.app.receipts.uk.adapter.cards;

import androidx.annotation.NonNull;

import io.onetap.app.receipts.uk.adapter.receipts.ViewItem;

import java.util.UUID;

public class CardViewItem extends ViewItem<CardData> {

    public static final int TYPE_SINGLE = 3;
    public static final int TYPE_MULTIPLE = 4;

    /**
     * Drawn from a random UUID's hash, so two items wrapping the same cached CardData still get
     * different ids.
     */
    public int stableId = UUID.randomUUID().hashCode();

    public CardViewItem(@NonNull CardData model) {
        super(model.getRightLink() == null ? TYPE_SINGLE : TYPE_MULTIPLE, model);
    }

    @Override
    public long getItemId() {
        // The int id is widened to long.
        return stableId;
    }
}
