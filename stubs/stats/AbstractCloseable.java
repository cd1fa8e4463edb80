// Stand-in for Play services' closeable base class of com.google.android.gms.internal.stats.zzd
// (play-services-stats): a Closeable that closes itself when collected, unless a subclass overrides
// finalize.
package stats;

import java.io.Closeable;

public abstract class AbstractCloseable implements Closeable {
    @Override
    public abstract void close();

    @Override
    public void finalize() {
        close();
    }
}
