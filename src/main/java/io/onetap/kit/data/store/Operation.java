package io.onetap.kit.data.store;

import java.util.Arrays;
import java.util.Date;
import java.util.List;

/**
 * A query condition. Its string form is the name of the {@link io.realm.RealmQuery} method that
 * applies it, which is looked up by reflection with the field name and the value classes.
 */
public enum Operation {

    EQUAL_TO("equalTo", 1, String.class, Integer.class, Long.class, Boolean.class, Float.class,
            Double.class, Date.class),
    IS_NULL("isNull", 0);

    private final String methodName;
    private final int requiresParameters;
    private final List<Class<?>> valueClasses;

    Operation(String methodName, int requiresParameters, Class<?>... valueClasses) {
        this.methodName = methodName;
        this.requiresParameters = requiresParameters;
        this.valueClasses = Arrays.asList(valueClasses);
    }

    public int getRequiresParameters() {
        return requiresParameters;
    }

    /**
     * The value parameter class of the matching query method for an argument of the given class,
     * or null when the operation takes no such value.
     */
    public Class requiredClass(Class argClass) {
        return valueClasses.contains(argClass) ? argClass : null;
    }

    @Override
    public String toString() {
        return methodName;
    }
}
