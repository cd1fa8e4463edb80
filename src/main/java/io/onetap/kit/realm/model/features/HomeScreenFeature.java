/*
 * Read-only flags for the tax tips option and the first receipt popup on the home screen.
 */
package io.onetap.kit.realm.model.features;

public interface HomeScreenFeature {

    boolean isTaxTipsOptionEnabled();

    boolean isFirstReceiptPopupEnabled();
}
