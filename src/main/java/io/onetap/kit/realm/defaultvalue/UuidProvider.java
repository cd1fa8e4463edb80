/*
 * Supplies a String default: the same-named JSON string when it is present and non-null, otherwise
 * a fresh random UUID in its standard hyphenated text form.
 */
package io.onetap.kit.realm.defaultvalue;

import io.onetap.kit.json.JsonException;
import io.onetap.kit.json.JsonObject;
import io.onetap.kit.realm.ErdException;
import io.onetap.kit.realm.annotations.Default;
import io.realm.Realm;

import java.lang.reflect.Field;
import java.util.UUID;

public class UuidProvider extends DefaultProvider<String> {
    public UuidProvider(Field field, Default erdDefaultAnnotation) {
        super(field, erdDefaultAnnotation);
    }

    @Override
    public String getDefaultValue(JsonObject json, Realm realmContext) throws ErdException {
        if (json != null && json.has(field.getName())) {
            String value = null;
            try {
                value = json.getString(field.getName());
            } catch (JsonException e) {
                throw new ErdException(e, "Failed to get default for key %s value from %s for %s", field.getName(), json);
            }
            // A key present with a null value falls through to generating a UUID rather than
            // returning null.
            if (value != null) {
                return value;
            }
        }
        return UUID.randomUUID().toString();
    }
}
