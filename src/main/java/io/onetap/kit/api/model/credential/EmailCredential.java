package io.onetap.kit.api.model.credential;

import androidx.annotation.NonNull;

import io.onetap.kit.json.JsonException;
import io.onetap.kit.json.JsonObject;

/**
 * Email credential. The single-argument constructor leaves password null.
 */
public class EmailCredential implements Credential {

    public String email;
    public String password;

    /**
     * Creates a new email credential with no password.
     *
     * @param email The email address
     */
    public EmailCredential(@NonNull String email) {
        this.email = email;
    }

    /**
     * Creates a new email credential from an email and password.
     *
     * @param email    The email address.
     * @param password The password.
     */
    public EmailCredential(@NonNull String email, @NonNull String password) {
        this.email = email;
        this.password = password;
    }

    @Override
    public JsonObject toJson() {
        JsonObject obj = new JsonObject();

        try {
            obj.put("type", "email");
            obj.put("email", email);

            // When no password was given, the password key is left out entirely rather than sent
            // as null.
            if (password != null) {
                obj.put("password", password);
            }
        } catch (JsonException e) {
            e.printStackTrace();
        }

        return obj;
    }
}
