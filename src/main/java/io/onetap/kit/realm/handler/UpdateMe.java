/*
 * Updates the current user's profile. Without "avatar", params are sent as they are. With it, the
 * image file named by the avatar url is checked, and a JSON payload nesting params under "user" is
 * written to a file in the upload cache dir and sent as the body. That file is deleted on success
 * and on API error. On error backupData is re-serialised as RUser; on success the response is.
 */
package io.onetap.kit.realm.handler;

import android.net.Uri;

import io.onetap.kit.api.call.ApiError;
import io.onetap.kit.data.model.User;
import io.onetap.kit.json.JsonObject;
import io.onetap.kit.realm.RTask;
import io.onetap.kit.realm.RealmManager;
import io.onetap.kit.realm.model.RUser;
import io.onetap.kit.realm.result.UserResultProvider;
import io.realm.Realm;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class UpdateMe extends AuthenticatedApiRequestHandler<JsonObject> {

    /**
     * Set only on the avatar path, so on other paths it stays null and both callbacks skip the
     * delete.
     */
    private File payloadFile;

    @Override
    public void onApiError(ApiError error, Realm realm) throws Exception {
        if (payloadFile != null) {
            payloadFile.delete();
        }
        getSerialiser(realm).serialise(backupData, RUser.class);
    }

    @Override
    public void perform(Realm realm, String accessToken) throws Throwable {
        if (params.has("avatar")) {
            JsonObject objectFile = params.getJsonObject("avatar");
            String avatarUrl = objectFile.getString("url");
            // The avatar object loses "url" and gains content_type "image/jpeg" and, below, "data"
            // holding the file's canonical path.
            objectFile.remove("url");
            objectFile.put("content_type", "image/jpeg");

            // Only the parsed Uri's path is used, so the url must point to a file on this device.
            Uri archivedFile = Uri.parse(avatarUrl);
            File file = new File(archivedFile.getPath());
            if (!file.exists()) {
                throw new Exception(String.format("Cannot find %s on the device", file));
            }

            // sanity checks
            int maxFileSize = manager.getKit().getMaxFileSizeInBytes();
            // The limit comes from the kit. A file even one byte over throws before any payload is
            // written or request sent.
            if (file.length() > maxFileSize) {
                throw new IllegalArgumentException(String.format(
                        "%s of %s bytes exceeds max size of %s",
                        file.getPath(), file.length(), maxFileSize)
                );
            }
            objectFile.put("data", file.getCanonicalPath());
            JsonObject payload = new JsonObject();
            // params itself, with the rewritten avatar object, is nested under "user".
            payload.put("user", params);

            // Kept in the field so that handleSuccess and onApiError can delete it later.
            payloadFile = writeJsonWithBase64DataToFile(
                    file,
                    manager.getUploadCacheDir(),
                    payload.toString());

            // create the body request
            RequestBody body = RequestBody.create(
                    MediaType.parse("application/json"),
                    payloadFile
            );
            api.service.updateMe(accessToken, body).enqueue(this);
        } else {
            // Without an avatar, params go out directly and no payload file is created.
            api.service.updateMe(accessToken, params).enqueue(this);
        }
    }

    @Override
    public TaskResult<User> handleSuccess(JsonObject result, Realm realm) throws Throwable {
        if (payloadFile != null) {
            payloadFile.delete();
        }
        RUser user = getSerialiser(realm).serialise(result, RUser.class);

        return new TaskResult<>(user, UserResultProvider.class);
    }

    public UpdateMe(RTask task, RealmManager manager) {
        super(task, manager);
    }

}
