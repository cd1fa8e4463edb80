/*
 * Mutable, queryable and observable postal address with paired getters and setters for two street
 * lines, city, suburb, state, postcode and county.
 */
package io.onetap.kit.data.model;

import io.onetap.kit.data.store.Observable;
import io.onetap.kit.data.store.Queryable;

public interface Address extends Queryable, Observable<Address> {

    void setLine_1(String line_1);

    String getLine_1();

    void setLine_2(String line_2);

    String getLine_2();

    void setCity(String city);

    String getCity();

    void setSuburb(String suburb);

    String getSuburb();

    void setState(String state);

    String getState();

    void setPostcode(String postcode);

    String getPostcode();

    void setCounty(String county);

    String getCounty();
}
