/*
 * Realm library module whose schema contains only the RTask model class.
 */
package io.onetap.kit.realm;

import io.realm.annotations.RealmModule;

@RealmModule(
        classes = { RTask.class },
        library = true)
public class ManagerModule {}
