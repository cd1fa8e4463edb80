package app.report.files;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.firebase.crashlytics.internal.common.CommonUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;
import java.util.zip.GZIPOutputStream;

public class ReportFileWriter {
    /**
     * Gzips the content of the {@link InputStream} parameter and writes it into the {@code target} file.
     * @param inputStream Input stream that will be gzipped and written to a {@link File} instance
     * @param target File to write gzipped content
     * @throws IOException if reading the stream or writing the file fails
     */
    public static void writeGzip(@Nullable InputStream inputStream, @NonNull File target)
            throws IOException {
        // A null stream creates no target file.
        if (inputStream == null) {
            return;
        }

        final int DEFAULT_BUFFER_SIZE = 8 * 1024;
        final byte[] buffer = new byte[DEFAULT_BUFFER_SIZE];
        GZIPOutputStream gzipStream = null;
        try {
            // Creates the target, or overwrites it if it exists. The input stream is not closed
            // here; the caller owns it.
            gzipStream = new GZIPOutputStream(new FileOutputStream(target));
            int numReadBytes;

            while ((numReadBytes = inputStream.read(buffer)) > 0) {
                gzipStream.write(buffer, 0, numReadBytes);
            }

            gzipStream.finish();
        } finally {
            // Closing the gzip stream also closes the file stream under it.
            CommonUtils.closeQuietly(gzipStream);
        }
    }

    /**
     * Each file is written to destDir under its getFileName(). A failure on one file skips it and
     * moves on to the next.
     */
    public static void writeReportFiles(File destDir, List<ReportFile> files) {
        for (ReportFile reportFile : files) {
            InputStream contents = null;
            try {
                contents = reportFile.openStream();
                if (contents != null) {
                    writeGzip(contents, new File(destDir, reportFile.getFileName()));
                }
            } catch (IOException ignored) {
            } finally {
                // The stream opened here is closed here, even when writing fails.
                CommonUtils.closeQuietly(contents);
            }
        }
    }
}
