/*
 * Persists a latitude and longitude pair as two strings in Realm and exposes it through the
 * CreatedLocation interface. The interface getters and setters forward to the lat/lon accessors.
 * Those accessors go through realmGet$/realmSet$, so a managed proxy subclass can redirect them to
 * the database, while an unmanaged instance just uses the plain fields. equals and hashCode are
 * built from the same two values.
 */
package io.onetap.kit.realm.model;

import io.onetap.kit.data.model.receipts.CreatedLocation;
import io.realm.RCreatedLocationRealmProxyInterface;
import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;

import java.util.Objects;

import rx.Observable;

@SuppressWarnings("unused")
public class RCreatedLocation extends RealmObject implements CreatedLocation, RCreatedLocationRealmProxyInterface {

    /**
     * Coordinates are kept as text, not numbers, and nothing here parses them or checks their
     * range.
     */
    public String lat;
    public String lon;

    public RCreatedLocation() {
        // Managed proxies need their Realm context set up on creation
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * The intermediate wildcard cast lets the Observable of RCreatedLocation from asObservable be
     * returned as Observable<CreatedLocation>, since Java generic types are invariant and a direct
     * cast is rejected.
     */
    @Override
    public Observable<CreatedLocation> observe() {
        //noinspection unchecked,CastCanBeRemovedNarrowingVariableType
        return (Observable<CreatedLocation>) (Observable<? extends CreatedLocation>)
                RealmObject.asObservable(this);
    }

    @Override
    public String getLatitude() {
        return getLat();
    }

    @Override
    public void setLatitude(String lat) {
        setLat(lat);
    }

    public String getLon() {
        return realmGet$lon();
    }

    public void setLon(String lon) {
        realmSet$lon(lon);
    }

    @Override
    public String getLongitude() {
        return getLon();
    }

    @Override
    public void setLongitude(String lon) {
        setLon(lon);
    }

    public String getLat() {
        return realmGet$lat();
    }

    public void setLat(String lat) {
        realmSet$lat(lat);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Requires the exact same runtime class, so a managed proxy and an unmanaged copy holding
        // equal coordinates compare unequal.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        RCreatedLocation that = (RCreatedLocation) o;
        return Objects.equals(realmGet$lat(), that.realmGet$lat()) &&
                Objects.equals(realmGet$lon(), that.realmGet$lon());
    }

    @Override
    public int hashCode() {
        return Objects.hash(realmGet$lat(), realmGet$lon());
    }

    @Override
    public String realmGet$lat() {
        return lat;
    }

    @Override
    public String realmGet$lon() {
        return lon;
    }

    @Override
    public void realmSet$lat(String lat) {
        this.lat = lat;
    }

    @Override
    public void realmSet$lon(String lon) {
        this.lon = lon;
    }
}
