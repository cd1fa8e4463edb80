package com.norderen.android.rbcamera;

/**
 * A set of sample receipt images offered first in the gallery, with the asset that holds their
 * receipt data (a JSON array, one object per image in the same order).
 */
public enum SampleImages {
    DEFAULT("sample_receipts.json", new int[]{R.drawable.sample_receipt_1, R.drawable.sample_receipt_2,
            R.drawable.sample_receipt_3});

    public final String dataJson;
    public final int[] sampleImages;

    SampleImages(String dataJson, int[] sampleImages) {
        this.dataJson = dataJson;
        this.sampleImages = sampleImages;
    }

    public String getDataJson() {
        return dataJson;
    }

    public int[] getSampleImages() {
        return sampleImages;
    }
}
