// Stand-in for Google Sign-In's account (play-services-auth). Accounts come only from the sign-in
// result Intent that the run hands in (see GoogleSignIn) or from what Storage saved; none is built in.
package com.google.android.gms.auth.api.signin;

import org.json.JSONException;
import org.json.JSONObject;

public class GoogleSignInAccount {
    private final String id;
    private final String idToken;
    private final String email;
    private final String displayName;

    public GoogleSignInAccount(String id, String idToken, String email, String displayName) {
        this.id = id;
        this.idToken = idToken;
        this.email = email;
        this.displayName = displayName;
    }

    public String getIdToken() {
        return idToken;
    }

    /** The form Storage saves. */
    public String toJson() {
        try {
            return new JSONObject().putOpt("id", id).putOpt("idToken", idToken)
                    .putOpt("email", email).putOpt("displayName", displayName).toString();
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Reads what {@link #toJson()} wrote; null for null or unreadable text. */
    public static GoogleSignInAccount fromJson(String json) {
        if (json == null) {
            return null;
        }
        try {
            JSONObject o = new JSONObject(json);
            return new GoogleSignInAccount(o.optString("id", null), o.optString("idToken", null),
                    o.optString("email", null), o.optString("displayName", null));
        } catch (JSONException e) {
            return null;
        }
    }
}
