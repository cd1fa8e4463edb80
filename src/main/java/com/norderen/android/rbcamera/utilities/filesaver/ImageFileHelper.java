/*
 * Decodes, rotates, scales, caches and writes JPEG images for the camera. A JPEG quality set in
 * the constructor governs every write. Written files are named by getOutputMediaFile and mostly
 * placed in the app's external cache directory. Media-store thumbnails are looked up by id,
 * rotated according to the EXIF orientation of the matching image file, and kept in an in-memory
 * LRU cache sized to a sixth of the heap limit. Save failures are wrapped in SaveFileException
 * where the methods throw.
 */
package com.norderen.android.rbcamera.utilities.filesaver;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ThumbnailUtils;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.Display;
import android.view.Surface;
import android.view.WindowManager;
import android.webkit.MimeTypeMap;

import androidx.collection.LruCache;
import androidx.core.util.Pair;
import androidx.exifinterface.media.ExifInterface;

import com.norderen.android.rbcamera.ResultFile;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

import gallery.GalleryScanner;

import timber.log.Timber;

public class ImageFileHelper {

    /**
     * JPEG quality from 0 to 100, used by every compress call here; it is replaced only by a
     * positive constructor argument.
     */
    public int jpegQuality = 50;
    public Context context;
    public LruCache<String, Bitmap> memoryCache;
    public GalleryScanner galleryScanner;

    public ImageFileHelper(Context context) {
        this(context, 0);
    }

    public ImageFileHelper(Context context, int imageQuality) {
        this.context = context;
        if (imageQuality > 0) {
            jpegQuality = imageQuality;
        }
        // Cache capacity and entry sizes both count kilobytes, so a 196,608 KB heap limit gives a
        // 32,768 KB cache.
        final int maxMemory = (int) (Runtime.getRuntime().maxMemory() / 1024);
        final int cacheSize = maxMemory / 6;
        memoryCache = new LruCache<String, Bitmap>(cacheSize) {
            @Override
            public int sizeOf(String key, Bitmap bitmap) {
                // Counts each bitmap by its pixel bytes in KB so it compares with the capacity
                // above in like units.
                return bitmap.getByteCount() / 1024;
            }
        };
        galleryScanner = new GalleryScanner(context);
    }

    public Bitmap getBitmap(byte[] data) throws IOException {
        // BitmapFactory returns null rather than throwing when the bytes are not a decodable
        // image.
        return BitmapFactory.decodeByteArray(data, 0, data.length);
    }

    public final int readOrientation(String imagePath) throws IOException {
        int exifOrientation = 0;
        try {
            ExifInterface exif = new ExifInterface(imagePath);
            // A missing tag yields ORIENTATION_NORMAL, and an unreadable file is logged and also
            // yields NORMAL, so callers get no exception from here.
            exifOrientation = exif.getAttributeInt(
                    ExifInterface.TAG_ORIENTATION,
                    ExifInterface.ORIENTATION_NORMAL);
        } catch (IOException e) {
            Timber.e(e);
            return ExifInterface.ORIENTATION_NORMAL;
        }

        return exifOrientation;
    }

    public Bitmap addBitmapToMemoryCache(String key, Bitmap bitmap) {
        // Keeps the first bitmap stored under a key; a later one for the same key is returned but
        // not cached.
        if (getBitmapFromMemCache(key) == null) {
            memoryCache.put(key, bitmap);
        }
        return bitmap;
    }

    public final int getDisplayRotation(Context context) throws IOException {
        Display display = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        // Maps display rotation to degrees shifted by a quarter turn: ROTATION_0 gives 90,
        // ROTATION_90 gives 180, ROTATION_180 gives 270, and ROTATION_270 or any other value gives
        // 0.
        if (display.getRotation() == Surface.ROTATION_0) {
            return 90;
        } else if (display.getRotation() == Surface.ROTATION_90) {
            return 180;
        } else if (display.getRotation() == Surface.ROTATION_180) {
            return 270;
        } else if (display.getRotation() == Surface.ROTATION_270) {
            return 0;
        } else {
            return 0;
        }
    }

