/*
 * Copies text to the system clipboard through the ClipboardManager from the stored context, using
 * the text both as the clip's label and as its content.
 */
package io.onetap.app.receipts.uk.util;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

/**
 * Puts plain text on the system clipboard.
 */
public class DefaultClipboard {

    public final Context context;

    public DefaultClipboard(Context context) {
        this.context = context;
    }

    public void copyTextToClipboard(String text) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText(text, text));
    }
}
