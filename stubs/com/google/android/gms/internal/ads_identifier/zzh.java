// Stand-in for Play services' internal advertising-id provider type (play-services-ads-identifier);
// the checked-in zzi holds one. A marker: nothing calls members on it.
package com.google.android.gms.internal.ads_identifier;

public interface zzh {
}
