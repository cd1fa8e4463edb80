/*
 * Stand-in for the device's display surface under Robolectric: Robolectric's ShadowSurfaceView
 * never creates a surface, so a SurfaceView (the camera preview) would wait for surfaceCreated
 * forever. This shadow announces the surface to the holder's callbacks once the view is attached
 * to its window, as a device does.
 */
package standin.camera;

import android.view.SurfaceHolder;
import android.view.SurfaceView;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowSurfaceView;

import java.util.ArrayList;

@Implements(SurfaceView.class)
public class ShadowDeviceSurfaceView extends ShadowSurfaceView {

    @Implementation
    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        FakeSurfaceHolder holder = getFakeSurfaceHolder();
        for (SurfaceHolder.Callback callback : new ArrayList<>(holder.getCallbacks())) {
            callback.surfaceCreated(holder);
        }
    }
}
