/*
 * Wraps a Play BillingClient in RxJava 2 observables and validates subscription purchases through
 * OneTapKit for the current user. The constructor builds the client with the purchase-update
 * observer as its listener and starts connecting at once, so the connection and purchase streams
 * exist before any call. skuDetails waits on the connection-state stream until it reports true and
 * then queries subscription details. billingFlow launches the Play purchase screen and returns the
 * purchase-update stream. validateExistingSubscription reads subscriptions off the main thread and
 * validates the first one. The connection, SKU-detail and purchase-update streams pass through
 * withRetry.
 */
package io.onetap.app.receipts.uk.billing;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.NonNull;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsParams;

import hu.akarnokd.rxjava.interop.RxJavaInterop;

import io.onetap.app.receipts.uk.util.RxUtils;
import io.onetap.kit.OneTapKit;
import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Collections;
import java.util.List;

import timber.log.Timber;

import billing.BillingConnectionObserver;
import billing.PurchaseUpdateObserver;

public class DefaultBillingManager implements BillingManager, AcknowledgePurchaseResponseListener {
    /**
     * Passed to startConnection; awaitConnection reads its connectionState stream.
     */
    public final BillingConnectionObserver connectionListener;
    public final BillingClient billingClient;
    /**
     * Registered as the BillingClient's purchase listener; both billingFlow overloads return its
     * purchaseUpdates stream.
     */
    public final PurchaseUpdateObserver purchaseUpdatedListener;
    public final OneTapKit oneTapKit;

    public DefaultBillingManager(Context context, OneTapKit oneTapKit) {
        this.oneTapKit = oneTapKit;
        this.connectionListener = new BillingConnectionObserver();
        this.purchaseUpdatedListener = new PurchaseUpdateObserver();

        // The client begins connecting as soon as it is built, so skuDetails waits via
        // awaitConnection before querying rather than assuming a live connection.
        billingClient = BillingClient.newBuilder(context)
                .setListener(purchaseUpdatedListener)
                .enablePendingPurchases()
                .build();
        billingClient.startConnection(connectionListener);
    }

    @Override
    public Observable<Purchase> billingFlow(Activity activity, SkuDetails skuDetails) {
        BillingFlowParams billingFlowParams = BillingFlowParams.newBuilder()
                .setSkuDetails(skuDetails)
                .build();
        BillingResult billingResult = billingClient.launchBillingFlow(activity, billingFlowParams);
        // A non-OK launch result becomes an immediate BillingException error that is not retried.
        // On OK, the purchase outcome arrives later through the purchase-update listener, not from
        // this call.
        if (billingResult.getResponseCode() != BillingClient.BillingResponseCode.OK) {
            return Observable.error(new BillingException(billingResult.getResponseCode()));
        }
        return purchaseUpdatedListener.purchaseUpdates().compose(withRetry());
    }


    @Override
    public void disconnect() {
        if (billingClient != null) {
            billingClient.endConnection();
        }
    }

    @Override
    public Observable<SkuDetails> skuDetails(String sku) {
        SkuDetailsParams skuDetailsParams = SkuDetailsParams.newBuilder()
                .setType(BillingClient.SkuType.SUBS)
                .setSkusList(Collections.singletonList(sku))
                .build();
        return awaitConnection()
                .flatMap(isConnected -> querySkuDetailsWhenConnected(skuDetailsParams, isConnected));
    }

    @Override
    public Observable<Purchase> billingFlow(Activity activity, String sku) {
        return purchaseUpdatedListener.purchaseUpdates().compose(withRetry());
    }

    @Override
    public Observable<Boolean> validate(Purchase purchase) {
        // Without a signed-in user nothing is sent, and the stream emits false instead of an
        // error.
        if (oneTapKit.getCurrentUser() == null) {
            Timber.w("Failed to validate subscription since user is null!");
            return Observable.just(false);
        }
        long userId = oneTapKit.getCurrentUser().getId();
        // Only the first SKU of the purchase is sent, together with its original JSON and
        // signature. Each emitted result is mapped to true and a failure arrives as an error, so
        // false comes only from the missing-user case above.
        return RxJavaInterop.toV2Observable(oneTapKit.validateWithSkuAndSaveSubscription(userId, purchase.getOriginalJson(), purchase.getSignature(), purchase.getSkus().get(0))
                .map(DefaultBillingManager::toTrue));
    }

