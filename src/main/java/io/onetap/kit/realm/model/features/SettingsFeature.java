/*
 * Contract exposing three boolean flags: income tax, accountant sharing, tax app availability.
 */
package io.onetap.kit.realm.model.features;

public interface SettingsFeature {
    boolean isIncomeTaxEnabled();
    boolean isShareWithAccountantEnabled();
    boolean isTaxAppAvailable();
}
