/*
 * Lists the camera modes and gives each one string resources for its name and description, a set
 * of icons, and a formatter that builds page titles. Each constant passes these four values to the
 * enum constructor once. The getters return the same objects that the public fields hold. The
 * three formatters differ only in how they combine a page number, a total and a mode name: one
 * always returns an empty string, one puts number/total before the name, and one puts the name
 * before the number.
 */
package com.norderen.android.rbcamera.camera.modes;

import com.norderen.android.rbcamera.R;

public enum CameraMode {
    SINGLE_SHOT(R.string.singleModeName, new EmptyPageTitleFormatter(),
            new CameraModeAssets(R.drawable.ic_single_shot, R.drawable.ic_info_single_modern, R.drawable.ic_info_single_retro),
            R.string.singleModeDescription ),
    MULTIPLE_SHOT(R.string.multiShotModeName, new NumberOfTotalPageTitleFormatter(),
            new CameraModeAssets(R.drawable.ic_multi, R.drawable.ic_info_multi_modern, R.drawable.ic_info_multi_retro),
            R.string.multiModeDescription),
    /**
     * TWO_SIDE and COMBINE use the same drawables and the same formatter type, so on screen they
     * differ only in their name and description strings.
     */
    TWO_SIDE(R.string.twoSidedModeName, new NameAndNumberPageTitleFormatter(),
            new CameraModeAssets(R.drawable.ic_combine, R.drawable.ic_info_combine_modern, R.drawable.ic_info_combine_retro),
            R.string.twoSidedModeDescription),
    COMBINE(R.string.combineModeName, new NameAndNumberPageTitleFormatter(),
            new CameraModeAssets(R.drawable.ic_combine, R.drawable.ic_info_combine_modern, R.drawable.ic_info_combine_retro),
            R.string.combineModeDescription);

    /**
     * These fields are public and not final, so assigning one changes that mode for every caller,
     * because each enum constant exists once.
     */
    public int screenTextResource;
    public PageTitleFormatter pageTitleFormatter;
    public CameraModeAssets cameraModeAssets;
    public int descriptionResource;

    CameraMode(int screenTextResource, PageTitleFormatter pageTitleFormatter, CameraModeAssets cameraModeAssets, int descriptionResource) {
        this.screenTextResource = screenTextResource;
        this.pageTitleFormatter = pageTitleFormatter;
        this.cameraModeAssets = cameraModeAssets;
        this.descriptionResource = descriptionResource;
    }

    public int getScreenTextResource() {
        return screenTextResource;
    }

    public PageTitleFormatter getPageTitleFormatter() {
        return pageTitleFormatter;
    }

    public CameraModeAssets getCameraModeAssets() {
        return cameraModeAssets;
    }

    public int getDescriptionResource() {
        return descriptionResource;
    }


    /**
     * Holds three drawable ids: a white icon and one info icon for each of the modern and retro
     * styles.
     */
    public static class CameraModeAssets {
        public int whiteIconResource, infoIconModernResource, infoIconRetroResource;
        public CameraModeAssets(int whiteIconResource, int infoIconModernResource, int infoIconRetroResource) {
            this.whiteIconResource = whiteIconResource;
            this.infoIconModernResource = infoIconModernResource;
            this.infoIconRetroResource = infoIconRetroResource;
        }
    }

    public interface PageTitleFormatter {
        /**
         * Implementations are free to ignore any of the three arguments, as the empty and
         * name-and-number formatters do.
         */
        String formatPage(int number, int total, String modeName);
    }

    public static class EmptyPageTitleFormatter implements PageTitleFormatter {
        @Override
        public String formatPage(int number, int total, String modeName) { return ""; }
    }

    public static class NumberOfTotalPageTitleFormatter implements PageTitleFormatter {
        @Override
        public String formatPage(int number, int total, String modeName) {
            // For example, number 2, total 5 and mode name "Scan" give "2/5 Scan".
            return number + "/" + total + " " + modeName;
        }
    }

    public static class NameAndNumberPageTitleFormatter implements PageTitleFormatter {
        @Override
        public String formatPage(int number, int total, String modeName) {
            // The total is ignored here, so number 3 and mode name "Scan" give "Scan 3" whatever
            // the total is.
            return modeName + " " + number;
        }
    }
}
