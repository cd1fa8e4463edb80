/*
 * Wraps another okhttp RequestBody so its bytes pass through a counting sink while being written,
 * reporting the percentage written to a listener; length and media type come from the wrapped
 * body.
 */
package io.onetap.kit.api.request;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import okio.Buffer;
import okio.BufferedSink;
import okio.ForwardingSink;
import okio.Okio;
import okio.Sink;

/**
 * An okhttp3 RequestBody that counts upload progress
 */
public class ProgressRequestBody extends RequestBody {

    public RequestBody delegate;
    public UploadProgressListener listener;
    public CountingSink countingSink;

    public ProgressRequestBody(RequestBody delegate, UploadProgressListener listener) {
        this.delegate = delegate;
        this.listener = listener;
    }

    /**
     * An IOException from the wrapped body is reported as -1, okhttp's value for unknown length,
     * which also stops progress callbacks.
     */
    @Override
    public long contentLength() {
        try {
            return delegate.contentLength();
        } catch (IOException e) {
            e.printStackTrace();
            return -1;
        }
    }

    @Override
    public void writeTo(BufferedSink sink) throws IOException {
        // A fresh counter is made on each writeTo, so a body written twice starts again at zero.
        countingSink = new CountingSink(sink);
        BufferedSink bufferedSink = Okio.buffer(countingSink);
        delegate.writeTo(bufferedSink);
        // Flush pushes bytes still held in the Okio buffer through the counting sink; without it
        // the last chunk could stay uncounted and never reach the outer sink.
        bufferedSink.flush();
    }

    @Override
    public MediaType contentType() {
        return delegate.contentType();
    }

    /**
     * A listener that listens to the progress of the upload.
     */
    public interface UploadProgressListener {

        /**
         * Listens for progress on the upload.
         *
         * @param progress The percentage of the body uploaded.
         */
        void onProgress(int progress);
    }

    public final class CountingSink extends ForwardingSink {

        public long bytesWritten = 0;

        public CountingSink(Sink delegate) {
            super(delegate);
        }

        @Override
        public void write(Buffer source, long byteCount) throws IOException {
            super.write(source, byteCount);

            bytesWritten += byteCount;
            long contentLength = contentLength();
            // Skips reporting when the length is unknown (-1) or zero, avoiding division by zero;
            // e.g. 2,500 of 10,000 bytes reports 25.
            if (contentLength > 0) {
                listener.onProgress((int) (bytesWritten * 100f / contentLength));
            }
        }
    }
}
