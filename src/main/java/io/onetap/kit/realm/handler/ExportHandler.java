/*
 * Sends an authenticated export request, passing the task params through unchanged, and keeps the
 * enqueued call in call. The response type is Void, so no body is parsed here.
 */
package io.onetap.kit.realm.handler;

import io.onetap.kit.realm.RTask;
import io.onetap.kit.realm.RealmManager;
import io.realm.Realm;

public class ExportHandler extends AuthenticatedApiRequestHandler<Void> {

    @Override
    public void perform(Realm realm, String authToken) throws Throwable {
        call = api.service.exportFile(
            authToken,
            params
        ).enqueue(this);
    }

    public ExportHandler(RTask task, RealmManager manager) {
        super(task, manager);
    }
}
