// Stand-in for Play services' default implementation held by com.google.android.gms.internal.base.zap
// (play-services-base). It does nothing; the constructor argument is ignored.
package base;

import com.google.android.gms.internal.base.zam;

public class NoOpLogger implements zam {
    public NoOpLogger(Object ignored) {
    }
}
