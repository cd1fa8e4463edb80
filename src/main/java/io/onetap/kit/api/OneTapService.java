/*
 * Declares the backend endpoints as a Retrofit interface; Api hands it to Retrofit, which builds
 * the implementation and resolves each relative path against the base URL. Most methods take the
 * Authorization value as an explicit header argument, while login, forgottenPassword, signup and
 * getProfessions send none. Return types are either the project's ApiCall or rx Observable, so the
 * Retrofit instance needs call adapters for both. Every call also gets the Accept-Version header
 * carrying SUPPORTED_VERSION, along with the other defaults that Api's interceptor adds.
 */
package io.onetap.kit.api;

import io.onetap.kit.api.annotation.Request;
import io.onetap.kit.api.annotation.Response;
import io.onetap.kit.api.call.ApiCall;
import io.onetap.kit.api.model.InvoiceOrder;
import io.onetap.kit.api.model.ReceiptOrder;
import io.onetap.kit.json.JsonArray;
import io.onetap.kit.json.JsonObject;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.PATCH;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

import rx.Observable;

public interface OneTapService {

  /**
   * The version of the API supported by this client. It is sent as the 'Accept-Version' header
   * with each request.
   */
  public static final String SUPPORTED_VERSION = "4";

  /**
   * The Authorization value comes from the caller on each call, because the default-header
   * interceptor in Api never adds it.
   */
  @Response(content = "user")
  @GET("me")
  ApiCall<JsonObject> getMe(@Header("Authorization") String authorization);

  /**
   * The JsonObject body is serialized by the converter factory registered in Api.
   */
  @Request(content = "user")
  @Response(content = "user")
  @PATCH("me")
  ApiCall<JsonObject> updateMe(@Header("Authorization") String authorization, @Body JsonObject user);

  /**
   * Same endpoint as the overload above, but it takes a prebuilt RequestBody, which Retrofit sends
   * as is instead of converting it, and it has no Request annotation.
   */
  @Response(content = "user")
  @PATCH("me")
  ApiCall<JsonObject> updateMe(@Header("Authorization") String authorization, @Body RequestBody builder);

  @Request(content = "purchase")
  @Response(content = "purchase")
  @PUT("subscriptions/android/purchase")
  ApiCall<JsonObject> validateAndSaveSubscription(@Header("Authorization") String authorization, @Body JsonObject purchase);

  /**
   * A Void result means only the status matters; no body is parsed.
   */
  @DELETE("users/sessions")
  ApiCall<Void> logout(@Header("Authorization") String authorization);

  @Response(content = "apps")
  @GET("apps")
  ApiCall<JsonArray> getApps(@Header("Authorization") String authorization);

  @Response(content = "user")
  @PUT("me/email-in")
  ApiCall<JsonObject> getEmailInEmail(@Header("Authorization") String authorization);

  /**
   * Like signup and forgottenPassword, this has no Authorization argument and returns an rx
   * Observable rather than an ApiCall.
   */
  @Response(content = "session")
  @POST("users/sessions")
  Observable<JsonObject> login(@Body JsonObject user);

  /**
   * The bare String body goes through the registered converter like the JsonObject bodies.
   */
  @Request(content = "email")
  @POST("me/forgotten_password")
  Observable<Void> forgottenPassword(@Body String email);

  @Response(content = "session")
  @POST("users/signup")
  Observable<JsonObject> signup(@Body JsonObject user);

  /**
   * The deviceUuid argument fills the {deviceUuid} placeholder in the path; Retrofit URL-encodes
   * path values by default.
   */
  @Request(content = "device")
  @PUT("devices/android/{deviceUuid}")
  ApiCall<Void> registerPushNotificationToken(@Header("Authorization") String authorization,
                                              @Path("deviceUuid") String deviceUuid,
                                              @Body JsonObject device);

  @Response(content = "receipt")
  @GET("receipts/{id}")
  ApiCall<JsonObject> getReceiptById(@Header("Authorization") String authorization, @Path("id") long id);

  @Response(content = "receipt")
  @PUT("receipts/{id}/dismiss_warnings")
  ApiCall<Void> dismissReceiptExtractionWarnings(@Header("Authorization") String authorization, @Path("id") long id);

  @Request(content = "settings")
  @Response(content = "settings")
  @PATCH("app/settings")
  ApiCall<JsonObject> updateSettings(@Header("Authorization") String authorization,
                                     @Body JsonObject settings);

  @Response(content = "launch_bundle")
  @GET("app/launch-bundle")
  ApiCall<JsonObject> getReceiptApplication(@Header("Authorization") String authorization);

