// Stand-in for Segment's event properties (com.segment.analytics.android:analytics).
package com.segment.analytics;

import java.util.LinkedHashMap;

public class Properties extends LinkedHashMap<String, Object> {

    public Properties putValue(String key, Object value) {
        put(key, value);
        return this;
    }

    public Properties putRevenue(double revenue) {
        return putValue("revenue", revenue);
    }

    public Properties putCurrency(String currency) {
        return putValue("currency", currency);
    }

    public Properties putProductId(String productId) {
        return putValue("productId", productId);
    }
}
