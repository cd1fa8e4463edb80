/*
 * Realm-backed home-screen summary: current and projected savings and a self-assessment due date,
 * each optional.
 */
package io.onetap.kit.data.model.receipts;

import androidx.annotation.Nullable;

import io.onetap.kit.data.store.Observable;
import io.realm.RealmModel;

import java.util.Date;

public interface HomeSummary extends RealmModel, Observable<HomeSummary> {

	@Nullable Saving getCurrentSavings();

	@Nullable Saving getProjectedSavings();

	@Nullable Date getSelfAssessmentDue();

}
