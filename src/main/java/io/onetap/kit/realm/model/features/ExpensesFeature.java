/*
 * Read-only flags for four export modes, basic or comprehensive, each in PDF or CSV.
 */
package io.onetap.kit.realm.model.features;

public interface ExpensesFeature {

    boolean isBasicPdfExportEnabled();

    boolean isBasicCsvExportEnabled();

    boolean isComprehensivePdfExportEnabled();

    boolean isComprehensiveCsvExportEnabled();
}
