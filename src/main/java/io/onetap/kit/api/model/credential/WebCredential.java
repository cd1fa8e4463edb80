package io.onetap.kit.api.model.credential;

import io.onetap.kit.json.JsonException;
import io.onetap.kit.json.JsonObject;

/**
 * Unlike the other credentials, its token field is private, so it leaves the object only through
 * toJson.
 */
public class WebCredential implements Credential {

    private String loginToken;

    /**
     * Creates a new web credential from a login token.
     *
     * @param loginToken The login token.
     */
    public WebCredential(String loginToken) {
        this.loginToken = loginToken;
    }

    @Override
    public JsonObject toJson() {
        JsonObject obj = new JsonObject();

        try {
            // The JSON type is "web_sign_in_token" while the token key is "login_token".
            obj.put("type", "web_sign_in_token");
            obj.put("login_token", loginToken);
        } catch (JsonException e) {
            e.printStackTrace();
        }

        return obj;
    }
}
