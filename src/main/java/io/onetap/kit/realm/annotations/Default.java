/*
 * Runtime field annotation that picks the DefaultProvider class computing the field's default, the
 * scalar provider unless set, plus a string that provider interprets.
 */
package io.onetap.kit.realm.annotations;

import io.onetap.kit.realm.defaultvalue.DefaultProvider;
import io.onetap.kit.realm.defaultvalue.DefaultScalarProvider;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface Default {
    Class<? extends DefaultProvider> provider() default DefaultScalarProvider.class;
    String value() default "";
}
