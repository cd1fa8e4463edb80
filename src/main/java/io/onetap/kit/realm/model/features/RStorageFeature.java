/*
 * Holds storage quota figures in a Realm-stored object and exposes them through StorageFeature as
 * primitive longs. The boxed fields may be null, and the interface getters turn null into 0, so
 * callers of StorageFeature never unbox a null. equals and hashCode compare the raw boxed fields,
 * so an object holding null differs from one holding 0 even though both report 0.
 */
package io.onetap.kit.realm.model.features;

import io.realm.RealmObject;

import java.util.Objects;

public class RStorageFeature extends RealmObject implements StorageFeature {
    public Long storage_left_mb;
    public Long storage_limit_mb;

    @Override public long getStorageLeftInMb() {
        // A null value reads as 0, so a null storage_left_mb gives 0 and 512 gives 512.
        return getStorage_left_mb() != null ? getStorage_left_mb() : 0;
    }

    @Override public long getStorageLimitInMb() {
        return getStorage_limit_mb() != null ? getStorage_limit_mb() : 0;
    }

    public Long getStorage_left_mb() {
        return storage_left_mb;
    }

    public Long getStorage_limit_mb() {
        return storage_limit_mb;
    }

    public void setStorage_left_mb(Long storage_left_mb) {
        this.storage_left_mb = storage_left_mb;
    }

    public void setStorage_limit_mb(Long storage_limit_mb) {
        this.storage_limit_mb = storage_limit_mb;
    }

    @Override public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        RStorageFeature that = (RStorageFeature) o;
        // Both fields must match for equality; Objects.equals treats two nulls as equal.
        return !(!Objects.equals(storage_left_mb, that.storage_left_mb)
            || !Objects.equals(storage_limit_mb, that.storage_limit_mb));

    }

    @Override public int hashCode() {
        return Objects.hash(storage_left_mb, storage_limit_mb);
    }
}
