/*
 * Declares getter and setter pairs for the four nullable boolean export flags, so the proxy's
 * static helpers can cast any RExpensesFeature, managed or plain, to one type.
 */
package io.realm;

public interface RExpensesFeatureRealmProxyInterface {
    Boolean realmGet$basic_csv_export_enabled();
    void realmSet$basic_csv_export_enabled(Boolean value);
    Boolean realmGet$basic_pdf_export_enabled();
    void realmSet$basic_pdf_export_enabled(Boolean value);
    Boolean realmGet$comprehensive_csv_export_enabled();
    void realmSet$comprehensive_csv_export_enabled(Boolean value);
    Boolean realmGet$comprehensive_pdf_export_enabled();
    void realmSet$comprehensive_pdf_export_enabled(Boolean value);
}
