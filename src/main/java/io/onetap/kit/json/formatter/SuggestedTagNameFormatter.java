/*
 * Maps tag name strings to RSuggestedTagName Realm records and back, using the Realm passed in at
 * construction for lookups.
 */
package io.onetap.kit.json.formatter;

import io.onetap.kit.json.JsonException;
import io.onetap.kit.json.JsonObject;
import io.onetap.kit.realm.ErdException;
import io.onetap.kit.realm.RealmModelUtils;
import io.onetap.kit.realm.model.RSuggestedTagName;
import io.realm.Realm;

public class SuggestedTagNameFormatter implements JsonSchemaFormatter<String, RSuggestedTagName> {
    /**
     * Used on every format call; this formatter does not open or close it.
     */
    private Realm realm;

    public SuggestedTagNameFormatter(Realm realm) {
        this.realm = realm;
    }

    @Override
    public RSuggestedTagName format(String format, String jsonObject) throws JsonException {
        // Wraps the string as {"name": value}, e.g. "work" becomes {"name": "work"}, as the data
        // handed to findOrCreate.
        JsonObject name = new JsonObject();
        name.put("name", jsonObject);
        try {
            return RealmModelUtils.findOrCreate(RSuggestedTagName.class, realm, name);
        } catch (ErdException e) {
            // Rethrown as JsonException naming the class, the input and the format.
            throw new JsonException(String.format("Error finding or creating class: %s" +
                    "  with object: %s for format %s", RSuggestedTagName.class,
                    jsonObject, format), e);
        }
    }

    @Override
    public String unformat(String format, RSuggestedTagName object) throws JsonException {
        return object != null ? object.getName() : null;
    }
}
