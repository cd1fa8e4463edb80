package io.onetap.kit.data.store;

import java.util.List;

/**
 * A list of stored models that can be observed and queried further.
 */
public interface StoreList<R> extends List<R> {

    rx.Observable<StoreList<R>> observe();

    Query<R> query();
}
