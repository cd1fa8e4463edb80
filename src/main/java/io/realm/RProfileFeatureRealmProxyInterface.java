/*
 * Declares getter and setter pairs for the two nullable Boolean fields show_states and
 * show_suburb.
 */
package io.realm;

public interface RProfileFeatureRealmProxyInterface {
    public Boolean realmGet$show_states();
    public void realmSet$show_states(Boolean value);
    public Boolean realmGet$show_suburb();
    public void realmSet$show_suburb(Boolean value);
}