    public final String getImagePathFromId(Context context, int originalId) {
        String imagePath = "";
        Cursor cursor = null;
        try {
            // Looks up the file path column for the given media id; the result stays "" when no
            // row matches or the query throws.
            cursor = context.getContentResolver().query(
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                    new String[]{MediaStore.Images.Media.DATA}, "_id =? ",
                    new String[]{originalId + ""}, null);
            if (cursor != null && cursor.getCount() > 0) {
                cursor.moveToFirst();
                imagePath = cursor.getString(0);
                cursor.close();
            }
        } catch (Exception ex) {
            Timber.e(ex);
        } finally {
            // Covers the exception path, since on success the cursor was already closed above.
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        }
        return imagePath;
    }

    public ResultFile createResultFileFromData(Bitmap bitmap, String mimeType) throws IOException, SaveFileException {
        // Not saved to the gallery; the pair holds the same cache file twice, so the image and
        // thumbnail URIs point to one JPEG.
        Pair<File, File> file = savePhotoFileAndThumbnail(bitmap, false);
        ResultFile resultFile = new ResultFile();
        resultFile.setImagePath(Uri.fromFile(file.first));
        // Without a given type, the type is derived from the "jpg" extension, which MimeTypeMap
        // maps to image/jpeg.
        resultFile.setMimeType(TextUtils.isEmpty(mimeType) ? getMimeType(file.first.getAbsolutePath()) : mimeType);
        resultFile.setThumbnailPath(Uri.fromFile(file.second));
        return resultFile;
    }

