// Stand-in for Segment's device-mode integration type (com.segment.analytics.android:analytics):
// a factory makes, under its key, the instance that onIntegrationReady hands out.
package com.segment.analytics.integrations;

import android.content.Context;

public abstract class Integration<T> {

    public interface Factory {
        String key();

        Object create(Context context, String writeKey);
    }
}
