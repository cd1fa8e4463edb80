package billing;

import androidx.annotation.NonNull;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;

import io.reactivex.Observable;
import io.reactivex.subjects.BehaviorSubject;

/**
 * Keeps the billing client's connection state: true once setup finished with OK, false before that,
 * after a failed setup and after a disconnect.
 */
public class BillingConnectionObserver implements BillingClientStateListener {

    public final BehaviorSubject<Boolean> state = BehaviorSubject.createDefault(false);

    public Observable<Boolean> connectionState() {
        return state;
    }

    @Override
    public void onBillingSetupFinished(@NonNull BillingResult billingResult) {
        state.onNext(billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK);
    }

    @Override
    public void onBillingServiceDisconnected() {
        state.onNext(false);
    }
}
