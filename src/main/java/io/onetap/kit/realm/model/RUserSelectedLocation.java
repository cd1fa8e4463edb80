/*
 * Realm-stored place chosen by the user, holding a name, an address text, and latitude and
 * longitude kept as strings, exposed through the UserSelectedLocation interface. Interface getters
 * and setters reach the columns only through the realm accessors at the bottom. The class declares
 * no primary key, and equality is by value over all four columns.
 */
package io.onetap.kit.realm.model;

import io.onetap.kit.data.model.receipts.UserSelectedLocation;
import io.realm.RUserSelectedLocationRealmProxyInterface;
import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;

import java.util.Objects;

import rx.Observable;

public class RUserSelectedLocation extends RealmObject implements UserSelectedLocation,
        RUserSelectedLocationRealmProxyInterface {

    /**
     * Coordinates are text, not numbers; nothing here parses or range-checks them.
     */
    public String lat;
    public String lon;
    public String name;
    public String address;

    public RUserSelectedLocation() {
        // Managed proxies need their object context injected on construction
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    @Override
    public String getName() {
        return realmGet$name();
    }

    @Override
    public void setName(String value) {
        realmSet$name(value);
    }

    @Override
    public String getAddress() {
        return realmGet$address();
    }

    @Override
    public void setAddress(String value) {
        realmSet$address(value);
    }

    /**
     * Latitude and longitude map onto the shorter lat and lon getters, which read through the
     * realm accessors.
     */
    @Override
    public String getLatitude() {
        return getLat();
    }

    @Override
    public void setLatitude(String value) {
        setLat(value);
    }

    @Override
    public String getLongitude() {
        return getLon();
    }

    @Override
    public void setLongitude(String value) {
        setLon(value);
    }

    @Override
    public Observable<UserSelectedLocation> observe() {
        return RealmObject.asObservable(this);
    }

    public String getLat() {
        return realmGet$lat();
    }

    public void setLat(String value) {
        realmSet$lat(value);
    }

    public String getLon() {
        return realmGet$lon();
    }

    public void setLon(String value) {
        realmSet$lon(value);
    }

    /**
     * Value equality on all four columns. It uses instanceof rather than getClass, so a proxy
     * instance and a plain one with the same values are equal, unlike RUser's equals.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof RUserSelectedLocation)) return false;
        RUserSelectedLocation that = (RUserSelectedLocation) o;
        return Objects.equals(realmGet$lat(), that.realmGet$lat()) &&
                Objects.equals(realmGet$lon(), that.realmGet$lon()) &&
                Objects.equals(realmGet$name(), that.realmGet$name()) &&
                Objects.equals(realmGet$address(), that.realmGet$address());
    }

    @Override
    public int hashCode() {
        // Hashes the same four columns as equals, so equal locations always share a hash.
        return Objects.hash(realmGet$lat(), realmGet$lon(), realmGet$name(), realmGet$address());
    }

    /**
     * The accessors below read and write the fields directly.
     */
    @Override
    public String realmGet$lat() {
        return lat;
    }

    @Override
    public void realmSet$lat(String value) {
        lat = value;
    }

    @Override
    public String realmGet$lon() {
        return lon;
    }

    @Override
    public void realmSet$lon(String value) {
        lon = value;
    }

    @Override
    public String realmGet$name() {
        return name;
    }

    @Override
    public void realmSet$name(String value) {
        name = value;
    }

    @Override
    public String realmGet$address() {
        return address;
    }

    @Override
    public void realmSet$address(String value) {
        address = value;
    }
}
