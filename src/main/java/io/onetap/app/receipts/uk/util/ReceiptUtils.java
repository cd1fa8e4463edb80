/*
 * Derives display data for receipts: which suggested tag names to offer, status icon and title
 * resources from upload and processing state, and whether a receipt is an image or a sample. Both
 * status lookups apply upload state first and let processing state override it. The icon lookup
 * picks a colour, then the bordered or borderless drawable through the four colour helpers.
 */
package io.onetap.app.receipts.uk.util;

import io.onetap.app.receipts.uk.R;
import io.onetap.app.receipts.uk.presentation.model.PReceipt;
import io.onetap.app.receipts.uk.presentation.model.PTag;
import io.onetap.kit.data.model.receipts.Receipt;

import java.util.ArrayList;
import java.util.List;

public final class ReceiptUtils {

    /**
     * This is a case-sensitive exact match against each tag's name, and it returns false when the
     * receipt has no tags.
     */
    public static boolean containsTagName(PReceipt receipt, String tagName) {
        for (PTag tag : receipt.getTags()) {
            if (tag.getName().equals(tagName)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Offers only enough suggestions to bring the receipt up to three tags, kept in the given
     * order, and skips names the receipt already has. Example: with one existing tag "food" and
     * suggestions [a, food, c, d] there is room for two, so the result is [a, c]. With three or
     * more tags the limit is zero or less and the list is empty.
     */
    public static List<String> generateSuggestedTagNames(PReceipt receipt) {
        int maxTags = 3;
        int maxNewTags = maxTags - receipt.getTags().size();

        List<String> suggestedNames = new ArrayList<>();
        List<String> nonExistingTags = receipt.getSuggestedTagNames();

        for (String tagName : nonExistingTags) {
            if (maxNewTags > suggestedNames.size() && !containsTagName(receipt, tagName)) {
                suggestedNames.add(tagName);
            }
        }

        return suggestedNames;
    }

    /**
     * Starts from red, picks a colour from the upload status, then lets the processing status
     * overwrite it, so processing state wins when both are set. For example, UPLOADED then FAILURE
     * yields red, and a receipt with no statuses also yields red.
     */
    public static int getStatusResourceId(Receipt receipt, boolean borderless) {
        int redIconRes = getRedIconResId(borderless);
        int current = redIconRes;
        if (receipt.getUploadStatus() != null) {
            switch (receipt.getUploadStatus().getStatus()) {
                case WAITING:
                    current = getYellowIconResId(borderless);
                    break;
                case ERROR:
                    current = getRedIconResId(borderless);
                    break;
                case UPDATING:
                    current = getTurquoiseIconResId(borderless);
                    break;
                case UPLOADING:
                    current = getTurquoiseIconResId(borderless);
                    break;
                case UPLOADED:
                    current = getGreenIconResId(borderless);
                    break;
                default:
                    break;
            }
        }
        // This check runs after the upload status, so any of these three cases replaces the upload
        // colour; other values keep it.
        if (receipt.getProcessingStatus() != null) {
            switch (receipt.getProcessingStatus().getStatus()) {
                case SUCCESS:
                    current = getGreenIconResId(borderless);
                    break;
                case IN_PROCESSING:
                    current = getGreenIconResId(borderless);
                    break;
                case FAILURE:
                    current = getRedIconResId(borderless);
                    break;
                default:
                    break;
            }
        }
        return current;
    }

    /**
     * Uses the same precedence as the icon lookup: upload status sets the title, a recognised
     * processing status replaces it, and status_unknown remains when neither applies. For example,
     * WAITING with IN_PROCESSING gives status_processing_in_processing.
     */
    public static int getTitleResourceId(Receipt receipt) {
        int current = R.string.status_unknown;
        if (receipt.getUploadStatus() != null) {
            switch (receipt.getUploadStatus().getStatus()) {
                case WAITING:
                    current = R.string.status_uploading_waiting;
                    break;
                case ERROR:
                    current = R.string.status_uploading_failure;
                    break;
                case UPDATING:
                    current = R.string.status_uploading_updating;
                    break;
                case UPLOADING:
                    current = R.string.status_uploading_uploading;
                    break;
                case UPLOADED:
                    current = R.string.status_uploading_success;
                    break;
                default:
                    current = R.string.status_unknown;
                    break;
            }
        }
        if (receipt.getProcessingStatus() != null) {
            switch (receipt.getProcessingStatus().getStatus()) {
                case SUCCESS:
                    current = R.string.status_processing_success;
                    break;
                case IN_PROCESSING:
                    current = R.string.status_processing_in_processing;
                    break;
                case FAILURE:
                    current = R.string.status_processing_failure;
                    break;
                default:
                    break;
            }
        }
        return current;
    }

    /**
     * The suffix is compared exactly against four lower-case extensions, so "JPG" or ".jpg" does
     * not count as an image.
     */
    public static boolean isImage(PReceipt receipt) {
        String suffix = receipt.getFileSuffix();
        return suffix.equals("jpg") || suffix.equals("jpeg") || suffix.equals("png") || suffix.equals("gif");
    }

    /**
     * A sample receipt is recognised only by this fixed sentence appearing anywhere in its
     * description; a null receipt or description gives false.
     */
    public static boolean isSampleReceipt(PReceipt receipt) {
        return receipt != null && receipt.getDescription() != null && receipt.getDescription().contains("This receipt will be automatically deleted in a week's time.");
    }

    /**
     * Each colour helper returns the borderless drawable when borderless is true and the bordered
     * one otherwise.
     */
    public static int getRedIconResId(boolean borderless) {
        return borderless ? R.drawable.processing_status_red_borderless : R.drawable.processing_status_red;
    }

    public static int getGreenIconResId(boolean borderless) {
        return borderless ? R.drawable.processing_status_slime_green_borderless : R.drawable.processing_status_slime_green;
    }

    public static int getTurquoiseIconResId(boolean borderless) {
        return borderless ? R.drawable.processing_status_turquoise_borderless : R.drawable.processing_status_turquoise;
    }

    public static int getYellowIconResId(boolean borderless) {
        return borderless ? R.drawable.processing_status_yellow_borderless : R.drawable.processing_status_yellow;
    }
}
