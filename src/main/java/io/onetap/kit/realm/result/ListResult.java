/*
 * Describes a list result as primary-key values of itemClass items, together with a maxItems cap.
 */
package io.onetap.kit.realm.result;

import io.onetap.kit.json.JsonArray;

public class ListResult<T> {
    public final JsonArray pkValues;
    public final String primaryKey;
    public final Class<T> itemClass;
    public int maxItems;

    public ListResult(String primaryKey, Class<T> itemClass, JsonArray pkValues, int maxItems) {
        this.primaryKey = primaryKey;
        this.itemClass = itemClass;
        this.pkValues = pkValues;
        this.maxItems = maxItems;
    }

    /**
     * A page of exactly maxItems ids means more may follow: 20 ids with maxItems 20 gives true,
     * and 19 gives false.
     */
    public boolean serverHasMoreItems() {
        return pkValues.length() == maxItems;
    }
}
