/*
 * Keeps one processing status as a Realm object holding a uuid and a raw status string. getStatus
 * turns the string into a Status, and getReceipt finds the receipt that links to this status by
 * querying the realm the object belongs to.
 */
package io.onetap.kit.realm.model;

import io.onetap.kit.data.model.receipts.ProcessingStatus;
import io.onetap.kit.data.model.receipts.Receipt;
import io.onetap.kit.realm.annotations.Default;
import io.onetap.kit.realm.defaultvalue.UuidProvider;
import io.realm.RProcessingStatusRealmProxyInterface;
import io.realm.Realm;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.internal.RealmObjectProxy;

import java.util.Objects;

import rx.Observable;

public class RProcessingStatus extends RealmObject implements ProcessingStatus,
        RProcessingStatusRealmProxyInterface {

    @Default(provider = UuidProvider.class)
    @PrimaryKey
    public String uuid;
    /**
     * Raw text that getStatus reads. It is not checked when set.
     */
    public String internal_status;

    public RProcessingStatus() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        RProcessingStatus that = (RProcessingStatus) o;
        return Objects.equals(realmGet$uuid(), that.realmGet$uuid()) &&
                Objects.equals(realmGet$internal_status(), that.realmGet$internal_status());
    }

    @Override
    public int hashCode() {
        return Objects.hash(realmGet$uuid(), realmGet$internal_status());
    }

    public String getInternal_status() {
        return realmGet$internal_status();
    }

    public String getUuid() {
        return realmGet$uuid();
    }

    public void setInternal_status(String internal_status) {
        realmSet$internal_status(internal_status);
    }

    public void setUuid(String uuid) {
        realmSet$uuid(uuid);
    }

    //
    // Interface
    //

    @Override
    public Status getStatus() {
        // The conversion is left to Status.fromString, so what an unknown or null string yields
        // depends on that method.
        return Status.fromString(getInternal_status());
    }

    @Override
    public Observable<ProcessingStatus> observe() {
        return asObservable(this);
    }

    @Override
    public Receipt getReceipt() {
        // The cast works only on a managed proxy. A plain new RProcessingStatus() throws
        // ClassCastException here.
        Realm realm = (Realm) ((RealmObjectProxy) this).realmGet$proxyState()
                .getRealm$realm();
        // Matches receipts whose processing_status link has this uuid, and findFirst returns the
        // first of them.
        return realm.where(RReceipt.class).equalTo("processing_status.uuid", getUuid())
                .findFirst();
    }

    @Override
    public String realmGet$internal_status() {
        return this.internal_status;
    }

    @Override
    public String realmGet$uuid() {
        return this.uuid;
    }

    @Override
    public void realmSet$internal_status(String internal_status) {
        this.internal_status = internal_status;
    }

    @Override
    public void realmSet$uuid(String uuid) {
        this.uuid = uuid;
    }
}
