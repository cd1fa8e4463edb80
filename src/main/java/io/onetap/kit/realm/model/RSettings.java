/*
 * Stores user settings in Realm, keyed by a generated uuid: two boolean flags and an estimated
 * annual profit string. The Settings interface methods are camelCase wrappers that forward to the
 * snake_case accessors, unboxing or boxing the flags on the way. edit hands back RealmStore's
 * editable copy of this object. equals and hashCode use all four fields.
 */
package io.onetap.kit.realm.model;

import io.onetap.kit.data.model.receipts.Settings;
import io.onetap.kit.realm.RealmStore;
import io.onetap.kit.realm.annotations.Default;
import io.onetap.kit.realm.annotations.Unique;
import io.onetap.kit.realm.defaultvalue.UuidProvider;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.util.Objects;

import rx.Observable;

public class RSettings extends RealmObject implements Settings {

    /**
     * Primary key and unique, with UuidProvider named as the default provider for new records.
     */
    @PrimaryKey
    @Unique
    @Default(provider = UuidProvider.class)
    public String uuid;
    /**
     * Boxed Booleans; the constructor sets both flags to false so that the primitive interface
     * getters do not unbox a null on new instances.
     */
    public Boolean save_photos_to_camera_roll;
    public Boolean go_to_camera_on_app_open;
    /**
     * Kept as a string, so no numeric parsing or formatting happens here.
     */
    public String estimated_annual_profit;

    public RSettings() {
        setSave_photos_to_camera_roll(false);
        setGo_to_camera_on_app_open(false);
    }

    @Override
    public Observable<Settings> observe() {
        return asObservable(this);
    }

    @Override
    public Settings edit() {
        // Returns whatever RealmStore.editableCopy produces for this object; callers edit the
        // returned Settings rather than this instance.
        return RealmStore.editableCopy(this);
    }

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public String getEstimated_annual_profit() {
        return estimated_annual_profit;
    }

    public void setEstimated_annual_profit(String estimated_annual_profit) {
        this.estimated_annual_profit = estimated_annual_profit;
    }

    public Boolean getSave_photos_to_camera_roll() {
        return save_photos_to_camera_roll;
    }

    public void setSave_photos_to_camera_roll(Boolean save_photos_to_camera_roll) {
        this.save_photos_to_camera_roll = save_photos_to_camera_roll;
    }

    public Boolean getGo_to_camera_on_app_open() {
        return go_to_camera_on_app_open;
    }

    public void setGo_to_camera_on_app_open(Boolean go_to_camera_on_app_open) {
        this.go_to_camera_on_app_open = go_to_camera_on_app_open;
    }

    @Override
    public String getEstimatedAnnualProfit() {
        return getEstimated_annual_profit();
    }

    @Override
    public void setEstimatedAnnualProfit(String estimatedAnnualProfit) {
        setEstimated_annual_profit(estimatedAnnualProfit);
    }

    @Override
    public boolean getSavePhotosToCameraRoll() {
        // Unboxes the stored Boolean, so a null set through the snake_case setter makes this throw
        // NullPointerException.
        return getSave_photos_to_camera_roll();
    }

    @Override
    public void setSavePhotosToCameraRoll(boolean savePhotos) {
        // Autoboxes the primitive, so values written through the interface are never null.
        setSave_photos_to_camera_roll(savePhotos);
    }

    @Override
    public boolean getGoToCameraOnAppOpen() {
        // Same unboxing rule as getSavePhotosToCameraRoll: a null flag throws.
        return getGo_to_camera_on_app_open();
    }

    @Override
    public void setGoToCameraOnAppOpen(boolean goToCamera) {
        setGo_to_camera_on_app_open(goToCamera);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        RSettings settings = (RSettings) o;
        // Field-by-field equality including uuid, so identical flag values under different uuids
        // are not equal.
        return Objects.equals(uuid, settings.uuid) &&
                Objects.equals(save_photos_to_camera_roll, settings.save_photos_to_camera_roll) &&
                Objects.equals(go_to_camera_on_app_open, settings.go_to_camera_on_app_open) &&
                Objects.equals(estimated_annual_profit, settings.estimated_annual_profit);
    }

    @Override
    public int hashCode() {
        return Objects.hash(uuid, save_photos_to_camera_roll, go_to_camera_on_app_open, estimated_annual_profit);
    }
}
