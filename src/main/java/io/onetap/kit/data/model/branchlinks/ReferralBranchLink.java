/*
 * Referral link: copies inviter, invitee, redirect, referral code and onboarding fields from the
 * payload on top of the base fields, and reports REFERRAL. It has no equals or hashCode override,
 * so two instances compare by identity.
 */
package io.onetap.kit.data.model.branchlinks;

import android.net.Uri;

import org.json.JSONObject;

public class ReferralBranchLink extends BranchLink {

	private final String inviterName;
	private final Uri inviterImage;
	private final String inviteeFirstName;
	private final String inviteeLastName;
	private final String inviteeEmail;
	private final String inviteeTradingName;
	private final String inviteePhoneNumber;
	private final String afterSignInRedirect;
	private final String referralCode;
	private final String onboardingType;

	public ReferralBranchLink(JSONObject uri) {
		super(uri);
		inviterName = uri.optString("inviter_name");
		// A missing inviter_image makes optString return an empty string, so Uri.parse yields an
		// empty Uri rather than null.
		inviterImage = Uri.parse(uri.optString("inviter_image"));
		inviteeFirstName = uri.optString("invitee_first_name");
		inviteeLastName = uri.optString("invitee_last_name");
		inviteeEmail = uri.optString("invitee_email");
		inviteeTradingName = uri.optString("invitee_trading_name");
		inviteePhoneNumber = uri.optString("invitee_phone_number");
		afterSignInRedirect = uri.optString("after_sign_in_redirect");
		// parseJson chooses this type because referral_code is present, so this read is normally
		// non-empty.
		referralCode = uri.optString("referral_code");
		onboardingType = uri.optString("onboarding_type");
	}

	@Override
	public int getType() {
		return REFERRAL;
	}

	public String getInviterName() {
		return inviterName;
	}

	public Uri getInviterImage() {
		return inviterImage;
	}

	public String getInviteeFirstName() {
		return inviteeFirstName;
	}

	public String getInviteeLastName() {
		return inviteeLastName;
	}

	public String getInviteeEmail() {
		return inviteeEmail;
	}

	public String getInviteeTradingName() {
		return inviteeTradingName;
	}

	public String getInviteePhoneNumber() {
		return inviteePhoneNumber;
	}

	public String getAfterSignInRedirect() {
		return afterSignInRedirect;
	}

	public String getReferralCode() {
		return referralCode;
	}

	public String getOnboardingType() {
		return onboardingType;
	}

}
