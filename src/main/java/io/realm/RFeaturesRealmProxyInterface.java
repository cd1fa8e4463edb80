/*
 * Declares ten getter and setter pairs for a feature set. Each pair links to one separate feature
 * model object. None of the fields are scalars, so reading any flag means going through the linked
 * object first.
 */
package io.realm;

import io.onetap.kit.realm.model.features.RCategorizationFeature;
import io.onetap.kit.realm.model.features.RExpensesFeature;
import io.onetap.kit.realm.model.features.RHomeScreenFeature;
import io.onetap.kit.realm.model.features.RProfileFeature;
import io.onetap.kit.realm.model.features.RReferAFriendFeature;
import io.onetap.kit.realm.model.features.RScanningFeature;
import io.onetap.kit.realm.model.features.RSelfAssessmentFormFeature;
import io.onetap.kit.realm.model.features.RSettingsFeature;
import io.onetap.kit.realm.model.features.RStorageFeature;
import io.onetap.kit.realm.model.features.RVatFeature;

/**
 * Accessor pair per RFeatures column, through which the proxy and unmanaged copies are read and
 * written.
 */
public interface RFeaturesRealmProxyInterface {
    /**
     * Each of the ten getters returns a different feature class from the features package, so each
     * feature's settings live in its own object.
     */
    public RCategorizationFeature realmGet$categorization();
    public void realmSet$categorization(RCategorizationFeature value);
    public RExpensesFeature realmGet$expenses();
    public void realmSet$expenses(RExpensesFeature value);
    public RReferAFriendFeature realmGet$refer_a_friend();
    public void realmSet$refer_a_friend(RReferAFriendFeature value);
    public RScanningFeature realmGet$scanning();
    public void realmSet$scanning(RScanningFeature value);
    public RSelfAssessmentFormFeature realmGet$self_assessment_form();
    public void realmSet$self_assessment_form(RSelfAssessmentFormFeature value);
    public RStorageFeature realmGet$storage();
    public void realmSet$storage(RStorageFeature value);
    /**
     * The three ui_ prefixed fields link to the home screen, profile and settings feature objects.
     * The other seven carry no prefix.
     */
    public RHomeScreenFeature realmGet$ui_home_screen();
    public void realmSet$ui_home_screen(RHomeScreenFeature value);
    public RProfileFeature realmGet$ui_profile();
    public void realmSet$ui_profile(RProfileFeature value);
    public RSettingsFeature realmGet$ui_settings();
    public void realmSet$ui_settings(RSettingsFeature value);
    /**
     * vat is the last pair. Its setter replaces the whole linked RVatFeature object rather than
     * any single value inside it.
     */
    public RVatFeature realmGet$vat();
    public void realmSet$vat(RVatFeature value);
}
