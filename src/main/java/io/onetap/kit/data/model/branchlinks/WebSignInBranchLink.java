/*
 * Web sign-in link: adds login_token to the base fields and reports WEB_SIGN_IN. Equality and
 * hashing use only the token, so url and campaign differences are ignored.
 */
package io.onetap.kit.data.model.branchlinks;

import java.util.Objects;

import org.json.JSONObject;

public class WebSignInBranchLink extends BranchLink {

	private final String loginToken;

	public WebSignInBranchLink(JSONObject uri) {
		super(uri);
		loginToken = uri.optString("login_token");
	}

	@Override
	public int getType() {
		return WEB_SIGN_IN;
	}

	public String getLoginToken() {
		return loginToken;
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) return true;
		if (o == null || getClass() != o.getClass()) return false;
		WebSignInBranchLink that = (WebSignInBranchLink) o;
		return Objects.equals(loginToken, that.loginToken);
	}

	@Override
	public int hashCode() {
		return Objects.hash(loginToken);
	}

}
