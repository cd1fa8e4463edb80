package io.onetap.kit.sync;

import java.io.File;

/**
 * Runs the kit's queued tasks against the API.
 */
public interface Manager {

    void start();

    void stop();

    boolean isStarted();

    void clear();

    File getUploadCacheDir();

    void setMaxRetryAttempts(int times);

    int getMaxRetryAttempts();

    void setDelayMilliSeconds(long milliSeconds);

    long getDelayMilliSeconds();

}
