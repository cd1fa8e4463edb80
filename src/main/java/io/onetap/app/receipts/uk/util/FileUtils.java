/*
 * Copies a stream into a file through a fixed 8 KB buffer.
 */
package io.onetap.app.receipts.uk.util;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public final class FileUtils {

    private FileUtils() {
    }

    /**
     * Copies the stream into the file, replacing it, and closes the stream.
     */
    public static void copyInputStreamToFile(InputStream in, File file) throws IOException {
        // Try-with-resources closes both the file and the passed stream, even when reading or
        // writing throws; FileOutputStream truncates any existing file first.
        try (InputStream input = in; OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            int read;
            // read returns -1 only at end of stream; a short read writes just the bytes it
            // received.
            while ((read = input.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
        }
    }
}
