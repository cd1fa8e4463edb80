/*
 * Holds one gallery thumbnail's image, check mark and blur views, and toggles the item's selection
 * on tap. A tap asks the host context whether the item is selected, then calls onFileSelected or
 * onFileUnselected and records the new state with setItemSelected. The host context must be both a
 * GalleryImageSelectedListener and a GalleryActivity.
 */
package com.norderen.android.rbcamera.gallery;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.norderen.android.rbcamera.R;

public class GalleryThumbnailViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    public SquareImageView thumbnail;
    public ImageView checkMark;
    public View blurView;

    public GalleryThumbnailViewHolder(View itemView) {
        super(itemView);
        this.thumbnail = itemView.findViewById(R.id.imageThumbnail);
        this.checkMark = itemView.findViewById(R.id.imageThumbnailCheckMark);
        this.blurView = itemView.findViewById(R.id.blur_view);
        itemView.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        GalleryImageSelectedListener listener = (GalleryImageSelectedListener) itemView.getContext();
        //touch response
        boolean isActivated = !((GalleryActivity) itemView.getContext()).isItemSelected(getAdapterPosition());
        // Unselecting is always allowed, while selecting needs maxImagesReached to be false and
        // fewer than 50 images, since && binds before ||. For example, with 50 images an
        // unselected item shows the warning, but a selected item is still unselected.
        if (!listener.maxImagesReached() && (listener.getImageCount() < 50) || !isActivated) {
            if (isActivated) {
                if (listener.onFileSelected(getAdapterPosition())) {
                    checkMark.setVisibility(View.VISIBLE);
                }
            } else {
                if (listener.onFileUnselected(getAdapterPosition())) {
                    //remove mark from this view holder
                    checkMark.setVisibility(View.INVISIBLE);
                }
            }
            //save whether it's selected
            ((GalleryActivity) itemView.getContext()).setItemSelected(getAdapterPosition(), isActivated);
        } else {
            //can't be selected, show warning
            ((GalleryActivity) itemView.getContext()).showMaxImagesCountReachedWarning();
        }
    }
}
