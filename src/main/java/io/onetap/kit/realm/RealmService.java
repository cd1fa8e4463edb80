/*
 * Turns login and sign-up responses into a stored session. Each returned operator runs a callback
 * inside a write transaction on a freshly opened default Realm, then re-posts the callback's
 * result and the upstream completion or error to the main thread. handleNewSession supplies the
 * callback: it wipes the Realm, stores the session from the JSON, and creates an empty receipt
 * application and an empty tax application tied to the new user. It then returns a detached copy
 * of that user.
 */
package io.onetap.kit.realm;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Looper;

import io.onetap.kit.api.call.ApiError;
import io.onetap.kit.data.Service;
import io.onetap.kit.data.model.User;
import io.onetap.kit.json.JsonObject;
import io.onetap.kit.realm.model.RReceiptApplication;
import io.onetap.kit.realm.model.RSession;
import io.onetap.kit.realm.model.RTaxApplication;
import io.onetap.kit.realm.model.RUser;
import io.realm.Realm;

import rx.Observable;
import rx.Subscriber;

public final class RealmService implements Service {

  /**
   * Work run on each upstream item. The Realm passed in is already inside a transaction, and the
   * serialiser is bound to that Realm. Throwing rolls the transaction back.
   */
  public interface RealmOperator<R, T> {
    R call(T item, Realm realm, RealmSerialiser serialiser) throws Throwable;
  }

  public static Service create() {
    return new RealmService();
  }

  private RealmService() {
  }

  @Override
  public Observable.Operator<User, JsonObject> login() {
    return handleNewSession();
  }

  @Override
  public Observable.Operator<User, JsonObject> signUp() {
    return handleNewSession();
  }

  private <R, T> Observable.Operator<R, T> operator(final RealmOperator<R, T> perform) {
    return new Observable.Operator<R, T>() {
      @Override
      public Subscriber<? super T> call(final Subscriber<? super R> sub) {
        // onNext, onCompleted and onError are re-posted to the main thread, keeping their order.
        final Handler handler = new Handler(Looper.getMainLooper());

        return new Subscriber<T>() {
          @Override
          public void onCompleted() {
            if (sub.isUnsubscribed()) {
              return;
            }

            handler.post(() -> sub.onCompleted());
          }

          @Override
          @SuppressLint("OnOtkErrorImplementationMissing")
          public void onError(final Throwable e) {
            if (sub.isUnsubscribed()) {
              return;
            }

            handler.post(() -> sub.onError(e));
          }

          @Override
          public void onNext(T t) {
            if (sub.isUnsubscribed()) {
              return;
            }

            // A new Realm instance is opened for each item on the calling thread, so each item
            // gets its own transaction. The instance is closed on both the success path and the
            // failure path.
            final Realm realm = Realm.getDefaultInstance();
            final RealmSerialiser serialiser = new RealmSerialiser(realm);
            try {
              realm.beginTransaction();

              // The Realm is wiped and refilled in one transaction, so observers never see the
              // emptied state committed on its own.
              R result = perform.call(t, realm, serialiser);

              realm.commitTransaction();
              // The result is posted only after the commit, so the subscriber only receives a user
              // whose data is already stored.
              handler.post(() -> sub.onNext(result));
            } catch (Throwable throwable) {
              // The transaction is cancelled before the failure is wrapped, so no partial write
              // remains. The finally block closes the Realm before the ApiError leaves onNext,
              // which skips the close below.
              try {
                realm.cancelTransaction();

                throw new ApiError("Failed perform service operation", throwable);
              } finally {
                realm.close();
              }
            }
            realm.close();
          }
        };
      }
    };
  }

  private Observable.Operator<User, JsonObject> handleNewSession() {
    return operator((json, realm, serialiser) -> {
      // Clear the realm
      realm.deleteAll();

      // Store the new session and keep a detached copy of its user
      RUser user =
          realm.copyFromRealm(serialiser.serialise(json, RSession.class).getUser(), 1);

      // give every new user an new empty receipt application form to start with
      RReceiptApplication receiptApplication =
          serialiser.serialise(new JsonObject(), RReceiptApplication.class);
      receiptApplication.setUser_id(user.getId());

      // give every new user an new empty tax application form to start with
      RTaxApplication taxApplication =
          serialiser.serialise(new JsonObject(), RTaxApplication.class);
      taxApplication.setUser_id(user.getId());

      return user;
    });
  }
}
