/*
 * Turns a JSON object into a managed Realm model whose class is named by a string. It checks that
 * the class implements RealmModel, then passes the object to RealmModelUtils.findOrCreate, which
 * reuses a stored object matching its unique fields or creates one.
 */
package io.onetap.kit.realm;

import io.onetap.kit.json.JsonException;
import io.onetap.kit.json.JsonObject;
import io.onetap.kit.json.formatter.JsonSchemaFormatter;
import io.realm.Realm;
import io.realm.RealmModel;

public class RealmModelFormatter implements JsonSchemaFormatter {
    public Realm realm;

    public RealmModelFormatter(Realm realm) {
        this.realm = realm;
    }

    @Override
    public RealmModel format(String objectTypes, Object toFormat) throws JsonException {
        try {
            Class<RealmModel> modelClass = RealmModel.class;
            Class targetClass = Class.forName(objectTypes);
            if (!modelClass.isAssignableFrom(targetClass)) {
                throw new JsonException("Expecting descendant of RealmModule. Got " + objectTypes);
            }
            if (toFormat instanceof JsonObject) {
                try {
                    return RealmModelUtils.findOrCreate(targetClass, realm, (JsonObject) toFormat);
                } catch (ErdException e) {
                    throw new JsonException(String.format("Error finding or creating class: %s  with object: %s for format %s", targetClass, toFormat, objectTypes), e);
                }
            } else {
                throw new JsonException("Expecting JsonObject. Got " + toFormat);
            }
        } catch (ClassNotFoundException e) {
            throw new JsonException(String.format("Error formatting %s", objectTypes), e);
        }
    }

    @Override
    public Object unformat(String typeName, Object toConvert) throws JsonException {
        return null;
    }


}
