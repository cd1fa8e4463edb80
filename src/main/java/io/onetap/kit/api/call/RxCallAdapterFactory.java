/*
 * Wraps Retrofit's RxJava adapter so that errors from a service Observable reach subscribers as an
 * ApiError. Each call is adapted by the delegate, and onErrorResumeNext then swaps the original
 * throwable for one categorised by toApiError. The categories are the same ApiError types the
 * callback path uses.
 */
package io.onetap.kit.api.call;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import retrofit2.Call;
import retrofit2.CallAdapter;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.HttpException;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;

import rx.Observable;
import rx.functions.Func1;

public final class RxCallAdapterFactory extends CallAdapter.Factory {

    public final RxJavaCallAdapterFactory rxAdapterFactory = RxJavaCallAdapterFactory.create();

    public static CallAdapter.Factory create() {
        return new RxCallAdapterFactory();
    }

    @Override
    public CallAdapter<?> get(Type returnType, Annotation[] annotations, Retrofit retrofit) {
        // Null means the RxJava factory does not handle this return type, so this factory declines
        // too and Retrofit tries the next one.
        CallAdapter<?> delegate = rxAdapterFactory.get(
                returnType,
                annotations,
                retrofit
        );
        if (delegate == null) {
            return null;
        }
        return new ErrorMappingCallAdapter(delegate);
    }

    public static class ErrorMappingCallAdapter implements CallAdapter<Observable<?>> {
        public final CallAdapter delegate;

        public ErrorMappingCallAdapter(CallAdapter delegate) {
            this.delegate = delegate;
        }
        @Override
        public Type responseType() {
            return delegate.responseType();
        }

        @Override
        public <R> Observable<?> adapt(Call<R> call) {
            // Only errors are replaced; emitted values pass through unchanged.
            return ((Observable) delegate.adapt(call)).onErrorResumeNext(new Func1<Throwable, Observable>() {
                @Override
                public Observable call(Throwable throwable) {
                    return Observable.error(toApiError(throwable));
                }
            });
        }

        public final ApiError toApiError(Throwable throwable) {
            // An ApiError from the response converter is already typed SERVER and holds the raw
            // body, so it passes through here instead of being wrapped as INTERNAL below.
            if (throwable instanceof ApiError) {
                return (ApiError) throwable;
            }

            if (throwable instanceof HttpException) {
                HttpException httpException = (HttpException) throwable;
                int statusCode = httpException.code();
                Response response = httpException.response();
                // 401 is checked first; other 4xx statuses become CLIENT, and every remaining
                // status, not only 5xx, becomes SERVER.
                if (statusCode == 401) {
                    return ApiError.fromResponse(response, ApiError.Type.UNAUTHENTICATED);
                }

                if (statusCode >= 400 && statusCode < 500) {
                    return ApiError.fromResponse(response, ApiError.Type.CLIENT);
                }

                return ApiError.fromResponse(response, ApiError.Type.SERVER);
            }

            // Transport failures become NETWORK; everything else becomes INTERNAL with the
            // original throwable as cause.
            if (throwable instanceof IOException) {
                ApiError error = new ApiError("Network error", throwable);
                error.setType(ApiError.Type.NETWORK);
                return error;
            } else {
                ApiError error = new ApiError(
                        "Unknown failure. Check error trace for more details",
                        throwable
                );
                error.setType(ApiError.Type.INTERNAL);
                return error;
            }
        }
    }
}
