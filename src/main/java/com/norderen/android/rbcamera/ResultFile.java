package com.norderen.android.rbcamera;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * One file handed back to the caller: the image, its thumbnail, the mime type and where it was
 * taken. An instance with every field null is the placeholder that reserves a spot in the shared
 * result list while a capture is being saved.
 */
public class ResultFile implements Parcelable {

    public Uri imagePath;
    public Uri thumbnailPath;
    public String mimeType;
    public String longitude;
    public String latitude;

    public ResultFile() {
    }

    /**
     * Reads the fields in the order writeToParcel wrote them.
     */
    public ResultFile(Parcel in) {
        imagePath = in.readParcelable(Uri.class.getClassLoader());
        thumbnailPath = in.readParcelable(Uri.class.getClassLoader());
        mimeType = in.readString();
        longitude = in.readString();
        latitude = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(imagePath, flags);
        dest.writeParcelable(thumbnailPath, flags);
        dest.writeString(mimeType);
        dest.writeString(longitude);
        dest.writeString(latitude);
    }

    public static final Creator<ResultFile> CREATOR = new Creator<ResultFile>() {
        @Override
        public ResultFile createFromParcel(Parcel source) {
            return new ResultFile(source);
        }

        @Override
        public ResultFile[] newArray(int size) {
            return new ResultFile[size];
        }
    };

    public Uri getImagePath() {
        return imagePath;
    }

    public void setImagePath(Uri imagePath) {
        this.imagePath = imagePath;
    }

    public Uri getThumbnailPath() {
        return thumbnailPath;
    }

    public void setThumbnailPath(Uri thumbnailPath) {
        this.thumbnailPath = thumbnailPath;
    }

    public String getMimeType() {
        return mimeType;
    }

    public void setMimeType(String mimeType) {
        this.mimeType = mimeType;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }
}