    public final File compressBitmapToFile(Bitmap bitmap, File file) throws SaveFileException, IOException {
        // A null file is reported as a save failure before any stream opens.
        if (file == null) {
            throw new SaveFileException("Error creating media file, check storage permissions!");
        }
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.JPEG, jpegQuality, fos);
            fos.flush();
        } catch (FileNotFoundException e) {
            Timber.e(e);
            // Only a failed open is wrapped; errors from writing, flushing or closing propagate as
            // IOException.
            throw new SaveFileException("File not found: ", e);
        } finally {
            if (fos != null) {
                fos.close();
            }
        }
        return file;
    }

    public Bitmap decodeFile(File f) {
        BitmapFactory.Options o2 = new BitmapFactory.Options();
        // decodes the full image, not only its bounds
        o2.inJustDecodeBounds = false;
        return BitmapFactory.decodeFile(f.getAbsolutePath(), o2);
    }

    public File downsizeImageToFitMegapixelRequirement(String photoPath, int requiredPixels) throws SaveFileException, IOException {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // The full image is decoded here, and as a side effect options receive its dimensions in
        // outWidth and outHeight.
        options.inJustDecodeBounds = false;
        options.inPurgeable = true;

        Bitmap scaledImage = BitmapFactory.decodeFile(photoPath, options);

        int originalWidth = options.outWidth;
        int originalHeight = options.outHeight;
        // An image already below the pixel budget comes back as the original file, untouched; an
        // exact match is still re-encoded at the same size.
        if (originalWidth * originalHeight < requiredPixels) {
            return new File(photoPath);
        }

        // Taking the square root keeps the aspect ratio: 4000×3000 (12,000,000 px) with 3,000,000
        // required gives a ratio of 2 and a 2000×1500 result.
        double downsizeRatio = Math.sqrt((double) originalWidth * originalHeight / requiredPixels);
        int newWidth = (int) Math.floor(originalWidth / downsizeRatio);
        int newHeight = (int) Math.floor(originalHeight / downsizeRatio);
        scaledImage = Bitmap.createScaledBitmap(scaledImage, newWidth, newHeight, true);

        // The result is a new JPEG in the external cache directory, and the source file is left in
        // place.
        File file = getOutputMediaFile(context.getExternalCacheDir(), "IMG", "jpg");
        if (file.getParentFile() != null && !file.getParentFile().exists()) {
            file.getParentFile().mkdirs();
        }
        FileOutputStream fos = new FileOutputStream(file);
        scaledImage.compress(Bitmap.CompressFormat.JPEG, jpegQuality, fos);

        fos.close();

        return file;
    }

    public String getMimeType(String path) {
        // Spaces are removed before the extension is extracted; an unknown extension makes the
        // result null.
        String extension = MimeTypeMap.getFileExtensionFromUrl(path.replaceAll(" ", ""));
        return MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
    }

    public File getOutputMediaFile(File sdcardDir, String prefix, String extension) throws SaveFileException {
        // Create a media file name
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd_HHmmss_SSS");
        String timestamp = sdf.format(new Date());
        return new File(sdcardDir, String.format("%s_%s.%s", prefix, timestamp, extension));
    }

    public Bitmap getRotatedBitmap(Context context, Bitmap bitmap) throws IOException {
        int orientation = getDisplayRotation(context);
        // Turns a landscape bitmap a quarter turn only when the display rotation maps to 90 or 270
        // (ROTATION_0 or ROTATION_180), so 4000×3000 at ROTATION_0 becomes 3000×4000.
        if ((orientation == 270 || orientation == 90) && bitmap.getWidth() > bitmap.getHeight()) {
            Matrix matrix = new Matrix();
            matrix.postRotate(90);
            bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        }
        return bitmap;
    }

    public Bitmap getThumbnailBitmap(int id) {
        // The cache key is the media id as text, the same key addBitmapToMemoryCache receives
        // below.
        Bitmap bitmap = getBitmapFromMemCache(String.valueOf(id));
        if (bitmap == null) {
            try {
                bitmap = MediaStore.Images.Thumbnails.getThumbnail(context.getContentResolver(),
                        id,
                        12345L,
                        MediaStore.Images.Thumbnails.MINI_KIND,
                        null);
            } catch (OutOfMemoryError | Exception e) {
                Timber.e(e);
            }
            // Failed lookups are not cached, so the next call asks the media store again.
            if (bitmap == null) {
                return null;
            }
            String imagePath = getImagePathFromId(context, id);
            // The rotated copy is what gets cached, so cache hits skip the EXIF read.
            return addBitmapToMemoryCache(String.valueOf(id), rotateBitmap(imagePath, bitmap, true));
        }

        return bitmap;
    }

    public Bitmap rotateBitmap(String imagePath, Bitmap bitmap, boolean recycleOriginal) {
        int orientation;
        try {
            orientation = readOrientation(imagePath);
        } catch (IOException e) {
            Timber.e(e);
            return bitmap;
        }

        Matrix matrix;
        // Each EXIF orientation maps to a rotation, a mirror or both; NORMAL, and any value
        // without a case, returns the input unchanged.
        switch (orientation) {
            case ExifInterface.ORIENTATION_NORMAL:
                return bitmap;
            case ExifInterface.ORIENTATION_FLIP_HORIZONTAL:
                matrix = new Matrix();
                matrix.setScale(-1.0f, 1.0f);
                break;
            case ExifInterface.ORIENTATION_ROTATE_180:
                matrix = new Matrix();
                matrix.setRotate(180.0f);
                break;
            case ExifInterface.ORIENTATION_FLIP_VERTICAL:
                matrix = new Matrix();
                matrix.setRotate(180.0f);
                matrix.postScale(-1.0f, 1.0f);
                break;
            case ExifInterface.ORIENTATION_TRANSPOSE:
                matrix = new Matrix();
                matrix.setRotate(90);
                matrix.postScale(-1.0f, 1.0f);
                break;
            case ExifInterface.ORIENTATION_ROTATE_90:
                matrix = new Matrix();
                matrix.setRotate(90.0f);
                break;
            case ExifInterface.ORIENTATION_TRANSVERSE:
                matrix = new Matrix();
                matrix.setRotate(-90.0f);
                matrix.postScale(-1.0f, 1.0f);
                break;
            case ExifInterface.ORIENTATION_ROTATE_270:
                matrix = new Matrix();
                matrix.setRotate(-90.0f);
                break;
            default:
                return bitmap;
        }

        Bitmap rotated;
        try {
            rotated = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        } catch (OutOfMemoryError e) {
            Timber.e(e);
            try {
                // On out-of-memory the matrix is halved and the call retried, then halved again
                // for a quarter in total: 4000×3000 becomes 2000×1500, then 1000×750.
                matrix.postScale(0.5f, 0.5f);
                rotated = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
            } catch (OutOfMemoryError again) {
                Timber.e(e);
                try {
                    matrix.postScale(0.5f, 0.5f);
                    rotated = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
                } catch (OutOfMemoryError again2) {
                    Timber.e(e);
                    // After three failures the unrotated input is returned.
                    return bitmap;
                }
            }
        }
        return rotated;
    }

    public Bitmap getBitmapFromMemCache(String key) {
        return memoryCache.get(key);
    }

    public Pair<File, File> savePhotoFileAndThumbnail(Bitmap bitmap, boolean saveInGallery) throws SaveFileException, IOException {
        final File cacheDir = context.getExternalCacheDir();
        File photoFile = getOutputMediaFile(cacheDir, "IMG", "jpg");
        if (photoFile.getParentFile() != null && !photoFile.getParentFile().exists()) {
            photoFile.getParentFile().mkdirs();
        }

        // The gallery copy is written first, into the public Pictures directory, and handed to the
        // gallery scanner; any failure there is only logged, and the cache copy below is still
        // written.
        if (saveInGallery) {
            try {
                File galleryPhotoFile = getOutputMediaFile(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "IMG", "jpg");
                if (galleryPhotoFile.getParentFile() != null && !galleryPhotoFile.getParentFile().exists()) {
                    galleryPhotoFile.getParentFile().mkdirs();
                }
                compressBitmapToFile(bitmap, galleryPhotoFile);
                galleryScanner.scanFile(galleryPhotoFile.toString());
            } catch (Exception e) {
                Timber.e(e, "Failed to save image to pictures directory.");
            }

        }
        final File movedFile = compressBitmapToFile(bitmap, photoFile);

        return new Pair<>(movedFile, movedFile);
    }

    public File savePicture(Bitmap bitmap, File outputFile) throws SaveFileException {
        // outputFile serves as the parent directory for the generated name.
        File pictureFile = getOutputMediaFile(outputFile, "IMG", "jpg");
        if (pictureFile == null) {
            throw new SaveFileException("Error creating media file, check storage permissions!");
        }
        // try-with-resources closes the stream even when compress throws.
        try (FileOutputStream fos = new FileOutputStream(pictureFile)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, jpegQuality, fos);
            return pictureFile;
        } catch (FileNotFoundException e) {
            Timber.e(e);
            throw new SaveFileException("File not found.", e);
        } catch (IOException e) {
            Timber.e(e);
            throw new SaveFileException("Error accessing file.", e);
        } catch (IllegalStateException e) {
            Timber.e(e);
            throw new SaveFileException("Bitmap recycled.", e);
        }
    }

    public File saveThumbnailFile(String imagePath, int thumbSizePx) throws SaveFileException {
        Bitmap source = BitmapFactory.decodeFile(imagePath);
        // Scales and center-crops the decoded image to a square of thumbSizePx on each side.
        Bitmap bitmap = ThumbnailUtils.extractThumbnail(source, thumbSizePx, thumbSizePx);

        File file = getOutputMediaFile(context.getExternalCacheDir(), "THUMB_IMG", "jpg");
        FileOutputStream out = null;
        try {
            if (file.getParentFile() != null && !file.getParentFile().exists()) {
                file.getParentFile().mkdirs();
            }
            out = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.JPEG, jpegQuality, out);
        } catch (Exception e) {
            Timber.e(e);
        } finally {
            try {
                if (out != null) {
                    out.close();
                }
            } catch (IOException e) {
                Timber.e(e);
            }
        }

        return file;
    }
}
