/*
 * Wraps a Retrofit call so that asynchronous results reach an ApiCallback through one method per
 * kind of outcome. When Retrofit's callback fires, the result is re-posted on the given executor.
 * There the HTTP status or the failure type picks which callback method runs, and an ApiError is
 * built from the error body where one exists. Synchronous execute skips this mapping and returns
 * Retrofit's raw response.
 */
package io.onetap.kit.api.call;

import java.io.IOException;
import java.util.concurrent.Executor;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ApiCallAdapter<T> implements ApiCall<T> {
    public final Call<T> call;
    /**
     * Every callback invocation runs through this executor; the factory passes Retrofit's callback
     * executor here.
     */
    public final Executor executor;

    public ApiCallAdapter(Call<T> call, Executor executor) {
        this.call = call;
        this.executor = executor;
    }

    @Override
    public void cancel() {
        call.cancel();
    }

    @Override
    public ApiCall<T> enqueue(ApiCallback<T> callback) {
        call.enqueue(new Callback<T>() {
            @Override
            public void onResponse(Call<T> call, Response<T> response) {
                // Dispatch happens inside the executor, so both the status checks and the callback
                // run on the executor's thread rather than on Retrofit's callback thread.
                executor.execute(() -> {
                    int statusCode = response.code();

                    if (statusCode >= 200 && statusCode < 300) {
                        callback.success(response.body(), response);
                        return;
                    }

                    // 401 is tested before the 4xx range so that it reaches unauthenticated rather
                    // than clientError; for example, 403 falls through to clientError.
                    if (statusCode == 401) {
                        ApiError error;
                        error = ApiError.fromResponse(response, ApiError.Type.UNAUTHENTICATED);

                        callback.unauthenticated(error);
                        return;
                    }

                    if (statusCode >= 400 && statusCode < 500) {
                        ApiError error;
                        error = ApiError.fromResponse(response, ApiError.Type.CLIENT);
                        callback.clientError(error);
                        return;
                    }

                    if (statusCode >= 500 && statusCode < 600) {
                        ApiError error;
                        error = ApiError.fromResponse(response, ApiError.Type.SERVER);
                        callback.serverError(error);
                        return;
                    }

                    // Any status outside 2xx, 4xx and 5xx, such as 304, lands here, and its body
                    // is not parsed.
                    callback.unexpectedError(
                            new ApiError(String.format("Unexpected response: %s", response))
                    );
                });
            }

            @Override
            public void onFailure(Call<T> call, Throwable throwable) {
                executor.execute(() -> {
                    // IOException means the transport failed; any other throwable goes to
                    // unexpectedError, including one thrown while converting the body.
                    if (throwable instanceof IOException) {
                        ApiError error = new ApiError("Network error", throwable);
                        error.setType(ApiError.Type.NETWORK);
                        callback.networkError(error);
                    } else {
                        callback.unexpectedError(
                                new ApiError(
                                        "Unknown failure. Check error trace for more details",
                                        throwable
                                ));
                    }
                });
            }
        });

        // Returning this adapter lets the caller keep the handle for a later cancel.
        return this;
    }

    @Override
    public Response<T> execute() throws IOException {
        // Synchronous path with no status mapping and no executor; non-2xx responses come back as
        // plain Response objects.
        return call.execute();
    }
}
