/*
 * Logs out by invalidating the local user and then sending the logout request with the access
 * token.
 */
package io.onetap.kit.realm.handler;

import io.onetap.kit.realm.RTask;
import io.onetap.kit.realm.RealmManager;
import io.realm.Realm;

public class Logout extends AuthenticatedApiRequestHandler<Void> {

    @Override
    public void perform(Realm realm, String accessToken) throws Throwable {
        // This runs before the request is sent, so the local change does not wait on the server's
        // reply.
        invalidateUser(realm);
        call = api.service.logout(accessToken).enqueue(this);
    }


    public Logout(RTask task, RealmManager manager) {
        super(task, manager);
    }

}
