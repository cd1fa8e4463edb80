// Stand-in for Play services' default advertising-id provider (play-services-ads-identifier),
// the value com.google.android.gms.internal.ads_identifier.zzi starts with. It provides nothing.
package adsidentifier;

import com.google.android.gms.internal.ads_identifier.zzh;

public class DefaultAdsProvider implements zzh {
}
