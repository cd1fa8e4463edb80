/*
 * Requests the user's referral link and returns the response's url field parsed into a Uri.
 */
package io.onetap.kit.realm.handler;

import android.net.Uri;

import io.onetap.kit.json.JsonObject;
import io.onetap.kit.realm.RTask;
import io.onetap.kit.realm.RealmManager;
import io.onetap.kit.realm.result.UriResultProvider;
import io.realm.Realm;

public class GetReferralLink extends AuthenticatedApiRequestHandler<JsonObject> {
    public GetReferralLink(RTask task, RealmManager realmManager) {
        super(task, realmManager);
    }

    @Override
    public void perform(Realm realm, String authToken) throws Throwable {
        api.service.getReferralLink(authToken).enqueue(this);
    }

    @Override
    public TaskResult<?> handleSuccess(JsonObject result, Realm realm) throws Throwable {
        // Uri.parse does no validation, so whatever string the server sends becomes the result
        // Uri.
        String url = result.getString("url");
        return new TaskResult<>(Uri.parse(url), UriResultProvider.class);
    }
}
