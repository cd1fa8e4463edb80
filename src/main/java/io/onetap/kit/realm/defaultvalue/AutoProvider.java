/*
 * Generates Long defaults from a counter row in Realm unless the incoming JSON supplies a non-null
 * value for the field. The constructor requires the class named by the annotation value to be both
 * a SequenceType and a RealmObject. getDefaultValue reads the first row of that class, creates it
 * at zero if absent, and adds the fixed step that the subclass chooses.
 */
package io.onetap.kit.realm.defaultvalue;

import io.onetap.kit.json.JsonObject;
import io.onetap.kit.realm.ErdException;
import io.onetap.kit.realm.annotations.Default;
import io.realm.Realm;
import io.realm.RealmObject;

import java.lang.reflect.Field;

class AutoProvider extends DefaultProvider<Long> {

    private long increment;
    public Class<? extends RealmObject> sequence;

    public AutoProvider(Field field, Default erdDefaultAnnotation, long increment) throws ErdException {
        super(field, erdDefaultAnnotation);
        this.increment = increment;
        try {
            // The annotation value must be a fully qualified class name.
            Class annotated = Class.forName(erdDefaultAnnotation.value());
            Class<SequenceType> sequenceType = SequenceType.class;
            if (!sequenceType.isAssignableFrom(annotated)) {
                throw new ErdException("Cannot instantiate AutoProvider: %s must implement %s", annotated, SequenceType.class);
            }
            if (!RealmObject.class.isAssignableFrom(annotated)) {
                throw new ErdException("Sequence class %s must extends %s", annotated, RealmObject.class);
            }
            //noinspection unchecked
            sequence = annotated;
        } catch (ClassNotFoundException e) {
            throw new ErdException(e, "Cannot find class %s", erdDefaultAnnotation.value());
        } catch (ClassCastException e) {
            throw new ErdException(e, "Class %s does not extend RealmObject", erdDefaultAnnotation.value());
        }
    }

    @Override
    public Long getDefaultValue(JsonObject json, Realm realm) throws ErdException {
        if (json != null && json.has(field.getName())) {
            Long value;
            try {
                value = json.getLong(field.getName());
            } catch (Exception e) {
                throw new ErdException(e, "Cannot get key %s from json %s", field.getName(), json);
            }
            if (value != null) {
                return value;
            }
        }

        // Every caller shares the first row as one counter, and createObject requires the realm to
        // be in a write transaction.
        SequenceType value = (SequenceType) realm.where(sequence).findFirst();
        if (value == null) {
            value = (SequenceType) realm.createObject(sequence);
            value.setValue(0);
        }
        // E.g. with no row and a step of 1, the row starts at 0, becomes 1 and 1 is returned; the
        // next call returns 2.
        value.setValue(value.getValue() + increment);
        return value.getValue();
    }
}
