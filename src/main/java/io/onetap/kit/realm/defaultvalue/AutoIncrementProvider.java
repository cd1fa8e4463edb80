/*
 * Sequence-backed default provider whose step is plus one, so each generated value is one above
 * the counter's last value.
 */
package io.onetap.kit.realm.defaultvalue;

import io.onetap.kit.realm.ErdException;
import io.onetap.kit.realm.annotations.Default;

import java.lang.reflect.Field;

public class AutoIncrementProvider extends AutoProvider {
    public AutoIncrementProvider(Field field, Default erdDefaultAnnotation) throws ErdException {
        super(field, erdDefaultAnnotation, 1);
    }
}
