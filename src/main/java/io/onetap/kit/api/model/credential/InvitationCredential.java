/*
 * Builds the JSON credential for signing in with an invitation: a "type" of "invitation_token"
 * plus the invitee email and the invitation token, each under its own snake_case key.
 */
package io.onetap.kit.api.model.credential;

import io.onetap.kit.json.JsonException;
import io.onetap.kit.json.JsonObject;

public class InvitationCredential implements Credential {

    public String inviteeEmail;
    public String invitationToken;

    /**
     * Creates a new invitation credential from an invitee email and invitation token.
     */
    public InvitationCredential(String inviteeEmail, String invitationToken) {
        this.inviteeEmail = inviteeEmail;
        this.invitationToken = invitationToken;
    }

    @Override
    public JsonObject toJson() {
        JsonObject obj = new JsonObject();

        try {
            obj.put("type", "invitation_token");
            obj.put("invitee_email", inviteeEmail);
            obj.put("invitation_token", invitationToken);
        } catch (JsonException e) {
            e.printStackTrace();
        }

        return obj;
    }
}
