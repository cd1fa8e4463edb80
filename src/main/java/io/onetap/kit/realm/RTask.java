/*
 * Stores one API call as a Realm row: its state code, params JSON, serialized error bytes, result
 * provider class name and source, handler class name, retry count, run-after date and linked
 * session token. The public getters and setters always go through the realmGet$/realmSet$
 * accessors, so a RealmObjectProxy subclass can redirect them to the database when the object is
 * managed. Builder fills an unmanaged instance and copies it into a Realm in one transaction.
 * enqueue moves a SUSPENDED task back to NEW in an async transaction. Observer receives task
 * updates as an Action1, forwards results to an Rx subscriber and ends it on a terminal state.
 */
package io.onetap.kit.realm;

import androidx.annotation.NonNull;

import io.onetap.kit.api.call.ApiError;
import io.onetap.kit.json.JsonException;
import io.onetap.kit.json.JsonObject;
import io.onetap.kit.realm.annotations.Default;
import io.onetap.kit.realm.defaultvalue.UuidProvider;
import io.onetap.kit.realm.handler.AbstractHandler;
import io.onetap.kit.realm.model.RSession;
import io.onetap.kit.realm.result.ResultProvider;
import io.onetap.kit.util.SerializerUtils;
import io.realm.RTaskRealmProxyInterface;
import io.realm.Realm;
import io.realm.RealmObject;
import io.realm.annotations.Ignore;
import io.realm.annotations.PrimaryKey;
import io.realm.internal.RealmObjectProxy;

import java.util.Date;
import java.util.UUID;

import rx.Subscriber;
import rx.Subscription;
import rx.functions.Action1;

import timber.log.Timber;

/**
 * Persistent api call
 */
public class RTask extends RealmObject implements RTaskRealmProxyInterface {

    /**
     * Task lifecycle states, persisted through stateCode as their integer value.
     */
    public enum State {

        NEW(0), PENDING(1), IN_PROGRESS(2), CANCELED(3), SUCCESS(4), ERROR(5), SUSPENDED(6);

        public int getValue() {
            return value;
        }

        public int value;

        State(int value) {
            this.value = value;
        }

        /**
         * Maps a stored code back to a state, for example 4 gives SUCCESS. Codes outside 0 to 6
         * give null, so getState can return null.
         */
        public static State fromInt(int value) {
            switch (value) {
                case 0:
                    return NEW;
                case 1:
                    return PENDING;
                case 2:
                    return IN_PROGRESS;
                case 3:
                    return CANCELED;
                case 4:
                    return SUCCESS;
                case 5:
                    return ERROR;
                case 6:
                    return SUSPENDED;
                default:
                    return null;
            }
        }
    }

    /**
     * Task kinds, persisted through typeStore as their integer value.
     */
    public enum Type {

        OFFLINE(0), ONLINE(1);

        public int getValue() {
            return value;
        }

        public int value;

        Type(int value) {
            this.value = value;
        }

        /**
         * Codes other than 0 and 1 give null, so getType can return null.
         */
        public static Type fromInt(int value) {
            switch (value) {
                case 0:
                    return OFFLINE;
                case 1:
                    return ONLINE;
                default:
                    return null;
            }
        }
    }

    /**
     * Builder sets this to a random UUID string, and resetToNew looks tasks up by it, so each task
     * needs a distinct value.
     */
    @PrimaryKey
    @Default(provider = UuidProvider.class)
    public String uuid;
    public long userId;

    /**
     * JSON text written by Builder.setBackUpData and parsed back by getBackUpData.
     */
    public String backup;

    /**
     * Passed to the ResultProvider named by resultProviderClass; hasResult checks only the class
     * name.
     */
    public String resultSource;
    public String resultProviderClass;

    /**
     * setParams writes "{}" instead of null, and getParams falls back to an empty object.
     */
    @Default("{}")
    public String paramsJson;
    /**
     * ApiError serialized by SerializerUtils; getApiError rebuilds it from these bytes when the
     * in-memory apiError is absent.
     */
    public byte[] apiErrorBites;

    @Default("0")
    public Integer stateCode;
    /**
     * Milliseconds since the epoch, refreshed by every setState call.
     */
    public long stateChangeTimestamp;

    public int retryCount;
    /**
     * isDue stays false until this moment has passed; null means the task can run at once.
     */
    public Date doNotRunBefore;

    /**
     * Fully qualified class name that getHandlerClass resolves with Class.forName.
     */
    public String handlerClassName;

    @Default("0")
    public int typeStore;
    
