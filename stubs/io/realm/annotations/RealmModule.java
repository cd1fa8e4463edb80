/*
 * Stand-in for Realm (io.realm): Realm's native core does not run on the JVM and no Realm 3.x is
 * served. Names the model classes of a module; the in-memory store holds any model class.
 */
package io.realm.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface RealmModule {
    boolean library() default false;

    Class<?>[] classes() default {};
}
