/*
 * Gives an Android app one entry point to a receipts, invoices and tax backend. Each public call
 * either wraps a direct Retrofit request or queues an RTask whose progress and result are streamed
 * back. Task-based calls pass a RealmCallable to TaskResult, which runs it on one background
 * thread inside a transaction on the default Realm. There it can change local data first, then
 * build the RTask in the manager's Realm. Subscribing to the returned Observable looks that task
 * up on the main thread and forwards its updates to the subscriber through RTask.Observer. The kit
 * must be built on the main thread through onCreate.
 */
package io.onetap.kit;

import android.app.Application;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.UiThread;

import io.onetap.kit.api.Api;
import io.onetap.kit.api.call.ApiCallAdapterFactory;
import io.onetap.kit.api.call.ApiError;
import io.onetap.kit.api.call.RxCallAdapterFactory;
import io.onetap.kit.api.model.InvoiceOrder;
import io.onetap.kit.api.model.ReceiptOrder;
import io.onetap.kit.api.model.credential.Credential;
import io.onetap.kit.api.model.credential.RefreshTokenCredential;
import io.onetap.kit.data.Service;
import io.onetap.kit.data.model.Accountant;
import io.onetap.kit.data.model.App;
import io.onetap.kit.data.model.Invoice;
import io.onetap.kit.data.model.OnboardingOption;
import io.onetap.kit.data.model.PrimeSubscription;
import io.onetap.kit.data.model.Session;
import io.onetap.kit.data.model.User;
import io.onetap.kit.data.model.branchlinks.BranchLink;
import io.onetap.kit.data.model.branchlinks.ReferralBranchLink;
import io.onetap.kit.data.model.receipts.Category;
import io.onetap.kit.data.model.receipts.File;
import io.onetap.kit.data.model.receipts.LocaleInfo;
import io.onetap.kit.data.model.receipts.ProcessingStatus;
import io.onetap.kit.data.model.receipts.Receipt;
import io.onetap.kit.data.model.receipts.ReceiptApplication;
import io.onetap.kit.data.model.receipts.Settings;
import io.onetap.kit.data.model.receipts.Tag;
import io.onetap.kit.data.model.receipts.TagSummary;
import io.onetap.kit.data.model.receipts.UserSelectedLocation;
import io.onetap.kit.data.model.tax.TaxApplication;
import io.onetap.kit.data.store.OneTapStore;
import io.onetap.kit.json.JsonArray;
import io.onetap.kit.json.JsonException;
import io.onetap.kit.json.JsonObject;
import io.onetap.kit.realm.RTask;
import io.onetap.kit.realm.RealmManager;
import io.onetap.kit.realm.RealmSerialiser;
import io.onetap.kit.realm.RealmService;
import io.onetap.kit.realm.RealmStore;
import io.onetap.kit.realm.StoreSchema;
import io.onetap.kit.realm.handler.CreateInvoice;
import io.onetap.kit.realm.handler.CreateInvoiceManually;
import io.onetap.kit.realm.handler.CreateReceipt;
import io.onetap.kit.realm.handler.CreateReceiptManually;
import io.onetap.kit.realm.handler.CreateTags;
import io.onetap.kit.realm.handler.DeleteTag;
import io.onetap.kit.realm.handler.DismissExtractionWarnings;
import io.onetap.kit.realm.handler.DownloadTaxForm;
import io.onetap.kit.realm.handler.ExportHandler;
import io.onetap.kit.realm.handler.GetAccountant;
import io.onetap.kit.realm.handler.GetApps;
import io.onetap.kit.realm.handler.GetAutocompleteTags;
import io.onetap.kit.realm.handler.GetCategories;
import io.onetap.kit.realm.handler.GetEmailInEmail;
import io.onetap.kit.realm.handler.GetInvoices;
import io.onetap.kit.realm.handler.GetLocaleInfo;
import io.onetap.kit.realm.handler.GetMe;
import io.onetap.kit.realm.handler.GetOnboardingOptions;
import io.onetap.kit.realm.handler.GetProfessions;
import io.onetap.kit.realm.handler.GetReceipt;
import io.onetap.kit.realm.handler.GetReceiptApplication;
import io.onetap.kit.realm.handler.GetReceipts;
import io.onetap.kit.realm.handler.GetReceiptsForCategoryAndPeriodHandler;
import io.onetap.kit.realm.handler.GetReceiptsForPeriodHandler;
import io.onetap.kit.realm.handler.GetReceiptsForTagAndPeriod;
import io.onetap.kit.realm.handler.GetReceiptsHomeBundle;
import io.onetap.kit.realm.handler.GetReceiptsInProcessingBundle;
import io.onetap.kit.realm.handler.GetReferralLink;
import io.onetap.kit.realm.handler.GetTagSummaries;
import io.onetap.kit.realm.handler.GetTaxApplication;
import io.onetap.kit.realm.handler.GetTaxHomeBundle;
import io.onetap.kit.realm.handler.GetTaxRecentBundle;
import io.onetap.kit.realm.handler.GetUserTags;
import io.onetap.kit.realm.handler.ListAccountants;
import io.onetap.kit.realm.handler.ListSubscriptions;
import io.onetap.kit.realm.handler.Logout;
import io.onetap.kit.realm.handler.PutAccountant;
import io.onetap.kit.realm.handler.RefreshSession;
import io.onetap.kit.realm.handler.RegisterPushNotificationToken;
import io.onetap.kit.realm.handler.TrashInvoice;
import io.onetap.kit.realm.handler.TrashReceipt;
import io.onetap.kit.realm.handler.UnlinkAccountant;
import io.onetap.kit.realm.handler.UpdateInvoice;
import io.onetap.kit.realm.handler.UpdateMe;
import io.onetap.kit.realm.handler.UpdateReceipt;
import io.onetap.kit.realm.handler.UpdateReceiptTags;
import io.onetap.kit.realm.handler.UpdateSettings;
import io.onetap.kit.realm.handler.UpdateTag;
import io.onetap.kit.realm.handler.ValidateAndSaveSubscription;
import io.onetap.kit.realm.model.RApp;
import io.onetap.kit.realm.model.RFeatures;
import io.onetap.kit.realm.model.RInvoice;
import io.onetap.kit.realm.model.RReceipt;
import io.onetap.kit.realm.model.RReceiptApplication;
import io.onetap.kit.realm.model.RSession;
import io.onetap.kit.realm.model.RSettings;
import io.onetap.kit.realm.model.RTag;
import io.onetap.kit.realm.model.RTaxApplication;
import io.onetap.kit.realm.model.RUser;
import io.onetap.kit.realm.result.InvoiceResultProvider;
import io.onetap.kit.realm.result.ListResult;
import io.onetap.kit.realm.result.ReceiptResultProvider;
import io.onetap.kit.sync.Manager;
import io.onetap.kit.util.JsonUtils;
import io.realm.Realm;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import okhttp3.Interceptor;

import org.json.JSONObject;

import retrofit2.CallAdapter;

import rx.Observable;
import rx.Scheduler;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.Subscriptions;

import timber.log.Timber;

/**
 * Holds the state every call shares: one background sync thread, a main-thread Handler, the local
 * store, the task manager, the serialiser and the current Api, which setApiUrl or setApi can
 * replace.
 */
public class OneTapKit {
    private static final String DEFAULT_BASE_URL = "https://www.kit-backend.example/api/";
    public static Boolean DEBUG = false;

    /**
     * A single thread runs every sync job, so jobs run strictly in the order they were submitted.
     * The constructor's schema job therefore finishes before any TaskResult callable that reads
     * serialiser. Each observable() subscription also runs after the job that sets its task.
     */
    private final Executor syncExecutor = Executors.newSingleThreadExecutor();
    /**
     * Wraps that same single thread as an Rx scheduler, so applySchedulers and
     * TaskResult.observable share one queue with the syncExecutor.execute jobs.
     */
    private final Scheduler syncScheduler = Schedulers.from(syncExecutor);

    /**
     * Bound to the main looper; observable() posts its task lookup here because Realm change
     * listeners need a looper thread.
     */
    public  final Handler     handler     = new Handler(Looper.getMainLooper());
    public         RealmStore          store;
    public         RealmManager        manager;
    public         RealmSerialiser serialiser;
    public  final Application   application;
    private       Api           api;
    /**
     * Supplies the Rx operators that signup and login lift onto the raw network response.
     */
    private       Service       service     = RealmService.create();
    /**
     * 1024 * 1024 * 3 = 3,145,728 bytes; changed only through setMaxFileSizeInBytes.
     */
    private       int           maxFileSizeInBytes = 1024 * 1024 * 3; // 3 MB

    /**
     * Private so that onCreate, with its main-thread check, is the only way to build a kit.
     */
    private OneTapKit(@NonNull Application application) {
        this.application = application;

        // Realm.init must run before any other Realm use, so it comes before the store and before
        // the sync job below.
        Realm.init(application);
        this.store  = new RealmStore();

        // Starts on the default base URL with no interceptor; setApiUrl rebuilds the Api with the
        // same call adapters.
        api = Api.create(application, DEFAULT_BASE_URL, null, getCallAdapters());
        // The schema is set up and serialiser assigned on the sync thread, so serialiser stays
        // null until this job runs. Code queued on syncExecutor after this point can rely on it,
        // because the executor runs jobs one at a time in order.
        syncExecutor.execute(() -> {
            StoreSchema.init(application);
            Realm schemaRealm = Realm.getDefaultInstance();
            serialiser = new RealmSerialiser(schemaRealm);
        });
        // Built last, with a reference back to this kit; every TaskResult reads its Realm
        // configuration.
        manager     = new RealmManager(application, this);
    }

