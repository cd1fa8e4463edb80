// Stand-in for Segment's Analytics client (com.segment.analytics.android:analytics). Nothing is
// sent: calls are written to the device log, and the client keeps the identified user id and
// traits until reset. Each integration used when building is made at once, and onIntegrationReady
// hands it out on the main thread.
package com.segment.analytics;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.segment.analytics.integrations.Integration;

import java.util.LinkedHashMap;
import java.util.Map;

public class Analytics {
    private static final String TAG = "Segment";
    private static Analytics singleton;

    private final Map<String, Object> integrations;
    private String userId;
    private final Traits traits = new Traits();

    private Analytics(Map<String, Object> integrations) {
        this.integrations = integrations;
    }

    public interface Callback<T> {
        void onReady(T instance);
    }

    /** Replaces the instance with(Context) returns. */
    public static synchronized void setSingletonInstance(Analytics analytics) {
        // The library throws an IllegalStateException if a singleton already exists; this stub
        // silently replaces it, so the last call wins.
        singleton = analytics;
    }

    public static synchronized Analytics with(Context context) {
        if (singleton == null) {
            singleton = new Analytics(new LinkedHashMap<>());
        }
        return singleton;
    }

    public void track(String event) {
        track(event, null);
    }

    public synchronized void track(String event, Properties properties) {
        Log.i(TAG, "track " + event + " " + (properties == null ? "{}" : properties) + " user " + userId);
    }

    public synchronized void identify(String userId, Traits traits, Options options) {
        this.userId = userId;
        if (traits != null) {
            this.traits.putAll(traits);
        }
        Log.i(TAG, "identify " + userId + " " + this.traits);
    }

    public synchronized void alias(String newId) {
        Log.i(TAG, "alias " + userId + " -> " + newId);
        userId = newId;
    }

    /**
     * Only the user id and the traits are cleared; the library also makes a new anonymous id,
     * which this client does not have.
     */
    public synchronized void reset() {
        userId = null;
        traits.clear();
    }

    @SuppressWarnings("unchecked")
    public <T> void onIntegrationReady(String key, Callback<T> callback) {
        Object integration = integrations.get(key);
        if (integration != null) {
            new Handler(Looper.getMainLooper()).post(() -> callback.onReady((T) integration));
        }
    }

    public static class Builder {
        private final Context context;
        private final String writeKey;
        private final Map<String, Integration.Factory> factories = new LinkedHashMap<>();

        public Builder(Context context, String writeKey) {
            if (writeKey == null || writeKey.trim().isEmpty()) {
                throw new IllegalArgumentException("writeKey must not be null or empty.");
            }
            this.context = context.getApplicationContext();
            this.writeKey = writeKey;
        }

        public Builder use(Integration.Factory factory) {
            factories.put(factory.key(), factory);
            return this;
        }

        /**
         * The library rejects a second client built with the same tag, which is the write key by
         * default; this stub makes a fresh client on every call without that check.
         */
        public Analytics build() {
            Map<String, Object> integrations = new LinkedHashMap<>();
            for (Map.Entry<String, Integration.Factory> entry : factories.entrySet()) {
                Object integration = entry.getValue().create(context, writeKey);
                if (integration != null) {
                    integrations.put(entry.getKey(), integration);
                }
            }
            return new Analytics(integrations);
        }
    }
}
