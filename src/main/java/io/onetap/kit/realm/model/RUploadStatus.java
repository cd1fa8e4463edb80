/*
 * Tracks the upload of one receipt as a Realm object: a status string, the time it last changed, a
 * progress number and an error. The error lives in two forms, a transient ApiError field that
 * Realm ignores and its serialized bytes in errorBites; setApiError writes both and getApiError
 * reads the bytes back when the transient copy is absent. The receipt is not linked from here;
 * getReceipt queries for the receipt whose uploadStatus carries this uuid.
 */
package io.onetap.kit.realm.model;

import androidx.annotation.Nullable;

import io.onetap.kit.api.call.ApiError;
import io.onetap.kit.data.model.receipts.Receipt;
import io.onetap.kit.data.model.receipts.UploadStatus;
import io.onetap.kit.realm.annotations.Default;
import io.onetap.kit.realm.defaultvalue.UuidProvider;
import io.onetap.kit.util.SerializerUtils;
import io.realm.RUploadStatusRealmProxyInterface;
import io.realm.Realm;
import io.realm.RealmObject;
import io.realm.annotations.Ignore;
import io.realm.annotations.PrimaryKey;
import io.realm.internal.RealmObjectProxy;

import java.util.Arrays;
import java.util.Objects;

import rx.Observable;

public class RUploadStatus extends RealmObject implements UploadStatus, RUploadStatusRealmProxyInterface {

    /**
     * Marked Ignore, so it is not persisted; after a reload it is null and only errorBites holds
     * the error.
     */
    @Ignore
    public ApiError apiError;

    /**
     * Starts as "waiting" per the Default annotation; getStatus parses it with Status.fromString.
     */
    @Default("waiting")
    public String internal_status;
    /**
     * Milliseconds since the epoch, written by setStatus from System.currentTimeMillis.
     */
    public long statusChangeTimestamp;
    public int progress;
    public byte[] errorBites;

    /**
     * Primary key whose default comes from UuidProvider; getReceipt matches receipts on this
     * value.
     */
    @PrimaryKey
    @Default(provider = UuidProvider.class)
    public String uuid;

    public RUploadStatus() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public String getUuid() {
        return realmGet$uuid();
    }

    public void setUuid(String uuid) {
        realmSet$uuid(uuid);
    }

    public String getInternal_status() {
        return realmGet$internal_status();
    }

    public void setInternal_status(String status) {
        realmSet$internal_status(status);
    }

    public long getStatusChangeTimestamp() {
        return realmGet$statusChangeTimestamp();
    }

    public void setStatusChangeTimestamp(long timestamp) {
        realmSet$statusChangeTimestamp(timestamp);
    }

    /**
     * Stamps the time before storing the status text, so each call refreshes statusChangeTimestamp
     * even when the status is unchanged.
     */
    public void setStatus(Status status) {
        setStatusChangeTimestamp(System.currentTimeMillis());
        setInternal_status(status.toString());
    }

    @Override
    public int getProgress() {
        return realmGet$progress();
    }

    public void setProgress(int progress) {
        realmSet$progress(progress);
    }

    public void setApiError(ApiError apiError) {
        this.apiError = apiError;
        // Serializes through SerializerUtils; a null argument clears the bytes, so both forms end
        // up null together.
        if (apiError != null) {
            this.setErrorBites(SerializerUtils.toBytes(apiError));
        } else {
            setErrorBites(null);
        }
    }

    @Nullable
    public ApiError getApiError() {

        //Get api error from raw value if none was set transiently
        if (apiError != null) {
            return apiError;
        } else if (getErrorBites() == null) {
            return null;
        } else {
            // Decodes the stored bytes again on each call; the result is not kept in apiError.
            return ApiError.fromBites(getErrorBites());
        }
    }

    @Override
    public Receipt getReceipt() {
        // Only works on a managed instance, because the cast to RealmObjectProxy supplies the
        // Realm to query. Returns the first receipt whose upload status has this uuid, or null
        // when none matches.
        return ((Realm) ((RealmObjectProxy) this).realmGet$proxyState().getRealm$realm())
                .where(RReceipt.class)
                .equalTo("uploadStatus.uuid", getUuid())
                .findFirst();
    }

    @Override
    public Status getStatus() {
        // Parses the stored string on each call; setStatus stores status.toString(), so a round
        // trip relies on fromString accepting that text.
        return Status.fromString(getInternal_status());
    }

    @Override
    public Observable<UploadStatus> observe() {
        return RealmObject.asObservable(this);
    }

    public byte[] getErrorBites() {
        return realmGet$errorBites();
    }

    public void setErrorBites(byte[] error) {
        realmSet$errorBites(error);
    }

    @Override public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        RUploadStatus that = (RUploadStatus) o;
        // Includes the transient apiError, so an instance that holds one differs from a reloaded
        // copy with the same bytes. Arrays.equals compares errorBites by content, since an array's
        // own equals compares identity.
        return realmGet$statusChangeTimestamp() == that.realmGet$statusChangeTimestamp()
                && realmGet$progress() == that.realmGet$progress()
                && Objects.equals(realmGet$uuid(), that.realmGet$uuid())
                && Objects.equals(realmGet$internal_status(), that.realmGet$internal_status())
                && Objects.equals(apiError, that.apiError)
                && Arrays.equals(realmGet$errorBites(), that.realmGet$errorBites());
    }

    @Override public int hashCode() {
        int result = Objects.hash(realmGet$uuid(), realmGet$internal_status(), realmGet$statusChangeTimestamp(),
                apiError, realmGet$progress());
        // Folds the byte array in by content with the usual 31 multiplier, because Objects.hash
        // would hash the array by identity.
        result = 31 * result + Arrays.hashCode(realmGet$errorBites());
        return result;
    }

    @Override
    public byte[] realmGet$errorBites() {
        return errorBites;
    }

    @Override
    public String realmGet$internal_status() {
        return internal_status;
    }

    @Override
    public int realmGet$progress() {
        return progress;
    }

    @Override
    public long realmGet$statusChangeTimestamp() {
        return statusChangeTimestamp;
    }

    @Override
    public String realmGet$uuid() {
        return uuid;
    }

    @Override
    public void realmSet$errorBites(byte[] errorBites) {
        this.errorBites = errorBites;
    }

    @Override
    public void realmSet$internal_status(String internal_status) {
        this.internal_status = internal_status;
    }

    @Override
    public void realmSet$progress(int progress) {
        this.progress = progress;
    }

    @Override
    public void realmSet$statusChangeTimestamp(long statusChangeTimestamp) {
        this.statusChangeTimestamp = statusChangeTimestamp;
    }

    @Override
    public void realmSet$uuid(String uuid) {
        this.uuid = uuid;
    }
}
