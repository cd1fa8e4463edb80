/*
 * Stand-in for Realm (io.realm): Realm's native core does not run on the JVM and no Realm 3.x is
 * served. Marks a field the store does not keep.
 */
package io.realm.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface Ignore {
}
