/*
 * Empty holder for the row items that the gallery adapter shows at fixed positions.
 */
package com.norderen.android.rbcamera.gallery;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class GalleryRowViewHolder extends RecyclerView.ViewHolder {
    public GalleryRowViewHolder(View itemView) {
        super(itemView);
    }
}
