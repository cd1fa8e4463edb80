/*
 * Realm library module grouping the address, session and user model classes.
 */
package io.onetap.kit.realm.model;

import io.realm.annotations.RealmModule;

@RealmModule(library = true, classes = {
        RAddress.class,
        RSession.class,
        RUser.class
})
public class SharedModule {}
