/*
 * Stand-in for the device's video view under Robolectric: a VideoView is a SurfaceView, so it takes
 * the display surface of ShadowDeviceSurfaceView (Robolectric's own VideoView shadow cannot stand
 * beside that one) and plays through Robolectric's media player as a device does.
 */
package standin.camera;

import android.widget.VideoView;

import org.robolectric.annotation.Implements;

@Implements(VideoView.class)
public class ShadowDeviceVideoView extends ShadowDeviceSurfaceView {
}
