/*
 * Plugs ApiCall return types into Retrofit. For a service method declared as ApiCall<X>, it
 * reports X as the body type to convert. It wraps each Retrofit call in an ApiCallAdapter that
 * posts callbacks on Retrofit's callback executor.
 */
package io.onetap.kit.api.call;

import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.concurrent.Executor;

import retrofit2.Call;
import retrofit2.CallAdapter;
import retrofit2.Retrofit;

public final class ApiCallAdapterFactory extends CallAdapter.Factory {

    public static CallAdapter.Factory create() {
        return new ApiCallAdapterFactory();
    }

    @Override
    public CallAdapter<?> get(
            final Type type,
            Annotation[] annotations,
            Retrofit retrofit
    ) {
        // Returning null lets Retrofit try the next registered factory for other return types.
        if (getRawType(type) != ApiCall.class) {
            return null;
        }

        if (!(type instanceof ParameterizedType)) {
            throw new IllegalStateException(
                    "ApiCall must have generic type (e.g., ApiCall<ResponseBody>)"
            );
        }

        // For example, ApiCall<JsonObject> yields JsonObject, which Retrofit then uses to choose
        // the response body converter.
        final Type responseType = getParameterUpperBound(0, (ParameterizedType) type);
        final Executor executor = retrofit.callbackExecutor();

        return new CallAdapter<ApiCall<?>>() {
            @Override
            public Type responseType() {
                return responseType;
            }

            @Override
            public <R> ApiCall<R> adapt(Call<R> call) {
                return new ApiCallAdapter<>(call, executor);
            }
        };
    }
}
