/*
 * List entry of type 1 for the footer; it carries no data and its id is fixed at 0.
 */
package io.onetap.app.receipts.uk.adapter.receipts;

public class FooterViewItem extends ViewItem<Void> {

    public static final int TYPE = 1;

    public FooterViewItem() {
        super(TYPE, null);
    }

    @Override
    public long getItemId() {
        return 0L;
    }

}
