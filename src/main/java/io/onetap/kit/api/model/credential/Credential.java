package io.onetap.kit.api.model.credential;

import io.onetap.kit.json.JsonObject;

/**
 * Interface representing generic a credential object for authentication.
 *
 * @see Credential
 * @see EmailCredential
 * @see FacebookCredential
 * @see GoogleCredential
 * @see WebCredential
 * @see InvitationCredential
 */
public interface Credential {

    /**
     * Converts the credential to a Json object.
     *
     * @return A json object representing this credential.
     */
    JsonObject toJson();
}
