/*
 * Model interface that bundles one feature object per app area, each reached through its own
 * getter, so a single record describes every feature setting together. It exposes only getters, so
 * nothing here changes a feature. Extending Queryable and Observable typed to Features lets the
 * store's query and observe machinery handle the whole bundle as one Features value rather than
 * each feature on its own.
 */
package io.onetap.kit.realm.model;

import io.onetap.kit.data.store.Observable;
import io.onetap.kit.data.store.Queryable;
import io.onetap.kit.realm.model.features.CategorizationFeature;
import io.onetap.kit.realm.model.features.ExpensesFeature;
import io.onetap.kit.realm.model.features.HomeScreenFeature;
import io.onetap.kit.realm.model.features.ProfileFeature;
import io.onetap.kit.realm.model.features.ReferAFriendFeature;
import io.onetap.kit.realm.model.features.ScanningFeature;
import io.onetap.kit.realm.model.features.SelfAssessmentFormFeature;
import io.onetap.kit.realm.model.features.SettingsFeature;
import io.onetap.kit.realm.model.features.StorageFeature;
import io.onetap.kit.realm.model.features.VatFeature;

public interface Features extends Queryable, Observable<Features> {
    CategorizationFeature getCategorizationFeature();

    ExpensesFeature getExpensesFeature();

    HomeScreenFeature getHomeScreenFeature();

    ProfileFeature getProfileFeature();

    ReferAFriendFeature getReferAFriendFeature();

    SelfAssessmentFormFeature getSelfAssessmentFormFeature();

    SettingsFeature getSettingsFeature();

    StorageFeature getStorageFeature();

    ScanningFeature getScanningFeature();

    VatFeature getVatFeature();
}
