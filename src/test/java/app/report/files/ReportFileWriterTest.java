/*
 * Checks ReportFileWriter and ReportFileEntry against real files in a JUnit temporary folder.
 * Source files are written as UTF-8 text, and outputs are checked by decompressing them with
 * gunzip. The first test feeds writeReportFiles an unwritable target, a missing source and a good
 * file, to show that it carries on past failures. The second test checks toPayloadFile's name and
 * gzipped contents, and its null result when the source is a directory.
 */
package app.report.files;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import com.google.firebase.crashlytics.internal.model.CrashlyticsReport;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.zip.GZIPInputStream;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class ReportFileWriterTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private File source(String name, String text) throws IOException {
        File file = tmp.newFile(name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(text.getBytes(StandardCharsets.UTF_8));
        }
        return file;
    }

    /**
     * Reads in 256-byte chunks until read returns 0 or -1. Closing the GZIPInputStream also closes
     * the stream passed in.
     */
    private static String gunzip(InputStream in) throws IOException {
        try (GZIPInputStream gzip = new GZIPInputStream(in)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[256];
            int n;
            while ((n = gzip.read(buf)) > 0) {
                out.write(buf, 0, n);
            }
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        }
    }

    @Test
    public void writesEachFileGzippedUnderItsNameAndSkipsOnesThatFail() throws Exception {
        File dest = tmp.newFolder("dest");
        new File(dest, "blocked").mkdir(); // a directory where a file would go: writing it fails
        // The constructor takes the payload name first, then the name used under the destination
        // folder, then the source file.
        ReportFile blocked = new ReportFileEntry("p0", "blocked", source("s0", "lost"));
        // The source path is never created, so reading it has to fail.
        ReportFile missing = new ReportFileEntry("p1", "missing", new File(tmp.getRoot(), "nope"));
        ReportFile log = new ReportFileEntry("p2", "log.gz", source("s2", "line one\nline two"));

        // This call returns normally even though two entries fail. If it threw instead, the test
        // would fail here.
        ReportFileWriter.writeReportFiles(dest, Arrays.asList(blocked, missing, log));

        assertFalse(new File(dest, "missing").exists());
        // The good entry is still written after the two failures. It is stored under its name
        // exactly as given, and its contents are gzipped.
        assertEquals("line one\nline two", gunzip(new FileInputStream(new File(dest, "log.gz"))));
    }

    @Test
    public void payloadEntryIsGzippedUnderThePayloadNameOrNullWhenUnreadable() throws Exception {
        // getFilename reports the payload name, payload.txt, not the second name, disk.gz.
        ReportFileEntry entry = new ReportFileEntry("payload.txt", "disk.gz", source("s", "abc"));
        CrashlyticsReport.FilesPayload.File file = entry.toPayloadFile();
        assertEquals("payload.txt", file.getFilename());
        assertEquals("abc", gunzip(new ByteArrayInputStream(file.getContents())));

        // A directory cannot be read as file contents, so toPayloadFile gives null instead of
        // throwing.
        assertNull(new ReportFileEntry("p", "f", tmp.newFolder("dir")).toPayloadFile());
    }
}
