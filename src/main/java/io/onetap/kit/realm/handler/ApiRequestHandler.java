/*
 * Base for tasks backed by an API call. It receives callback or Rx results, turns a successful
 * response into a TaskResult inside an async transaction on the default Realm, and forwards every
 * failure to postError. Success therefore takes two steps: handleSuccess stores the result on the
 * handler, then postSuccess writes it to the task. Subclasses override handleSuccess to write
 * response data and choose a result provider.
 */
package io.onetap.kit.realm.handler;

import io.onetap.kit.api.Api;
import io.onetap.kit.api.call.ApiCall;
import io.onetap.kit.api.call.ApiCallback;
import io.onetap.kit.api.call.ApiError;
import io.onetap.kit.realm.RTask;
import io.onetap.kit.realm.RealmManager;
import io.onetap.kit.realm.RealmSerialiser;
import io.onetap.kit.realm.result.VoidResultProvider;
import io.realm.Realm;

import retrofit2.Response;

import rx.Subscriber;

public abstract class ApiRequestHandler<T> extends AbstractHandler implements ApiCallback<T> {
    public Api api;

    public ApiCall<T> call;

    public ApiRequestHandler(RTask task, RealmManager manager) {
        super(task, manager);
        this.api = manager.getKit().getApi();
    }

    /**
     * Does nothing until call has been assigned.
     */
    public void cancel() {
        if (call != null) {
            call.cancel();
        }
    }

    public RealmSerialiser getSerialiser(Realm instance) {
        return new RealmSerialiser(instance);
    }

    @Override
    public void success(final T response, final Response<T> raw) {
        post(new Runnable() {
            @Override
            public void run() {
                final Realm instance = Realm.getDefaultInstance();
                // Any Throwable from handleSuccess leaves the transaction as an ApiError, with an
                // existing ApiError kept as it is, so the error callback reports through
                // postError.
                instance.executeTransactionAsync(realm -> {
                    try {
                        result = handleSuccess(response, realm);
                    } catch (Throwable error) {
                        if (error instanceof ApiError) {
                            throw (ApiError) error;
                        }
                        String message = String.format("Error handling success for %s with response %s", ApiRequestHandler.this, raw);
                        throw new ApiError(message, error);
                    }
                }, () -> {
                    // The default instance is closed before postSuccess, which runs its own
                    // transaction on the manager's Realm.
                    instance.close();
                    postSuccess();
                }, error -> {
                    instance.close();
                    if (error instanceof ApiError) {
                        postError((ApiError) error);
                    } else {
                        postError(new ApiError("Error executing transaction async", error));
                    }
                });
            }
        });
    }

    /**
     * By default no result data is stored: the value is null and the provider is
     * VoidResultProvider.
     */
    public TaskResult<?> handleSuccess(T response, Realm realm) throws Throwable {
        return new TaskResult<>(null, VoidResultProvider.class);
    }

    /**
     * All five error callbacks route to postError alike, so retry decisions rest on the error
     * object, not on which callback fired.
     */
    @Override
    public void unexpectedError(ApiError error) {
        postError(error);
    }

    @Override
    public void networkError(ApiError error) {
        postError(error);
    }

    @Override
    public void clientError(ApiError error) {
        postError(error);
    }

    @Override
    public void serverError(ApiError error) {
        postError(error);
    }

    @Override
    public void unauthenticated(ApiError error) {
        postError(error);
    }

    public Subscriber<T> getNewSubscriber() {
        return new Subscriber<T>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                if (e instanceof ApiError) {
                    postError((ApiError) e);
                } else {
                    postError(new ApiError("Unknown Error", e));
                }
            }

            @Override
            public void onNext(T t) {
                // Rx values reuse the callback success path with no raw response, so the message
                // for a handleSuccess failure shows null.
                success(t, null);
            }
        };
    }
}
