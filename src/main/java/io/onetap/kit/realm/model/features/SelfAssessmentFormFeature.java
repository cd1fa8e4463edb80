/*
 * Contract exposing one flag that tells whether PDF export is enabled.
 */
package io.onetap.kit.realm.model.features;

public interface SelfAssessmentFormFeature {
    boolean isPdfExportEnabled();
}
