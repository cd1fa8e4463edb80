/*
 * Queryable model exposing the accountant sharing test value as a boxed Long.
 */
package io.onetap.kit.data.model;

import io.onetap.kit.data.store.Queryable;

public interface AbTests extends Queryable {
    Long getAccountantSharing();
}
