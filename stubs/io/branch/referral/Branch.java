// Stand-in for the Branch SDK (io.branch.sdk.android:library): no Branch server is reached, so no
// link is ever a Branch link. A session reports "+clicked_branch_link": false, with the opening
// URI under "+non_branch_link" when there is one.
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
            params.put("+clicked_branch_link", false);
            if (data != null) {
                params.put("+non_branch_link", data.toString());
            }
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        new Handler(Looper.getMainLooper()).post(() -> callback.onInitFinished(params, null));
        return true;
    }
}
