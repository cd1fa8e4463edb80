/*
 * Stores a purchasable SKU in Realm with a numeric discount and its display text, and exposes it
 * as a Sku. The interface reaches the display text through getDiscountDisplay. equals and hashCode
 * compare all three fields.
 */
package io.onetap.kit.realm.model;

import io.onetap.kit.data.model.Sku;
import io.realm.RealmObject;

import java.util.Objects;

public class RSku extends RealmObject implements Sku {

    public String sku;
    /**
     * Boxed Double, so an absent discount is stored as null.
     */
    public Double discount;
    public String discount_display;

    public RSku() {
    }

    public String getSku() {
        return sku;
    }

    public void setSku(String sku) {
        this.sku = sku;
    }

    public Double getDiscount() {
        return discount;
    }

    public void setDiscount(Double discount) {
        this.discount = discount;
    }

    public String getDiscount_display() {
        return discount_display;
    }

    public void setDiscount_display(String discount_display) {
        this.discount_display = discount_display;
    }

    @Override
    public String getDiscountDisplay() {
        // Interface-facing name for the same field getDiscount_display returns.
        return getDiscount_display();
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        RSku rSku = (RSku) o;
        // Objects.equals on Double uses Double.equals, so NaN equals NaN while 0.0 and -0.0 are
        // unequal.
        return Objects.equals(sku, rSku.sku) &&
                Objects.equals(discount, rSku.discount) &&
                Objects.equals(discount_display, rSku.discount_display);
    }

    @Override
    public int hashCode() {
        return Objects.hash(sku, discount, discount_display);
    }
}
