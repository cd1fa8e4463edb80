package io.onetap.kit.data.store;

import io.realm.Sort;

/**
 * A query on the stored models of one type. Conditions are AND-ed unless or() joins them.
 */
public interface Query<R> {

    Query<R> beginGroup();

    Query<R> endGroup();

    Query<R> or();

    Query<R> limit(int limit);

    Query<R> where(String property, Operation operation, Object... args);

    Query<R> sort(String key, Sort order);

    rx.Observable<R> observeOne();

    rx.Observable<StoreList<R>> observeAll();
}
