// Stand-in for Play services' default stats tracker held by com.google.android.gms.internal.stats.zzh
// (play-services-stats). It tracks nothing; the constructor argument is ignored.
package stats;

import com.google.android.gms.internal.stats.zze;

public class NoOpStatsTracker implements zze {
    public NoOpStatsTracker(Object ignored) {
    }
}
