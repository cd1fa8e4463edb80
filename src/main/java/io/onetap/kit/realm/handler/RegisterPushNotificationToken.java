/*
 * Registers a push notification token. The installation id is taken out of params and passed as
 * its own argument, and the remaining params form the request body.
 */
package io.onetap.kit.realm.handler;

import io.onetap.kit.api.call.ApiError;
import io.onetap.kit.realm.RTask;
import io.onetap.kit.realm.RealmManager;
import io.realm.Realm;

public class RegisterPushNotificationToken extends AuthenticatedApiRequestHandler<Void> {


    @Override
    public void perform(Realm realm, String accessToken) throws Throwable {
        String installationId = params.getString("installationId");
        // params is changed in place, so the body no longer holds installationId and a second
        // perform on the same object would not find the key.
        params.remove("installationId");
        api.service.registerPushNotificationToken(
                accessToken,
                installationId,
                params
        ).enqueue(this);
    }

    /**
     * Behaves exactly as the inherited willRetryTask.
     */
    @Override
    public void willRetryTask(ApiError error, Realm realm) {
        super.willRetryTask(error, realm);
    }

    public RegisterPushNotificationToken(RTask task, RealmManager manager) {
        super(task, manager);
    }
}