    /**
     * Matched against the RSession "access_token" field in getLinkedSession.
     */
    public String sessionAccessToken;

    /**
     * Exists only on this Java instance; a copy read back from Realm has only apiErrorBites.
     */
    @Ignore
    public ApiError apiError;

    /**
     * @return - whether the task should be ran or not
     */
    public boolean isDue() {
        // Uses a strict comparison, so a date equal to the current millisecond counts as not due.
        // With doNotRunBefore set to now plus 5000, this is false for about five seconds.
        return getDoNotRunBefore() == null
                || getDoNotRunBefore().getTime() < System.currentTimeMillis();
    }

    /**
     * allows to reset a suspended task to NEW state. Only tasks in the SUSPENDED state
     * can be re-enqueued
     */
    public RTask enqueue() {
        // Guard applies to the state seen on this instance when enqueue is called.
        if (getState() != State.SUSPENDED)
            throw new IllegalStateException("Cannot enqueue a task not in the suspended state");

        // The uuid is copied to a local string so the lambda, which runs on Realm's background
        // thread with its own Realm instance, never touches this thread-confined object.
        final String uuid = getUuid();
        // Returns at once. The NEW state is written by the background transaction, not by this
        // call. getRealm requires this task to be a managed object.
        getRealm().executeTransactionAsync(realm ->
                resetToNew(uuid, realm));

        return this;
    }

    /**
     * Returns the in-memory error if one was set on this instance. Otherwise it builds a new
     * ApiError from the stored bytes on each call, or returns null when no bytes exist.
     */
    public ApiError getApiError() {
        if (apiError != null) {
            return apiError;
        }

        if (getApiErrorBites() == null) {
            return null;
        }

        return ApiError.fromBites(getApiErrorBites());
    }

    /**
     * Returns null both when no backup is stored and when the stored text is not valid JSON.
     */
    public JsonObject getBackUpData() {
        if (getBackup() == null) {
            return null;
        }

        try {
            return new JsonObject(getBackup());
        } catch (JsonException e) {
            return null;
        }
    }

    /**
     * Never returns null: missing or unparsable params both give an empty JsonObject.
     */
    public JsonObject getParams() {
        if (getParamsJson() == null) {
            return new JsonObject();
        }

        try {
            return new JsonObject(getParamsJson());
        } catch (JsonException e) {
            return new JsonObject();
        }
    }

    /**
     * @return api call result or null if method {@link #hasResult()} returned false
     */
    public Object getResult() throws Throwable {
        // Creates a new provider on each call through its no-argument constructor. Class lookup,
        // instantiation and provider failures all propagate as Throwable.
        final String resultProviderClass = getResultProviderClass();
        if (resultProviderClass == null) {
            return null;
        }

        ResultProvider resultProvider = (ResultProvider) Class.forName(resultProviderClass)
                .newInstance();

        return resultProvider.provideResult(getResultSource());

    }

    /**
     * True when an in-memory error exists or error bytes are stored.
     */
    public boolean hasError() {
        return getApiError() != null;
    }

    /**
     * @return true if task can provide an object through {@link #getResult()}
     */
    public boolean hasResult() {
        return getResultProviderClass() != null;
    }

    /**
     * Sets the in-memory error, the persisted bytes and the ERROR state with a fresh timestamp. On
     * a managed task this has to run inside a write transaction.
     */
    public void setApiError(@NonNull ApiError apiError) {
        this.apiError = apiError;
        setApiErrorBites(SerializerUtils.toBytes(apiError));
        setState(State.ERROR);
    }

    /**
     * @return - realm instance to which this object is attached
     */
    public Realm getRealm() {
        // Casts this to RealmObjectProxy, so it only works on a managed object returned by Realm,
        // such as the one Builder.build returns.
        return (Realm) ((RealmObjectProxy) this).realmGet$proxyState().getRealm$realm();
    }
    
    /**
     * Null params are stored as "{}" so the column always holds valid JSON.
     */
    public void setParams(JsonObject params) {
        if (params == null) {
            setParamsJson("{}");
        } else {
            setParamsJson(params.toString());
        }
    }

    /**
     * update task state 
     */
    public void setState(@NonNull State state) {
        // Each state change also refreshes the timestamp, even when the state itself is unchanged.
        setStateCode(state.getValue());
        setStateChangeTimestamp(System.currentTimeMillis());
    }

   

    /**
     * Null recurses once with OFFLINE, so a null type is stored as 0.
     */
    public void setType(Type type) {
        if (type != null) {
            setTypeStore(type.getValue());
        } else {
            setType(Type.OFFLINE);
        }
    }

