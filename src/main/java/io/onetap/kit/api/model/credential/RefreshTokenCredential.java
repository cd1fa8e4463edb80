package io.onetap.kit.api.model.credential;

import io.onetap.kit.json.JsonException;
import io.onetap.kit.json.JsonObject;

/**
 * Credential built from a refresh token, such as Session#getRefreshToken(), with type
 * "refresh_token".
 */
public class RefreshTokenCredential implements Credential {

    public String refresh_token;

    /**
     * Creates a new refresh token credential from the refresh token.
     *
     * @param refresh_token The refresh token.
     */
    public RefreshTokenCredential(String refresh_token) {
        this.refresh_token = refresh_token;
    }

    @Override
    public JsonObject toJson() {
        JsonObject obj = new JsonObject();

        // Any JsonException is printed and swallowed, so toJson never throws.
        try {
            obj.put("type", "refresh_token");
            obj.put("refresh_token", refresh_token);
        } catch (JsonException e) {
            e.printStackTrace();
        }

        return obj;
    }
}
