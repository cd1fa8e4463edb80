package com.norderen.android.rbcamera;

import android.content.Context;

import com.segment.analytics.Analytics;

/**
 * Sends the camera module's own analytics events through Segment.
 */
public class SegmentTracker {

    public Context context;

    public SegmentTracker(Context context) {
        this.context = context;
    }

    public void trackShownLowStorageWarning() {
        Analytics.with(context).track("Low storage warning shown");
    }
}
