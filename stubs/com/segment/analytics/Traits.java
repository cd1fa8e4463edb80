// Stand-in for Segment's user traits (com.segment.analytics.android:analytics).
package com.segment.analytics;

import java.util.LinkedHashMap;

public class Traits extends LinkedHashMap<String, Object> {

    public Traits putFirstName(String firstName) {
        put("firstName", firstName);
        return this;
    }

    public Traits putLastName(String lastName) {
        put("lastName", lastName);
        return this;
    }

    public Traits putPhone(String phone) {
        put("phone", phone);
        return this;
    }

    public Traits putEmail(String email) {
        put("email", email);
        return this;
    }
}
