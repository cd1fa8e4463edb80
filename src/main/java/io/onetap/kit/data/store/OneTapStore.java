package io.onetap.kit.data.store;

/**
 * The store of the kit's models.
 */
public interface OneTapStore {

    <E extends Queryable> Query<E> query(Class<E> modelClass);

    void clear();
}
