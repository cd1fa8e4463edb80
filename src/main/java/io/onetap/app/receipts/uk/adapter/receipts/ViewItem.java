/*
 * Base for list entries that pair a view-type number with a payload, which may be null. Each
 * subclass supplies its own id.
 */
package io.onetap.app.receipts.uk.adapter.receipts;

public abstract class ViewItem<T> {

    public int itemType;

    public T item;

    public ViewItem(int itemType, T item) {
        this.itemType = itemType;
        this.item = item;
    }

    public T getItem() {
        return item;
    }

    public abstract long getItemId();

    public int getItemType() {
        return itemType;
    }

}
