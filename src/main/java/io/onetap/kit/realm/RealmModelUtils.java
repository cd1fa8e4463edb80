/*
 * Builds and looks up Realm model objects from JSON using per-class Erd metadata listing fields
 * marked Unique and Default. findOrCreate queries the realm by the unique values present in the
 * JSON and returns the single match, or falls back to createNew. createNew instantiates the class,
 * fills unique fields from the JSON and default fields from annotations or providers, and copies
 * it into the realm. Both paths remove consumed unique keys from the passed JsonObject, so callers
 * see it changed. Erd instances are cached in a static map keyed by class.
 */
package io.onetap.kit.realm;

import io.onetap.kit.json.JsonException;
import io.onetap.kit.json.JsonObject;
import io.onetap.kit.realm.annotations.Default;
import io.onetap.kit.realm.annotations.Unique;
import io.onetap.kit.realm.defaultvalue.DefaultProvider;
import io.realm.Realm;
import io.realm.RealmModel;
import io.realm.RealmResults;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/*
This class contains a set of utility functions to work with realm objects since we need to deal with
annotations etc. quite a bit.

It also caches the Erd of each class so we do not have to rifle through
fields again
 */

public final class RealmModelUtils {




    /**
     * Only a Long target is converted: a Number becomes its longValue, so Integer 7 gives 7L and
     * Double 2.9 gives 2L, and a non-Number throws JsonException. Any other target type gets the
     * value back unchanged, and null stays null.
     */
    public static Object convertValue(Object value, Class valuesClass) throws JsonException {
        if (value == null) {
            return null;
        }
        if (Long.class == valuesClass) {
            // Long value
            if (!Number.class.isAssignableFrom(value.getClass())) {
                throw new JsonException("Expecting Number type got %s" + value.getClass());
            }
            return ((Number) value).longValue();
        }
        return value;

    }


    /**
     * Parses the Default annotation's value as a JSON object and builds a new managed model of the
     * field's type from it through createNew, which applies that type's own unique and default
     * fields in turn. A non-RealmModel field type or unparsable JSON raises ErdException.
     */
    public static <T extends RealmModel> T createDefaultModel(Field field, Realm realm, Default defAttr) throws ErdException {
        // Create the model from the json in the Default annotation's value
        if (!RealmModel.class.isAssignableFrom(field.getType())) {
            throw new ErdException("%s does not extend RealmModel", field.getType());
        }
        Class<T> modelClass = (Class<T>) field.getType();
        try {
            JsonObject object = new JsonObject(defAttr.value());
            return createNew(object, realm, modelClass);
        } catch (JsonException e) {
            throw new ErdException(e,
                    "Cannot serialise %s for Default annotation in field %s.\nMake that the value property is a properly formatted json",
                    defAttr.value(), field.getName());
        }
    }



    /**
     * Filled lazily by getErd; each class's Erd is built once and the same instance is returned
     * afterwards.
     */
    public static HashMap<Class, Erd> erdCache  = new HashMap<>();

    public static Erd getErd(Class cls) throws ErdException {
        if(!erdCache.containsKey(cls)){
            Erd erd = new Erd(cls);
            erdCache.put(cls,erd);
        }
        return erdCache.get(cls);

    }

    /**
     * Needs a public no-argument constructor, since getConstructor finds only public ones. Unique
     * values go first because applyUniqueValues removes their keys from the JSON before default
     * providers read it. Failures are rethrown as RuntimeException. copyToRealm needs an open
     * write transaction and returns the managed copy, not the instance built here.
     */
    public static <T extends RealmModel> T createNew(JsonObject jsonObject, Realm realm, Class<T> modelClass) {
        Constructor<T> constructor = null;
        try {
            constructor = modelClass.getConstructor();
        } catch (NoSuchMethodException e) {
            throw new RuntimeException(String.format("Failed to get constructor for class %s", modelClass), e);
        }
        constructor.setAccessible(true);
        T value = null;
        try {
            value = constructor.newInstance();
        } catch (Exception e) {
            throw new RuntimeException(String.format("Failed to findOrCreate new instance of %s", modelClass), e);

        }
        // apply the unique and default values
        try {
            Erd erd = getErd(modelClass);
            applyUniqueValues(value,erd.uniqueValues,jsonObject);
            applyDefaultValues(value, erd.defaultValues, jsonObject, realm);
        } catch (ErdException e) {
            throw new RuntimeException(String.format("Failed to set Values to %s", modelClass), e);

        }
        return realm.copyToRealm(value);
    }

