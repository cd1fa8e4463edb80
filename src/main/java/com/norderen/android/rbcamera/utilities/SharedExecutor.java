package com.norderen.android.rbcamera.utilities;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Background executors shared by the module. singleExecutor runs every camera call in order,
 * executor runs picture and gallery processing, executorFixed loads gallery thumbnails.
 */
public final class SharedExecutor {

    public static ExecutorService executor = Executors.newCachedThreadPool();
    public static ExecutorService singleExecutor = Executors.newSingleThreadExecutor();
    public static ExecutorService executorFixed = Executors.newFixedThreadPool(
            Math.max(2, Runtime.getRuntime().availableProcessors()));

    public SharedExecutor() {
        throw new AssertionError("Class not designed for instantiation");
    }
}
