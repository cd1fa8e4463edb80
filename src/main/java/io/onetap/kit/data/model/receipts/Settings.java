/*
 * Realm-backed user settings: estimated annual profit plus two boolean toggles for opening the
 * camera on launch and saving photos to the camera roll. Each setting has a getter and a setter,
 * and edit returns a Settings.
 */
package io.onetap.kit.data.model.receipts;

import androidx.annotation.Nullable;

import io.onetap.kit.data.store.Observable;
import io.realm.RealmModel;

public interface Settings extends RealmModel, Observable<Settings> {

	Settings edit();

	@Nullable String getUuid();

	@Nullable String getEstimatedAnnualProfit();

	void setEstimatedAnnualProfit(@Nullable String estimatedAnnualProfit);

	boolean getGoToCameraOnAppOpen();

	void setGoToCameraOnAppOpen(boolean goToCameraOnAppOpen);

	boolean getSavePhotosToCameraRoll();

	void setSavePhotosToCameraRoll(boolean savePhotosToCameraRoll);

}
