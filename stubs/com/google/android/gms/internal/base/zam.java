// Stand-in for Play services' internal factory type of play-services-base; the checked-in zap holds
// one. A marker: nothing calls members on it.
package com.google.android.gms.internal.base;

public interface zam {
}
