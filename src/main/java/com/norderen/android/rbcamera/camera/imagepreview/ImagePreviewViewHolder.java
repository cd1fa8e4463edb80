/*
 * Looks up the image view and delete button once per item view, so binding does not search the
 * view tree again. The item layout must contain both IDs.
 */
package com.norderen.android.rbcamera.camera.imagepreview;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.norderen.android.rbcamera.R;

public class ImagePreviewViewHolder extends RecyclerView.ViewHolder {

    public ImageView imageView;
    public ImageView deleteButton;

    public ImagePreviewViewHolder(View itemView) {
        super(itemView);
        this.imageView = (ImageView)itemView.findViewById(R.id.imagePreview);
        this.deleteButton = (ImageView)itemView.findViewById(R.id.deleteButton);
    }

}
