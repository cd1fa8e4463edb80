package io.onetap.kit.realm.defaultvalue;

import io.onetap.kit.json.JsonObject;
import io.onetap.kit.realm.ErdException;
import io.onetap.kit.realm.annotations.Default;
import io.realm.Realm;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;

/**
 * @param <T> The type of default value
 */
public abstract class DefaultProvider<T> {
    /**
     * The annotated field; its name is also the json key checked for an explicit value.
     */
    public Field field;
    public Default erdDefaultValue;

    public DefaultProvider(Field field, Default erdDefaultAnnotation) {
        this.field = field;
        erdDefaultValue = erdDefaultAnnotation;
    }

    /**
     * Builds the annotation's provider class through its (Field, Default) constructor. Every
     * provider must declare exactly that constructor, or NoSuchMethodException is raised.
     * getDeclaredConstructor also finds non-public constructors, and setAccessible lets them be
     * called.
     */
    public static DefaultProvider getProvider(Field field, Default erdDefaultAnnotation) throws ErdException {
        Constructor<? extends DefaultProvider> constructor;

        try {
            constructor = erdDefaultAnnotation.provider().getDeclaredConstructor(Field.class, Default.class);
            constructor.setAccessible(true);
            return constructor.newInstance(field, erdDefaultAnnotation);
        } catch (NoSuchMethodException e) {
            throw new ErdException(e, "Cannot find constructor for %s", erdDefaultAnnotation.provider());
        } catch (IllegalAccessException e) {
            throw new ErdException(e, "Cannot create new instance of %s", erdDefaultAnnotation.provider());
        } catch (InstantiationException e) {
            throw new ErdException(e, "Cannot create new instance of %s", erdDefaultAnnotation.provider());
        } catch (InvocationTargetException e) {
            // Covers exceptions thrown by the provider's own constructor, such as an unknown
            // sequence class.
            throw new ErdException(e, "Cannot create new instance of %s", erdDefaultAnnotation.provider());
        }
    }

    public Default getErdDefaultValue() {
        return erdDefaultValue;
    }

    public String getName() {
        return field.getName();
    }

    public Class getType() {
        return field.getType();
    }

    /**
     * Computes the default value for the field.
     *
     * <p>
     * The json may contain a key of the same name as the field, whose value is then used.
     * </p>
     *
     * @param json         The json data that we are creating the object from.
     * @param realmContext A realm to get realm objects from.
     * @return A default value for the field.
     * @throws ErdException If the default value could not be calculated for any reason.
     */
    public abstract T getDefaultValue(JsonObject json, Realm realmContext) throws ErdException;
}
