/*
 * Stand-in for the device's camera (android.hardware.Camera) under Robolectric: a phone with one
 * back camera. It extends Robolectric's ShadowCamera with what that shadow lacks: the 4-argument
 * takePicture, which here hands the JPEG callback a real JPEG image of the current picture size, on
 * the main looper as the device does for a camera opened on a thread without a looper.
 */
package standin.camera;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.hardware.Camera;
import android.os.Handler;
import android.os.Looper;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowCamera;

import java.io.ByteArrayOutputStream;

@Implements(Camera.class)
public class ShadowDeviceCamera extends ShadowCamera {

    @RealObject
    private Camera realCamera;

    @Implementation
    protected static int getNumberOfCameras() {
        return 1;
    }

    @Implementation
    protected static void getCameraInfo(int cameraId, Camera.CameraInfo cameraInfo) {
        cameraInfo.facing = Camera.CameraInfo.CAMERA_FACING_BACK;
        cameraInfo.orientation = 90;
    }

    /**
     * As on a device: the preview stops; then shutter, no raw or postview data, then the JPEG, called
     * on the main looper (a camera opened on a thread without a looper calls back there).
     */
    @Implementation
    protected void takePicture(Camera.ShutterCallback shutter, Camera.PictureCallback raw,
                               Camera.PictureCallback postview, Camera.PictureCallback jpeg) {
        stopPreview();
        Camera.Size size = getParameters().getPictureSize();
        new Handler(Looper.getMainLooper()).post(() -> {
            if (shutter != null) shutter.onShutter();
            if (raw != null) raw.onPictureTaken(null, realCamera);
            if (postview != null) postview.onPictureTaken(null, realCamera);
            if (jpeg != null) jpeg.onPictureTaken(jpeg(size.width, size.height), realCamera);
        });
    }

    /**
     * A white page with a dark band, like a receipt in front of the lens.
     */
    public static byte[] jpeg(int width, int height) {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        Paint paint = new Paint();
        paint.setColor(Color.DKGRAY);
        canvas.drawRect(width / 4f, height / 4f, width * 3 / 4f, height / 3f, paint);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        return out.toByteArray();
    }
}
