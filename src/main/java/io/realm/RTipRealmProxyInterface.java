/*
 * Declares getter and setter pairs for a tip's two string properties.
 */
package io.realm;

public interface RTipRealmProxyInterface {
    public String realmGet$title();
    public void realmSet$title(String value);
    public String realmGet$html_content();
    public void realmSet$html_content(String value);
}
