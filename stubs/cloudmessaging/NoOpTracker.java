// Stand-in for Play services' default tracker held by com.google.android.gms.internal.cloudmessaging.zze
// (play-services-cloud-messaging). It tracks nothing; the constructor argument is ignored.
package cloudmessaging;

import com.google.android.gms.internal.cloudmessaging.zzb;

public class NoOpTracker implements zzb {
    public NoOpTracker(Object ignored) {
    }
}
