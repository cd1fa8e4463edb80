package gallery;

import android.content.Context;
import android.media.MediaScannerConnection;

/**
 * Makes a file saved in the public Pictures folder show up in the device gallery.
 */
public class GalleryScanner {

    public Context context;

    public GalleryScanner(Context context) {
        this.context = context;
    }

    public void scanFile(String path) {
        MediaScannerConnection.scanFile(context, new String[]{path}, null, null);
    }
}
