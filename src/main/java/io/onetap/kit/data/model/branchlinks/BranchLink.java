/*
 * Turns a deep-link JSON payload into a typed link object. parseJson checks keys in a fixed order
 * and builds the matching subclass: the invitation pair first, then login_token, then
 * referral_code. If none match, it builds a plain BranchLink only when a non-null +url or
 * ~referring_link exists; otherwise it returns null. Each subclass constructor calls this
 * constructor first, so campaign, channel and url are set for every link kind, and getType tells
 * the kinds apart.
 */
package io.onetap.kit.data.model.branchlinks;

import androidx.annotation.Nullable;

import org.json.JSONObject;

public class BranchLink {

	/**
	 * Type codes returned by getType; NONE equals the base class's own value.
	 */
	public static final int NONE = 0;
	public static final int INVITATION = 1;
	public static final int REFERRAL = 2;
	public static final int WEB_SIGN_IN = 3;

	private String campaign;
	private String channel;
	private String url;

	public BranchLink(JSONObject uri) {
		campaign = uri.optString("~campaign");
		channel = uri.optString("~channel");
		extractUrl(uri);
	}

	/**
	 * +url wins over ~referring_link. A key that is absent or holds JSON null is skipped, so url
	 * stays null when neither is usable; that can happen for subclasses, which parseJson builds
	 * without checking either key.
	 */
	private void extractUrl(JSONObject uri) {
		boolean hasUrl = uri.has("+url") && !uri.isNull("+url");
		boolean hasReferringLink = uri.has("~referring_link") && !uri.isNull("~referring_link");
		if (hasUrl) {
			url = uri.optString("+url");
		} else if (hasReferringLink) {
			url = uri.optString("~referring_link");
		}
	}

	/**
	 * Check order decides ties: a payload with both login_token and referral_code becomes a
	 * WebSignInBranchLink. The invitation branch needs both keys, so invitee_email alone falls
	 * through to the later checks.
	 */
	@Nullable
	public static BranchLink parseJson(JSONObject uri) {
		// Invite Link
		if (uri.has("invitee_email") && uri.has("invitation_token")) {
			return new InvitationBranchLink(uri);
		}
		// Web Sign In
		if (uri.has("login_token")) {
			return new WebSignInBranchLink(uri);
		}
		// Referral Link
		if (uri.has("referral_code")) {
			return new ReferralBranchLink(uri);
		}
		// Is url or referral link
		boolean hasUrl = uri.has("+url") && !uri.isNull("+url");
		boolean hasReferringLink = uri.has("~referring_link") && !uri.isNull("~referring_link");
		// Null is returned only when there is no subtype key and no usable URL, e.g.
		// {"~campaign":"x"}.
		if (!hasUrl && !hasReferringLink) {
			return null;
		} else {
			return new BranchLink(uri);
		}
	}

	@Nullable
	public String getCampaign() {
		return campaign;
	}

	@Nullable
	public String getChannel() {
		return channel;
	}

	@Nullable
	public String getUrl() {
		return url;
	}

	/**
	 * Base links report 0, equal to NONE; each subclass overrides this with its own code.
	 */
	public int getType() {
		return 0;
	}

}
