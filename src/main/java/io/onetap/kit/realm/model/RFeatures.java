/*
 * Groups the per-area feature settings as ten links to other Realm objects and exposes them
 * through the Features interface. Each interface getter returns the interface type and forwards to
 * a snake_case getter typed with the concrete Realm class. That getter reads through realmGet$ so
 * a managed proxy can load the link from storage. Setters exist only on the concrete side and
 * write through realmSet$. equals and hashCode cover all ten links and rely on each linked feature
 * class's own equals and hashCode.
 */
package io.onetap.kit.realm.model;

import io.onetap.kit.realm.model.features.CategorizationFeature;
import io.onetap.kit.realm.model.features.ExpensesFeature;
import io.onetap.kit.realm.model.features.HomeScreenFeature;
import io.onetap.kit.realm.model.features.ProfileFeature;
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
import io.onetap.kit.realm.model.features.ReferAFriendFeature;
import io.onetap.kit.realm.model.features.ScanningFeature;
import io.onetap.kit.realm.model.features.SelfAssessmentFormFeature;
import io.onetap.kit.realm.model.features.SettingsFeature;
import io.onetap.kit.realm.model.features.StorageFeature;
import io.onetap.kit.realm.model.features.VatFeature;
import io.realm.RFeaturesRealmProxyInterface;
import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;

import java.util.Objects;

import rx.Observable;

@SuppressWarnings("unused")
public class RFeatures extends RealmObject implements Features, RFeaturesRealmProxyInterface {

    /**
     * Each field is a link to a separate Realm object and is null when that feature is not set;
     * the getters pass null through unchanged.
     */
    public RScanningFeature scanning;
    public RStorageFeature storage;
    public RVatFeature vat;
    public RExpensesFeature expenses;
    public RSelfAssessmentFormFeature self_assessment_form;
    /**
     * Field names follow the stored keys, so ui_settings, ui_profile and ui_home_screen back
     * getSettingsFeature, getProfileFeature and getHomeScreenFeature respectively.
     */
    public RSettingsFeature ui_settings;
    public RProfileFeature ui_profile;
    public RReferAFriendFeature refer_a_friend;
    public RCategorizationFeature categorization;
    public RHomeScreenFeature ui_home_screen;