  /**
   * The receiptId argument replaces {id} in the path, and the JsonObject carries the changed
   * fields.
   */
  @Request(content = "receipt")
  @Response(content = "receipt")
  @PATCH("receipts/{id}")
  ApiCall<JsonObject> updateReceipt(@Header("Authorization") String authorization,
                                    @Path("id") long receiptId,
                                    @Body JsonObject receipt);

  @Response(content = "categories")
  @GET("categories")
  ApiCall<JsonArray> getCategories(@Header("Authorization") String authorization);

  @Response(content = "autocomplete_tags")
  @GET("autocomplete-tags")
  ApiCall<JsonArray> getAutocompleteTags(@Header("Authorization") String authorization);

  @Response(content = "tags")
  @GET("tags")
  ApiCall<JsonArray> getUserTags(@Header("Authorization") String authorization);

  @Response(content = "tags")
  @POST("tags")
  ApiCall<JsonArray> createTags(@Header("Authorization") String authorization,
                                @Body JsonObject tags);

  @Request(content = "tag")
  @Response(content = "tag")
  @PATCH("tags/{id}")
  ApiCall<JsonObject> updateTag(@Header("Authorization") String authorization,
                                @Path("id") String id,
                                @Body JsonObject tag);

  /**
   * Unlike the other tag calls, the body here is a JsonArray, and the same array type comes back.
   */
  @Request(content = "tags")
  @Response(content = "tags")
  @PATCH("receipts/{id}/tags")
  ApiCall<JsonArray> updateReceiptTags(@Header("Authorization") String authorization,
                          @Path("id") long id,
                          @Body JsonArray tags);

  /**
   * The id here is a long, while updateTag takes a String for the same {id} placeholder.
   */
  @DELETE("tags/{id}")
  ApiCall<Void> deleteTag(@Header("Authorization") String authorization,
                          @Path("id") long id);

  /**
   * Marked with Request(content = "receipt") although the body is a raw RequestBody, which
   * Retrofit passes through without conversion.
   */
  @Request(content = "receipt")
  @Response(content = "receipt")
  @POST("receipts")
  ApiCall<JsonObject> createReceipt(@Header("Authorization") String authorization, @Body RequestBody builder);

  /**
   * This and the next method post to the same path; one converts a JsonObject, the other sends a
   * prebuilt RequestBody, for example one that includes a file.
   */
  @Response(content = "receipt")
  @POST("receipts/manual")
  ApiCall<JsonObject> createReceiptManually(@Header("Authorization") String authorization, @Body JsonObject builder);

  @Response(content = "receipt")
  @POST("receipts/manual")
  ApiCall<JsonObject> createReceiptManuallyWithFile(@Header("Authorization") String authorization, @Body RequestBody builder);

  @Response(content = "receipts")
  @GET("receipts/home-bundle")
  ApiCall<JsonArray> getReceiptsHomeBundle(@Header("Authorization") String authorization);

  /**
   * Retrofit omits a query parameter whose argument is null, so limit or order can be passed as
   * null; the search filter travels in the POST body.
   */
  @Response(content = "receipts")
  @POST("receipts/complete")
  ApiCall<JsonArray> getReceipts(@Header("Authorization") String authorization,
                                 @Query("limit") Integer limit,
                                 @Query("order") ReceiptOrder order,
                                 @Body JsonObject search);

  /**
   * Same endpoint as the overload above, with category_slug and period added as extra query
   * parameters; a null value again drops that parameter.
   */
  @Response(content = "receipts")
  @POST("receipts/complete")
  ApiCall<JsonArray> getReceipts(@Header("Authorization") String authorization,
                                 @Query("category_slug") String categorySlug,
                                 @Query("period") String period,
                                 @Query("limit") Integer limit,
                                  @Query("order") ReceiptOrder order,
                                 @Body JsonObject search);

  /**
   * Both placeholders are filled from the arguments, for example id 7 and period "2023" give
   * "tags/7/receipts/2023".
   */
  @Response(content = "receipts")
  @GET("tags/{id}/receipts/{period}")
  ApiCall<JsonArray> getReceiptsForTagAndPeriod(@Header("Authorization") String authorization,
                                                @Path("id") long id,
                                                @Path("period") String period);

  @Response(content = "receipts")
  @GET("receipts/in-processing")
  ApiCall<JsonArray> getReceiptsInProcessing(@Header("Authorization") String authorization);

  @Response(content = "markets")
  @GET("app/markets")
  ApiCall<JsonArray> getOnboardingOptions(@Header("Authorization") String authorization);

  @Response(content = "packages")
  @GET("subscriptions/android")
  ApiCall<JsonArray> listSubscriptions(@Header("Authorization") String authorization);


