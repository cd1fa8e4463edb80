/*
 * Describes the content of a promotional card (text, a left action label, an optional right action
 * label and an image) and creates one per card type. generate maps each Type constant to string
 * resources from a ResourcesProvider, then create and getOrCreate return the instance stored for
 * that type in a shared static cache, building and storing one only on the first request. As a
 * result a type's content is fixed by its first call, and later calls with other strings return
 * the earlier object.
 */
package io.onetap.app.receipts.uk.adapter.cards;

import android.util.SparseArray;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import io.onetap.app.receipts.uk.R;
import io.onetap.app.receipts.uk.util.ResourcesProvider;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public final class CardData {

    /**
     * Source-only retention limits these constants to compile-time checks on int parameters; the
     * values also serve as cache keys.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface Type {
        int RATE_ON_GPLAY = 0;
        int ACCOUNTANT_STAR_CLIENT = 1;
        int GET_MORE_FROM_ACCOUNTANT = 2;
        int GET_MONEY_WHEN_YOU_SHARE_1TAP = 3;
        int GET_1TAP_TAX = 4;
    }

    /**
     * Null on single-action cards; CardViewItem chooses its view type from this.
     */
    @Nullable
    public String rightLink;
    @NonNull
    public String leftLink;
    @NonNull
    public String text;
    @DrawableRes
    public int imageId;

    public int type;
    /**
     * Shared by every caller and keyed by type, so each type has at most one instance here, and
     * nothing in this class removes entries.
     */
    public static SparseArray<CardData> cache = new SparseArray<>(7);

    public int getType() {
        return type;
    }

    public static CardData generate(ResourcesProvider provider, @CardData.Type int type) {
        CardData cardData;
        switch (type) {
            case Type.RATE_ON_GPLAY:
                cardData = CardData.create(type,
                        provider.getString(R.string.card_rate_on_gplay),
                        provider.getString(R.string.card_ok_sure),
                        null);
                break;
            case Type.ACCOUNTANT_STAR_CLIENT:
                // The text is the resource string, a space, and a character built from a code
                // point by Character.toChars, which yields two chars for code points above 0xFFFF.
                cardData = CardData.create(type,
                        String.format("%s %s",
                                provider.getString(R.string.card_accountant_star_client),
                                new String(Character.toChars(0x1F31F))),
                        provider.getString(R.string.card_invite_accountant),
                        null);
                break;
            case Type.GET_MORE_FROM_ACCOUNTANT:
                cardData = CardData.create(type,
                        provider.getString(R.string.card_get_more_from_accountant),
                        provider.getString(R.string.card_invite_accountant),
                        null);
                break;
            case Type.GET_MONEY_WHEN_YOU_SHARE_1TAP:
                cardData = CardData.create(type,
                        provider.getString(R.string.card_get_money_when_you_share_1tap,
                                new String(Character.toChars(0x1F62E)), new String(Character.toChars(0x1F4B8))),
                        provider.getString(R.string.card_woohoo),
                        null);
                break;
            case Type.GET_1TAP_TAX:
                // Only this type supplies an image; the other types go through create, which
                // passes 0 as imageId.
                cardData = CardData.getOrCreate(type,
                        provider.getString(R.string.add_income_summary),
                        provider.getString(R.string.add_income_preferences),
                        null,
                        R.drawable.ic_taptax);
                break;
            default:
                // Any value outside 0 to 4 throws.
                throw new RuntimeException("Trying to generate CardData instance with invalid type!");
        }
        return cardData;
    }

    public static CardData create(int type, String text, String leftLink, @Nullable String rightLink) {
        // Like getOrCreate, this returns the cached instance when one exists for the type, and
        // then the arguments are ignored.
        return getOrCreate(type, text, leftLink, rightLink, 0);
    }

    public static CardData getOrCreate(int type, String text,
                                        String leftLink, @Nullable String rightLink, @DrawableRes int imageId) {
        // Lookup is by type alone, so a hit ignores the given text, links and image; for example a
        // second call for type 0 with different strings returns the first object unchanged.
        CardData cardData = cache.get(type);
        if (cardData == null) {
            cardData = new CardData(text, leftLink, rightLink, type, imageId);
            cache.put(type, cardData);
        }
        return cardData;
    }

    public CardData(@NonNull String text, @NonNull String leftLink,
                    @Nullable String rightLink, @Type int type, @DrawableRes int imageId) {
        this.text = text;
        this.leftLink = leftLink;
        this.rightLink = rightLink;
        this.type = type;
        this.imageId = imageId;
    }

    public @Nullable String getRightLink() {
        return rightLink;
    }

    public @NonNull String getLeftLink() {
        return leftLink;
    }

    public @NonNull String getText() {
        return text;
    }

    @DrawableRes
    public int getImageId() {
        return imageId;
    }
}
