/*
 * Lists the two auto-scan view modes, one for receipts and one for tax.
 */
package com.norderen.android.rbcamera;

public enum AutoScanViewType {
    RECEIPTS,
    TAX
}
