/*
 * Groups thirteen RTip references, each named for a slot, into one Realm object exposed through
 * the Tips interface. Each slot is reachable three ways: a camel-case interface getter typed as
 * Tip, a snake-case getter and setter typed as RTip, and the realmGet$/realmSet$ pair that touches
 * the field. Reads flow from the interface getter to the snake-case getter to realmGet$, so a
 * RealmObjectProxy subclass that overrides the accessors serves stored values at every level.
 * equals and hashCode cover all thirteen slots and defer to RTip for each linked tip.
 */
package io.onetap.kit.realm.model;

import io.onetap.kit.data.model.receipts.Tip;
import io.onetap.kit.data.model.receipts.Tips;
import io.realm.RTipsRealmProxyInterface;
import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;

import java.util.Objects;

import rx.Observable;

public class RTips extends RealmObject implements Tips, RTipsRealmProxyInterface {

    /**
     * Each field links to one RTip and may be null when no tip is set for that slot; the getters
     * pass that null through unchanged.
     */
    public RTip home_current;
    public RTip home_projected;
    public RTip receipt_saved;
    public RTip tax_categories_financial;
    public RTip tax_categories_goods;
    public RTip tax_categories_legal;
    public RTip tax_categories_office;
    public RTip tax_categories_other;
    public RTip tax_categories_rent;
    public RTip tax_categories_repairs;
    public RTip tax_categories_staff;
    public RTip tax_categories_travel;
    public RTip tax_rate;

    /**
     * As in RTip, only a RealmObjectProxy instance has its object context injected.
     */
    public RTips() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    @Override
    public Observable<Tips> observe() {
        return RealmObject.asObservable(this);
    }

    /**
     * Widens the stored RTip to Tip; callers holding only the Tips interface have no setter and
     * must use setHome_projected on this class to change the link.
     */
    @Override
    public Tip getHomeProjected() {
        return getHome_projected();
    }

    public RTip getHome_projected() {
        return realmGet$home_projected();
    }

    /**
     * Writes through realmSet$home_projected rather than the field, so a proxy can override the
     * write; every setter below follows the same route.
     */
    public void setHome_projected(RTip home_projected) {
        realmSet$home_projected(home_projected);
    }

    /**
     * Same three-step chain as getHomeProjected: interface getter, snake-case getter, realmGet$
     * accessor.
     */
    @Override
    public Tip getTaxCategoriesFinancial() {
        return getTax_categories_financial();
    }

    public RTip getTax_categories_financial() {
        return realmGet$tax_categories_financial();
    }

    public void setTax_categories_financial(RTip tax_categories_financial) {
        realmSet$tax_categories_financial(tax_categories_financial);
    }

    /**
     * Returns null when no rent tip is linked, not an empty Tip.
     */
    @Override
    public Tip getTaxCategoriesRent() {
        return getTax_categories_rent();
    }

    public RTip getTax_categories_rent() {
        return realmGet$tax_categories_rent();
    }

    public void setTax_categories_rent(RTip tax_categories_rent) {
        realmSet$tax_categories_rent(tax_categories_rent);
    }

    @Override
    public Tip getTaxCategoriesRepairs() {
        return getTax_categories_repairs();
    }

    public RTip getTax_categories_repairs() {
        return realmGet$tax_categories_repairs();
    }

    public void setTax_categories_repairs(RTip tax_categories_repairs) {
        realmSet$tax_categories_repairs(tax_categories_repairs);
    }

    /**
     * The staff slot follows the same chain; the interface getter adds nothing beyond widening the
     * type.
     */
    @Override
    public Tip getTaxCategoriesStaff() {
        return getTax_categories_staff();
    }

    public RTip getTax_categories_staff() {
        return realmGet$tax_categories_staff();
    }

    public void setTax_categories_staff(RTip tax_categories_staff) {
        realmSet$tax_categories_staff(tax_categories_staff);
    }

    @Override
    public Tip getTaxCategoriesLegal() {
        return getTax_categories_legal();
    }

    public RTip getTax_categories_legal() {
        return realmGet$tax_categories_legal();
    }

    public void setTax_categories_legal(RTip tax_categories_legal) {
        realmSet$tax_categories_legal(tax_categories_legal);
    }

