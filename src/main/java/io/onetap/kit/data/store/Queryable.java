package io.onetap.kit.data.store;

import io.realm.RealmModel;

/**
 * A model type that the store can hold and query.
 */
public interface Queryable extends RealmModel {
}
