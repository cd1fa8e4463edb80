package io.onetap.kit.realm;

import androidx.annotation.NonNull;

import io.onetap.kit.json.JsonArray;
import io.onetap.kit.json.JsonException;
import io.onetap.kit.json.JsonObject;
import io.onetap.kit.json.JsonSchema;
import io.onetap.kit.json.JsonSerialiser;
import io.onetap.kit.json.deserialiser.ArrayDeserialiser;
import io.onetap.kit.json.deserialiser.ObjectDeserialiser;
import io.onetap.kit.json.serialiser.ArraySerialiser;
import io.onetap.kit.json.serialiser.ObjectSerialiser;
import io.realm.Realm;

import java.lang.reflect.Array;
import java.util.List;

/**
 * Allows performance of JSON serialisation and deserialisation using the provided transaction.
 */
public class RealmSerialiser {

  public JsonSerialiser arraySerialiser;

  public ArrayDeserialiser arrayDeserialiser;

  /**
   * Format provider backed by the given realm.
   */
  public RealmFormatProvider formatProvider;

  /**
   * Schema definitions for realm.
   */
  public StoreSchema schema;

  public ObjectSerialiser objectSerialiser;

  public ObjectDeserialiser objectDeserialiser;

  /**
   * The realm is used only to build the format provider. The schema is the process-wide instance,
   * so StoreSchema.init must run first or every lookup below fails on null.
   */
  public RealmSerialiser(final Realm realm) {
    objectSerialiser = new ObjectSerialiser();
    objectDeserialiser = new ObjectDeserialiser();
    arraySerialiser = new ArraySerialiser();
    arrayDeserialiser = new ArrayDeserialiser();

    formatProvider = new RealmFormatProvider(realm);
    schema = StoreSchema.getDefaultInstance();
  }

  public JsonObject deserialise(final Object source) throws JsonException {
    if (source == null) {
      throw new JsonException("Source cannot be null");
    }

    // Managed Realm objects are proxy subclasses, and schemas are keyed by the model class, so the
    // proxy class is unwrapped before lookup.
    final Class clazz = Utils.getRealClass(source);
    final JsonSchema objectSchema = schema.getSchema(clazz);

    if (objectSchema == null) {
      throw new JsonException("No registered schema for " + source.getClass());
    }

    return objectDeserialiser.deserialise(source, objectSchema, formatProvider);
  }

  /**
   * Serialise a source JsonObject into a realm model.
   *
   * @param source The source JsonObject.
   * @param type   The realm model type.
   */
  public <T> T serialise(JsonObject source, Class<T> type) throws JsonException {
    return (T) objectSerialiser.serialise(source, schema.getSchema(type), formatProvider);
  }

  /**
   * Serialise a source JsonObject into a named realm class.
   *
   * @param source The source JsonObject.
   * @param target The target class.
   */
  public <T> T serialise(JsonObject source, @NonNull final T target) throws JsonException {
    final Class realClass = Utils.getRealClass(target);

    return (T) objectSerialiser.serialise(source, schema.getSchema(realClass), formatProvider, target);
  }

  /**
   * Serialise an array of json objects into an array.
   *
   * @param json  The json array.
   * @param clazz The class used for serialisation.
   * @param <T>   Array item type.
   * @return Array of models.
   */
  public <T> List<T> serialise(JsonArray json, Class<T> clazz) throws JsonException {
    // Array schemas are keyed by the array class of their item type, for example RUser gives
    // RUser[].class. This matches how StoreSchema.resolveClass registers array schemas.
    final Class arrayClass = Array.newInstance(clazz, 0).getClass();
    final JsonSchema jsonSchema = schema.getSchema(arrayClass);
    if (jsonSchema == null) {
      throw new JsonException(String.format("Cannot find schema for array type %s in store %s", arrayClass,
          schema));
    }

    return (List) arraySerialiser.serialise(json, schema.getSchema(arrayClass), formatProvider);
  }

  public JsonArray deserialise(final List source, final Class sourceType) throws JsonException {
    if (source == null) {
      throw new JsonException("Source cannot be null");
    }

    // Uses the same array-class key as the list serialise above, so a list round-trips through one
    // schema.
    final Class arrayClass = Array.newInstance(sourceType, 0).getClass();
    final JsonSchema jsonSchema = schema.getSchema(arrayClass);

    if (jsonSchema == null) {
      throw new JsonException("No registered schema for " + source.getClass());
    }

    return arrayDeserialiser.deserialise(source, jsonSchema, formatProvider);
  }
}
