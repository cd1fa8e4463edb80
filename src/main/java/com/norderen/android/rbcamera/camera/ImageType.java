package com.norderen.android.rbcamera.camera;

/**
 * Tag indicating whether a taken picture should be interpreted as
 * an income or an expense
 */
public enum ImageType {
    /**
     * Declaration order fixes ordinal(), so reordering changes ordinal values.
     */
    INCOME, EXPENSE
}