    @UiThread
    public static OneTapKit onCreate(@NonNull Application application) {
        // Throws before any Realm or Api setup when called off the main thread.
        checkMainThread();
        return new OneTapKit(application);
    }

    /**
     * Looper.myLooper() is null on a thread without a looper, so such threads fail this check too.
     */
    public static void checkMainThread() {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            throw new RuntimeException("You must call OneTapKit methods from the main thread");
        }
    }

    /**
     * Subscribes the upstream on the sync thread and delivers on the main thread. Used by the
     * direct API calls (forgottenPassword, signup, login) that do not go through TaskResult.
     */
    public <T> Observable.Transformer<T, T> applySchedulers() {
        return observable -> observable
                .subscribeOn(syncScheduler)
                .observeOn(AndroidSchedulers.mainThread());
    }

    // Manager API

    public Manager getManager() {
        // Exposes the RealmManager through its Manager type; checkManager relies on this instance
        // having been started.
        return manager;
    }

    public Api getApi() {
        return api;
    }

    public int getMaxFileSizeInBytes() {
        return maxFileSizeInBytes;
    }

    public void setMaxFileSizeInBytes(int maxFileSizeInBytes) {
        this.maxFileSizeInBytes = maxFileSizeInBytes;
    }

    /**
     * Only calls made afterwards see the new Api, since each direct call reads api.service when it
     * builds its Observable.
     */
    public void setApi(@NonNull  Api api)  {
        this.api = api;
    }

    /**
     * Returns a new array on every call; the constructor and setApiUrl pass it to Api.create.
     */
    public CallAdapter.Factory[] getCallAdapters() {
        return new CallAdapter.Factory[] {
                ApiCallAdapterFactory.create(),
                RxCallAdapterFactory.create()
        };
    }

    public OneTapStore getStore() {
        return store;
    }

    /**
     * Only logs a warning; the task is still created and stored. Every TaskResult constructor
     * calls this.
     */
    public void checkManager() {
        if (!manager.isStarted()) {
            Timber.w("Task will not run until Manager is started." +
                    "Did you forget to call `OneTapKit.getManager().start()`");
        }
    }

    // API
    public Observable<Void> forgottenPassword(@NonNull String email) {
        // Plain network call with no local state; results arrive on the main thread.
        return api.service.forgottenPassword(email).compose(applySchedulers());
    }

    /**
     * Signup with full customisation of the request body.
     *
     *
     * @param credential : Credential | RefreshTokenCredential. Must not be null.
     * @param referralBranchLink : Optional link to establish referrals and rba
     * @return Observable containing the current user
     */
    public Observable<User> signup(@NonNull Credential credential, @Nullable ReferralBranchLink referralBranchLink) {
        // Any failure while building the body, including a JsonException or a null credential, is
        // returned as an ApiError Observable instead of being thrown to the caller.
        try {
            JsonObject params = new JsonObject();
            params.put("credentials", credential.toJson());
            handleOptionalReferralLink(params, referralBranchLink);
            // service.signUp() is lifted onto the network response before the schedulers are
            // applied, so the caller receives whatever User that operator emits.
            return api.service.signup(params).lift(service.signUp()).compose(applySchedulers());
        } catch (Throwable e) {
            return Observable.error(new ApiError("SignUp failed", e));
        }
    }

    /**
     * Helper to sign up without a referral branch link
     *
     * @param credential : Credential | RefreshTokenCredential. Must not be null.
     */
    public Observable<User> signup(@NonNull Credential credential) {
        // Same request with no referral fields in the body.
        return signup(credential, null);
    }

    /**
     * Login with full customisation of the request body.
     *
     *
     * @param credential : Credential | RefreshTokenCredential. Must not be null.
     * @param referralBranchLink : Optional link to establish referrals and rba
     * @return Observable containing the current user
     */
    public Observable<User> login(@NonNull Credential credential, @Nullable ReferralBranchLink referralBranchLink) {
        // Mirrors signup, except it uses the login endpoint and lifts service.login().
        try {
            JsonObject params = new JsonObject();
            params.put("credentials", credential.toJson());
            handleOptionalReferralLink(params, referralBranchLink);
            return api.service.login(params).lift(service.login()).compose(applySchedulers());
        } catch (Throwable e) {
            return Observable.error(new ApiError("Login failed", e));
        }
    }

    /**
     * Helper to login without a referral branch link
     *
     * @param credential : Credential | RefreshTokenCredential. Must not be null
     */
    public Observable<User> login(@NonNull Credential credential) {
        return login(credential, null);
    }

    /**
     * Adds nothing when the link is null. With a link whose only invitee field is a first name and
     * which has a referral code, the body gains a "user" object holding first_name, the invitation
     * link (if its URL is non-empty) and "referral_code". A link with only a code gains just
     * "referral_code".
     */
    private void handleOptionalReferralLink(JsonObject params, @Nullable ReferralBranchLink referralBranchLink) throws JsonException {
        if (referralBranchLink != null) {
            final JsonObject userJson = buildUserParams(referralBranchLink);
            if (userJson != null) {
                params.put("user", userJson);
                // The invitation link is sent only together with invitee details; without them
                // this key is skipped.
                putValueSafely(params, "rba_accountant_invitation_link", referralBranchLink.getUrl());
            }

            putValueSafely(params, "referral_code", referralBranchLink.getReferralCode());
        }
    }

    @Nullable
    private JsonObject buildUserParams(@NonNull ReferralBranchLink referralBranchLink) throws JsonException {
        final JsonObject userJson = new JsonObject();
        putValueSafely(userJson, "first_name", referralBranchLink.getInviteeFirstName());
        putValueSafely(userJson, "last_name", referralBranchLink.getInviteeLastName());
        putValueSafely(userJson, "trading_name", referralBranchLink.getInviteeTradingName());
        putValueSafely(userJson, "phone_number", referralBranchLink.getInviteePhoneNumber());
        return userJson.length() > 0 ? userJson : null;
    }

    /**
     * Online task carrying only the user id; the GetMe handler produces the User result.
     */
    public Observable<User> getMe(final long userId) {
        return new TaskResult<User> ((realm, taskRealm) -> new RTask.Builder<>(taskRealm)
                .setHandler(GetMe.class)
                .setType(RTask.Type.ONLINE)
                .setUserId(userId)
                .build()).observable();
    }

    /**
     * Same shape as getMe but handled by GetEmailInEmail.
     */
    public Observable<User> getEmailInEmail(final long userId) {
        return new TaskResult<User> ((realm, taskRealm) -> new RTask.Builder<>(taskRealm)
                .setHandler(GetEmailInEmail.class)
                .setType(RTask.Type.ONLINE)
                .setUserId(userId)
                .build()).observable();
    }

    /**
     * Stores the edited user locally at once and queues an offline UpdateMe task carrying the new
     * values plus a backup of the old ones.
     */
    public Observable<User> updateMe(@NonNull User user) {
        return new TaskResult<User> ((realm, taskRealm) -> {
            try {
                // Looks up the stored copy with the same id before anything is overwritten; it
                // feeds the backup below.
                User realmUser = realm
                        .where(RUser.class)
                        .equalTo("id", user.getId())
                        .findFirst();

                // The whole serialised user is sent, not a diff against the stored copy as in
                // updateInvoice.
                JsonObject params = serialiser.deserialise(user);
                Uri avatarUrl = user.getAvatarUrl();
                // Only a file-scheme avatar URI is wrapped as an "avatar" object holding its url;
                // other schemes are left as the serialiser produced them.
                if (avatarUrl != null && "file".equals(avatarUrl.getScheme())) {
                    // A local avatar file is sent as its url
                    JsonObject avatar = new JsonObject(String.format("{url:\"%s\"}", user.getAvatarUrl().toString()));
                    // Guards against the serialiser returning null, so the avatar still has an
                    // object to go into.
                    if (params == null) {
                        params = new JsonObject();
                    }
                    params.put("avatar", avatar);
                }
                // Taken from the stored copy before copyToRealmOrUpdate on the next line; swapping
                // the two lines would back up the new values instead of the old ones.
                JsonObject backUpData = serialiser.deserialise(realmUser);
                realm.copyToRealmOrUpdate(user);
                return new RTask.Builder<>(taskRealm)
                        .setHandler(UpdateMe.class)
                        .setType(RTask.Type.OFFLINE)
                        .setUserId(user.getId())
                        .setParams(params)
                        .setBackUpData(backUpData)
                        .build();
            } catch (JsonException e) {
                // Serialisation failures become a failed task, so the subscriber gets the error
                // through the same task path as handler errors.
                return new RTask
                        .Builder<>(taskRealm)
                        .setException("Unexpected error. Failed to serialise user",e)
                        .build();
            }
        }).observable();
    }

    @Nullable
    public User getCurrentUser() {
        // Synchronous read on the main Realm: the first user whose "invalid" flag is unset or
        // false, or null when no such user exists.
        return store.getMainRealm()
                .where(RUser.class)
                .beginGroup()
                .isNull("invalid")
                .or()
                .equalTo("invalid", false)
                .endGroup()
                .findFirst();
    }

    public Session getCurrentSession() {
        // A refreshed session stays stored but loses its user; the user's live session keeps it.
        return store.getMainRealm().where(RSession.class).isNotNull("user").findFirst();
    }

    /**
     * The refresh credential goes under "credentials", giving {"credentials": <credential json>}
     * as the task params.
     */
    public Observable<User> refreshSession(final long userId,final @NonNull RefreshTokenCredential credential) {
        return new TaskResult<User> ((realm, taskRealm) -> {
            JsonObject params = credential.toJson();
            JsonObject action = new JsonObject();
            action.put("credentials", params);
            return new RTask.Builder<>(taskRealm)
                    .setHandler(RefreshSession.class)
                    .setUserId(userId)
                    .setType(RTask.Type.OFFLINE)
                    .setParams(action)
                    .build();
        }).observable();
    }

    /**
     * Offline task with no params; only the user id is stored on it.
     */
    public Observable<Void> logout(final long userId) {
        return new TaskResult<Void> ((realm, taskRealm) -> new RTask.Builder<>(taskRealm)
                .setHandler(Logout.class)
                .setType(RTask.Type.OFFLINE)
                .setUserId(userId)
                .build()).observable();
    }

    /**
     * Online task; the OnboardingOption list comes from the GetOnboardingOptions handler.
     */
    public Observable<List<OnboardingOption>> getOnboardingOptions(final long userId) {
        return new TaskResult<List<OnboardingOption>> ((realm, taskRealm) -> new RTask.Builder<>(taskRealm)
                .setUserId(userId)
                .setHandler(GetOnboardingOptions.class)
                .setType(RTask.Type.ONLINE)
                .build()).observable();
    }

    /**
     * The only task here built with no user id.
     */
    public Observable<List<String>> getProfessions() {
        return new TaskResult<List<String>> ((realm, taskRealm) -> new RTask.Builder<>(taskRealm)
                .setHandler(GetProfessions.class)
                .setType(RTask.Type.ONLINE)
                .setState(RTask.State.NEW)
                .build()).observable();
    }

    /**
     * Checks the file before touching the Realm. A thrown ApiError is caught by TaskResult and
     * turned into a failed task, so nothing is written locally in that case.
     */
    public Observable<Invoice> createInvoice(final long userId, final @NonNull File file) {
        return new TaskResult<Invoice> ((realm, taskRealm) -> {
            Uri fileUrl = file.getUrl();
            if (fileUrl == null) {
                throw new ApiError("File Url cannot be null");
            }
            Uri thumbUrl = file.getThumbUrl();
            if (thumbUrl == null) {
                throw new ApiError("Thumb Url cannot be null");
            }
            String contentType = file.getContentType();
            if (contentType == null) {
                throw new ApiError("ContentType cannot be null");
            }

            // A new local invoice is built from an empty JSON object and then filled in from the
            // file and user id.
            RInvoice invoice =  serialiser.serialise(new JsonObject(), RInvoice.class);
            invoice.getFile().setUrl(fileUrl);
            invoice.getFile().setContent_type(contentType);
            invoice.getFile().setThumb_url(thumbUrl);
            invoice.setUser_id(userId);
            // Links the invoice into the user's tax application when both exist locally; otherwise
            // it is still saved, just unlinked.
            RUser localUser = realm.where(RUser.class).equalTo("id", userId).findFirst();
            if (localUser != null) {
                RTaxApplication localApp = (RTaxApplication) localUser.getTaxApplication();
                if (localApp != null) {
                    localApp.get_invoices().add(invoice);
                }
            }
            // Commits so the new invoice is stored before the task is built, then reopens a
            // transaction because the surrounding executeTransaction commits again when the
            // callable returns.
            realm.commitTransaction();
            realm.beginTransaction();
            // The task carries only the local uuid; setResult pairs that uuid with
            // InvoiceResultProvider to produce the Invoice result.
            JsonObject params = new JsonObject("{uuid:" + invoice.getUuid() + "}");
            return new RTask.Builder<>(taskRealm).setHandler(CreateInvoice.class).setType(RTask.Type.OFFLINE).setUserId(userId).setParams(params).setResult(invoice.getUuid(), InvoiceResultProvider.class).build();
        }).observable();
    }

    /**
     * The file is optional here, but when it is given, all three of its fields must be set,
     * exactly as in createInvoice.
     */
    public Observable<Invoice> createInvoiceManually(final long userId,
            final @NonNull String clientName,
            final @NonNull String referenceNumber,
            final @NonNull Date date,
            final @NonNull String total,
            final String description,
            final File file) {
        return new TaskResult<Invoice> ((realm, taskRealm) -> {
            RInvoice invoice =  serialiser.serialise(new JsonObject(), RInvoice.class);
            invoice.setClientName(clientName);
            invoice.setReferenceNumber(referenceNumber);
            invoice.setDate(date);
            invoice.setTotal(total);
            invoice.setDescription(description);
            if (file != null) {
                Uri fileUrl = file.getUrl();
                if (fileUrl == null) {
                    throw new ApiError("File Url cannot be null");
                }
                Uri thumbUrl = file.getThumbUrl();
                if (thumbUrl == null) {
                    throw new ApiError("Thumb Url cannot be null");
                }
                String contentType = file.getContentType();
                if (contentType == null) {
                    throw new ApiError("ContentType cannot be null");
                }
                invoice.getFile().setUrl(fileUrl);
                invoice.getFile().setContent_type(contentType);
                invoice.getFile().setThumb_url(thumbUrl);
            }
            // The user is set after the optional file fields, so an ApiError about the file leaves
            // the invoice without a user id.
            invoice.setUser_id(userId);
            RUser localUser = realm.where(RUser.class).equalTo("id", userId).findFirst();
            if (localUser != null) {
                RTaxApplication localApp = (RTaxApplication) localUser.getTaxApplication();
                if (localApp != null) {
                    localApp.get_invoices().add(invoice);
                }
            }
            realm.commitTransaction();
            realm.beginTransaction();
            JsonObject params = new JsonObject("{uuid:" + invoice.getUuid() + "}");
            return new RTask.Builder<>(taskRealm).setHandler(CreateInvoiceManually.class).setType(RTask.Type.OFFLINE).setUserId(userId).setParams(params).setResult(invoice.getUuid(), InvoiceResultProvider.class).build();
        }).observable();
    }

    /**
     * The "order" key is left out entirely when order is null.
     */
    public Observable<ListResult<Invoice>> getInvoices(final long userId, final @Nullable InvoiceOrder order) {
        return new TaskResult<ListResult<Invoice>> ((realm, taskRealm) -> {
            JsonObject params = new JsonObject();
            if (order != null) {
                params.put("order", order.toString());
            }
            return new RTask.Builder<>(taskRealm)
                    .setHandler(GetInvoices.class)
                    .setUserId(userId)
                    .setType(RTask.Type.ONLINE)
                    .setParams(params)
                    .build();
        }).observable();
    }

    /**
     * Fails at once, before any task is queued, when the invoice has no user.
     */
    public Observable<Void> trashInvoice(final Invoice invoice) {
        // Read the invoice fields before the task runs on the background thread
        final String uuid = invoice.getUuid();
        final Long id = invoice.getId();
        final Long userId = invoice.getUserId();

        if (userId == null) {
            return   Observable.error(new ApiError("Invoice has no associated user. It cannot be removed"));
        }

        return new TaskResult<Void> ((realm, taskRealm) -> {
            // The uuid is checked on the sync thread, so a missing uuid becomes a failed task
            // rather than a thrown exception.
            if (uuid == null) {
                throw new ApiError("Trash invoice failed uuid invalid");
            }
            // The invoice must still exist locally; calling this twice for the same uuid makes the
            // second call fail with an ApiError.
            RInvoice localInvoice = realm.where(RInvoice.class).equalTo("uuid", uuid).findFirst();
            JsonObject apiParams = new JsonObject();
            Boolean invoiceProcessed = false;
            if (localInvoice == null) {
                throw new ApiError(String.format("Can't find invoice for uuid %s. Has it been canceled already?", uuid));
            }
            // processed is true only when a processing status exists and equals SUCCESS; a missing
            // status counts as unprocessed.
            invoiceProcessed = localInvoice.getProcessing_status() != null && localInvoice.getProcessing_status().getStatus() == ProcessingStatus.Status.SUCCESS;
            // The local row is deleted and committed before the task is built, so the invoice
            // disappears locally even while the server call is still pending.
            localInvoice.deleteFromRealm();
            realm.commitTransaction();
            realm.beginTransaction();
            // With no server id the invoice exists only locally, so a task already in SUCCESS
            // state with no handler finishes the call.
            if (id == null) {
                return new RTask.Builder<>(taskRealm).setState(RTask.State.SUCCESS).build();
            } else {
                apiParams.put("id", id);
                apiParams.put("uuid", uuid);
                apiParams.put("processed", invoiceProcessed);
                return new RTask.Builder<>(taskRealm).setHandler(TrashInvoice.class).setUserId(userId).setType(RTask.Type.OFFLINE).setParams(apiParams).build();
            }
        }).observable();
    }

    /**
     * Online task with no params.
     */
    public Observable<Void> unlinkAccountant(final long userId) {
        return new TaskResult<Void> ((realm, taskRealm) -> new RTask.Builder<>(taskRealm)
                .setHandler(UnlinkAccountant.class)
                .setType(RTask.Type.ONLINE)
                .setUserId(userId)
                .build()).observable();
    }

    /**
     * Sends only the fields that changed, and finishes at once with SUCCESS when nothing changed.
     */
    public Observable<Invoice> updateInvoice(final @NonNull Invoice invoice) {
        return new TaskResult<Invoice> (((realm, taskRealm) -> {
            String uuid = invoice.getUuid();
            RInvoice localInvoice = realm
                    .where(RInvoice.class)
                    .equalTo("uuid", uuid)
                    .findFirst();
            
            JsonObject diff;
            
            if (localInvoice == null) {
                // If the invoice does not exist locally, all the json fields are different
                diff = serialiser.deserialise(invoice);
            } else {
                // The stored copy is serialised before copyToRealmOrUpdate below overwrites it;
                // otherwise the diff would compare the new values with themselves.
                diff = JsonUtils.diffs(
                        serialiser.deserialise(localInvoice),
                        serialiser.deserialise(invoice));
            }

            // A null diff or one without keys skips the server entirely, and the id check below
            // does not apply then.
            if (diff != null && diff.keys().hasNext()) {
                Long id = invoice.getId();
                // An id is needed only when there is something to send; a purely local invoice
                // with changes fails here before being stored.
                if (id == null) {
                    throw new ApiError("Failed to update the invoice.\nId is null which indicates this invoice is currently not on the server.\nOnly invoices that are already on the server can be updated");
                }
                // The server id is added to the diff so the handler knows which invoice to patch.
                diff.put("id", id);
                
                JsonObject backup = null;

                // No backup exists for an invoice that was not stored locally.
                if (localInvoice != null) {
                    backup = serialiser.deserialise(localInvoice);
                }
                realm.copyToRealmOrUpdate(invoice);
                // The user id is read by casting the argument to RInvoice, so a different Invoice
                // implementation fails here with a ClassCastException, which TaskResult turns into
                // a failed task.
                RTask.Builder builder = new RTask.Builder<>(taskRealm)
                        .setHandler(UpdateInvoice.class)
                        .setParams(diff)
                        .setUserId(((RInvoice) invoice).getUser_id())
                        .setType(RTask.Type.OFFLINE)
                        .setResult(uuid, InvoiceResultProvider.class);
                if (backup != null) {
                    builder.setBackUpData(backup);
                }
                return builder.build();
            } else {
                return new RTask.Builder<Invoice>(taskRealm).setState(RTask.State.SUCCESS).build();
            }
        })).observable();
    }

    /**
     * Online task created in state NEW with no params.
     */
    public Observable<LocaleInfo> getLocaleInfo(final long userId) {
        return new TaskResult<LocaleInfo> ((realm, taskRealm) -> new RTask.Builder<>(taskRealm)
                .setHandler(GetLocaleInfo.class)
                .setType(RTask.Type.ONLINE)
                .setUserId(userId)
                .setState(RTask.State.NEW)
                .build()).observable();
    }

    /**
     * Passes the period key as given, under "taxPeriodKey".
     */
    public Observable<ListResult<TagSummary>> getTagSummaries(final long userId, String taxPeriodKey) {
        return new TaskResult<ListResult<TagSummary>> ((realm, taskRealm) -> {
            JsonObject params = new JsonObject();
            params.put("taxPeriodKey", taxPeriodKey);
            return new RTask.Builder<>(taskRealm)
                    .setHandler(GetTagSummaries.class)
                    .setUserId(userId)
                    .setType(RTask.Type.ONLINE)
                    .setParams(params)
                    .build();
        }).observable();
    }

    /**
     * Both the tag id and the period key go into the params; the handler name decides which
     * request is made.
     */
    public Observable<ListResult<Receipt>> getReceiptsForTagAndPeriod(final long userId, long tagId, String taxPeriodKey) {
        return new TaskResult<ListResult<Receipt>> ((realm, taskRealm) -> {
            JsonObject params = new JsonObject();
            params.put("tagId", tagId);
            params.put("taxPeriodKey", taxPeriodKey);
            return new RTask.Builder<>(taskRealm)
                    .setHandler(GetReceiptsForTagAndPeriod.class)
                    .setUserId(userId)
                    .setType(RTask.Type.ONLINE)
                    .setParams(params)
                    .build();
        }).observable();
    }

    /**
     * Online task in state NEW; the tag list comes back as a ListResult.
     */
    public Observable<ListResult<Tag>> getUserTags(final long userId) {
        return new TaskResult<ListResult<Tag>> ((realm, taskRealm) -> new RTask.Builder<>(taskRealm)
                .setHandler(GetUserTags.class)
                .setType(RTask.Type.ONLINE)
                .setUserId(userId)
                .setState(RTask.State.NEW)
                .build()).observable();
    }

    /**
     * Online delete carrying only the tag id.
     */
    public Observable<Void> deleteTag(final long userId, long tagId) {
        return new TaskResult<Void> ((realm, taskRealm) -> {
            JsonObject params = new JsonObject();
            params.put("id", tagId);
            return new RTask.Builder<>(taskRealm)
                    .setHandler(DeleteTag.class)
                    .setType(RTask.Type.ONLINE)
                    .setUserId(userId)
                    .setParams(params)
                    .build();
        }).observable();
    }

    /**
     * Online rename: the id plus the new name under "tag_name".
     */
    public Observable<Tag> updateTag(final long userId, long tagId, @NonNull String name) {
        return new TaskResult<Tag> ((realm, taskRealm) -> {
            JsonObject params = new JsonObject();
            params.put("id", tagId);
            params.put("tag_name", name);
            return new RTask.Builder<>(taskRealm)
                    .setHandler(UpdateTag.class)
                    .setType(RTask.Type.ONLINE)
                    .setUserId(userId)
                    .setParams(params)
                    .build();
        }).observable();
    }

    /**
     * Names are sent in list order as the "tag_names" array; a null list throws inside the
     * callable and becomes a failed task.
     */
    public Observable<ListResult<Tag>> createTags(final long userId, List<String> tagNames) {
        return new TaskResult<ListResult<Tag>> ((realm, taskRealm) -> {
            JsonObject params = new JsonObject();
            JsonArray tagsJson = new JsonArray();
            for (String tagName : tagNames) {
                tagsJson.put(tagName);
            }
            params.put("tag_names", tagsJson);
            return new RTask.Builder<>(taskRealm)
                    .setHandler(CreateTags.class)
                    .setUserId(userId)
                    .setType(RTask.Type.OFFLINE)
                    .setParams(params)
                    .build();
        }).observable();
    }

    /**
     * Online task in state NEW returning plain tag strings.
     */
    public Observable<List<String>> getAutocompleteTags(final long userId) {
        return new TaskResult<List<String>> ((realm, taskRealm) -> new RTask.Builder<>(taskRealm)
                .setHandler(GetAutocompleteTags.class)
                .setType(RTask.Type.ONLINE)
                .setUserId(userId)
                .setState(RTask.State.NEW)
                .build()).observable();
    }

    /**
     * All three tasks are created as soon as this method runs. zip emits the tax application once
     * each source has emitted; the categories and home bundle values are dropped, and an error
     * from any one source fails the whole result.
     */
    public Observable<TaxApplication> loadDefaultTaxData(final long userId) {
        return Observable.zip(
                getTaxApplication(userId),
                getCategories(userId),
                getTaxHomeBundle(userId),
                (taxApplication, categories, receipts) -> taxApplication
        );
    }

    /**
     * Builds one offline export task; an empty format array fails it with an ApiError.
     */
    public Observable<Void> export(final long userId, final String exportTo, final String exportType, final String[] periodKeys, final String[] exportFormats, final @Nullable String[] accountantTransactionIds) {
        return new TaskResult<Void> ((realm, taskRealm) -> {
            JsonObject params = new JsonObject();
            
            // deliver_to is always a one-element array, even though it is sent as a list.
            JsonArray to = new JsonArray();
            to.put(exportTo);
            
            JsonArray keys = new JsonArray();
            for (int i = 0; i < periodKeys.length; i++) {
                keys.put(periodKeys[i]);
            }
            
            // Several formats are sent as an array, one as a bare string. For example, {"pdf"}
            // gives "export_format":"pdf", {"pdf","csv"} gives ["pdf","csv"], and {} throws.
            if (exportFormats.length > 1) {
                JsonArray formats = new JsonArray();
                for (int i = 0; i < exportFormats.length; i++) {
                    formats.put(exportFormats[i]);
                }
                params.put("export_format", formats);
            } else if (exportFormats.length == 1) {
                params.put("export_format", exportFormats[0]);
            } else {
                throw new ApiError("Need to have at least one format to export");
            }

            // The "transactions" key is added only when ids are given; an empty array is still
            // sent as [].
            if (accountantTransactionIds != null) {
                JsonArray accountantTransactions = new JsonArray();
                for (int i = 0; i < accountantTransactionIds.length; i++) {
                    accountantTransactions.put(accountantTransactionIds[i]);
                }
                params.put("transactions", accountantTransactions);
            }

            params.put("type", exportType);
            params.put("tax_period_keys", keys);
            params.put("deliver_to", to);
            
            return new RTask.Builder<>(taskRealm)
                    .setHandler(ExportHandler.class)
                    .setUserId(userId)
                    .setType(RTask.Type.OFFLINE)
                    .setParams(params)
                    .build();
        }).observable();
    }

    /**
     * Single-format shorthand with no accountant transactions.
     */
    public Observable<Void> export(final long userId, final String exportTo, final String exportType, final String[] periodKeys, final String exportFormat) {
        return export(userId, exportTo, exportType, periodKeys, new String[] {exportFormat}, null);
    }

    /**
     * Same as loadDefaultTaxData, but the recent bundle takes the place of categories; only the
     * tax application is emitted.
     */
    public Observable<TaxApplication> refreshTaxHomeData(final long userId) {
        return Observable.zip(
                getTaxApplication(userId),
                getTaxRecentBundle(userId),
                getTaxHomeBundle(userId),
                (taxApplication, recentBundle, homeBundle) -> taxApplication
        );
    }

    /**
     * Online task in state NEW with empty params.
     */
    public Observable<Void> getTaxHomeBundle(final long userId) {
        return new TaskResult<Void> ((realm, taskRealm) -> {
            JsonObject params = new JsonObject();
            return new RTask.Builder<>(taskRealm)
                    .setHandler(GetTaxHomeBundle.class)
                    .setUserId(userId)
                    .setType(RTask.Type.ONLINE)
                    .setParams(params)
                    .setState(RTask.State.NEW)
                    .build();
        }).observable();
    }

    /**
     * Online task; the handler produces the link as a Uri.
     */
    public Observable<Uri> getReferralLink(final long userId) {
        return new TaskResult<Uri> ((realm, taskRealm) -> new RTask.Builder<>(taskRealm)
                .setHandler(GetReferralLink.class)
                .setType(RTask.Type.ONLINE)
                .setUserId(userId)
                .build()).observable();
    }

    /**
     * On any error from the online task, falls back to every RApp stored in the main Realm,
     * emitting them as a list.
     */
    public Observable<List<App>> getApps(final long userId)   {
        return new TaskResult<List<App>> ((realm, taskRealm) -> new RTask.Builder<>(taskRealm)
                .setHandler(GetApps.class)
                .setType(RTask.Type.ONLINE)
                .setUserId(userId)
                .build()).observable()
                .onErrorResumeNext(throwable -> {
                    RealmResults<RApp> realmResults = store.getMainRealm().where(RApp.class).findAll();

                    // An empty result still emits an empty list; Observable.empty() is used only
                    // when the query itself gives null.
                    if (realmResults != null) {
                        return Observable.just(new ArrayList<App>(realmResults));
                    } else {
                        return Observable.empty();
                    }
                });
    }

    /**
     * Local-only, synchronous lookup by identifier with no task involved; when no match exists the
     * Observable completes without emitting.
     */
    public Observable<App> getApp(final String appId) {
        RApp localApp = store.getMainRealm().where(RApp.class).equalTo("identifier", appId).findFirst();
        if (localApp != null) {
            return Observable.just(localApp);
        } else {
            return Observable.empty();
        }
    }

    /**
     * A null period key becomes a failed task through the ApiError rather than being sent to the
     * server.
     */
    public Observable<Uri> downloadTaxForm(final long userId, String periodKey) {
        return new TaskResult<Uri> ((realm, taskRealm) -> {
            if (periodKey != null) {
                JsonObject params = new JsonObject();
                params.put("period_key", periodKey);
                return new RTask.Builder<>(taskRealm).setHandler(DownloadTaxForm.class).setUserId(userId).setType(RTask.Type.ONLINE).setParams(params).build();
            } else {
                throw new ApiError("Invalid period, key is missing");
            }
        }).observable();
    }

    /**
     * Online task in state NEW with empty params, handled by GetTaxRecentBundle.
     */
    public Observable<Void> getTaxRecentBundle(final long userId) {
        return new TaskResult<Void> ((realm, taskRealm) -> {
            JsonObject params = new JsonObject();
            return new RTask.Builder<>(taskRealm)
                    .setHandler(GetTaxRecentBundle.class)
                    .setUserId(userId)
                    .setType(RTask.Type.ONLINE)
                    .setParams(params)
                    .setState(RTask.State.NEW)
                    .build();
        }).observable();
    }

    /**
     * Mirrors trashInvoice for receipts: it fails at once without a user, deletes locally, then
     * queues a server delete only if there is a server id.
     */
    public Observable<Void> trashReceipt(final Receipt receipt) {
        // Read the receipt fields before the task runs on the background thread
        final String uuid = receipt.getUuid();
        final Long id = receipt.getId();
        final Long userId = receipt.getUserId();
        
        if (userId == null) {
            return   Observable.error(new ApiError("Receipt has no associated user. It cannot be removed"));
        }
        
        return new TaskResult<Void> ((realm, taskRealm) -> {
            if (uuid == null) {
                throw new ApiError("Trash receipt failed uuid invalid");
            }
            // A missing local receipt fails with an ApiError, so a second trash call for the same
            // uuid does not queue another delete.
            RReceipt localReceipt = realm.where(RReceipt.class).equalTo("uuid", uuid).findFirst();
            JsonObject apiParams = new JsonObject();
            Boolean receiptProcessed = false;
            if (localReceipt == null) {
                throw new ApiError(String.format("Can't find receipt for uuid %s. Has it been canceled already?", uuid));
            }
            // processed is true only when a processing status exists and equals SUCCESS.
            receiptProcessed = localReceipt.getProcessing_status() != null && localReceipt.getProcessing_status().getStatus() == ProcessingStatus.Status.SUCCESS;
            localReceipt.deleteFromRealm();
            realm.commitTransaction();
            realm.beginTransaction();
            // A receipt never sent to the server needs only the local delete, so the task starts
            // in SUCCESS.
            if (id == null) {
                return new RTask.Builder<>(taskRealm).setState(RTask.State.SUCCESS).build();
            } else {
                apiParams.put("id", id);
                apiParams.put("uuid", uuid);
                apiParams.put("processed", receiptProcessed);
                return new RTask.Builder<>(taskRealm).setHandler(TrashReceipt.class).setUserId(userId).setType(RTask.Type.OFFLINE).setParams(apiParams).build();
            }
        }).observable();
    }

    /**
     * Online task in state NEW with no params.
     */
    public Observable<ReceiptApplication> getReceiptApplication(final long userId) {
        return new TaskResult<ReceiptApplication> (((realm, taskRealm) -> {
            return new RTask.Builder<>(taskRealm).setHandler(GetReceiptApplication.class).setUserId(userId).setType(RTask.Type.ONLINE).setState(RTask.State.NEW).build();
        })).observable();
    }

    /**
     * Like createInvoice, but also stores the capture coordinates as given and takes one scan off
     * the user's allowance.
     */
    public Observable<Receipt> createReceipt(final long userId, final @NonNull File file, final String lat, final String lng) {
        return new TaskResult<Receipt> (((realm, taskRealm) -> {
            Uri fileUrl = file.getUrl();
            if (fileUrl == null) {
                throw new ApiError("File Url cannot be null");
            }
            Uri thumbUrl = file.getThumbUrl();
            if (thumbUrl == null) {
                throw new ApiError("Thumb Url cannot be null");
            }
            String contentType = file.getContentType();
            if (contentType == null) {
                throw new ApiError("ContentType cannot be null");
            }
            // A new local receipt is built from an empty JSON object and then filled in.
            RReceipt receipt = serialiser.serialise(new JsonObject(), RReceipt.class);
            receipt.getFile().setUrl(fileUrl);
            receipt.getFile().setContent_type(contentType);
            receipt.getFile().setThumb_url(thumbUrl);
            receipt.setUser_id(userId);
            receipt.getCreatedLocation().setLatitude(lat);
            receipt.getCreatedLocation().setLongitude(lng);
            // Attaches the receipt to the receipts application and to the tax application's recent
            // list when each exists locally; with no local user it is saved unlinked.
            RUser localUser = realm.where(RUser.class).equalTo("id", userId).findFirst();
            if (localUser != null) {
                RReceiptApplication localApp = (RReceiptApplication) localUser.getReceiptApplication();
                if (localApp != null) {
                    localApp.get_receipts().add(receipt);
                    // Each application keeps its own scan count and each is lowered separately,
                    // never below zero: 5 becomes 4, and 0 stays 0.
                    RFeatures features = localApp.getFeatures();
                    if(features != null) {
                        long current = features.getScanning().getReceipt_scans_left();
                        features.getScanning().setReceipt_scans_left(Math.max(current - 1, 0));
                    }
                }
                RTaxApplication localTaxApp = (RTaxApplication) localUser.getTaxApplication();
                if(localTaxApp != null) {
                    localTaxApp.get_recent_receipts().add(receipt);
                    RFeatures features = localTaxApp.getFeatures();
                    if(features != null) {
                        long current = features.getScanning().getReceipt_scans_left();
                        features.getScanning().setReceipt_scans_left(Math.max(current - 1, 0));
                    }
                }
            }
            // Commits the receipt and counters before the task is built, then reopens a
            // transaction for the enclosing executeTransaction to commit.
            realm.commitTransaction();
            realm.beginTransaction();
            // Only the uuid goes to the handler; setResult pairs that uuid with
            // ReceiptResultProvider.
            JsonObject params = new JsonObject("{uuid:" + receipt.getUuid() + "}");
            return new RTask.Builder<>(taskRealm).setHandler(CreateReceipt.class).setType(RTask.Type.OFFLINE).setUserId(userId).setParams(params).setResult(receipt.getUuid(), ReceiptResultProvider.class).build();
        })).observable();
    }

    /**
     * Re-queues the upload for an existing local receipt after removing any pending CreateReceipt
     * tasks that mention its uuid, so only one upload task remains for it.
     */
    public Observable<Receipt> retryReceiptUpload(final long userId, final String uuid) {
        return new TaskResult<Receipt> (((realm, taskRealm) -> {
            // A separate instance on the manager's configuration with its own transaction, so the
            // deletion is committed independently of the callable's transactions; it is closed in
            // the finally block whether or not the delete succeeds.
            Realm pendingTasks = Realm.getInstance(manager.getRealmConfiguration());
            try {
                pendingTasks.beginTransaction();
                // Matches on a substring of the stored params JSON, since each CreateReceipt task
                // stores its uuid inside paramsJson.
                pendingTasks.where(RTask.class)
                        .equalTo("handlerClassName", CreateReceipt.class.getName())
                        .contains("paramsJson", uuid)
                        .findAll()
                        .deleteAllFromRealm();
                pendingTasks.commitTransaction();
            } finally {
                pendingTasks.close();
            }
            // The receipt is read back by uuid and its uuid becomes the new task's params,
            // matching createReceipt.
            RReceipt receipt = realm.where(RReceipt.class).equalTo("uuid", uuid).findFirst();
            JsonObject params = new JsonObject("{uuid:" + receipt.getUuid() + "}");
            return new RTask.Builder<>(taskRealm).setHandler(CreateReceipt.class).setType(RTask.Type.OFFLINE).setUserId(userId).setParams(params).setResult(receipt.getUuid(), ReceiptResultProvider.class).build();
        })).observable();
    }

    /**
     * Online task in state NEW with empty params, listing receipts still being processed.
     */
    public Observable<ListResult<Receipt>> getReceiptsInProcessing(final long userId) {
        return new TaskResult<ListResult<Receipt>> ((realm, taskRealm) -> {
            JsonObject params = new JsonObject();
            return new RTask.Builder<>(taskRealm)
                    .setHandler(GetReceiptsInProcessingBundle.class)
                    .setUserId(userId)
                    .setType(RTask.Type.ONLINE)
                    .setParams(params)
                    .setState(RTask.State.NEW)
                    .build();
        }).observable();
    }

    /**
     * Online task in state NEW with empty params.
     */
    public Observable<ListResult<Receipt>> getReceiptsHomeBundle(final long userId) {
        return new TaskResult<ListResult<Receipt>> ((realm, taskRealm) -> {
            JsonObject params = new JsonObject();
            return new RTask.Builder<>(taskRealm)
                    .setHandler(GetReceiptsHomeBundle.class)
                    .setUserId(userId)
                    .setType(RTask.Type.ONLINE)
                    .setParams(params)
                    .setState(RTask.State.NEW)
                    .build();
        }).observable();
    }

    /**
     * Online task in state NEW with no params; used by the zipped loaders above.
     */
    public Observable<TaxApplication> getTaxApplication(final long userId) {
        return new TaskResult<TaxApplication> ((realm, taskRealm) -> new RTask.Builder<>(taskRealm)
                .setHandler(GetTaxApplication.class)
                .setUserId(userId)
                .setType(RTask.Type.ONLINE)
                .setState(RTask.State.NEW)
                .build())
                .observable();
    }

    /**
     * Online task carrying only the receipt id.
     */
    public Observable<Receipt> dismissReceiptExtractionWarnings(final long userId, long receiptId) {
        return new TaskResult<Receipt> ((realm, taskRealm) -> {
            JsonObject params = new JsonObject();
            params.put("id", receiptId);
            return new RTask.Builder<>(taskRealm)
                    .setHandler(DismissExtractionWarnings.class)
                    .setUserId(userId)
                    .setType(RTask.Type.ONLINE)
                    .setParams(params)
                    .build();
        }).observable();
    }

    /**
     * Online task in state NEW with no params.
     */
    public Observable<ListResult<Category>> getCategories(final long userId) {
        return new TaskResult<ListResult<Category>> (((realm, taskRealm) -> {
            return new RTask.Builder<>(taskRealm).setHandler(GetCategories.class).setUserId(userId).setType(RTask.Type.ONLINE).setState(RTask.State.NEW).build();
        })).observable();
    }

    /**
     * Diff and backup are both taken from the stored settings before copyToRealmOrUpdate replaces
     * them; after that they would match the new values.
     */
    public Observable<Settings> updateSettings(final @NonNull Settings settings, final long userId) {
        return new TaskResult<Settings> ((realm, taskRealm) -> {
            try {
                RSettings localSettings = realm.where(RSettings.class).equalTo("uuid", settings.getUuid()).findFirst();
                JsonObject diff = JsonUtils.diffs(serialiser.deserialise(localSettings), serialiser.deserialise(settings));
                JsonObject backup = serialiser.deserialise(localSettings);
                realm.copyToRealmOrUpdate(settings);
                return new RTask.Builder<>(taskRealm).setUserId(userId).setHandler(UpdateSettings.class).setType(RTask.Type.OFFLINE).setParams(diff).setBackUpData(backup).build();
            } catch (JsonException e) {
                // A JsonException becomes a failed task; other errors reach TaskResult's generic
                // catch.
                return new RTask.Builder<>(taskRealm).setException("Unexpected error. Failed to serialise settings", e).build();
            }
        }).observable();
    }

    /**
     * As in getInvoices, "order" is sent only when given.
     */
    public Observable<ListResult<Receipt>> getReceipts(final long userId, final @Nullable ReceiptOrder order) {
        return new TaskResult<ListResult<Receipt>> (((realm, taskRealm) -> {
            JsonObject params = new JsonObject();
            if (order != null) {
                params.put("order", order.toString());
            }
            return new RTask.Builder<>(taskRealm).setHandler(GetReceipts.class).setUserId(userId).setType(RTask.Type.ONLINE).setParams(params).build();
        })).observable();
    }

    /**
     * These keys use hyphens, unlike the underscores used elsewhere in this class; they are passed
     * to the handler as written.
     */
    public Observable<ListResult<Receipt>> getReceiptsByCategoryAndPeriod(final long userId, final @NonNull String slug, final @NonNull String periodKey, ReceiptOrder order) {
        return new TaskResult<ListResult<Receipt>> ((realm, taskRealm) -> {
            JsonObject params = new JsonObject();
            params.put("category-slug", slug);
            params.put("period-key", periodKey);
            if (order != null) {
                params.put("order", order.toString());
            }
            return new RTask.Builder<>(taskRealm)
                    .setHandler(GetReceiptsForCategoryAndPeriodHandler.class)
                    .setUserId(userId).setType(RTask.Type.ONLINE).setParams(params).build();
        }).observable();
    }

    public Observable<ListResult<Receipt>> getReceiptsByPeriod(
            final long userId,
            final @NonNull String periodKey,
            ReceiptOrder order,
            int limit) {
        return new TaskResult<ListResult<Receipt>> ((realm, taskRealm) -> {
            JsonObject params = new JsonObject();
            params.put("period-key", periodKey);
            // A limit of 0 or below throws OneTapKitException inside the callable, which
            // TaskResult's Throwable catch turns into a failed task.
            if (limit > 0) {
                params.put("limit", limit);
            } else {
                throw new OneTapKitException("limit has to be a positive integer.");
            }
            if (order != null) {
                params.put("order", order.toString());
            }
            return new RTask.Builder<>(taskRealm)
                    .setHandler(GetReceiptsForPeriodHandler.class)
                    .setUserId(userId).setType(RTask.Type.ONLINE).setParams(params).build();
        }).observable();
    }

    /**
     * Puts the sku in the params, then shares the validation task with createValidationTask; only
     * a JsonException from this put is handled here.
     */
    public Observable<Void> validateWithSkuAndSaveSubscription(final long userId, String purchaseData, String signature, String sku) {
        try {
            JsonObject params = new JsonObject();
            params.put("sku", sku);
            return createValidationTask(userId, params, purchaseData, signature);
        } catch (JsonException e) {
            return  Observable.error(new ApiError("Prime subscription validation failed", e));
        }
    }

    /**
     * apiParams is filled in on the sync thread after this method returns, adding validation_data
     * {purchase_data, signature} next to the keys already there.
     */
    private Observable<Void> createValidationTask(long userId, JsonObject apiParams, String purchaseData, String signature) {
        try {
            // This try covers only building the TaskResult; errors inside the callable become
            // failed tasks instead.
            return new TaskResult<Void>((realm, taskRealm) -> {
                apiParams.put("expires_at", "");
                JsonObject validationData = new JsonObject();
                validationData.put("purchase_data", purchaseData);
                validationData.put("signature", signature);
                apiParams.put("validation_data", validationData);

                return new RTask.Builder<>(taskRealm).setHandler(ValidateAndSaveSubscription.class).setType(RTask.Type.OFFLINE).setUserId(userId).setParams(apiParams).build();
            }).observable();

        } catch (Throwable e) {
            return Observable.error(new ApiError("Prime subscription validation failed", e));
        }

    }

    /**
     * Online task in state NEW with no params.
     */
    public Observable<ListResult<PrimeSubscription>> querySubscriptions(final long userId) {
        return new TaskResult<ListResult<PrimeSubscription>> ((realm, taskRealm) -> {
            return new RTask.Builder<>(taskRealm)
                    .setHandler(ListSubscriptions.class)
                    .setUserId(userId)
                    .setType(RTask.Type.ONLINE)
                    .setState(RTask.State.NEW)
                    .build();
        }).observable();
    }

    /**
     * Online fetch of one receipt by server id.
     */
    public Observable<Receipt> getReceipt(final long userId, final long id) {
        return new TaskResult<Receipt> ((realm, taskRealm) -> {
            JsonObject params = new JsonObject();
            params.put("id", id);
            return new RTask.Builder<>(taskRealm).setHandler(GetReceipt.class).setUserId(userId).setType(RTask.Type.ONLINE).setParams(params).build();
        }).observable();
    }

    /**
     * Like updateInvoice, but tag objects are rewritten into at most three tag ids before sending.
     */
    public Observable<Receipt> updateReceipt(final @NonNull Receipt receipt) {
        return new TaskResult<Receipt> (((realm, taskRealm) -> {
            String uuid = receipt.getUuid();
            RReceipt localReceipt = realm
                    .where(RReceipt.class)
                    .equalTo("uuid", uuid)
                    .findFirst();
            
            JsonObject diff;
            
            if (localReceipt == null) {
                // If the receipt does not exist locally, all the json fields are different
                diff = serialiser.deserialise(receipt);
            } else {
                diff = JsonUtils.diffs(
                        serialiser.deserialise(localReceipt),
                        serialiser.deserialise(receipt));
            }

            if (diff != null && diff.keys().hasNext()) {
                // The "tags" array is replaced by "tag_ids", keeping only the first three ids. For
                // example, tags with ids 7, 8, 9, 10 and 11 give [7,8,9]; the loop keeps running
                // but adds nothing after three.
                if (diff.has("tags")) {
                    JsonArray tags = diff.getJsonArray("tags");
                    diff.remove("tags");
                    diff.put("tag_ids", new JsonArray());
                    for(int i = 0; i < tags.length(); i++) {
                        if (diff.getJsonArray("tag_ids").length() < 3) {
                            int id = tags.getJsonObject(i).getInt("id");
                            diff.getJsonArray("tag_ids").put(id);
                        }
                    }
                }

                // The id check comes after the tag rewrite, but any change still needs a server
                // id, or the call fails before the local copy is overwritten.
                Long id = receipt.getId();
                if (id == null) {
                    throw new ApiError("Failed to update the receipt.\nId is null which indicates this receipt is not currently on the server.\nOnly receipt that are already on the server can be updated");
                }
                diff.put("id", id);
                JsonObject backup = null;
                if (localReceipt != null) {
                    backup = serialiser.deserialise(localReceipt);
                }
                // Runs after the backup is taken, so the backup holds the old values.
                realm.copyToRealmOrUpdate(receipt);
                // The user id is read by casting to RReceipt, so a receipt of another Receipt type
                // fails here and becomes a failed task.
                RTask.Builder builder = new RTask.Builder<>(taskRealm)
                        .setHandler(UpdateReceipt.class)
                        .setParams(diff)
                        .setUserId(((RReceipt) receipt).getUser_id())
                        .setType(RTask.Type.OFFLINE)
                        .setResult(uuid, ReceiptResultProvider.class);
                if (backup != null) {
                    builder.setBackUpData(backup);
                }
                return builder.build();
            } else {
                return new RTask.Builder<Receipt>(taskRealm).setState(RTask.State.SUCCESS).build();
            }
        }))
                .observable();
    }

    /**
     * Online task sending the receipt id and the tag names in list order.
     */
    public Observable<List<String>> updateReceiptTags(final long userId, long receiptId, List<String> tagNames) {
        return new TaskResult<List<String>> ((realm, taskRealm) -> {
            JsonObject params = new JsonObject();
            params.put("id", receiptId);
            JsonArray tagsJson = new JsonArray();
            for(String tagName : tagNames) tagsJson.put(tagName);
            params.put("tag_names", tagsJson);
            return new RTask.Builder<>(taskRealm)
                    .setHandler(UpdateReceiptTags.class)
                    .setType(RTask.Type.ONLINE)
                    .setUserId(userId)
                    .setParams(params).build();
        }).observable();
    }

    /**
     * Offline task holding the push token and the installation id.
     */
    public Observable<Void> registerPushNotificationToken(final long userId, String installationId, String token) {
        return new TaskResult<Void> ((realm, taskRealm) -> {
            JsonObject params = new JsonObject();
            params.put("token", token);
            params.put("installationId", installationId);
            return new RTask.Builder<>(taskRealm).setHandler(RegisterPushNotificationToken.class).setUserId(userId).setType(RTask.Type.OFFLINE).setParams(params).build();
        }).observable();
    }

    public Observable<Receipt> createReceiptManually(final long userId,
                                                     final @NonNull String vendorName,
                                                     final @NonNull String categorySlug,
                                                     final @NonNull Date date,
                                                     final @NonNull String expenseTotal,
                                                     final String expense_claimable,
                                                     final String description,
                                                     final String locationName,
                                                     final String address,
                                                     final String latitude,
                                                     final String longitude,
                                                     final File file,
                                                     final List<Long> tagIds,
                                                     final String salesTaxTotal) {

        // Passes the arguments in the helper's order, where salesTaxTotal moves ahead of
        // expense_claimable; matching them by position would mix up the two strings.
        return new TaskResult<Receipt>((realm, taskRealm) -> createReceiptManuallyTask(this, vendorName, categorySlug, date, expenseTotal, salesTaxTotal, expense_claimable, description, file, userId, locationName, address, latitude, longitude, tagIds, realm, taskRealm)).observable();
    }

    /**
     * Static, so it gets serialiser through the kit passed in. Anything it throws is caught by
     * TaskResult and becomes a failed task.
     */
    private static RTask createReceiptManuallyTask(OneTapKit kit,
                                                   String vendorName,
                                                   String categorySlug,
                                                   Date date,
                                                   String expenseTotal,
                                                   String salesTaxTotal,
                                                   String expense_claimable,
                                                   String description,
                                                   File file,
                                                   long userId,
                                                   String locationName,
                                                   String address,
                                                   String latitude,
                                                   String longitude,
                                                   List tagIds,
                                                   Realm realm,
                                                   Realm taskRealm) throws Throwable {
        RReceipt receipt = kit.serialiser.serialise(new JsonObject(), RReceipt.class);
        receipt.setVendorName(vendorName);
        receipt.setCategory_slug(categorySlug);
        receipt.setDate(date);
        receipt.setExpenseTotal(expenseTotal);
        // TextUtils.isEmpty covers both null and "", so an empty sales tax total leaves the field
        // as the serialiser created it.
        if (!TextUtils.isEmpty(salesTaxTotal)) {
            receipt.setSalesTaxTotal(salesTaxTotal);
        }
        // expense_claimable is applied only when it is non-null; an empty string is still set.
        if(expense_claimable != null) {
            receipt.setExpense_claimable(expense_claimable);
        }
        receipt.setDescription(description);
        if (file != null) {
            Uri fileUrl = file.getUrl();
            if (fileUrl == null) {
                throw new ApiError("File Url cannot be null");
            }
            Uri thumbUrl = file.getThumbUrl();
            if (thumbUrl == null) {
                throw new ApiError("Thumb Url cannot be null");
            }
            String contentType = file.getContentType();
            if (contentType == null) {
                throw new ApiError("ContentType cannot be null");
            }
            receipt.getFile().setUrl(fileUrl);
            receipt.getFile().setContent_type(contentType);
            receipt.getFile().setThumb_url(thumbUrl);
        }
        receipt.setUser_id(userId);
        // Location fields are set even when null, overwriting whatever the serialiser produced.
        UserSelectedLocation location = receipt.getUserSelectedLocation();
        location.setName(locationName);
        location.setAddress(address);
        location.setLatitude(latitude);
        location.setLongitude(longitude);

        // Only tags already stored locally are attached; unknown ids are skipped without error,
        // and a null list fails the task.
        for (Long tagId : (List<Long>) tagIds) {
            RTag localTag = realm.where(RTag.class).equalTo("id", tagId).findFirst();
            if (localTag != null) {
                receipt.getTags().add(localTag);
            }
        }

        // Links the receipt into both applications like createReceipt, but the scan allowance is
        // left untouched.
        RUser localUser = realm.where(RUser.class).equalTo("id", userId).findFirst();
        if (localUser != null) {
            RReceiptApplication localApp = (RReceiptApplication) localUser.getReceiptApplication();
            if(localApp != null) {
                localApp.get_receipts().add(receipt);
            }
            RTaxApplication localTaxApp = (RTaxApplication) localUser.getTaxApplication();
            if(localTaxApp != null) {
                localTaxApp.get_recent_receipts().add(receipt);
            }
        }
        // Commits the receipt before the task is built and reopens a transaction for the enclosing
        // executeTransaction.
        realm.commitTransaction();
        realm.beginTransaction();
        JsonObject params = new JsonObject("{uuid:" + receipt.getUuid() + "}");
        return new RTask.Builder<>(taskRealm).setHandler(CreateReceiptManually.class).setType(RTask.Type.OFFLINE).setUserId(userId).setParams(params).setResult(receipt.getUuid(), ReceiptResultProvider.class).build();

    }

    /**
     * Creates an accountant lead of type "accountant_lead"; the name is sent only when non-null,
     * and the email always goes in contacts.
     */
    public Observable<Accountant> createAccountant(final long userId, final String name, @NonNull String email) {
        return new TaskResult<Accountant> ((realm, taskRealm) -> {
            JsonObject params = new JsonObject();
            params.put("type", "accountant_lead");
            if (name != null) {
                params.put("name", name);
            }
            params.put("contacts", createContactsArray(email));
            return new RTask.Builder<>(taskRealm)
                    .setHandler(PutAccountant.class)
                    .setType(RTask.Type.ONLINE)
                    .setUserId(userId)
                    .setParams(params).build();
        }).observable();
    }

    /**
     * Builds a one-element contacts array, [{"email": <contactEmail>}].
     */
    private JsonArray createContactsArray(final @NonNull String contactEmail) throws JsonException {
        JsonArray contacts = new JsonArray();
        JsonObject contact = new JsonObject();
        contact.put("email", contactEmail);
        contacts.put(contact);
        return contacts;
    }

    public Observable<Accountant> linkAccountant(final long userId, final @NonNull String accountantCode) {
        // Uses the invitation type "rba_accountant" and sends no contacts.
        return linkAccountant(userId, accountantCode, null, "rba_accountant");
    }

    /**
     * Both overloads feed the same PutAccountant handler as createAccountant; the type and code
     * are sent as given, and contacts only when an email is given.
     */
    public Observable<Accountant> linkAccountant(final long userId, final @NonNull String accountantCode, final String email, final String invitationType) {
        return new TaskResult<Accountant> ((realm, taskRealm) -> {
            JsonObject params = new JsonObject();
            params.put("type", invitationType);
            params.put("code", accountantCode);
            if (email != null) {
                params.put("contacts", createContactsArray(email));
            }
            return new RTask.Builder<>(taskRealm)
                    .setHandler(PutAccountant.class)
                    .setType(RTask.Type.ONLINE)
                    .setUserId(userId)
                    .setParams(params).build();
        }).observable();
    }

    /**
     * Online lookup by code alone.
     */
    public Observable<Accountant> getAccountant(final long userId, @NonNull String code) {
        return new TaskResult<Accountant> ((realm, taskRealm) -> {
            JsonObject params = new JsonObject();
            params.put("code", code);
            return new RTask.Builder<>(taskRealm)
                    .setHandler(GetAccountant.class)
                    .setType(RTask.Type.ONLINE)
                    .setUserId(userId)
                    .setParams(params).build();
        }).observable();
    }

    /**
     * The query string is passed under "q" as given.
     */
    public Observable<List<Accountant>> listAccountants(final long userId, String q) {
        return new TaskResult<List<Accountant>> ((realm, taskRealm) -> {
            JsonObject params = new JsonObject();
            params.put("q", q);
            return new RTask.Builder<>(taskRealm)
                    .setHandler(ListAccountants.class)
                    .setType(RTask.Type.ONLINE)
                    .setParams(params)
                    .setUserId(userId).build();
        }).observable();
    }

    @Nullable
    public BranchLink parseBranchParams(JSONObject branchLinkParams) {
        // Parsing is delegated to BranchLink.parseJson, which may return null.
        return BranchLink.parseJson(branchLinkParams);
    }

    public void setApiUrl(String url) {
        // Rebuilds the Api with no interceptor.
        setApiUrl(url, null);
    }

    public void setApiUrl(String url, @Nullable Interceptor interceptor) {
        // Replaces the Api for direct calls made afterwards; Observables built earlier keep the
        // service they already read.
        api        = Api.create(application, url, interceptor, getCallAdapters());
    }

    // DEPRECATED METHODS

    /**
     * @deprecated in favour of loadDefaultReceiptsData(long userId)
     */
    @Deprecated
    @UiThread
    public Observable<ReceiptApplication> loadDefaultData(final long userId) {
        // Same zip as loadDefaultReceiptsData.
        return Observable.zip(
                getCategories(userId),
                getReceiptApplication(userId),
                (categories, receiptApplication) -> receiptApplication
        );
    }

    /**
     * @deprecated in favour of refreshReceiptsHomeData(long userId)
     */
    @Deprecated
    public Observable<ReceiptApplication> refreshHomeData(final long userId) {
        // Same zip as refreshReceiptsHomeData.
        return Observable.zip(
                getReceiptsHomeBundle(userId),
                getReceiptApplication(userId),
                (receipts, receiptApplication) -> receiptApplication
        );
    }

    /**
     * Both tasks are created at once. zip emits the receipt application when both have emitted,
     * drops the categories, and fails if either fails.
     */
    public Observable<ReceiptApplication> loadDefaultReceiptsData(final long userId) {
        return Observable.zip(
                getCategories(userId),
                getReceiptApplication(userId),
                (categories, receiptApplication) -> receiptApplication
        );
    }

    /**
     * The home bundle result is dropped; only the receipt application is emitted, once both tasks
     * have emitted.
     */
    public Observable<ReceiptApplication> refreshReceiptsHomeData(final long userId) {
        return Observable.zip(
                getReceiptsHomeBundle(userId),
                getReceiptApplication(userId),
                (receipts, receiptApplication) -> receiptApplication
        );
    }

    /**
     * Synchronous main-Realm lookups that keep the order of tagIds, skip ids with no stored tag,
     * and add a tag once for each time its id repeats.
     */
    public List<Tag> findTagsById(List<Long> tagIds) {
        List<Tag> tags = new ArrayList<>();
        for (Long tagId : tagIds) {
            Tag tag = store.getMainRealm()
                    .where(RTag.class)
                    .equalTo("id", tagId)
                    .findFirst();

            if (tag != null) {
                tags.add(tag);
            }
        }
        return tags;
    }

    /**
     * Skips both null and empty values, so the key is left out instead of being sent empty.
     */
    private void putValueSafely(JsonObject json, String key, @Nullable String value) throws JsonException {
        if (value != null && value.length() > 0) {
            json.put(key, value);
        }
    }

    /**
     * Inner class so it can reach the kit's executor, manager and handler. The task is created as
     * soon as the constructor runs, whether or not observable() is ever subscribed.
     */
    public class TaskResult<T> {

        /**
         * Written on the sync thread and read in observable() on that same thread, after the
         * construction job has finished.
         */
        public RTask task;

        /**
         * Queues one job that runs the callable in a transaction on the default Realm and stores
         * the returned RTask.
         */
        public TaskResult(final RealmCallable<T> callable) {
            checkManager();
            // Keeps a reference to this instance for the job below, which is where the task field
            // gets written.
            TaskResult<T> audit = this;
            syncExecutor.execute(() -> {
                Realm realm = Realm.getDefaultInstance();
                // The callable gets the transactional Realm as realm, so its local edits are
                // committed when the transaction ends.
                realm.executeTransaction(r -> {
                    // The task is built in an instance opened on the manager's configuration,
                    // where observable() later queries for it.
                    Realm taskRealm = Realm.getInstance(manager.getRealmConfiguration());
                    try {
                        audit.task = callable.call(r, taskRealm);
                    } catch (ApiError e) {
                        audit.task = new RTask
                                .Builder<>(taskRealm)
                                .setApiError(e)
                                .build();
                    } catch (Throwable e) {
                        audit.task = new RTask
                                .Builder<>(taskRealm)
                                .setException("Failed to create task", e)
                                .build();
                    }
                });
            });
        }

        /**
         * Subscription is moved to the sync scheduler, so this OnSubscribe runs after the
         * constructor's job in the single-thread queue and sees the task it set.
         */
        public Observable<T> observable() {
            return Observable.create(new Observable.OnSubscribe<T>() {
                @Override
                public void call(Subscriber<? super T> t) {
                    // Only the uuid crosses to the main thread; the RTask instance itself is not
                    // used there.
                    RTask task = TaskResult.this.task;
                    if (task != null) {
                        String uuid = task.getUuid();
                        // The lookup runs on the main thread through the manager's Realm, whose
                        // query results can deliver change notifications there.
                        handler.post(() -> {
                            // Get a managed instance of the task
                            // Only a managed instance can subscribe to updates
                            manager.getRealm()
                                    .where(RTask.class)
                                    .equalTo("uuid", uuid)
                                    .findAll()
                                    .asObservable()
                                    .filter((tasks) -> tasks.isLoaded() && tasks.size() == 1)
                                    .map((tasks) -> tasks.first())
                                    .first()
                                    .subscribe(loaded -> {

                                        // Create the observer. Observe the Task and supply the result
                                        RTask.Observer observer = new RTask.Observer((Subscriber) t);
                                        // Each change of the task is passed to RTask.Observer,
                                        // which forwards results and errors to the subscriber.
                                        Subscription subscription = loaded
                                                .asObservable()
                                                .subscribe(observer);
                                        // Hands the observer its own subscription so it can end
                                        // the observation itself.
                                        observer.setSubscription(subscription);

                                        // Create the subscriber. When unsubscribing also remove the observer subscription
                                        t.add(Subscriptions.create(() -> {
                                            // Unsubscribing the caller's subscriber also stops
                                            // observing the task, unless it has already ended.
                                            if (!subscription.isUnsubscribed()) {
                                                subscription.unsubscribe();
                                            }
                                        }));
                                    });
                        });
                    } else {
                        // Reached only when the construction job left task unset.
                        throw new RuntimeException("Task is null when subscribing. This is a fatal error");
                    }
                }
            }).subscribeOn(syncScheduler);
        }
    }

    /**
     * realm is the default Realm with a transaction open; syncRealm is the manager's Realm, where
     * the returned RTask must be built. Any Throwable may be thrown; TaskResult turns it into a
     * failed task.
     */
    public interface RealmCallable<T> {
        RTask call(Realm realm, Realm syncRealm) throws Throwable;
    }
}
