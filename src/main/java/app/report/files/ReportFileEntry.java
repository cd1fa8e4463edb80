/*
 * Wraps a file on disk as a report file: openStream reads it, gzipContents compresses what
 * openStream yields, and toPayloadFile wraps those bytes under payloadFileName. getFileName
 * returns fileName, a name kept apart from the payload name.
 */
package app.report.files;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.firebase.crashlytics.internal.model.CrashlyticsReport;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.zip.GZIPOutputStream;

public class ReportFileEntry implements ReportFile {
	@NonNull
	public final String payloadFileName;

	@NonNull
	public final String fileName;

	@NonNull
	public final File file;

	public ReportFileEntry(@NonNull String payloadFileName, @NonNull String fileName, @NonNull File file) {
		this.payloadFileName = payloadFileName;
		this.fileName = fileName;
		this.file = file;
	}

	@Override
	@Nullable
	public InputStream openStream() {
		// Missing paths and directories give null instead of throwing, so callers only check for
		// null.
		if (!file.exists() || !file.isFile()) {
			return null;
		}
		try {
			return new FileInputStream(file);
		} catch (FileNotFoundException e) {
			return null;
		}
	}

	@Override
	@Nullable
	public CrashlyticsReport.FilesPayload.File toPayloadFile() {
		byte[] contents = gzipContents();
		if (contents != null) {
			return CrashlyticsReport.FilesPayload.File.builder()
									.setContents(contents)
									.setFilename(payloadFileName)
									.build();
		}
		return null;
	}

	/**
	 * Reads the file and returns its gzipped bytes, or null if it is missing or can't be read.
	 */
	@Nullable
	public final byte[] gzipContents() {
		final int DEFAULT_BUFFER_SIZE  = 8*1024;

		try(InputStream inputStream = openStream()) {
			try (ByteArrayOutputStream outputStream = new ByteArrayOutputStream()) {

				try (GZIPOutputStream gzipStream = new GZIPOutputStream(outputStream)) {

					// This check sits inside the resources, so a missing file still opens and
					// closes an empty gzip stream before null is returned.
					if (inputStream == null) {
						return null;
					}

					byte[] temp = new byte[DEFAULT_BUFFER_SIZE];

					int numReadBytes;
					while ((numReadBytes = inputStream.read(temp)) > 0) {
						gzipStream.write(temp, 0, numReadBytes);
					}

					// toByteArray runs only after the gzip stream has closed, so the returned
					// bytes include the full trailer.
					gzipStream.finish();
				}
				return outputStream.toByteArray();

			}
		} catch (IOException exception) {
			// Any read or compression failure maps to null, which toPayloadFile passes on as a
			// null payload.
			return null;
		}
	}

	@NonNull
	@Override
	public String getFileName() {
		return fileName;
	}
}
