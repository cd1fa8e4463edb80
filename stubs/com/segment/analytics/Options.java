// Stand-in for Segment's per-call options (com.segment.analytics.android:analytics).
package com.segment.analytics;

public class Options {
}
