/*
 * Realm model for a postal address made of two street lines, city, county, postcode, state and
 * suburb, keyed by a uuid primary key. It implements the Address interface with getters and
 * setters that all pass through the realmGet$/realmSet$ accessor pairs. equals and hashCode are
 * based on the uuid together with every address field.
 */
package io.onetap.kit.realm.model;

import io.onetap.kit.data.model.Address;
import io.onetap.kit.realm.annotations.Default;
import io.onetap.kit.realm.annotations.Unique;
import io.onetap.kit.realm.defaultvalue.UuidProvider;
import io.realm.RAddressRealmProxyInterface;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.util.Objects;

import rx.Observable;

public class RAddress extends RealmObject implements Address, RAddressRealmProxyInterface {
    @PrimaryKey
    @Unique
    @Default(provider = UuidProvider.class)
    public String uuid;
    public String line_1;
    public String line_2;
    public String city;
    public String county;
    public String postcode;
    public String state;
    /**
     * Every address field is a nullable String; equals uses Objects.equals, so a null on both
     * sides counts as a match.
     */
    public String suburb;

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        RAddress that = (RAddress) o;
        // Because uuid is compared too, two addresses with identical lines, city and postcode but
        // different uuids are not equal. The ternary returns false if any field differs and true
        // only when all eight match.
        return
                !Objects.equals(this.realmGet$uuid(), that.realmGet$uuid()) ||
                !Objects.equals(this.realmGet$line_1(), that.realmGet$line_1()) ||
                !Objects.equals(this.realmGet$line_2(), that.realmGet$line_2()) ||
                !Objects.equals(this.realmGet$city(), that.realmGet$city()) ||
                !Objects.equals(this.realmGet$county(), that.realmGet$county()) ||
                !Objects.equals(this.realmGet$postcode(), that.realmGet$postcode()) ||
                !Objects.equals(this.realmGet$state(), that.realmGet$state()) ||
                !Objects.equals(this.realmGet$suburb(), that.realmGet$suburb()) ? false : true;
    }

    @Override
    public String getCity() {
        return realmGet$city();
    }

    @Override
    public String getCounty() {
        return realmGet$county();
    }

    @Override
    public String getLine_1() {
        return realmGet$line_1();
    }

    @Override
    public String getLine_2() {
        return realmGet$line_2();
    }

    @Override
    public String getPostcode() {
        return realmGet$postcode();
    }

    @Override
    public String getState() {
        return realmGet$state();
    }

    @Override
    public String getSuburb() {
        return realmGet$suburb();
    }

    public String getUuid() {
        return realmGet$uuid();
    }

    @Override
    public int hashCode() {
        // Hashes the same eight values that equals checks, so equal addresses always hash alike.
        return Objects.hash(realmGet$uuid(), realmGet$line_1(), realmGet$line_2(), realmGet$city(), realmGet$county(), realmGet$postcode(), realmGet$state(), realmGet$suburb());
    }

    @Override
    public Observable<Address> observe() {
        // Wraps this record with RealmObject.asObservable, exposing it as an Address stream.
        return RealmObject.asObservable(this);
    }

    /**
     * These setters belong to the Address interface, so code that holds only an Address can edit
     * the fields; each one writes through its realmSet$ counterpart.
     */
    @Override
    public void setCity(String city) {
        realmSet$city(city);
    }

    @Override
    public void setCounty(String county) {
        realmSet$county(county);
    }

    @Override
    public void setLine_1(String line_1) {
        realmSet$line_1(line_1);
    }

    @Override
    public void setLine_2(String line_2) {
        realmSet$line_2(line_2);
    }

    @Override
    public void setPostcode(String postcode) {
        realmSet$postcode(postcode);
    }

    @Override
    public void setState(String state) {
        realmSet$state(state);
    }

    @Override
    public void setSuburb(String suburb) {
        realmSet$suburb(suburb);
    }

    public void setUuid(String uuid) {
        realmSet$uuid(uuid);
    }

    /**
     * The realmGet$ and realmSet$ methods are the only ones that touch the fields directly; every
     * public getter and setter, plus equals and hashCode, goes through them.
     */
    @Override
    public String realmGet$city() {
        return city;
    }

    @Override
    public String realmGet$county() {
        return county;
    }

    @Override
    public String realmGet$line_1() {
        return line_1;
    }

    @Override
    public String realmGet$line_2() {
        return line_2;
    }

    @Override
    public String realmGet$postcode() {
        return postcode;
    }

    @Override
    public String realmGet$state() {
        return state;
    }

    @Override
    public String realmGet$suburb() {
        return suburb;
    }

    @Override
    public String realmGet$uuid() {
        return uuid;
    }

    @Override
    public void realmSet$city(String city) {
        this.city = city;
    }

    @Override
    public void realmSet$county(String county) {
        this.county = county;
    }

    @Override
    public void realmSet$line_1(String line_1) {
        this.line_1 = line_1;
    }

    @Override
    public void realmSet$line_2(String line_2) {
        this.line_2 = line_2;
    }

    @Override
    public void realmSet$postcode(String postcode) {
        this.postcode = postcode;
    }

    @Override
    public void realmSet$state(String state) {
        this.state = state;
    }

    @Override
    public void realmSet$suburb(String suburb) {
        this.suburb = suburb;
    }

    @Override
    public void realmSet$uuid(String uuid) {
        this.uuid = uuid;
    }
}