    @Override
    public Tip getTaxCategoriesOther() {
        return getTax_categories_other();
    }

    public RTip getTax_categories_other() {
        return realmGet$tax_categories_other();
    }

    public void setTax_categories_other(RTip tax_categories_other) {
        realmSet$tax_categories_other(tax_categories_other);
    }

    /**
     * As with every slot, the snake-case getter is the one that keeps the RTip type, useful when a
     * caller needs RTip equality or the setters.
     */
    @Override
    public Tip getTaxCategoriesGoods() {
        return getTax_categories_goods();
    }

    public RTip getTax_categories_goods() {
        return realmGet$tax_categories_goods();
    }

    public void setTax_categories_goods(RTip tax_categories_goods) {
        realmSet$tax_categories_goods(tax_categories_goods);
    }

    @Override
    public Tip getTaxCategoriesOffice() {
        return getTax_categories_office();
    }

    public RTip getTax_categories_office() {
        return realmGet$tax_categories_office();
    }

    public void setTax_categories_office(RTip tax_categories_office) {
        realmSet$tax_categories_office(tax_categories_office);
    }

    @Override
    public Tip getTaxCategoriesTravel() {
        return getTax_categories_travel();
    }

    public RTip getTax_categories_travel() {
        return realmGet$tax_categories_travel();
    }

    public void setTax_categories_travel(RTip tax_categories_travel) {
        realmSet$tax_categories_travel(tax_categories_travel);
    }

    /**
     * tax_rate carries no tax_categories_ prefix, so its accessors are getTaxRate and getTax_rate;
     * adding a slot means adding the field, all three accessor levels, and an entry in both equals
     * and hashCode.
     */
    @Override
    public Tip getTaxRate() {
        return getTax_rate();
    }

    public RTip getTax_rate() {
        return realmGet$tax_rate();
    }

    public void setTax_rate(RTip tax_rate) {
        realmSet$tax_rate(tax_rate);
    }

    /**
     * home_current is declared first among the fields but handled near the end here; the order of
     * accessors has no effect on behaviour.
     */
    @Override
    public Tip getHomeCurrent() {
        return getHome_current();
    }

    public RTip getHome_current() {
        return realmGet$home_current();
    }

    public void setHome_current(RTip home_current) {
        realmSet$home_current(home_current);
    }

    /**
     * A null receipt_saved link yields null from getReceiptSaved.
     */
    @Override
    public Tip getReceiptSaved() {
        return getReceipt_saved();
    }

    public RTip getReceipt_saved() {
        return realmGet$receipt_saved();
    }

    public void setReceipt_saved(RTip receipt_saved) {
        realmSet$receipt_saved(receipt_saved);
    }

    @Override public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Exact class match: a proxy and a plain RTips never compare equal.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        RTips rTips = (RTips) o;