    /**
     * Fields of a RealmModel type get a new model built from the annotation's JSON. Other fields
     * get whatever the DefaultProvider chosen for the field and annotation computes from the JSON
     * and realm. Iteration is over a HashMap, so fields are filled in no defined order.
     */
    public static void applyDefaultValues(Object target, HashMap<Field, Default> defaultValues,
                                           JsonObject jsonObject, Realm parent) throws ErdException {
        for (Map.Entry<Field, Default> entry:defaultValues.entrySet()) {

            Field field = entry.getKey();
            Default defaultAnnotation = entry.getValue();
            Object value;
            if (RealmModel.class.isAssignableFrom(field.getType())) {
                value = createDefaultModel(field, parent, defaultAnnotation);
            } else {
                value = DefaultProvider.getProvider(field, defaultAnnotation).getDefaultValue(jsonObject, parent);
            }
            field.setAccessible(true);
            try {
                field.set(target, value);
            } catch (IllegalAccessException e) {
                throw new ErdException(e, "Failed to set %s on filed %s in class ", value, field.getName(), target.getClass());
            }

        }
    }


    /**
     * Add an ".equalTo" clause where needed
     * This method will only add if value is neither null nor JsonObject.NULL
     *
     * @return whether a clause was added
     */

    public static boolean addEqualsCondition(io.realm.RealmQuery query, String fieldName, Object value) throws ErdException {
        // Supports String, Integer, Long, Float, Double and Date; any other type, such as Boolean,
        // throws ErdException. Successive clauses on the same query combine with AND.
        if (value != null && JsonObject.NULL != value) {
            if (value instanceof String) {
                query.equalTo(fieldName, (String) value);
            } else if (value instanceof Integer) {
                query.equalTo(fieldName, (Integer) value);
            } else if (value instanceof Long) {
                query.equalTo(fieldName, (Long) value);
            } else if (value instanceof Float) {
                query.equalTo(fieldName, (Float) value);
            } else if (value instanceof Double) {
                query.equalTo(fieldName, (Double) value);
            } else if (value instanceof Date) {
                query.equalTo(fieldName, (Date) value);

            } else {
                throw new ErdException("Cannot set query parameter with value %s " +
                        " for field %s unsupported operation", value, fieldName);
            }
            return true;
        }
        return false;
    }



    /**
     * For each unique field present in the JSON, the key is removed from the JSON and its value
     * set on the target: JsonObject.NULL becomes null, and anything else goes through convertValue
     * for the field's type. Absent fields, or a null JSON object, leave the target untouched.
     */
    public static void applyUniqueValues(Object target, HashMap<Field, Unique> uniqueValues, JsonObject jsonObject) throws ErdException {
        for (Field field : uniqueValues.keySet()) {
            if (jsonObject != null && jsonObject.has(field.getName())) {
                Object converted = null;
                try {
                    Object value = jsonObject.get(field.getName());
                    // remove current value
                    jsonObject.remove(field.getName());
                    field.setAccessible(true);
                    if (value != JsonObject.NULL) {
                        converted = convertValue(value, field.getType());
                    }

                    field.set(target, converted);

                } catch (JsonException e) {
                    throw new ErdException(e, "Cannot get unique field %s from %s", field.getName(), jsonObject);
                } catch (IllegalAccessException e) {
                    throw new ErdException(e, "Failed to set %s on filed %s in class ", converted, field.getName(), target.getClass());
                }

            }
        }

    }


    /**
     * Example with unique field uuid and contents {uuid: a, x: 1}: the query is uuid == a. No
     * match creates a new object; one match removes uuid from contents and returns that object;
     * more than one throws ErdException. A new object is also created when every present unique
     * value is null or JsonObject.NULL, when the class has no unique fields, or when the JSON
     * holds none of them.
     */
    public static <T extends RealmModel> T findOrCreate(Class<T> modelClass, Realm realm, JsonObject contents) throws ErdException {
        Erd erd = getErd(modelClass);
        io.realm.RealmQuery<T> q = realm.where(modelClass);
        HashMap<Field, Unique> uniqueValues = erd.uniqueValues;
        if (uniqueValues.size() == 0) {
            return createNew(contents, realm, modelClass);
        }
        List<String> uniqueKeys = new ArrayList<>();
        for (Field uniqueField : uniqueValues.keySet()) {
            if (contents.has(uniqueField.getName())) {
                uniqueKeys.add(uniqueField.getName());
            }
        }
        if (uniqueKeys.size() > 0) {
            boolean conditionAdded = false;
            for (String uniqueKeyField : uniqueKeys) {
                Object guessFieldValue;
                try {
                    guessFieldValue = contents.get(uniqueKeyField);
                    conditionAdded |= addEqualsCondition(q, uniqueKeyField, guessFieldValue);
                } catch (JsonException e) {
                    throw new ErdException(e, "Cannot get unique field %s from %s", uniqueKeyField, contents);
                }

            }
            if (!conditionAdded) {
                return createNew(contents, realm, modelClass);
            }
            RealmResults<T> results = q.findAll();
            int s = results.size();
            if (s > 1) {
                throw new ErdException("Erd database has duplicate objects with unique keys.This is kind of unexpected");
            } else if (s == 1) {
                // remove fields used for searching
                for (String uniqueKeyField : uniqueKeys) {
                    // Removing the search keys mirrors createNew, so callers see the same trimmed
                    // contents on both paths.
                    contents.remove(uniqueKeyField);
                }
                return results.first();
            }
        }
        return createNew(contents, realm, modelClass);
    }


}
