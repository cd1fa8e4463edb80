/*
 * A named file source that can be opened as a stream or turned into a Crashlytics payload file;
 * both may yield null.
 */
package app.report.files;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.firebase.crashlytics.internal.model.CrashlyticsReport;

import java.io.InputStream;

public interface ReportFile {

	@Nullable
	public InputStream openStream();

	@Nullable
	public CrashlyticsReport.FilesPayload.File toPayloadFile();

	@NonNull
	public String getFileName();
}
