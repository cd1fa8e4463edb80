/*
 * Reflection helpers for Realm models and queries. Getters are looked up by property name on the
 * model class behind a Realm proxy, and RealmQuery methods are chosen from an operation's name and
 * the count and class of its parameters. findOperationMethod checks the parameter count against
 * the operation and rejects nulls, then picks the lookup for zero, one or two values.
 */
package io.onetap.kit.realm;

import io.onetap.kit.data.store.Operation;
import io.onetap.kit.data.store.OperationException;
import io.realm.internal.RealmObjectProxy;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * Represents a helper class that allows easy access to fields and required methods for a realm
 * object.
 */
public final class Utils {

  public static String getMethodName(final String propertyName) {
    return "get" + upperCaseFirst(propertyName);
  }

  public static String setMethodName(final String propertyName) {
    return "set" + upperCaseFirst(propertyName);
  }

  /**
   * Throws for an empty string. For example, "amount" becomes "Amount", so getMethodName gives
   * "getAmount".
   */
  public static String upperCaseFirst(final String string) {
    return string.substring(0, 1).toUpperCase() + string.substring(1);
  }

  /**
   * The getter is found on the real class, so a proxy resolves the same getter as its model class.
   */
  public static Object get(final String propertyName, final Object object)
      throws Exception {
    final Class realClass = getRealClass(object);
    final Method method = getMethod(propertyName, realClass);

    return method.invoke(object);
  }

  /**
   * Managed objects are generated subclasses that implement RealmObjectProxy. Unmanaged objects
   * already report their model class.
   */
  public static Class getRealClass(final Object object) {
    final Class proxyClass = object.getClass();
    if (RealmObjectProxy.class.isAssignableFrom(proxyClass)) {
      // The real Realm model class is the superclass of the proxy object
      return proxyClass.getSuperclass();
    }

    return proxyClass;
  }

  public static Method getMethod(final String propertyName, final Class clazz)
      throws NoSuchMethodException, NoSuchFieldException {
    // getDeclaredField sees only fields declared on this class and not on its superclasses. A
    // property missing here fails with NoSuchFieldException even if a getter exists.
    final Field field = clazz.getDeclaredField(propertyName);
    return getMethod(field, clazz);
  }

  public static Method getMethod(final Field field, final Class clazz)
      throws NoSuchMethodException {
    final String methodName = getMethodName(field.getName());

    // Only a no-argument getter declared on the class itself matches.
    return clazz.getDeclaredMethod(methodName);
  }

  public static OperationException nullParameterException() {
    return new OperationException(
        "Null parameters are not supported. Use IS_NULL or IS_NOT_NULL instead");
  }

  public static OperationException unsupportedParameterCount(final int parameterCount,
      final int requiredParameters, final Operation operation) {
    return
        new OperationException(
            String.format("Unsupported number of parameters %s for operation %s. %s is required",
                parameterCount, operation, requiredParameters));
  }

  /**
   * Find an operation {@link Method} that can be applied to {@link io.realm.RealmQuery}. Null
   * parameters are rejected.
   */
  public static Method findOperationMethod(final Object[] parameters, final Operation operation) {
    Method method;
    // The count check runs first, so the default branch is reached only when an operation requires
    // more than two parameters.
    if (operation.getRequiresParameters() != parameters.length) {
      throw unsupportedParameterCount(parameters.length, operation.getRequiresParameters(),
          operation);
    }

    switch (parameters.length) {
      case 2:
        if (parameters[0] == null) {
          throw nullParameterException();
        }
        if (parameters[1] == null) {
          throw nullParameterException();
        }

        final Class clazz1 = parameters[0].getClass();
        // Both values must share one exact class, because a single value class is used for both
        // arguments. For example, an Integer paired with a Long is rejected.
        if (!clazz1.equals(parameters[1].getClass())) {
          throw new OperationException(String.format("Parameters miss match. "
                  + "Parameters one and two must match. %s and %s given", parameters[0],
              parameters[1]));
        }

        method = findClassPairMethod(clazz1, operation);

        break;

      case 1:
        if (parameters[0] == null) {
          throw nullParameterException();
        }

        method = findClassMethod(parameters[0].getClass(), operation);

        break;

      case 0:
        // With zero values, the method takes only the field name, as a null check does.
        method = findStringMethod(operation);

        break;

      default:
        throw unsupportedParameterCount(parameters.length, operation.getRequiresParameters(),
            operation);
    }

    return method;
  }

  public static Method findStringMethod(final Operation operation) throws OperationException {
    try {
      // The operation's toString must equal the RealmQuery method name, and the String argument is
      // the field name.
      return io.realm.RealmQuery.class.getDeclaredMethod(operation.toString(), String.class);
    } catch (NoSuchMethodException e) {
      throw new OperationException(e.getMessage());
    }
  }

  /**
   * Find a realm operation method which takes a single value.
   */
  public static Method findClassMethod(final Class parameterClass, final Operation operation)
      throws OperationException {
    // Find the value class that this operation works with
    final Class valueClass = operation.requiredClass(parameterClass);
    // requiredClass maps the runtime class of the value to the parameter type of the RealmQuery
    // overload. Null means this class is unsupported for the operation.
    if (valueClass == null) {
      throw new OperationException(parameterClass + " is not supported by " + operation.toString());
    }

    try {
      return io.realm.RealmQuery.class.getDeclaredMethod(operation.toString(), String.class, valueClass);
    } catch (NoSuchMethodException e) {
      throw new OperationException(e.getMessage());
    }
  }

  /**
   * Find a realm operation method which takes two values.
   */
  public static Method findClassPairMethod(final Class parameterClass, final Operation operation)
      throws OperationException {
    // Find the value class that this operation works with
    final Class valueClass = operation.requiredClass(parameterClass);
    if (valueClass == null) {
      throw new OperationException(parameterClass + " is not supported by " + operation.toString());
    }

    try {
      // Looks up a method that takes the field name and two values of the same class, such as the
      // bounds of a range.
      return io.realm.RealmQuery.class.getDeclaredMethod(operation.toString(), String.class, valueClass,
          valueClass);
    } catch (NoSuchMethodException e) {
      throw new OperationException(e.getMessage());
    }
  }
}
