package com.norderen.android.rbcamera.gallery;

/**
 * One gallery item: a MediaStore image (id and path), an image given by its file path only
 * (id null, e.g. a sample) or the blank full-width row (both null).
 */
public class GalleryImage {
    public String path;
    public Integer id;

    public GalleryImage(String path, Integer id) {
        this.path = path;
        this.id = id;
    }
}
