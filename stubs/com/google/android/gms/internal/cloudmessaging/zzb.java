// Stand-in for Play services' internal tracker type of play-services-cloud-messaging; the checked-in
// zze holds one. A marker: nothing calls members on it.
package com.google.android.gms.internal.cloudmessaging;

public interface zzb {
}
