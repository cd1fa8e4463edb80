package io.onetap.kit.api.model.credential;

import io.onetap.kit.json.JsonException;
import io.onetap.kit.json.JsonObject;

/**
 * Credential built from a cross app token and serialised with type "cross_app_token".
 */
public class CrossAppTokenCredential implements Credential {

    public String cross_app_token;

    /**
     * Creates a new CrossAppToken credential from a cross app token.
     *
     * @param cross_app_token The cross app token.
     */
    public CrossAppTokenCredential(String cross_app_token) {
        this.cross_app_token = cross_app_token;
    }

    @Override
    public JsonObject toJson() {
        JsonObject obj = new JsonObject();

        // A JsonException is only printed, so callers may get an object without the keys after the
        // failing put.
        try {
            obj.put("type", "cross_app_token");
            obj.put("cross_app_token", cross_app_token);
        } catch (JsonException e) {
            e.printStackTrace();
        }

        return obj;
    }
}
