// Stand-in for Mixpanel (com.mixpanel.android:mixpanel-android): nothing is sent. One client per
// token; its distinct id is a random id kept in the app's SharedPreferences, and People keeps the
// identified user and push registration id in memory.
package com.mixpanel.android.mpmetrics;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class MixpanelAPI {
    private static final Map<String, MixpanelAPI> instances = new HashMap<>();

    private final String distinctId;
    private final PeopleImpl people = new PeopleImpl();

    private MixpanelAPI(Context context, String token) {
        SharedPreferences prefs = context.getSharedPreferences("com.mixpanel.android.mpmetrics." + token,
                Context.MODE_PRIVATE);
        String id = prefs.getString("distinct_id", null);
        if (id == null) {
            id = UUID.randomUUID().toString();
            prefs.edit().putString("distinct_id", id).apply();
        }
        distinctId = id;
    }

    public static synchronized MixpanelAPI getInstance(Context context, String token) {
        MixpanelAPI api = instances.get(token);
        if (api == null) {
            api = new MixpanelAPI(context.getApplicationContext(), token);
            instances.put(token, api);
        }
        return api;
    }

    public String getDistinctId() {
        return distinctId;
    }

    public People getPeople() {
        return people;
    }

    public interface People {
        void identify(String distinctId);

        void setPushRegistrationId(String registrationId);

        void clearPushRegistrationId();
    }

    private static final class PeopleImpl implements People {
        /**
         * The library keeps the identified people id in the app's preferences; here the identity
         * and the push registration id live only in memory and are lost when the process ends.
         */
        private String identity;
        private String pushRegistrationId;

        @Override
        public synchronized void identify(String distinctId) {
            identity = distinctId;
        }

        @Override
        public synchronized void setPushRegistrationId(String registrationId) {
            if (identity != null) {
                pushRegistrationId = registrationId;
            }
        }

        @Override
        public synchronized void clearPushRegistrationId() {
            pushRegistrationId = null;
        }
    }
}
