/*
 * Downloads a period's tax form as a PDF into the app's external cache and returns a file Uri for
 * it. perform reads "period_key" from the task params, finds the matching RPeriod in Realm and
 * enqueues an authenticated PDF download of that period's tax form URL, with this handler as the
 * callback. When the response arrives, handleSuccess names the file from the stored periodKey,
 * streams the body to disk and wraps the Uri for UriResultProvider. perform must therefore run
 * before handleSuccess.
 */
package io.onetap.kit.realm.handler;

import android.net.Uri;

import io.onetap.kit.data.model.receipts.Period;
import io.onetap.kit.realm.RTask;
import io.onetap.kit.realm.RealmManager;
import io.onetap.kit.realm.model.RPeriod;
import io.onetap.kit.realm.result.UriResultProvider;
import io.realm.Realm;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.ResponseBody;

public class DownloadTaxForm extends AuthenticatedApiRequestHandler<ResponseBody> {

    /**
     * Set in perform and read in handleSuccess, so the key outlives the asynchronous request and
     * names the saved file.
     */
    public String periodKey;

    /**
     * Builds "<fileName>.pdf" in the external cache dir, so the key "abc" gives "abc.pdf". Any
     * existing file of that name is deleted first, so each download starts from a fresh file.
     */
    public File getStorageFile(String fileName) {
        File externalCacheStorage = manager.getApplication().getExternalCacheDir();
        File storageFile = new File(externalCacheStorage,
                String.format("%s.pdf", fileName)
        );
        if (storageFile.exists()) {
            storageFile.delete();
        }
        return storageFile;
    }

    @Override
    public void perform(Realm realm, String authToken) throws Throwable {
        periodKey = params.getString("period_key");
        // Matches on the period's "key" field. The download URL comes from this period combined
        // with the API base URL.
        Period localPeriod = realm.where(RPeriod.class)
                .equalTo("key", periodKey)
                .findFirst();
        api.service.downloadFileAtPath(
            authToken,
            "application/pdf",
            localPeriod.getTaxFormUrl(api.getUrl())
            .toString()
        )
            .enqueue(this);
    }

    /**
     * Copies the body's byte stream into the file in 1024-byte chunks and returns true once it is
     * done. An IO error propagates after the finally block closes whichever streams were opened.
     */
    public boolean writeResponseBodyToDisk(File fileToStore, ResponseBody body) throws Throwable {
        InputStream inputStream = null;
        OutputStream outputStream = null;
        try {
            int fileReadBuffer = 1024;
            inputStream = new BufferedInputStream(body.byteStream());
            outputStream = new FileOutputStream(fileToStore);

            byte[] fileReader = new byte[fileReadBuffer];
            int read;

            // read returns -1 at end of stream. Only the bytes actually read are written, so a
            // last partial chunk of 300 bytes writes exactly 300.
            while ((read = inputStream.read(fileReader)) != -1) {
                outputStream.write(fileReader, 0, read);
            }
            outputStream.flush();

            return true;
        } finally {
            // The null checks cover a failure while opening. For example, if FileOutputStream
            // throws, outputStream stays null and only the input is closed.
            if (inputStream != null)
                inputStream.close();

            if (outputStream != null)
                outputStream.close();
        }
    }

    @Override
    public TaskResult<Uri> handleSuccess(ResponseBody response, Realm realm) throws Throwable {
        File storageFile = getStorageFile(periodKey);
        writeResponseBodyToDisk(
            storageFile,
            response
        );
        //return result
        return new TaskResult<Uri>(
            Uri.fromFile(storageFile),
            UriResultProvider.class
        );
    }

    public DownloadTaxForm(RTask task, RealmManager manager) {
        super(task, manager);
    }
}
