/*
 * Collects, for one class, which of its declared fields carry the Default or Unique annotation,
 * keyed by field in two public maps.
 */
package io.onetap.kit.realm;

import io.onetap.kit.realm.annotations.Default;
import io.onetap.kit.realm.annotations.Unique;

import java.lang.annotation.Annotation;
import java.lang.reflect.Field;
import java.util.HashMap;

public class Erd {

    public HashMap<Field, Default> defaultValues = new HashMap<>();
    public HashMap<Field, Unique> uniqueValues = new HashMap<>();

    public Erd(Class clazz) throws ErdException {
        Annotation[] annotations;

        for (Field field : clazz.getDeclaredFields()) {
            annotations = field.getDeclaredAnnotations();

            // Each annotation is tested separately, so a field carrying both ends up in both maps.
            // Inherited fields are not scanned.
            for (Annotation annotation : annotations) {
                if (annotation instanceof Default) {
                    defaultValues.put(field, (Default) annotation);
                } else if (annotation instanceof Unique) {
                    uniqueValues.put(field, (Unique) annotation);
                }
            }
        }
    }
}
