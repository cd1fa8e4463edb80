package io.onetap.kit.api.model.credential;

import io.onetap.kit.json.JsonException;
import io.onetap.kit.json.JsonObject;

/**
 * Credential carrying a Facebook access token, serialised with type "facebook".
 */
public class FacebookCredential implements Credential {

    public String access_token;

    /**
     * Creates a new facebook credential from an access token
     *
     * @param access_token the facebook access token.
     */
    public FacebookCredential(String access_token) {
        this.access_token = access_token;
    }

    @Override
    public JsonObject toJson() {
        JsonObject obj = new JsonObject();

        // On a JsonException the error is printed and the partly filled object is still returned.
        try {
            obj.put("type", "facebook");
            obj.put("access_token", access_token);
        } catch (JsonException e) {
            e.printStackTrace();
        }

        return obj;
    }
}
