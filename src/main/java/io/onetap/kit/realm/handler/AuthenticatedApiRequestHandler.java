package io.onetap.kit.realm.handler;

import androidx.annotation.NonNull;

import io.onetap.kit.OneTapKitException;
import io.onetap.kit.api.call.ApiError;
import io.onetap.kit.api.model.credential.RefreshTokenCredential;
import io.onetap.kit.realm.RTask;
import io.onetap.kit.realm.RealmManager;
import io.onetap.kit.realm.model.RSession;
import io.onetap.kit.realm.model.RUser;
import io.realm.Realm;

import timber.log.Timber;

/**
 * Base class for an api call that requires a session in the request header
 *
 * @param <T> The type of the api response
 */
public abstract class AuthenticatedApiRequestHandler<T> extends ApiRequestHandler<T> {

    public AuthenticatedApiRequestHandler(RTask model, RealmManager manager) {
        super(model, manager);
    }

    /**
     * Subclasses send their request here. This is reached only after getAuthorizationTokenHeader
     * has confirmed a user, a session with an access token, a session state other than 1 or 2, and
     * a user not flagged invalid.
     */
    public abstract void perform(Realm realm, String authorizationToken) throws Throwable;

    @Override
    public void perform(Realm realm) throws Throwable {
        // An ApiError from either the header lookup or the subclass call goes to unauthenticated,
        // which sorts it by key. Any other throwable is wrapped in a generic ApiError.
        try {
            perform(realm, getAuthorizationTokenHeader(realm));
        } catch (ApiError error) {
            unauthenticated(error);
        } catch (Throwable throwable) {
            super.postError(new ApiError("failed to perform task", throwable));
        }
    }

    @Override
    public void unauthenticated(@NonNull ApiError error) {
        // These keys match the ones set in getAuthorizationTokenHeader. Any other key, including
        // null-free keys from the server, posts the error unchanged.
        switch (error.getKey()) {
            case "TOKEN_EXPIRED":
                handleExpiredSession(error);
                break;
            case "TOKEN_INVALID":
                handleInvalidSession(error);
                break;
            default:
                postError(error);
        }
    }

    /**
     * Preconditions are checked in order: user, session, then access token. The session is linked
     * to the task before the state check, so an expired or invalid session is still linked when
     * the error is thrown.
     */
    public String getAuthorizationTokenHeader(Realm realm) throws Exception {
        RUser user = getUser(realm);

        if (user == null) {
            throw new OneTapKitException("Trying to get token for %s but found no user in the realm", userId);
        }

        RSession session = user.getSession();

        if (session == null) {
            throw new OneTapKitException("User %s has no Session", user);
        }

        if (session.getAccess_token() == null) {
            throw new OneTapKitException("User %s has a session %s but no access_token", user, session);
        }

        //link the session to the task
        Realm transactionRealm = Realm.getInstance(manager.getRealmConfiguration());

        try {
            RTask task = getTask(transactionRealm);

            if (task == null) {
                throw new Exception(String.format("Can't get task for uuid: %s", uuid));
            }

            // This link must be written before the state switch can throw. The expired and invalid
            // handlers find the session only through task.getLinkedSession.
            transactionRealm.executeTransaction(innerRealm -> task.setLinkedSession(session));
        } finally {
            transactionRealm.close();
        }

        // State 1 becomes TOKEN_EXPIRED and state 2 becomes TOKEN_INVALID. Every other state falls
        // through to the user check.
        switch (session.getState()) {
            case 1: // expired
                ApiError error = new ApiError("Your token is expired");
                error.setKey("TOKEN_EXPIRED");
                error.setType(ApiError.Type.UNAUTHENTICATED);
                throw error;
            case 2: // invalid
                ApiError invalidError = new ApiError("Your token is invalid.");
                invalidError.setKey("TOKEN_INVALID");
                invalidError.setType(ApiError.Type.UNAUTHENTICATED);
                throw invalidError;
            default:
                break;
        }

        // A null flag counts as valid. Only an explicit TRUE stops the request.
        if (Boolean.TRUE.equals(user.getInvalid())) {
            throw new OneTapKitException("Trying to get token for %s but user is no longer valid. Did you logout?", userId);
        }

        return session.getAuthorizationToken();
    }