        // Each slot is compared with Objects.equals, so two null slots match, a null and a
        // non-null slot differ, and two non-null slots fall to RTip.equals on title and content;
        // two separate RTip objects with the same text therefore count as equal here. Evaluation
        // stops at the first slot that differs.
        return Objects.equals(realmGet$home_projected(), rTips.realmGet$home_projected())
                && Objects.equals(realmGet$tax_categories_rent(), rTips.realmGet$tax_categories_rent())
                && Objects.equals(realmGet$tax_categories_repairs(), rTips.realmGet$tax_categories_repairs())
                && Objects.equals(realmGet$tax_categories_staff(), rTips.realmGet$tax_categories_staff())
                && Objects.equals(realmGet$tax_categories_legal(), rTips.realmGet$tax_categories_legal())
                && Objects.equals(realmGet$tax_categories_financial(), rTips.realmGet$tax_categories_financial())
                && Objects.equals(realmGet$tax_categories_goods(), rTips.realmGet$tax_categories_goods())
                && Objects.equals(realmGet$tax_categories_other(), rTips.realmGet$tax_categories_other())
                && Objects.equals(realmGet$tax_categories_office(), rTips.realmGet$tax_categories_office())
                && Objects.equals(realmGet$tax_categories_travel(), rTips.realmGet$tax_categories_travel())
                && Objects.equals(realmGet$tax_rate(), rTips.realmGet$tax_rate())
                && Objects.equals(realmGet$home_current(), rTips.realmGet$home_current())
                && Objects.equals(realmGet$receipt_saved(), rTips.realmGet$receipt_saved());
    }

    @Override public int hashCode() {
        // Hashes the thirteen slots in the same order equals checks them; each RTip contributes
        // its own title-and-content hash, so equal objects get equal hashes.
        return Objects.hash(realmGet$home_projected(), realmGet$tax_categories_rent(), realmGet$tax_categories_repairs(),
                realmGet$tax_categories_staff(), realmGet$tax_categories_legal(), realmGet$tax_categories_financial(),
                realmGet$tax_categories_goods(), realmGet$tax_categories_other(), realmGet$tax_categories_office(),
                realmGet$tax_categories_travel(), realmGet$tax_rate(), realmGet$home_current(), realmGet$receipt_saved());
    }

    /**
     * The realmGet$ accessors return the raw fields; on a plain instance those fields are the only
     * storage, and a RealmObjectProxy subclass can override these methods.
     */
    @Override
    public RTip realmGet$home_current() {
        return home_current;
    }

    @Override
    public RTip realmGet$home_projected() {
        return home_projected;
    }

    @Override
    public RTip realmGet$receipt_saved() {
        return receipt_saved;
    }

    @Override
    public RTip realmGet$tax_categories_financial() {
        return tax_categories_financial;
    }

    @Override
    public RTip realmGet$tax_categories_goods() {
        return tax_categories_goods;
    }

    @Override
    public RTip realmGet$tax_categories_legal() {
        return tax_categories_legal;
    }

    @Override
    public RTip realmGet$tax_categories_office() {
        return tax_categories_office;
    }

    @Override
    public RTip realmGet$tax_categories_other() {
        return tax_categories_other;
    }

    @Override
    public RTip realmGet$tax_categories_rent() {
        return tax_categories_rent;
    }

    @Override
    public RTip realmGet$tax_categories_repairs() {
        return tax_categories_repairs;
    }

    @Override
    public RTip realmGet$tax_categories_staff() {
        return tax_categories_staff;
    }

    @Override
    public RTip realmGet$tax_categories_travel() {
        return tax_categories_travel;
    }

    @Override
    public RTip realmGet$tax_rate() {
        return tax_rate;
    }

    /**
     * The realmSet$ accessors assign with no null check, so passing null unlinks that slot on a
     * plain instance.
     */
    @Override
    public void realmSet$home_current(RTip home_current) {
        this.home_current = home_current;
    }

    @Override
    public void realmSet$home_projected(RTip home_projected) {
        this.home_projected = home_projected;
    }

    @Override
    public void realmSet$receipt_saved(RTip receipt_saved) {
        this.receipt_saved = receipt_saved;
    }

    @Override
    public void realmSet$tax_categories_financial(RTip tax_categories_financial) {
        this.tax_categories_financial = tax_categories_financial;
    }

    @Override
    public void realmSet$tax_categories_goods(RTip tax_categories_goods) {
        this.tax_categories_goods = tax_categories_goods;
    }

    @Override
    public void realmSet$tax_categories_legal(RTip tax_categories_legal) {
        this.tax_categories_legal = tax_categories_legal;
    }

    @Override
    public void realmSet$tax_categories_office(RTip tax_categories_office) {
        this.tax_categories_office = tax_categories_office;
    }

    @Override
    public void realmSet$tax_categories_other(RTip tax_categories_other) {
        this.tax_categories_other = tax_categories_other;
    }

    @Override
    public void realmSet$tax_categories_rent(RTip tax_categories_rent) {
        this.tax_categories_rent = tax_categories_rent;
    }

    @Override
    public void realmSet$tax_categories_repairs(RTip tax_categories_repairs) {
        this.tax_categories_repairs = tax_categories_repairs;
    }

    @Override
    public void realmSet$tax_categories_staff(RTip tax_categories_staff) {
        this.tax_categories_staff = tax_categories_staff;
    }

    @Override
    public void realmSet$tax_categories_travel(RTip tax_categories_travel) {
        this.tax_categories_travel = tax_categories_travel;
    }

    @Override
    public void realmSet$tax_rate(RTip tax_rate) {
        this.tax_rate = tax_rate;
    }
}
