package billing;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;

import io.onetap.app.receipts.uk.billing.BillingException;
import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

import java.util.List;

/**
 * Passes purchase updates on as a stream: each purchase of an OK update is emitted; any other
 * response code reaches the current subscribers as a BillingException, without ending the stream
 * for later ones.
 */
public class PurchaseUpdateObserver implements com.android.billingclient.api.PurchasesUpdatedListener {

    public final PublishSubject<Object> updates = PublishSubject.create();

    public Observable<Purchase> purchaseUpdates() {
        return updates.flatMap(update -> update instanceof BillingException
                ? Observable.<Purchase>error((BillingException) update)
                : Observable.just((Purchase) update));
    }

    @Override
    public void onPurchasesUpdated(@NonNull BillingResult billingResult, @Nullable List<Purchase> purchases) {
        if (billingResult.getResponseCode() != BillingClient.BillingResponseCode.OK) {
            updates.onNext(new BillingException(billingResult.getResponseCode()));
        } else if (purchases != null) {
            for (Purchase purchase : purchases) {
                updates.onNext(purchase);
            }
        }
    }
}