    /**
     * Called in the case where the session expires.
     * This method updates the session object on the db which will cause the task to be reevaluated
     * and paused until the session is refreshed. The refresh call will only be invoked ONCE. refreshSession
     * does not ensure as much... It can be called multiple times concurrently by multiple tasks...
     *
     * @param error The unauthenticated API error
     */
    public void handleExpiredSession(ApiError error) {
        // The task is read and changed through a separate realm from the manager configuration,
        // with an explicit begin and commit. The session is read through the async transaction's
        // own realm.
        post(() -> {
            Realm realm = Realm.getDefaultInstance();

            realm.executeTransactionAsync(innerRealm -> {

                Realm transactionRealm = Realm.getInstance(manager.getRealmConfiguration());

                try {

                    transactionRealm.beginTransaction();

                    RTask task = getTask(transactionRealm);

                    if (task == null) {
                        throw new Exception(String.format("Cannot find task for uuid: %s", uuid));
                    }

                    // get the session linked to the task
                    RSession session = task.getLinkedSession(innerRealm);

                    // Session states: 1 suspends the task, 2 marks it invalid, 3 sends the task
                    // back to NEW, and 0 starts a refresh.
                    switch (session.getState()) {
                        case 1:
                            //if the session is expired then this task can't do anything until refresh
                            task.setState(RTask.State.SUSPENDED);
                            break;
                        case 2:
                            //handle the user as invalid
                            handleInvalidSession(error);
                            break;
                        case 3:
                            //put the task back to new
                            task.setState(RTask.State.NEW);
                            break;
                        case 0:
                            //set session to expired on db so that only once we call this.
                            session.setState(1);
                            //only the task that sets the state will have a valid refresh because everything else
                            // will be suspended.
                            RefreshTokenCredential credential = new RefreshTokenCredential(session.getRefresh_token());
                            manager.getKit().refreshSession(userId, credential);
                            // suspend this task
                            task.setState(RTask.State.SUSPENDED);
                            break;
                        // For states outside 0 to 3, the original error is posted and the task
                        // state is left as it is.
                        default:
                            postError(error);
                            break;
                    }


                } catch (Throwable throwable) {
                    // If posting fails, the transaction is committed and closed before rethrowing.
                    // If posting succeeds, execution falls through to the commit below, so task
                    // changes made before the failure are kept.
                    try {
                        postError(new ApiError("Failed to handle expiredSession", throwable));
                    } catch (Throwable postFailure) {
                        transactionRealm.commitTransaction();
                        transactionRealm.close();
                        throw postFailure;
                    }
                }
                transactionRealm.commitTransaction();
                transactionRealm.close();
            });
            // The async transaction runs on its own background realm, so this instance can be
            // closed as soon as the transaction is scheduled.
            realm.close();
        });
    }

    /**
     * Marks the task's linked session as state 2, so later header lookups for it throw
     * TOKEN_INVALID. The error is posted whether or not the marking succeeded.
     */
    public void handleInvalidSession(ApiError error) {

        post(() -> {

            Realm realm = Realm.getDefaultInstance();

            realm.executeTransactionAsync(innerRealm -> {

                try (Realm transactionRealm = Realm.getInstance(manager.getRealmConfiguration())) {

                    RTask task = getTask(transactionRealm);

                    if (task == null) {
                        throw new Exception(String.format("Can't get task for uuid: %s", uuid));
                    }

                    RSession session = task.getLinkedSession(innerRealm);
                    session.setState(2);
                } catch (Throwable throwable) {
                    try {
                        // A failure to find the task or session is only logged. The error is still
                        // posted below.
                        Timber.e(throwable, "Failed to handleInvalidSession");
                    } catch (Throwable logFailure) {
                        postError(error);
                        throw logFailure;
                    }
                }
                postError(error);
            });
            realm.close();

        });
    }
}