    /**
     * additional handler to process task result or error
     * @param handlerClass AbstractHandler class used to process this task result
     */
    public <T extends AbstractHandler> void setHandlerClass(Class<T> handlerClass) {
        // Stores only the class name; getHandlerClass loads the class again by that name.
        setHandlerClassName(handlerClass.getName());
    }

    /**
     * @return associated session
     */
    public RSession getLinkedSession(Realm realm) {
        // Returns null when no session has this token.
        return realm.where(RSession.class)
                .equalTo("access_token", getSessionAccessToken())
                .findFirst();
    }

    /**
     * associated session for accessing
     */
    public void setLinkedSession(RSession session) {
        // Links through the token value only, so the RSession object itself is not referenced.
        setSessionAccessToken(session.getAccess_token());
    }

    /**
     * Plain field accessors for an unmanaged instance; a RealmObjectProxy subclass can override
     * them to read and write the database instead.
     */
    @Override
    public byte[] realmGet$apiErrorBites() {
        return this.apiErrorBites;
    }

    @Override
    public String realmGet$backup() {
        return backup;
    }

    @Override
    public Date realmGet$doNotRunBefore() {
        return doNotRunBefore;
    }

    @Override
    public String realmGet$handlerClassName() {
        return handlerClassName;
    }

    @Override
    public String realmGet$paramsJson() {
        return paramsJson;
    }

    @Override
    public String realmGet$resultProviderClass() {
        return this.resultProviderClass;
    }

    @Override
    public String realmGet$resultSource() {
        return this.resultSource;
    }

    @Override
    public int realmGet$retryCount() {
        return retryCount;
    }

    @Override
    public int realmGet$typeStore() {
        return typeStore;
    }

    @Override
    public String realmGet$sessionAccessToken() {
        return sessionAccessToken;
    }

    @Override
    public long realmGet$stateChangeTimestamp() {
        return stateChangeTimestamp;
    }

    @Override
    public Integer realmGet$stateCode() {
        return stateCode;
    }

    @Override
    public long realmGet$userId() {
        return userId;
    }

    @Override
    public String realmGet$uuid() {
        return uuid;
    }

    @Override
    public void realmSet$apiErrorBites(byte[] apiErrorBites) {
        this.apiErrorBites = apiErrorBites;
    }

    @Override
    public void realmSet$backup(String backup) {
        this.backup = backup;
    }

    @Override
    public void realmSet$doNotRunBefore(Date doNotRunBefore) {
        this.doNotRunBefore = doNotRunBefore;
    }

    @Override
    public void realmSet$handlerClassName(String handlerClassName) {
        this.handlerClassName = handlerClassName;
    }

    @Override
    public void realmSet$paramsJson(String paramsJson) {
        this.paramsJson = paramsJson;
    }

    @Override
    public void realmSet$resultProviderClass(String resultProviderClass) {
        this.resultProviderClass = resultProviderClass;
    }

    @Override
    public void realmSet$resultSource(String resultSource) {
        this.resultSource = resultSource;
    }

    @Override
    public void realmSet$retryCount(int retryCount) {
        this.retryCount = retryCount;
    }

    @Override
    public void realmSet$typeStore(int type) {
        this.typeStore = type;
    }

    @Override
    public void realmSet$sessionAccessToken(String sessionAccessToken) {
        this.sessionAccessToken = sessionAccessToken;
    }

    /**
     * mark the task with the given uuid as NEW
     */
    public static void resetToNew(String taskUuid, Realm realm) {
        // Must run inside a write transaction, as enqueue does. If no task has this uuid,
        // findFirst returns null and the next line throws NullPointerException.
        RTask task = realm
                .where(RTask.class)
                .equalTo("uuid", taskUuid)
                .findFirst();

        task.setState(State.NEW);
    }

