/*
 * Declares a get and set pair for each of the three string fields; the proxy implements them, and
 * its static helpers call them through casts.
 */
package io.realm;

public interface RExpenseCategoryRealmProxyInterface {
    public String realmGet$period_key();
    public void realmSet$period_key(String value);
    public String realmGet$category_slug();
    public void realmSet$category_slug(String value);
    public String realmGet$expenses_total();
    public void realmSet$expenses_total(String value);
}
