/*
 * Builds a typed view of a JSON schema object, reading all keywords once in the constructor. If
 * the object has "$ref", the loader supplies the object that is actually read; the loaded object's
 * own "$ref" is not followed again. "type" is required and is checked first, because both the
 * "default" check and the "items" check depend on it. "properties" and "items" are parsed
 * recursively into child schemas with the same loader, so nested references resolve the same way.
 * The setters replace fields later without any of the constructor's checks.
 */
package io.onetap.kit.json;

import java.util.Arrays;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Class implements simple version of json-schema.
 *
 * Reads the keywords title, description, alias, readOnly, type, default,
 * properties, format and items. A "$ref" is resolved through the given ReferenceLoader.
 */
public class JsonSchema  {

    public static ReferenceLoader LOADER;

    public static final String
            ALIAS="alias",
            DEFAULT="default",
            DESCRIPTION="description",
            FORMAT="format",
            ITEMS="items",
            PROPERTIES="properties",
            READONLY="readOnly",
            REF = "$ref",
            TITLE="title",
            TYPE="type";

    private boolean readOnly = false;
    private String title, description, alias, format;
    private JsonType[] type;
    private Object defaultValue;
    /**
     * LinkedHashMap keeps child schemas in the order the properties object's key iterator returned
     * them, so getProperties iterates in that order.
     */
    private Map<String,JsonSchema> properties = new LinkedHashMap<String,JsonSchema>();

    private JsonSchema[] items;

    private JsonObject schema;

    public JsonSchema(JsonObject jsonObject) throws JsonException {
        this(jsonObject,null);
    }

    /**
     *
     * @param property - the name of the property
     * @return the sub-schema for the property
     * @throws JsonException - is property is unknown according to schema
     */
    public JsonSchema getProperty(String property) throws JsonException {
        // Looks the name up in the current map, including one installed through setProperties. On
        // a miss, the error lists every known name.
        if (!properties.containsKey(property)) {
            String[] properties = this.properties.keySet().toArray(new String[0]);
            throw new JsonException(String.format("Unknown property %s in Schema %s. Known properties: %s",
                    property,this, Arrays.toString(properties)));
        }
        return properties.get(property);
    }

    public JsonSchema(String json) throws JsonException {
        this(json,null);
    }

    public JsonSchema(String json, ReferenceLoader loader) throws JsonException {
        this(new JsonObject(json),loader);
    }

