/*
 * Invitation link: adds the invitee email and invitation token to the base fields and reports
 * INVITATION. Equality and hashing use only those two values, so links with different url or
 * campaign compare equal.
 */
package io.onetap.kit.data.model.branchlinks;

import java.util.Objects;

import org.json.JSONObject;

public class InvitationBranchLink extends BranchLink {

	private final String inviteeEmail;
	private final String invitationToken;

	public InvitationBranchLink(JSONObject uri) {
		super(uri);
		// parseJson builds this type only when both keys exist, so these reads normally find a
		// value.
		inviteeEmail = uri.optString("invitee_email");
		invitationToken = uri.optString("invitation_token");
	}

	@Override
	public int getType() {
		return INVITATION;
	}

	public String getInviteeEmail() {
		return inviteeEmail;
	}

	public String getInvitationToken() {
		return invitationToken;
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) return true;
		if (o == null || getClass() != o.getClass()) return false;
		InvitationBranchLink that = (InvitationBranchLink) o;
		return Objects.equals(inviteeEmail, that.inviteeEmail) &&
			Objects.equals(invitationToken, that.invitationToken);
	}

	@Override
	public int hashCode() {
		return Objects.hash(inviteeEmail, invitationToken);
	}

}
