package io.onetap.kit.data.store;

/**
 * A stored model whose changes can be observed.
 */
public interface Observable<T> {

    /**
     * Emits the model now and again after each change.
     */
    rx.Observable<T> observe();
}