  /**
   * Takes no Authorization argument, so only the interceptor's default headers go out.
   */
  @Response(content = "professions")
  @GET("professions")
  ApiCall<JsonArray> getProfessions();

  /**
   * Has no Request or Response annotation, unlike most JSON-returning methods here.
   */
  @POST("locales")
  ApiCall<JsonObject> getLocaleInfo(@Header("Authorization") String authorization, @Body RequestBody builder);

  @Request(content = "invoice")
  @Response(content = "invoice")
  @POST("invoices")
  ApiCall<JsonObject> createInvoice(@Header("Authorization") String authorization, @Body RequestBody builder);

  @Response(content = "invoice")
  @POST("invoices/manual")
  ApiCall<JsonObject> createInvoiceManually(@Header("Authorization") String authorization, @Body JsonObject builder);

  @Response(content = "invoice")
  @POST("invoices/manual")
  ApiCall<JsonObject> createInvoiceManuallyWithFile(@Header("Authorization") String authorization, @Body RequestBody builder);

  @Response(content = "invoices")
  @POST("invoices/complete")
  ApiCall<JsonArray> getInvoices(@Header("Authorization") String authorization,
                                 @Query("limit") Integer limit,
                                 @Query("order") InvoiceOrder order,
                                 @Body JsonObject search);

  @Response(content = "invoice")
  @GET("invoices/{id}")
  ApiCall<JsonObject> getInvoiceById(@Header("Authorization") String authorization, @Path("id") long id);

  /**
   * Invoices are trashed with DELETE on the resource, while trashReceipt below uses POST on a
   * "trash" sub-path.
   */
  @Response(content = "invoice")
  @DELETE("invoices/{id}")
  ApiCall<JsonObject> trashInvoice(@Header("Authorization") String authorization, @Path("id") long id);

  @Response(content = "receipt")
  @POST("receipts/{id}/trash")
  ApiCall<JsonObject> trashReceipt(@Header("Authorization") String authorization, @Path("id") long id);

  @Request(content = "invoice")
  @Response(content = "invoice")
  @PATCH("invoices/{id}")
  ApiCall<JsonObject> updateInvoice(@Header("Authorization") String authorization,
                                    @Path("id") long id,
                                    @Body JsonObject invoice);

  @Response(content = "recent_bundle")
  @GET("tax-app/recent-bundle")
  ApiCall<JsonObject> getTaxRecentBundle(@Header("Authorization") String authorization);

  @Response(content = "launch_bundle")
  @GET("tax-app/launch-bundle")
  ApiCall<JsonObject> getTaxApplication(@Header("Authorization") String authorization);

  @Response(content = "referral_link")
  @GET("referral_link")
  ApiCall<JsonObject> getReferralLink(@Header("Authorization") String authorization);

  @Response(content = "home_bundle")
  @GET("tax-app/home-bundle")
  ApiCall<JsonObject> getTaxHomeBundle(@Header("Authorization") String authorization);

  @Response(content = "tags_summary")
  @GET("summaries/{period}/tags")
  ApiCall<JsonArray> getTagSummaries(@Header("Authorization") String authorization,
                                     @Path("period") String period);

  @Response(content = "accountant")
  @GET("accountants/{code}")
  ApiCall<JsonObject> getAccountant(@Header("Authorization") String authorization,
                                    @Path("code") String code);

  /**
   * Annotation order has no effect; this method carries the same Request and Response pair as the
   * others, only listed in a different order.
   */
  @Response(content = "accountant")
  @PUT("accountant")
  @Request(content = "accountant")
  ApiCall<JsonObject> putAccountant(@Header("Authorization") String authorization,
                                    @Body JsonObject accountant);

  @DELETE("accountant")
  ApiCall<Void> unlinkAccountant(@Header("Authorization") String authorization);

  /**
   * The query argument is sent as the q parameter and is omitted when null.
   */
  @Response(content = "accountants")
  @GET("accountants")
  ApiCall<JsonArray> listAccountants(@Header("Authorization") String authorization,
                                     @Query("q") String query);

  /**
   * Returns Void, so only the status of the export request is reported back.
   */
  @POST("exports")
  ApiCall<Void> exportFile(@Header("Authorization") String authorization,
                           @Body JsonObject payload);

  /**
   * With Streaming, Retrofit hands back the body without reading it into memory, so the caller
   * must read and close the ResponseBody. The GET has no path; the Url argument provides the full
   * or relative address. The Accept argument survives because addDefaultHeaders only adds Accept
   * when none is present.
   */
  @Streaming
  @GET 
  ApiCall<ResponseBody> downloadFileAtPath(@Header("Authorization") String authorization,
                                           @Header("Accept") String accept,
                                           @Url String path);

}
