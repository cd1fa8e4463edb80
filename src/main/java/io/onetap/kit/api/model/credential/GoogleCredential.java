package io.onetap.kit.api.model.credential;

import io.onetap.kit.json.JsonException;
import io.onetap.kit.json.JsonObject;

/**
 * Credential carrying a Google ID token under the key "id_token", with type "google".
 */
public class GoogleCredential implements Credential {

    public String id_token;

    /**
     * Creates a new google credential from a google id token.
     *
     * @param id_token The google id token.
     */
    public GoogleCredential(String id_token) {
        this.id_token = id_token;
    }

    @Override
    public JsonObject toJson() {
        JsonObject obj = new JsonObject();

        // JSON errors are swallowed, so callers always get a non-null object, possibly incomplete.
        try {
            obj.put("type", "google");
            obj.put("id_token", id_token);
        } catch (JsonException e) {
            e.printStackTrace();
        }

        return obj;
    }
}