    public JsonSchema(JsonObject schema, ReferenceLoader loader) throws JsonException {
        // A reference replaces the whole object, so any other keywords written beside "$ref" are
        // ignored.
        if (schema.has(REF)) {
            if (loader == null)
                throw new JsonException(String.format("Schema %s has a reference but loader is null",schema));
            schema = loader.load(schema.getString(REF));
        }
        // Holds the resolved object, not the one that contained "$ref", so getSchema returns what
        // was actually read.
        this.schema=schema;
        if (schema.has(TITLE)) {
            title = schema.getString(TITLE);
        }
        if (schema.has(DESCRIPTION)) {
            description = schema.getString(DESCRIPTION);
        }
        if (schema.has(ALIAS)) {
            alias = schema.getString(ALIAS);
        }
        if (schema.has(READONLY)) {
            readOnly = schema.getBoolean(READONLY);
        }


        // A missing type is an error even when every other keyword is present.
        if (!schema.has(TYPE))
            throw new JsonException("Type is required "+ schema);
        Object t = schema.get(TYPE);
        // For example, ["string","null"] yields a two-element type array in declaration order. A
        // number or object in the list is rejected rather than skipped.
        if (t instanceof JsonArray) {
            JsonArray types = (JsonArray) t;
            type = new JsonType[types.length()];
            for (int i = 0; i < types.length(); i++) {
                Object typeDecl = types.get(i);
                if (!(typeDecl instanceof String))
                    throw new JsonException("Unknown type: "+typeDecl);
                type[i] = JsonType.fromString((String) typeDecl);
            }
        } else if (t instanceof String){
            // A single string becomes a one-element array, so later code always loops over
            // getType().
            type = new JsonType[] { JsonType.fromString((String) t) };
        } else
            throw new JsonException("Unknown type: "+t);

        if (schema.has(DEFAULT)) {
            defaultValue = schema.get(DEFAULT);
            // The default is accepted when any declared type's class is the same class as, or a
            // supertype of, the default's runtime class. The loop stops at the first match.
            boolean found = false;
            for (JsonType tt : getType()){
                found = tt.getType().isAssignableFrom(defaultValue.getClass());
                if (found)
                    break;
            }
            if (!found)
                throw new JsonException(String.format("No matching type for default value %s among %s",
                        defaultValue,Arrays.toString(getType())));
        }

        if (schema.has(PROPERTIES)) {
            JsonObject propertiesJson = schema.getJsonObject(PROPERTIES);
            Iterator<?> it = propertiesJson.keys();
            while(it.hasNext()) {
                String key = (String) it.next();
                // Each property value is parsed as a full schema, so every nested property must
                // also declare a type.
                properties.put(key, new JsonSchema(propertiesJson.getJsonObject(key),loader));
            }
        }

        if (schema.has(FORMAT)) {
            format = schema.getString(FORMAT);
        }

        if (schema.has(ITEMS)) {
            // "items" is accepted only when "array" is among the declared types. For example,
            // ["array","null"] passes but "object" alone throws.
            boolean containsArray = false;
            for (JsonType typeElement : getType()){
                if (typeElement.equals(JsonType.ARRAY)) {
                    containsArray = true;
                    break;
                }
            }
            if (!containsArray)
                throw new JsonException("Items can only be specified for type array types");
            Object itemsObject = schema.get(ITEMS);
            // A single object becomes a one-element array, meaning one schema for every element.
            // An array gives one schema per position, in order.
            if (itemsObject instanceof JsonObject) {
                items = new JsonSchema[]{new JsonSchema((JsonObject) itemsObject,loader)};
            } else if (itemsObject instanceof JsonArray){
                JsonArray arr = (JsonArray) itemsObject;
                items = new JsonSchema[arr.length()];
                for (int i = 0; i < arr.length(); i++) {
                    items[i] = new JsonSchema(arr.getJsonObject(i),loader);
                }
            } else
                throw new JsonException("Expecting JsonObject or JsonArray, got "+itemsObject);
        }

    }

    public String getAlias() {
        return alias;
    }

    public Object getDefaultValue() {
        return defaultValue;
    }

    public String getDescription() {
        return description;
    }

    public String getFormat() {
        return format;
    }

    public JsonSchema[] getItems() {
        return items;
    }

    /**
     * Returns the live map, so changes made through it are seen by getProperty.
     */
    public Map<String, JsonSchema> getProperties() {
        return properties;
    }

    public JsonObject getSchema() {
        return schema;
    }

    public String getTitle() {
        return title;
    }

    public JsonType[] getType() {
        return type;
    }

    public boolean isReadOnly() {
        return readOnly;
    }

    public void setAlias(String alias) {
        this.alias = alias;
    }

    public void setDefaultValue(Object defaultValue) {
        this.defaultValue = defaultValue;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setFormat(String format) {
        this.format = format;
    }

    public void setItems(JsonSchema[] items) {
        this.items = items;
    }

    public void setProperties(Map<String, JsonSchema> properties) {
        // Replaces the map that getProperty searches. Child schemas in it are not validated
        // against this schema's type.
        this.properties = properties;
    }

    public void setReadOnly(boolean readOnly) {
        this.readOnly = readOnly;
    }

    public void setSchema(JsonObject schema) {
        this.schema = schema;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(JsonType[] type) {
        this.type = type;
    }

}
