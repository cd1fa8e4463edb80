/*
 * Holds a file's content type, full URI and thumbnail URI as a File, built either from strings or
 * from a camera ResultFile.
 */
package io.onetap.app.receipts.uk.util;

import android.net.Uri;

import com.norderen.android.rbcamera.ResultFile;

import io.onetap.kit.data.model.receipts.File;

import rx.Observable;

public class RetryFileWrapper implements File {

    public String contentType;
    public Uri url;
    public Uri thumbUrl;

    public RetryFileWrapper(String contentType, String url, String thumbUrl) {
        this.contentType = contentType;
        // Uri.parse does not check the string's format, and a null string throws
        // NullPointerException, so both URLs must be non-null.
        this.url = Uri.parse(url);
        this.thumbUrl = Uri.parse(thumbUrl);
    }

    public RetryFileWrapper(ResultFile resultFile) {
        this.contentType = resultFile.getMimeType();
        this.url = resultFile.getImagePath();
        this.thumbUrl = resultFile.getThumbnailPath();
    }

    @Override
    public String getContentType() {
        return contentType;
    }

    @Override
    public Uri getThumbUrl() {
        return thumbUrl;
    }

    @Override
    public Uri getUrl() {
        return url;
    }

    @Override
    public Observable<File> observe() {
        return null;
    }
}
