/*
 * Declares getter and setter pairs for thirteen properties, each holding one RTip link rather than
 * a list. There are two home entries, nine tax category entries, one tax rate entry and one
 * receipt saved entry. Each property is read and written on its own, with no shared state between
 * pairs.
 */
package io.realm;

import io.onetap.kit.realm.model.RTip;

public interface RTipsRealmProxyInterface {
    public RTip realmGet$home_current();
    public void realmSet$home_current(RTip value);
    public RTip realmGet$home_projected();
    public void realmSet$home_projected(RTip value);
    /**
     * This and the eight tax_categories pairs after it, through tax_categories_other, each link a
     * single tip.
     */
    public RTip realmGet$tax_categories_staff();
    public void realmSet$tax_categories_staff(RTip value);
    public RTip realmGet$tax_categories_goods();
    public void realmSet$tax_categories_goods(RTip value);
    public RTip realmGet$tax_categories_travel();
    public void realmSet$tax_categories_travel(RTip value);
    public RTip realmGet$tax_categories_office();
    public void realmSet$tax_categories_office(RTip value);
    public RTip realmGet$tax_categories_financial();
    public void realmSet$tax_categories_financial(RTip value);
    public RTip realmGet$tax_categories_repairs();
    public void realmSet$tax_categories_repairs(RTip value);
    public RTip realmGet$tax_categories_rent();
    public void realmSet$tax_categories_rent(RTip value);
    public RTip realmGet$tax_categories_legal();
    public void realmSet$tax_categories_legal(RTip value);
    public RTip realmGet$tax_categories_other();
    public void realmSet$tax_categories_other(RTip value);
    public RTip realmGet$tax_rate();
    public void realmSet$tax_rate(RTip value);
    public RTip realmGet$receipt_saved();
    public void realmSet$receipt_saved(RTip value);
}