    public RFeatures() {
        // Managed proxies need their Realm context set up on creation
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * The double cast widens the Observable of RFeatures from asObservable to
     * Observable<Features>; a single direct cast is rejected because generic types are invariant.
     */
    @Override
    public Observable<Features> observe() {
        //noinspection unchecked,CastCanBeRemovedNarrowingVariableType
        return (Observable<Features>) (Observable<? extends Features>)
                RealmObject.asObservable(this);
    }

    /**
     * Returns the same object as getScanning, typed as the ScanningFeature interface; it is null
     * when no scanning link is stored.
     */
    @Override
    public ScanningFeature getScanningFeature() {
        return getScanning();
    }

    public RScanningFeature getScanning() {
        return realmGet$scanning();
    }

    /**
     * On a managed object this writes the link into the database, so it must run inside a Realm
     * write transaction.
     */
    public void setScanning(RScanningFeature scanning) {
        realmSet$scanning(scanning);
    }

    @Override
    public StorageFeature getStorageFeature() {
        return getStorage();
    }

    public RStorageFeature getStorage() {
        return realmGet$storage();
    }

    /**
     * Accepts null, which leaves the feature unset so that getStorageFeature later returns null.
     */
    public void setStorage(RStorageFeature storage) {
        realmSet$storage(storage);
    }

    @Override
    public VatFeature getVatFeature() {
        return getVat();
    }

    public RVatFeature getVat() {
        return realmGet$vat();
    }

    public void setVat(RVatFeature vat) {
        realmSet$vat(vat);
    }

    @Override
    public ExpensesFeature getExpensesFeature() {
        return getExpenses();
    }

    public RExpensesFeature getExpenses() {
        return realmGet$expenses();
    }

    public void setExpenses(RExpensesFeature expenses) {
        realmSet$expenses(expenses);
    }

    /**
     * getSelfAssessmentFormFeature and getSelf_assessment_form return the same link; only the
     * declared return type differs.
     */
    @Override
    public SelfAssessmentFormFeature getSelfAssessmentFormFeature() {
        return getSelf_assessment_form();
    }

    public RSelfAssessmentFormFeature getSelf_assessment_form() {
        return realmGet$self_assessment_form();
    }

    public void setSelf_assessment_form(RSelfAssessmentFormFeature self_assessment_form) {
        realmSet$self_assessment_form(self_assessment_form);
    }

    @Override
    public SettingsFeature getSettingsFeature() {
        return getUi_settings();
    }

    public RSettingsFeature getUi_settings() {
        return realmGet$ui_settings();
    }

    /**
     * Stores the link that both getUi_settings and getSettingsFeature read back.
     */
    public void setUi_settings(RSettingsFeature ui_settings) {
        realmSet$ui_settings(ui_settings);
    }

    @Override
    public ProfileFeature getProfileFeature() {
        return getUi_profile();
    }

    public RProfileFeature getUi_profile() {
        return realmGet$ui_profile();
    }

    public void setUi_profile(RProfileFeature ui_profile) {
        realmSet$ui_profile(ui_profile);
    }

    @Override
    public ReferAFriendFeature getReferAFriendFeature() {
        return getRefer_a_friend();
    }

    public RReferAFriendFeature getRefer_a_friend() {
        return realmGet$refer_a_friend();
    }

    public void setRefer_a_friend(RReferAFriendFeature refer_a_friend) {
        realmSet$refer_a_friend(refer_a_friend);
    }

    @Override
    public CategorizationFeature getCategorizationFeature() {
        return getCategorization();
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Requires the exact runtime class, so comparing a managed RFeatures proxy with an
        // unmanaged one returns false even when every link matches.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        RFeatures features = (RFeatures) o;
        // Compares the ten links in field order and stops at the first mismatch; two null links
        // for the same feature count as equal.
        return Objects.equals(realmGet$scanning(), features.realmGet$scanning()) &&
                Objects.equals(realmGet$storage(), features.realmGet$storage()) &&
                Objects.equals(realmGet$vat(), features.realmGet$vat()) &&
                Objects.equals(realmGet$expenses(), features.realmGet$expenses()) &&
                Objects.equals(realmGet$self_assessment_form(), features.realmGet$self_assessment_form()) &&
                Objects.equals(realmGet$ui_settings(), features.realmGet$ui_settings()) &&
                Objects.equals(realmGet$ui_profile(), features.realmGet$ui_profile()) &&
                Objects.equals(realmGet$refer_a_friend(), features.realmGet$refer_a_friend()) &&
                Objects.equals(realmGet$categorization(), features.realmGet$categorization()) &&
                Objects.equals(realmGet$ui_home_screen(), features.realmGet$ui_home_screen());
    }

    /**
     * Although declared after equals, this is the backing getter for getCategorizationFeature and
     * reads through realmGet$categorization like the others.
     */
    public RCategorizationFeature getCategorization() {
        return realmGet$categorization();
    }

    public void setCategorization(RCategorizationFeature categorization) {
        realmSet$categorization(categorization);
    }

    @Override
    public int hashCode() {
        // Hashes the same ten values that equals compares, so equal objects get equal hash codes;
        // each link contributes its own hashCode, or 0 when null.
        return Objects.hash(realmGet$scanning(), realmGet$storage(), realmGet$vat(), realmGet$expenses(),
                realmGet$self_assessment_form(), realmGet$ui_settings(), realmGet$ui_profile(),
                realmGet$refer_a_friend(), realmGet$categorization(), realmGet$ui_home_screen());
    }

    public RHomeScreenFeature getUi_home_screen() {
        return realmGet$ui_home_screen();
    }

    public void setUi_home_screen(RHomeScreenFeature ui_home_screen) {
        realmSet$ui_home_screen(ui_home_screen);
    }

    @Override
    public HomeScreenFeature getHomeScreenFeature() {
        return getUi_home_screen();
    }

    /**
     * The realmGet$/realmSet$ pairs below read and write the plain fields. A managed proxy
     * subclass overrides these methods so the same calls reach the database instead, which is why
     * every getter and setter above goes through them rather than touching the fields directly.
     */
    @Override
    public RCategorizationFeature realmGet$categorization() {
        return categorization;
    }

    @Override
    public RExpensesFeature realmGet$expenses() {
        return expenses;
    }

    @Override
    public RReferAFriendFeature realmGet$refer_a_friend() {
        return refer_a_friend;
    }

    @Override
    public RScanningFeature realmGet$scanning() {
        return scanning;
    }

    @Override
    public RSelfAssessmentFormFeature realmGet$self_assessment_form() {
        return self_assessment_form;
    }

    @Override
    public RStorageFeature realmGet$storage() {
        return storage;
    }

    @Override
    public RHomeScreenFeature realmGet$ui_home_screen() {
        return ui_home_screen;
    }

    @Override
    public RProfileFeature realmGet$ui_profile() {
        return ui_profile;
    }

    @Override
    public RSettingsFeature realmGet$ui_settings() {
        return ui_settings;
    }

    @Override
    public RVatFeature realmGet$vat() {
        return vat;
    }

    @Override
    public void realmSet$categorization(RCategorizationFeature categorization) {
        this.categorization = categorization;
    }

    @Override
    public void realmSet$expenses(RExpensesFeature expenses) {
        this.expenses = expenses;
    }

    @Override
    public void realmSet$refer_a_friend(RReferAFriendFeature refer_a_friend) {
        this.refer_a_friend = refer_a_friend;
    }

    /**
     * A plain field write; in a managed object the proxy's override runs instead of this body.
     */
    @Override
    public void realmSet$scanning(RScanningFeature scanning) {
        this.scanning = scanning;
    }

    @Override
    public void realmSet$self_assessment_form(RSelfAssessmentFormFeature self_assessment_form) {
        this.self_assessment_form = self_assessment_form;
    }

    @Override
    public void realmSet$storage(RStorageFeature storage) {
        this.storage = storage;
    }

    @Override
    public void realmSet$ui_home_screen(RHomeScreenFeature ui_home_screen) {
        this.ui_home_screen = ui_home_screen;
    }

    @Override
    public void realmSet$ui_profile(RProfileFeature ui_profile) {
        this.ui_profile = ui_profile;
    }

    @Override
    public void realmSet$ui_settings(RSettingsFeature ui_settings) {
        this.ui_settings = ui_settings;
    }

    @Override
    public void realmSet$vat(RVatFeature vat) {
        this.vat = vat;
    }
}
