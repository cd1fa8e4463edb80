package com.norderen.android.rbcamera;

import android.os.Parcel;

import java.util.Date;

/**
 * A sample image picked in the gallery, with the receipt data that comes with it from the sample
 * data asset.
 */
public class SampleReceiptResultFile extends ResultFile {

    public String vendorName;
    public String categorySlug;
    public Date date;
    public String amount;
    public String note;
    public String vat;

    public SampleReceiptResultFile() {
    }

    /**
     * Reads the fields in the order writeToParcel wrote them, after the ResultFile part.
     */
    public SampleReceiptResultFile(Parcel in) {
        super(in);
        vendorName = in.readString();
        categorySlug = in.readString();
        long time = in.readLong();
        date = time == -1 ? null : new Date(time);
        amount = in.readString();
        note = in.readString();
        vat = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(vendorName);
        dest.writeString(categorySlug);
        dest.writeLong(date == null ? -1 : date.getTime());
        dest.writeString(amount);
        dest.writeString(note);
        dest.writeString(vat);
    }

    public static final Creator<SampleReceiptResultFile> CREATOR = new Creator<SampleReceiptResultFile>() {
        @Override
        public SampleReceiptResultFile createFromParcel(Parcel source) {
            return new SampleReceiptResultFile(source);
        }

        @Override
        public SampleReceiptResultFile[] newArray(int size) {
            return new SampleReceiptResultFile[size];
        }
    };
}
