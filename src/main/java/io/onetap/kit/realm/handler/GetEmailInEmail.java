/*
 * Fetches the current user's email-in-email data and returns it as an RUser under
 * UserResultProvider. perform enqueues the authenticated request with this handler as the
 * callback. handleSuccess turns the JSON object into an RUser through the realm serialiser.
 */
package io.onetap.kit.realm.handler;

import io.onetap.kit.json.JsonObject;
import io.onetap.kit.realm.RTask;
import io.onetap.kit.realm.RealmManager;
import io.onetap.kit.realm.model.RUser;
import io.onetap.kit.realm.result.UserResultProvider;
import io.realm.Realm;

public class GetEmailInEmail extends AuthenticatedApiRequestHandler<JsonObject> {

    public GetEmailInEmail(RTask task, RealmManager manager) {
        super(task, manager);
    }

    @Override
    public void perform(Realm realm, String authToken) throws Throwable {
        api.service.getEmailInEmail(authToken).enqueue(this);
    }

    @Override
    public TaskResult<?> handleSuccess(JsonObject response, Realm realm) throws Throwable {

        // The response is serialised as an RUser, so it feeds the same user model that other user
        // fetches return.
        RUser user = getSerialiser(realm).serialise(
            response,
            RUser.class
        );

        return new TaskResult<>(
            user,
            UserResultProvider.class
        );
    }
}
