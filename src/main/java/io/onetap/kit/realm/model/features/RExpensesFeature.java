/*
 * Holds four nullable export flags as a Realm object and implements ExpensesFeature over them.
 * Each is* method reads its flag through the public getter and then the realmGet$ accessor, and
 * passes the result to checkFlagSafely, which turns null into false. Setters go through realmSet$
 * the same way, so a managed proxy that overrides the realm accessors sees every read and write
 * made through the getters and setters. equals and hashCode compare the raw Boolean values, so
 * null stays distinct from false.
 */
package io.onetap.kit.realm.model.features;

import io.realm.RExpensesFeatureRealmProxyInterface;
import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;

import java.util.Objects;

public class RExpensesFeature extends RealmObject
        implements ExpensesFeature, RExpensesFeatureRealmProxyInterface {

    /**
     * Boxed so each flag can be unset (null), which the is* methods read as false.
     */
    public Boolean basic_pdf_export_enabled;
    public Boolean basic_csv_export_enabled;
    public Boolean comprehensive_pdf_export_enabled;
    public Boolean comprehensive_csv_export_enabled;

    public RExpensesFeature() {
        // Managed proxies need their Realm context bound on construction
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    @Override
    public boolean isBasicPdfExportEnabled() {
        // Goes through the getter rather than the field, so a managed proxy's overridden accessor
        // supplies the value.
        return checkFlagSafely(getBasic_pdf_export_enabled());
    }

    @Override
    public boolean isBasicCsvExportEnabled() {
        return checkFlagSafely(getBasic_csv_export_enabled());
    }

    @Override
    public boolean isComprehensivePdfExportEnabled() {
        return checkFlagSafely(getComprehensive_pdf_export_enabled());
    }

    @Override
    public boolean isComprehensiveCsvExportEnabled() {
        return checkFlagSafely(getComprehensive_csv_export_enabled());
    }

    /**
     * Shared null guard for the four flags: null gives false, TRUE gives true and FALSE gives
     * false. A missing value therefore disables the export instead of throwing on unboxing.
     */
    private boolean checkFlagSafely(Boolean value) {
        return value != null ? value : false;
    }

    /**
     * Returns the raw Boolean, null included. Callers wanting the defaulted value should use
     * isBasicPdfExportEnabled.
     */
    public Boolean getBasic_pdf_export_enabled() {
        return realmGet$basic_pdf_export_enabled();
    }

    public void setBasic_pdf_export_enabled(Boolean basic_pdf_export_enabled) {
        realmSet$basic_pdf_export_enabled(basic_pdf_export_enabled);
    }

    public Boolean getBasic_csv_export_enabled() {
        return realmGet$basic_csv_export_enabled();
    }

    public void setBasic_csv_export_enabled(Boolean basic_csv_export_enabled) {
        realmSet$basic_csv_export_enabled(basic_csv_export_enabled);
    }

    public Boolean getComprehensive_pdf_export_enabled() {
        return realmGet$comprehensive_pdf_export_enabled();
    }

    public void setComprehensive_pdf_export_enabled(Boolean comprehensive_pdf_export_enabled) {
        realmSet$comprehensive_pdf_export_enabled(comprehensive_pdf_export_enabled);
    }

    public Boolean getComprehensive_csv_export_enabled() {
        return realmGet$comprehensive_csv_export_enabled();
    }

    public void setComprehensive_csv_export_enabled(Boolean comprehensive_csv_export_enabled) {
        realmSet$comprehensive_csv_export_enabled(comprehensive_csv_export_enabled);
    }

    /**
     * Reads the field directly. A managed proxy overrides this accessor, which is why the getters
     * call it instead of touching the field.
     */
    @Override
    public Boolean realmGet$basic_pdf_export_enabled() {
        return basic_pdf_export_enabled;
    }

    @Override
    public void realmSet$basic_pdf_export_enabled(Boolean basic_pdf_export_enabled) {
        this.basic_pdf_export_enabled = basic_pdf_export_enabled;
    }

    @Override
    public Boolean realmGet$basic_csv_export_enabled() {
        return basic_csv_export_enabled;
    }

    @Override
    public void realmSet$basic_csv_export_enabled(Boolean basic_csv_export_enabled) {
        this.basic_csv_export_enabled = basic_csv_export_enabled;
    }

    @Override
    public Boolean realmGet$comprehensive_pdf_export_enabled() {
        return comprehensive_pdf_export_enabled;
    }

    @Override
    public void realmSet$comprehensive_pdf_export_enabled(Boolean comprehensive_pdf_export_enabled) {
        this.comprehensive_pdf_export_enabled = comprehensive_pdf_export_enabled;
    }

    @Override
    public Boolean realmGet$comprehensive_csv_export_enabled() {
        return comprehensive_csv_export_enabled;
    }

    @Override
    public void realmSet$comprehensive_csv_export_enabled(Boolean comprehensive_csv_export_enabled) {
        this.comprehensive_csv_export_enabled = comprehensive_csv_export_enabled;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Requires the exact class, so a managed proxy never equals an unmanaged copy, even when
        // every flag matches.
        if (o == null || getClass() != o.getClass()) return false;
        RExpensesFeature that = (RExpensesFeature) o;
        // Uses a null-aware comparison, so a null flag equals only another null flag. An unset
        // flag and a FALSE flag differ here, although both report false through the is* methods.
        return Objects.equals(realmGet$basic_pdf_export_enabled(), that.realmGet$basic_pdf_export_enabled())
                && Objects.equals(realmGet$basic_csv_export_enabled(), that.realmGet$basic_csv_export_enabled())
                && Objects.equals(realmGet$comprehensive_pdf_export_enabled(), that.realmGet$comprehensive_pdf_export_enabled())
                && Objects.equals(realmGet$comprehensive_csv_export_enabled(), that.realmGet$comprehensive_csv_export_enabled());
    }

    @Override
    public int hashCode() {
        // Hashes the same four values that equals compares, in a different order. The order
        // changes only the hash value, not its consistency with equals.
        return Objects.hash(
                realmGet$basic_csv_export_enabled(),
                realmGet$basic_pdf_export_enabled(),
                realmGet$comprehensive_csv_export_enabled(),
                realmGet$comprehensive_pdf_export_enabled()
        );
    }
}
