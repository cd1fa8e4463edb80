package io.onetap.kit.realm.handler;

import io.onetap.kit.api.call.ApiError;
import io.onetap.kit.api.model.credential.RefreshTokenCredential;
import io.onetap.kit.data.model.User;
import io.onetap.kit.json.JsonObject;
import io.onetap.kit.realm.RTask;
import io.onetap.kit.realm.RealmManager;
import io.onetap.kit.realm.model.RSession;
import io.onetap.kit.realm.result.UserResultProvider;
import io.realm.Realm;
import io.realm.RealmResults;

import timber.log.Timber;

/**
 * This class is a stripped down login api request for refreshing a users session.
 */
public class RefreshSession extends ApiRequestHandler<JsonObject> {

    @Override
    public void perform(Realm realm) throws Throwable {
        // Accepts either a ready "credentials" object or flat "type" and "refresh_token" fields.
        // Flat fields are wrapped into the credentials shape. params is replaced, so onApiError
        // later reads the wrapped form.
        if (params.opt("credentials") == null && params.opt("type") != null && params.opt("refresh_token") != null)  {
            JsonObject jsonObject = new JsonObject();
            jsonObject.put("type", params.get("type"));
            jsonObject.put("refresh_token", params.get("refresh_token"));
            JsonObject credentials = new JsonObject();
            credentials.put("credentials", jsonObject);
            params = credentials;
        }
        api.service.login(params).subscribe(getNewSubscriber());
    }

    @Override
    public void onApiError(ApiError error, Realm realm) throws Exception {
        // A refresh token the server refuses is not sent again. On any other API error the refresh
        // is requested again with the same refresh token. This depends on params holding a
        // "credentials" object with a "refresh_token".
        if (error.getType() == ApiError.Type.UNAUTHENTICATED || error.getType() == ApiError.Type.CLIENT) {
            return;
        }
        JsonObject credentials = params.getJsonObject("credentials");
        RefreshTokenCredential refreshTokenCredential = new RefreshTokenCredential(
                credentials.getString("refresh_token")
        );
        manager.getKit().refreshSession(userId, refreshTokenCredential);

    }


    @Override
    public TaskResult<User> handleSuccess(JsonObject result, Realm realm) throws Throwable {
        // first find all the sessions for the user
        RealmResults<RSession> sessions = realm
                .where(RSession.class)
                .equalTo("user.id", userId)
                .findAll();
        // Any count other than one is only logged. Every session found is still deactivated below.
        if (sessions.size() != 1) {
            Timber.e("Expecting only one session got: %d", sessions.size());
        }

        // set each one to inactive
        for (RSession session : sessions) {
            session.setState(3);
            // Old sessions are detached from the user, so the user returned below is reached only
            // through the newly serialised session.
            session.setUser(null);
        }

        // serialise the session
        RSession session = getSerialiser(realm).serialise(result, RSession.class);

        // commit the changes to the database
        realm.commitTransaction();

        // begin a new transaction
        realm.beginTransaction();

        // now find all the paused tasks and reset their status
        // in a transaction
        Realm r = Realm.getInstance(manager.getRealmConfiguration());
        // This runs on a separate instance after the session changes have been committed.
        // Suspended tasks for this user therefore go back to NEW only once the new session is
        // stored.
        r.executeTransactionAsync(r2 -> {
            RealmResults<RTask> tasks = r2.where(RTask.class)
                    .equalTo("stateCode", RTask.State.SUSPENDED.getValue())
                    .equalTo("userId", userId)
                    .findAll();
            for (RTask task : tasks) {
                task.setState(RTask.State.NEW);
            }
        });
        r.close();

        // we finally return the result
        return new TaskResult<>(session.getUser(), UserResultProvider.class);
    }

    public RefreshSession(RTask task, RealmManager manager) {
        super(task, manager);
    }

}
