/*
 * Getter and setter pair for the nullable pdf_export_enabled value, called by the proxy's copy and
 * JSON helpers.
 */
package io.realm;

public interface RSelfAssessmentFormFeatureRealmProxyInterface 
{

    public Boolean realmGet$pdf_export_enabled();

    public void realmSet$pdf_export_enabled(Boolean value);

}
