/*
 * Reactive contract for Play Billing subscriptions: looking up SKU details, launching purchase
 * flows and streaming the resulting purchases, validating purchases, acknowledging them, and
 * closing the billing connection. Validation results are emitted as Boolean observables.
 */
package io.onetap.app.receipts.uk.billing;

import android.app.Activity;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;

import io.reactivex.Observable;

public interface BillingManager {
    Observable<SkuDetails> skuDetails(String sku);

    Observable<Purchase> billingFlow(Activity activity, String sku);

    Observable<Purchase> billingFlow(Activity activity, SkuDetails skuDetails);

    Observable<Boolean> validate(Purchase purchase);

    Observable<Boolean> validateExistingSubscription();

    void acknowledgePurchase(AcknowledgePurchaseParams acknowledgePurchaseParams);

    void disconnect();
}
