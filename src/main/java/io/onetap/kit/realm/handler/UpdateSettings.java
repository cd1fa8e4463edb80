/*
 * Sends the task params to the settings endpoint and keeps the user's cached settings object in
 * step with the outcome. On success the response JSON is written into the existing settings
 * object, which is then returned. On an API error the backup data is written back into that same
 * object, undoing any earlier change to the cache.
 */
package io.onetap.kit.realm.handler;

import io.onetap.kit.api.call.ApiError;
import io.onetap.kit.data.model.receipts.Settings;
import io.onetap.kit.json.JsonObject;
import io.onetap.kit.realm.RTask;
import io.onetap.kit.realm.RealmManager;
import io.onetap.kit.realm.model.RSettings;
import io.onetap.kit.realm.result.SettingsResultProvider;
import io.realm.Realm;

public class UpdateSettings extends AuthenticatedApiRequestHandler<JsonObject> {
    @Override
    public void onApiError(ApiError apiError, Realm realm) throws Exception {
        RSettings settings = (RSettings) getUser(realm).getReceiptApplication().getSettings();

        // Restore the cached settings from the backup data
        getSerialiser(realm).serialise(backupData, settings);
    }

    @Override
    public void perform(Realm realm, String token) throws Throwable {
        api.service.updateSettings(token, params).enqueue(this);
    }

    @Override
    public TaskResult<Settings> handleSuccess(JsonObject object, Realm realm) throws Throwable {
        // Writes into the settings object already linked from the receipt application rather than
        // creating a new record.
        RSettings settings = (RSettings) getUser(realm).getReceiptApplication().getSettings();
        getSerialiser(realm).serialise(object, settings);
        return new TaskResult<>(settings, SettingsResultProvider.class);
    }

    public UpdateSettings(RTask task, RealmManager manager) {
        super(task, manager);
    }
}
