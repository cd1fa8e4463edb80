// Stand-in for Segment's Mixpanel integration (com.segment.analytics.android.integrations:mixpanel):
// its instance, under the key "Mixpanel", is the Mixpanel client for the Segment write key.
package com.segment.analytics.android.integrations.mixpanel;

import android.content.Context;

import com.mixpanel.android.mpmetrics.MixpanelAPI;
import com.segment.analytics.integrations.Integration;

public class MixpanelIntegration extends Integration<MixpanelAPI> {
    public static final Factory FACTORY = new Factory() {
        @Override
        public String key() {
            return "Mixpanel";
        }

        @Override
        public Object create(Context context, String writeKey) {
            return MixpanelAPI.getInstance(context, writeKey);
        }
    };
}
