// Stand-in for Segment's Adjust integration (com.segment.analytics.android.integrations:adjust):
// install attribution can't be measured here, so it makes no instance.
package com.segment.analytics.android.integrations.adjust;

import android.content.Context;

import com.segment.analytics.integrations.Integration;

public class AdjustIntegration extends Integration<Void> {
    public static final Factory FACTORY = new Factory() {
        @Override
        public String key() {
            return "Adjust";
        }

        @Override
        public Object create(Context context, String writeKey) {
            return null;
        }
    };
}
