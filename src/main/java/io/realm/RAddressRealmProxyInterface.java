package io.realm;

/**
 * Accessor pair per RAddress column, through which the proxy and unmanaged copies are read and
 * written.
 */
public interface RAddressRealmProxyInterface {
    public String realmGet$city();
    public void realmSet$city(String value);
    public String realmGet$county();
    public void realmSet$county(String value);
    public String realmGet$line_1();
    public void realmSet$line_1(String value);
    public String realmGet$line_2();
    public void realmSet$line_2(String value);
    public String realmGet$postcode();
    public void realmSet$postcode(String value);
    public String realmGet$state();
    public void realmSet$state(String value);
    public String realmGet$suburb();
    public void realmSet$suburb(String value);
    public String realmGet$uuid();
    public void realmSet$uuid(String value);
}
