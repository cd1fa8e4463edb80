/*
 * Contract giving storage left and the storage limit, both in megabytes.
 */
package io.onetap.kit.realm.model.features;

public interface StorageFeature {
    long getStorageLeftInMb();
    long getStorageLimitInMb();
}
