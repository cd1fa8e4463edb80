/*
 * Selection callbacks and limits that a gallery thumbnail queries before toggling its selection.
 */
package com.norderen.android.rbcamera.gallery;

public interface GalleryImageSelectedListener {
    public boolean onFileSelected(int position);

    public boolean onFileUnselected(int position);

    public int getImageCount();

    public boolean maxImagesReached();
}
