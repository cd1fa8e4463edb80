// Stand-in for Firebase Cloud Messaging's RemoteMessage (firebase-messaging): a push message,
// whose data are the string values of the Bundle it is made from.
package com.google.firebase.messaging;

import android.os.Bundle;

import java.util.HashMap;
import java.util.Map;

public final class RemoteMessage {
    private final Map<String, String> data;

    public RemoteMessage(Bundle bundle) {
        Map<String, String> values = new HashMap<>();
        for (String key : bundle.keySet()) {
            Object value = bundle.get(key);
            if (value instanceof String) {
                values.put(key, (String) value);
            }
        }
        data = values; // the app merges its "extra" keys into this map, as the library's map allows
    }

    public Map<String, String> getData() {
        return data;
    }
}
