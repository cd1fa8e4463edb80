/*
 * Builds a registry from the JSON schema files in the schema asset folder. Each schema is keyed by
 * the class its format names, or by an array class for array schemas. init must run before
 * getDefaultInstance returns anything but null, and RealmSerialiser depends on that instance.
 * References inside a schema are resolved by loading further files from the same folder.
 */
package io.onetap.kit.realm;

import android.content.Context;
import android.content.res.AssetManager;

import io.onetap.kit.json.JsonException;
import io.onetap.kit.json.JsonObject;
import io.onetap.kit.json.JsonSchema;
import io.onetap.kit.json.JsonType;
import io.onetap.kit.json.ReferenceLoader;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Array;
import java.util.HashMap;

/**
 * Manages the schemas for realm.
 */
public class StoreSchema {

    /**
     * A later file that resolves to the same class replaces the earlier entry.
     */
    public HashMap<Class, JsonSchema> schemas = new HashMap<>();

    public static StoreSchema instance;

    public static StoreSchema getDefaultInstance() {
        return instance;
    }

    public StoreSchema(Context context) {
        // Assigned before any file is loaded, because each JsonSchema built during loading is
        // given this loader.
        referenceLoader = resource -> readSchemaObject(context, resource);

        // Read all model definition files
        String[] files;
        try {
            // Only the top level of the folder is listed, and every entry is loaded as a schema
            // file.
            files = context.getAssets().list("schema");
        } catch (IOException e) {
            throw new RuntimeException("Cannot list schema files", e);
        }

        for (String schemaFile : files) {
            loadSchemaFile("schema/" + schemaFile, context.getAssets());
        }
    }

    public static JsonObject readSchemaObject(final Context context, final String resource) throws JsonException {
        try {
            try (final InputStream open = context.getAssets().open("schema/" + resource)) {
                return new JsonObject(open);
            }
        } catch (IOException e) {
            // Only IO failures are wrapped here. JsonException from parsing passes up unchanged.
            throw new RuntimeException(String.format("Failed to load resource for %s", resource), e);
        }
    }

    /**
     * The reference loader for json schemas.
     */
    public ReferenceLoader referenceLoader;

    public final void loadSchemaFile(String file, AssetManager assets) {
        try {
            final JsonObject jsonObject;
            try (final InputStream in = assets.open(file)) {
                jsonObject = new JsonObject(in);
            }
            final JsonSchema jsonSchema = new JsonSchema(jsonObject, referenceLoader);

            final Class clazz = resolveClass(jsonSchema);

            schemas.put(clazz, new JsonSchema(jsonObject, referenceLoader));
        } catch (Exception e) {
            // Any failure, including a class that cannot be found, stops construction, and the
            // message names the file path.
            throw new RuntimeException(String.format("Failed to load resource for %s", file), e);
        }
    }

    public Class resolveClass(final JsonSchema jsonSchema) throws JsonException {
        // Array schemas map to an array class. For example, an item format naming class Foo
        // resolves to Foo[].class, which is the same key RealmSerialiser builds with
        // Array.newInstance(clazz, 0).
        if (containsArrayType(jsonSchema.getType())) {
            final JsonSchema[] items = jsonSchema.getItems();
            // Zero item schemas, or several, fall back to Object[].
            if (items.length != 1) {
                return Object[].class;
            }

            String format = items[0].getFormat();
            try {
                return Array.newInstance(Class.forName(format), 0).getClass();
            } catch (ClassNotFoundException e) {
                throw new JsonException(String.format("Failed to load class for %s", format), e);
            }

        }
        String format = jsonSchema.getFormat();
        if (format == null) {
            throw new JsonException("Format cannot be null: " + jsonSchema.getSchema());
        }
        try {
            return Class.forName(jsonSchema.getFormat());
        } catch (ClassNotFoundException e) {
            throw new JsonException(String.format("Failed to load class for %s", format), e);
        }
    }

    public boolean containsArrayType(JsonType[] types) {
        boolean array = false;
        for (final JsonType type : types) {
            // Stops at the first ARRAY entry and returns true. An empty type array gives false.
            array = type == JsonType.ARRAY;

            if (array) {
                break;
            }
        }

        return array;
    }

    public static void init(Context context) {
        instance = new StoreSchema(context);
    }

    public JsonSchema getSchema(final Class source) {
        return schemas.get(source);
    }
}
