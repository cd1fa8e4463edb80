/*
 * Configures the default Realm from a name and a list of schema modules, opens the main instance,
 * and offers queries, clearing and detached copies of managed objects. Setting the default
 * configuration in the constructor is what makes open() and Realm.getDefaultInstance elsewhere,
 * such as in RealmService, use this database. A store must therefore be constructed before those
 * calls.
 */
package io.onetap.kit.realm;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import io.onetap.kit.OneTapKit;
import io.onetap.kit.data.store.OneTapStore;
import io.onetap.kit.data.store.Query;
import io.onetap.kit.data.store.Queryable;
import io.onetap.kit.realm.model.ReceiptApplicationModule;
import io.onetap.kit.realm.model.SharedModule;
import io.realm.Realm;
import io.realm.RealmConfiguration;
import io.realm.RealmObject;
import io.realm.exceptions.RealmMigrationNeededException;
import io.realm.internal.RealmObjectProxy;

import timber.log.Timber;

/**
 * An implementation of a {@link OneTapStore} using Realm.
 */
public class RealmStore implements OneTapStore {

  /**
   * Current database schema level. On debug builds the database is deleted when a migration is
   * needed.
   */
  public static final int CURRENT_SCHEMA_VERSION = 43;

  /**
   * The realm instance for the main context. All background operations should open their own
   * instance on a background thread.
   */
  public Realm realm;

  public RealmStore() {
    this(null, new SharedModule(), new ReceiptApplicationModule());
  }

  public RealmStore(String name, Object... modules) {
    if (name == null) {
      name = "io.1tap.kit.realm";
    }

    // The first module fills the required first argument of modules(), and null or empty modules
    // fall back to the shared module. For example, three modules give one default and a
    // two-element rest array, while a single module leaves otherModules null.
    Object defaultModule = modules != null && modules.length != 0 ? modules[0] : new SharedModule();

    Object[] otherModules = null;
    if (modules != null && modules.length > 1) {
      otherModules = new Object[modules.length - 1];
      System.arraycopy(modules, 1, otherModules, 0, otherModules.length);
    }

    RealmConfiguration configuration = new RealmConfiguration.Builder().name(name)
        .modules(defaultModule, otherModules)
        .schemaVersion(CURRENT_SCHEMA_VERSION)
        .migration(new ReceiptSchemaMigration())
        .build();

    Realm.setDefaultConfiguration(configuration);
    try {
      realm = open();
    } catch (RealmMigrationNeededException e) {
      // Outside debug builds a schema mismatch is rethrown. In debug builds the database file is
      // deleted and reopened empty, so all stored data is lost.
      if (!OneTapKit.DEBUG) {
        throw e;
      }
      Realm.deleteRealm(configuration);
      realm = open();
    }
  }

  /**
   * Get the main realm used by the {@link RealmStore}.
   */
  public Realm getMainRealm() {
    return realm;
  }

  public Realm open() {
    return Realm.getDefaultInstance();
  }

  @Override
  public <E extends Queryable> Query<E> query(Class<E> resultClass) {
    return new RealmQuery<>(resultClass, realm);
  }

  @Override
  public void clear() {
    Realm r = open();
    // Opens its own instance rather than using the main realm, and closes it afterwards. deleteAll
    // runs inside a transaction.
    r.executeTransaction(RealmStore::clearRealm);
    r.close();
  }

  public static void clearRealm(Realm realm) {
    realm.deleteAll();
  }

  @Nullable
  public static <T extends RealmObject> T editableCopy(@NonNull T database) {
    // Objects that are no longer valid yield null and a warning instead of throwing.
    if (!database.isValid()) {
      Timber.w("Tried to make an editable copy of %s but the object is no longer valid.",
          database.getClass());
      return null;
    }

    // An object that is not a proxy is unmanaged and already editable, so it is returned as is.
    if (!(database instanceof RealmObjectProxy)) {
      return database;
    }

    // Copies from the Realm that owns the object with depth 1. The object and the objects it links
    // to directly are detached, and links beyond that are null.
    return ((Realm) ((RealmObjectProxy) database).realmGet$proxyState()
        .getRealm$realm()).copyFromRealm(database, 1);
  }
}
