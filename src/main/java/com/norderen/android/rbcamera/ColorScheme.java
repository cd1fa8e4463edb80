/*
 * Maps each camera screen theme to the seven drawable resources used by its buttons and marks, so
 * the camera UI can take every image from one constant. The two tax schemes share the same check
 * mark, delete button and info icon. They differ in their take-photo buttons and in their done and
 * delete-last-photo drawables.
 */
package com.norderen.android.rbcamera;

public enum ColorScheme {
    RETRO(R.drawable.btn_camera_retro, R.drawable.btn_camera_multi_retro, R.drawable.btn_done_retro, R.drawable.btn_delete_last_photo_retro, R.drawable.check_retro, R.drawable.delete_button_retro, R.drawable.ic_camera_info_icon_retro),
    MODERN(R.drawable.btn_camera_modern, R.drawable.btn_camera_multi_modern, R.drawable.btn_done_modern, R.drawable.btn_delete_last_photo_modern, R.drawable.check_modern, R.drawable.delete_button_modern, R.drawable.ic_camera_info_icon_modern),
    /**
     * Uses MODERN's done, delete-last-photo and info drawables, but takes its check mark and
     * delete button from the tax set.
     */
    TAX_TEAL(R.drawable.btn_camera_teal, R.drawable.btn_camera_multi_teal, R.drawable.btn_done_modern, R.drawable.btn_delete_last_photo_modern, R.drawable.check_modern_tax, R.drawable.delete_button_modern_tax, R.drawable.ic_camera_info_icon_modern),
    /**
     * Unlike TAX_TEAL, it also uses the tax versions of the done and delete-last-photo drawables.
     */
    TAX_BLUE(R.drawable.btn_camera_blue, R.drawable.btn_camera_multi_blue, R.drawable.btn_done_modern_tax, R.drawable.btn_delete_last_photo_modern_tax, R.drawable.check_modern_tax, R.drawable.delete_button_modern_tax, R.drawable.ic_camera_info_icon_modern);
    
    public final int checkMark;
    public final int deleteButtonBackground;
    public final int deleteLastImageBackground;
    public final int doneBackground;
    public final int infoButtonBackground;
    public final int takePhotoEmptyBackground;
    public final int takePhotoMultiShotBackground;

    /**
     * The parameters are not in field declaration order: the two take-photo backgrounds come
     * first, then done, delete-last-photo, check mark, delete button and info. A new constant must
     * list its drawables in this order.
     */
    private ColorScheme(int takePhotoEmptyBackground, int takePhotoMultiShotBackground, int doneBackground, int deleteLastImageBackground, int checkMark, int deleteButtonBackground, int infoButtonBackground) {
        this.takePhotoEmptyBackground = takePhotoEmptyBackground;
        this.takePhotoMultiShotBackground = takePhotoMultiShotBackground;
        this.doneBackground = doneBackground;
        this.deleteLastImageBackground = deleteLastImageBackground;
        this.checkMark = checkMark;
        this.deleteButtonBackground = deleteButtonBackground;
        this.infoButtonBackground = infoButtonBackground;
    }
}
