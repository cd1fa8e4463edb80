/*
 * Receiver for an ApiCall outcome; ApiCallAdapter invokes one of these methods per enqueued call,
 * chosen by status code or failure kind.
 */
package io.onetap.kit.api.call;

import retrofit2.Response;

public interface ApiCallback<T> {
  void success(T response, Response<T> raw); 
  void clientError(ApiError error);
  void serverError(ApiError error);
  void networkError(ApiError error);
  void unauthenticated(ApiError error);
  void unexpectedError(ApiError error);
}
