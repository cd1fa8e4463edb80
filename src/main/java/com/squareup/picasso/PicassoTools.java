package com.squareup.picasso;

/**
 * Lives in Picasso's package to reach its memory cache, which Picasso keeps package-private.
 */
public final class PicassoTools {

    public PicassoTools() {
        throw new AssertionError("Class not designed for instantiation");
    }

    public static void clearCache(Picasso picasso) {
        picasso.cache.clear();
    }
}