    public RTask() {
        // A managed proxy instance needs its object context injected before use, while an
        // unmanaged RTask skips this.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    @Override
    public void realmSet$stateChangeTimestamp(long stateChangeTimestamp) {
        this.stateChangeTimestamp = stateChangeTimestamp;
    }

    @Override
    public void realmSet$stateCode(Integer stateCode) {
        this.stateCode = stateCode;
    }

    @Override
    public void realmSet$userId(long userId) {
        this.userId = userId;
    }

    @Override
    public void realmSet$uuid(String uuid) {
        this.uuid = uuid;
    }

    public byte[] getApiErrorBites() {
        return realmGet$apiErrorBites();
    }

    public String getBackup() {
        return realmGet$backup();
    }

    public Date getDoNotRunBefore() {
        return realmGet$doNotRunBefore();
    }

    @SuppressWarnings("unchecked")
    public Class<? extends AbstractHandler> getHandlerClass() throws ClassNotFoundException {
        return (Class<? extends AbstractHandler>) Class.forName(getHandlerClassName());
    }

    public String getHandlerClassName() {
        return realmGet$handlerClassName();
    }

    public String getParamsJson() {
        return realmGet$paramsJson();
    }

    public String getResultProviderClass() {
        return realmGet$resultProviderClass();
    }

    public String getResultSource() {
        return realmGet$resultSource();
    }

    public int getRetryCount() {
        return realmGet$retryCount();
    }

    public Type getType() {
        // Returns null when typeStore holds a code other than 0 or 1.
        return Type.fromInt(getTypeStore());
    }

    public int getTypeStore() {
        return realmGet$typeStore();
    }

    public String getSessionAccessToken() {
        return realmGet$sessionAccessToken();
    }

    public State getState() {
        // Returns null for an unknown code. A null stateCode throws NullPointerException when
        // unboxed for fromInt.
        return State.fromInt(getStateCode());
    }

    public long getStateChangeTimestamp() {
        return realmGet$stateChangeTimestamp();
    }

    public Integer getStateCode() {
        return realmGet$stateCode();
    }

    public long getUserId() {
        return realmGet$userId();
    }

    public String getUuid() {
        return realmGet$uuid();
    }

    public void setApiErrorBites(byte[] apiErrorBites) {
        realmSet$apiErrorBites(apiErrorBites);
    }

    public void setBackup(String backup) {
        realmSet$backup(backup);
    }

    public void setDoNotRunBefore(Date doNotRunBefore) {
        realmSet$doNotRunBefore(doNotRunBefore);
    }

    public void setHandlerClassName(String handlerClassName) {
        realmSet$handlerClassName(handlerClassName);
    }

    public void setParamsJson(String paramsJson) {
        realmSet$paramsJson(paramsJson);
    }

    public void setResultProviderClass(String resultProviderClassName) {
        realmSet$resultProviderClass(resultProviderClassName);
    }

    public void setResultSource(String resultSource) {
        realmSet$resultSource(resultSource);
    }

    public void setRetryCount(int retryCount) {
        realmSet$retryCount(retryCount);
    }

    public void setTypeStore(int type) {
        realmSet$typeStore(type);
    }

    public void setSessionAccessToken(String sessionAccessToken) {
        realmSet$sessionAccessToken(sessionAccessToken);
    }

    public void setStateChangeTimestamp(long stateChangeTimestamp) {
        realmSet$stateChangeTimestamp(stateChangeTimestamp);
    }

    public void setStateCode(Integer stateCode) {
        realmSet$stateCode(stateCode);
    }

    public void setUserId(long userId) {
        realmSet$userId(userId);
    }

    public void setUuid(String uuid) {
        realmSet$uuid(uuid);
    }

    /**
     * Observer to receive task execution results. Each update of the task dispatches its
     * result (if any) to the subscriber; reaching {@link State#SUCCESS}, {@link State#ERROR}
     * or {@link State#CANCELED} completes or fails the subscriber and unsubscribes
     * the {@link Subscription} set through {@link #setSubscription(Subscription)}.
     */
    public static class Observer implements Action1 {

        /**
         * Receives results through onNext and the terminal signal through onCompleted or onError.
         */
        public Subscriber<Object> subscriber;
        /**
         * Set when a terminal state arrives before any subscription is stored, so a later
         * setSubscription can unsubscribe at once.
         */
        public boolean finished;
        /**
         * Subscription that delivers task updates to this observer. It is cancelled once the task
         * reaches a terminal state.
         */
        public Subscription subscription;

        public Observer(Subscriber<Object> subscriber) {
            this.subscriber = subscriber;
        }

        @Override
        public void call(Object obj) {
            // Any object that is not an RTask throws ClassCastException here.
            call((RTask) obj);
        }

        public void call(RTask task) {
            //user unsubscribed already
            if (subscriber.isUnsubscribed()) {
                return;
            }

            //only loaded and still valid objects are dispatched
            if (!task.isLoaded() || !task.isValid()) {
                // A deleted task becomes invalid, and an unloaded one has no readable fields, so
                // both are skipped.
                return;
            }

            //the object can provide result
            if (task.hasResult()) {
                try {
                    // Runs on every update that carries a result, including non-terminal ones. A
                    // failure to get the result is printed and dropped, and the state handling
                    // below still runs.
                    subscriber.onNext(task.getResult());
                } catch (Throwable throwable) {
                    throwable.printStackTrace();
                }
            }

            //react on state change
            State state = task.getState();
            switch (state) {
                case CANCELED: {
                    // Cancellation reaches the subscriber as an error, not as completion.
                    subscriber.onError(
                            new ApiError(String.format("Task has been cancelled: %s", task)));
                    break;
                }
                case ERROR: {
                    ApiError error = task.getApiError();
                    // An ERROR state without a stored or in-memory error still fails the
                    // subscriber, with a generated message.
                    if (error == null) {
                        error = new ApiError(String.format(
                                "Task completed with error state but no error object is found: %s",
                                task));
                    }

                    // An exception thrown by the subscriber's error handling is logged instead of
                    // propagating into the update callback.
                    try {
                        subscriber.onError(error);
                    } catch (Throwable throwable) {
                        Timber.e(throwable,
                                "Subscriber Failed to handle onError for task %s . " +
                                        "Did you forget to add handle the error?",
                                task.getHandlerClassName());
                    }
                    break;
                }
                case SUCCESS: {
                    try {
                        // Nothing is pushed here; results were already sent through onNext above.
                        // An exception from onCompleted is turned into onError.
                        subscriber.onCompleted();
                    } catch (Throwable throwable) {
                        subscriber.onError(new ApiError(
                                String.format("Failed to get result for task %s", task),
                                throwable));
                    }
                    break;
                }
                default:
                    // NEW, PENDING, IN_PROGRESS and SUSPENDED keep the subscription open, so later
                    // updates still arrive.
                    return;
            }

            //test whether we finished 
            if (subscription != null && !subscription.isUnsubscribed()) {
                subscription.unsubscribe();
            } else {
                finished = true;
            }
        }

        public void setSubscription(Subscription subscription) {
            // If a terminal state was already handled, the new subscription is cancelled and not
            // stored. Otherwise it is kept for call to cancel.
            if (finished && !subscription.isUnsubscribed()) {
                subscription.unsubscribe();
            } else {
                this.subscription = subscription;
            }
        }
    }

    /**
     * Builds an unmanaged task, starting with a random uuid and NEW state, and stores it with
     * build. T is the result type that setResult ties to its ResultProvider.
     */
    public static class Builder<T> {

        public RTask task;
        public Realm realm;

        public Builder(Realm realm) {
            this.realm = realm;
            this.task = new RTask();
            this.task.setUuid(UUID.randomUUID().toString());
            this.task.setState(State.NEW);
        }

        public RTask build() {
            // copyToRealm returns a managed copy, so changes made through this builder after build
            // do not reach the stored row. A second build copies the same uuid again, which Realm
            // rejects as a duplicate primary key.
            realm.beginTransaction();
            final RTask task;
            try {
                task = realm.copyToRealm(this.task);
            } catch (RuntimeException e) {
                // A failed copy cancels the open transaction before rethrowing, so the Realm is
                // not left inside a write transaction.
                realm.cancelTransaction();
                throw e;
            }
            realm.commitTransaction();
            return task;
        }

        public Builder setApiError(@NonNull ApiError apiError) {
            // Also sets the state to ERROR; a later setState on the builder overrides it.
            task.setApiError(apiError);
            return this;
        }

        public Builder setException(@NonNull String message) {
            // Wraps the message in an ApiError, which also marks the task as ERROR.
            setApiError(new ApiError(message));
            return this;
        }

        public Builder setException(@NonNull String message, @NonNull Throwable throwable) {
            setApiError(new ApiError(message, throwable));
            return this;
        }

        public Builder setBackUpData(@NonNull JsonObject object) {
            task.setBackup(object.toString());
            return this;
        }

        public Builder setHandler(@NonNull Class<? extends AbstractHandler> handlerClass) {
            task.setHandlerClass(handlerClass);
            return this;
        }

        public Builder setParams(JsonObject params) {
            task.setParams(params);
            return this;
        }

        public Builder setState(@NonNull State state) {
            task.setState(state);
            return this;
        }

        public Builder setType(@NonNull Type type) {
            task.setType(type);
            return this;
        }

        public Builder setUserId(long userId) {
            this.task.setUserId(userId);
            return this;
        }

        public Builder setResult(
                String source,
                Class<? extends ResultProvider<T>> resultProviderClass) {
            task.setResultSource(source);
            // Only the provider's class name is stored; getResult creates it reflectively, so the
            // class needs a public no-argument constructor.
            task.setResultProviderClass(resultProviderClass.getName());
            return this;
        }
    }
}