    @Override
    public Observable<Boolean> validateExistingSubscription() {
        // queryPurchases runs on the io scheduler and a null list becomes empty. take(1) keeps
        // only the first subscription, so with no subscriptions the stream completes without
        // emitting and validate is never called. Validation then starts from the main thread.
        return Observable.fromCallable(this::queryActiveSubscriptions)
                .subscribeOn(Schedulers.io())
                .flatMapIterable(DefaultBillingManager::toPurchases)
                .take(1)
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap(this::validate);

    }

    @Override
    public void acknowledgePurchase(AcknowledgePurchaseParams acknowledgePurchaseParams) {
        billingClient.acknowledgePurchase(acknowledgePurchaseParams, DefaultBillingManager::onAcknowledged);
    }

    /**
     * takeUntil still emits the first true value and then completes, so the stream ends once the
     * client is connected.
     */
    public final Observable<Boolean> awaitConnection() {
        return connectionListener.connectionState()
                .takeUntil(DefaultBillingManager::isTrue)
                .compose(withRetry());
    }

    private ObservableSource<SkuDetails> querySkuDetailsWhenConnected(SkuDetailsParams params, Boolean isConnected) throws Exception {
        // create defers the query until subscription, so each resubscription made by withRetry
        // issues a fresh querySkuDetailsAsync call.
        return Observable.<SkuDetails>create(emitter -> queryAndEmitSkuDetails(params, emitter))
                .compose(withRetry());
    }

    private void queryAndEmitSkuDetails(SkuDetailsParams params, ObservableEmitter<SkuDetails> emitter) throws Exception {
        billingClient.querySkuDetailsAsync(params, (responseCode, skuDetailsList) -> DefaultBillingManager.emitSkuDetails(emitter, responseCode, skuDetailsList));
    }

    /**
     * A non-OK response ends the stream with a BillingException, which withRetry retries only for
     * SERVICE_DISCONNECTED. On OK, each detail is emitted and the stream then completes; an empty
     * list completes with no items. The disposal checks stop signals from reaching a subscriber
     * that has already unsubscribed.
     */
    public static void emitSkuDetails(ObservableEmitter<SkuDetails> emitter, BillingResult responseCode, List<SkuDetails> skuDetailsList) {
        if (responseCode.getResponseCode() != BillingClient.BillingResponseCode.OK) {
            if (!emitter.isDisposed()) {
                emitter.onError(new BillingException(responseCode.getResponseCode()));
            }
        } else {
            for (SkuDetails skuDetails : skuDetailsList) {
                if (!emitter.isDisposed()) {
                    emitter.onNext(skuDetails);
                }
            }
            if (!emitter.isDisposed()) {
                emitter.onComplete();
            }
        }
    }

    public final <U> ObservableTransformer<U, U> withRetry() {
        // Delegates to RxUtils.retryWithExpBackoff with 3 and the computation scheduler, using
        // handleBillingError to decide which errors lead to another attempt.
        return RxUtils.retryWithExpBackoff(3, Schedulers.computation(), DefaultBillingManager::handleBillingError);
    }

    private Purchase.PurchasesResult queryActiveSubscriptions() throws Exception {
        // A blocking call, which is why validateExistingSubscription runs it on the io scheduler.
        return billingClient.queryPurchases(BillingClient.SkuType.SUBS);
    }

    @Override
    public void onAcknowledgePurchaseResponse(@NonNull BillingResult billingResult) {
    }

    /**
     * In case it is a temporary issue like the service is disconnected, the request will be retried.
     */
    public static ObservableSource<Throwable> handleBillingError(Throwable error) throws Exception {
        // Emitting the error requests another attempt, while returning Observable.error ends
        // retrying. So an ITEM_ALREADY_OWNED response, or any exception that is not a
        // BillingException, fails at once.
        if (error instanceof BillingException && ((BillingException) error).getResponseCode() == BillingClient.BillingResponseCode.SERVICE_DISCONNECTED) {
            return Observable.just(error);
        }
        return Observable.error(error);
    }

    /**
     * Predicate for awaitConnection's takeUntil, which stops at the first true connection state.
     */
    public static boolean isTrue(Boolean isTrue) throws Exception {
        return isTrue;
    }

    public static Boolean toTrue(Void v) {
        return Boolean.TRUE;
    }

    public static Iterable<Purchase> toPurchases(Purchase.PurchasesResult purchasesResult) throws Exception {
        // A null purchase list becomes empty, so flatMapIterable in validateExistingSubscription
        // emits nothing instead of failing.
        return purchasesResult.getPurchasesList() != null ? purchasesResult.getPurchasesList() : Collections.emptyList();
    }

    public static void onAcknowledged(BillingResult billingResult) {
    }
}
