/*
 * Holds the PDF export flag in a Realm object and implements SelfAssessmentFormFeature.
 * isPdfExportEnabled reads the flag through getPdf_export_enabled and realmGet$pdf_export_enabled
 * and returns false when it is null. equals and hashCode compare the raw Boolean, so null and
 * FALSE differ there.
 */
package io.onetap.kit.realm.model.features;

import io.realm.RSelfAssessmentFormFeatureRealmProxyInterface;
import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;

import java.util.Objects;

public class RSelfAssessmentFormFeature extends RealmObject
        implements SelfAssessmentFormFeature, RSelfAssessmentFormFeatureRealmProxyInterface {

    /**
     * Boxed so the flag can be unset. Null reads as disabled.
     */
    public Boolean pdf_export_enabled;

    public RSelfAssessmentFormFeature() {
        // Managed proxies need their Realm context bound on construction
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    @Override
    public boolean isPdfExportEnabled() {
        // Maps null to false so that unboxing never throws.
        return getPdf_export_enabled() != null ? getPdf_export_enabled() : false;
    }

    public Boolean getPdf_export_enabled() {
        return realmGet$pdf_export_enabled();
    }

    public void setPdf_export_enabled(Boolean pdf_export_enabled) {
        realmSet$pdf_export_enabled(pdf_export_enabled);
    }

    @Override
    public Boolean realmGet$pdf_export_enabled() {
        return pdf_export_enabled;
    }

    @Override
    public void realmSet$pdf_export_enabled(Boolean pdf_export_enabled) {
        this.pdf_export_enabled = pdf_export_enabled;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Requires the exact class, so a proxy subclass and a plain instance are never equal.
        if (o == null || getClass() != o.getClass()) return false;
        RSelfAssessmentFormFeature that = (RSelfAssessmentFormFeature) o;
        return Objects.equals(realmGet$pdf_export_enabled(), that.realmGet$pdf_export_enabled());
    }

    @Override
    public int hashCode() {
        return Objects.hash(realmGet$pdf_export_enabled());
    }
}
