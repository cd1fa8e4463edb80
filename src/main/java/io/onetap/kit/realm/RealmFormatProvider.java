/*
 * Picks a JsonSchemaFormatter from a formatter name: "RealmList" gets a RealmListFormatter, and
 * the RSuggestedTagName model gets a SuggestedTagNameFormatter bound to the Realm. Other names
 * containing the realm model package get a RealmModelFormatter, and everything else goes to a
 * shared DefaultFormatProvider.
 */
package io.onetap.kit.realm;

import io.onetap.kit.json.formatter.DefaultFormatProvider;
import io.onetap.kit.json.formatter.FormatProvider;
import io.onetap.kit.json.formatter.JsonSchemaFormatter;
import io.onetap.kit.json.formatter.SuggestedTagNameFormatter;
import io.realm.Realm;

/**
 * json formatter provider for realm related objects
 */
public class RealmFormatProvider implements FormatProvider {

    public static FormatProvider defaultProvider = new DefaultFormatProvider();
    public Realm realm;

    public RealmFormatProvider(Realm realm) {
        this.realm = realm;
    }

    @Override
    public JsonSchemaFormatter provideFormatter(String formatterClass) {
        if ("RealmList".equals(formatterClass)) {
            return new RealmListFormatter();
        } else if ("io.onetap.kit.realm.model.RSuggestedTagName".equals(formatterClass)) {
            return new SuggestedTagNameFormatter(realm);
        } else if (formatterClass.contains("io.onetap.kit.realm.model")) {
            return new RealmModelFormatter(realm);
        } else {
            return defaultProvider.provideFormatter(formatterClass);
        }
    }
}
