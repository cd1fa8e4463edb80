/*
 * Loads a text asset through ResourcesProvider.openAsset and copies it into memory in 4096-byte
 * chunks. It then decodes the bytes as UTF-8 and fills them in with String.format.
 * Try-with-resources closes the stream even when reading or formatting throws.
 */
package io.onetap.app.receipts.uk.util;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

public final class AssetUtils {

    private AssetUtils() {
    }

    /**
     * Reads the HTML asset and fills its two %s placeholders with the supplier and the date.
     */
    public static String getShareReceiptHtml(ResourcesProvider resourcesProvider, String assetName,
                                             String supplier, String date) throws IOException {
        try (InputStream in = resourcesProvider.openAsset(assetName)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
            return String.format(out.toString("UTF-8"), supplier, date);
        }
    }
}
