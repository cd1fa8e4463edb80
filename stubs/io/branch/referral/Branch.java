// Stand-in for the Branch SDK (io.branch.sdk.android:library): no Branch server is reached. A link
// on the app's Branch domain (string resource branch_get_1tap_link) counts as a clicked Branch
// link, its data being what the link itself carries: "~referring_link" (the URI, path included)
// and each query parameter under its own name. Any other session reports
// "+clicked_branch_link": false, with the opening URI under "+non_branch_link" when there is one.
package io.branch.referral;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

public class Branch {
    private static Branch instance;

    private final Map<String, String> requestMetadata = new HashMap<>();

    public interface BranchReferralInitListener {
        void onInitFinished(JSONObject referringParams, BranchError error);
    }

    private Branch() {
    }

    public static synchronized Branch getAutoInstance(Context context) {
        if (instance == null) {
            instance = new Branch();
        }
        return instance;
    }

    /** The instance getAutoInstance made, or null before it. */
    public static synchronized Branch getInstance() {
        return instance;
    }

    public void setRequestMetadata(String key, String value) {
        requestMetadata.put(key, value);
    }

    public boolean initSession(BranchReferralInitListener callback, Uri data, Activity activity) {
        JSONObject params = new JSONObject();
        try {
            int domain = activity.getResources().getIdentifier("branch_get_1tap_link", "string", activity.getPackageName());
            boolean branchLink = data != null && domain != 0 && activity.getString(domain).equals(data.getHost());
            params.put("+clicked_branch_link", branchLink);
            if (branchLink) {
                params.put("~referring_link", data.toString());
                for (String key : data.getQueryParameterNames()) {
                    params.put(key, data.getQueryParameter(key));
                }
            } else if (data != null) {
                params.put("+non_branch_link", data.toString());
            }
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        new Handler(Looper.getMainLooper()).post(() -> callback.onInitFinished(params, null));
        return true;
    }
}
