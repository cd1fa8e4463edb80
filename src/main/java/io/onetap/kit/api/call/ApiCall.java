/*
 * Call handle that can be cancelled, run asynchronously with a categorised callback, or executed
 * synchronously.
 */
package io.onetap.kit.api.call;

import java.io.IOException;

import retrofit2.Response;

public interface ApiCall<T> {

    void cancel();

    ApiCall<T> enqueue(ApiCallback<T> callback);

    Response<T> execute() throws IOException;
}
