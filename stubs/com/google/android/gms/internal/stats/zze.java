// Stand-in for Play services' internal stats tracker type of play-services-stats; the checked-in
// zzh holds one. A marker: nothing calls members on it.
package com.google.android.gms.internal.stats;

public interface zze {
}
