package com.norderen.android.rbcamera.gallery;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.norderen.android.rbcamera.R;
import com.norderen.android.rbcamera.utilities.SharedExecutor;
import com.norderen.android.rbcamera.utilities.filesaver.ImageFileHelper;

import java.lang.ref.WeakReference;
import java.util.List;

/**
 * Adapter mixing thumbnail cells with blank row items; every position, selection included, counts
 * the inserted blanks.
 */
public class GalleryRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    //positions at which a row is shown instead of a thumbnail
    public static final int[] rowPositions = {3};
    //ints indicating the layout type
    public static final int TYPE_DEFAULT = 0;
    public static final int TYPE_ROW = 1;
    public List<GalleryImage> images;
    public int checkMarkBackgroundResource;
    public boolean showRows, showBlur;
    public ImageFileHelper imageFileHelper;

    public GalleryRecyclerViewAdapter(List<GalleryImage> images, int checkMarkBackgroundResource,
                                      ImageFileHelper imageFileHelper, boolean showRowsEveryXRows, boolean showBlurOverImages) {
        this.images = images;
        this.checkMarkBackgroundResource = checkMarkBackgroundResource;
        this.imageFileHelper = imageFileHelper;
        this.showRows = showRowsEveryXRows;
        this.showBlur = showBlurOverImages;

        if (showRowsEveryXRows) {
            //add the blank items for the rows
            for (int position : rowPositions) {
                // Inserts into the caller's list itself, in array order, so each later position
                // already counts earlier blanks. A position beyond the end of the list is skipped.
                if (position <= images.size())
                    images.add(position, new GalleryImage(null, null));
            }
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // Row items use GalleryRowViewHolder, which has no thumbnail views, so they must return
        // before the cast below.
        if (showRows && contains(rowPositions, position))
            return;

        Context context = holder.itemView.getContext();

        GalleryThumbnailViewHolder thumbnailViewHolder = (GalleryThumbnailViewHolder) holder;

        //set the thumbnail image to blank
        thumbnailViewHolder.thumbnail.setImageDrawable(null);
        //also add a white background until a new thumbnail is loaded.
        thumbnailViewHolder.thumbnail.setBackgroundColor(Color.WHITE);

        //check if it's a recycled view so we "add" back our check mark
        //add drawable to check mark
        thumbnailViewHolder.checkMark.setBackgroundResource(checkMarkBackgroundResource);
        //double check if this thumbnail is supposed to have check mark
        if (((GalleryActivity) context).isItemSelected(position)) {
            //show
            thumbnailViewHolder.checkMark.setVisibility(View.VISIBLE);
        } else {
            //hide
            thumbnailViewHolder.checkMark.setVisibility(View.INVISIBLE);
        }

        GalleryImage item = images.get(position);
        //check if it's a MediaStore image or an image given by its file path
        if (isNull(item.id) && item.path != null) {
            Bitmap image = imageFileHelper.getBitmapFromMemCache(item.path);
            //see if we already loaded the thumbnail of this image.
            if (image != null) {
                thumbnailViewHolder.thumbnail.setImageBitmap(image);
            } else {
                //load it from the file path
                Bitmap thumbnail = BitmapFactory.decodeFile(item.path);
                if (thumbnail != null) {
                    imageFileHelper.addBitmapToMemoryCache(item.path, thumbnail);
                    thumbnailViewHolder.thumbnail.setImageBitmap(thumbnail);
                }
            }
            //hide the blur, it might be left visible on a recycled view
            thumbnailViewHolder.blurView.setVisibility(View.INVISIBLE);
            // Returning here means path images never show the blur, whatever showBlur says.
            return;
        }

        Integer currentId = item.id;
        // Id images and path images share one cache, with the id's string form as the key.
        Bitmap bitmap = imageFileHelper.getBitmapFromMemCache(String.valueOf(currentId));
        if (bitmap != null) {
            //set the bitmap directly
            thumbnailViewHolder.thumbnail.setImageBitmap(bitmap);
        } else {
            //load the thumbnail asynchronously on the shared executor
            SharedExecutor.executorFixed.submit(new GalleryActivity.LoadBitmapRunnable(currentId, new WeakReference<>(imageFileHelper), new WeakReference<>(thumbnailViewHolder.thumbnail)));
        }

        //set visibility for blur - because it might come recycled by previous inflation of old settings
        thumbnailViewHolder.blurView.setVisibility(showBlur ? View.VISIBLE : View.INVISIBLE);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        switch (viewType) {
            case TYPE_ROW: {
                holder = new GalleryRowViewHolder(LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.layout_gallery_row, parent, false));
                break;
            }
            default: {
                View view = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.layout_gallery_thumbnail, parent, false);
                holder = new GalleryThumbnailViewHolder(view);
                break;
            }
        }
        return holder;
    }

    public final boolean contains(final int[] haystack, final int needle) {
        for (final int value : haystack) {
            if (value == needle) {
                return true;
            }
        }
        return false;
    }

    public final boolean isNull(Integer object) {
        return object == null;
    }

    @Override
    public int getItemCount() {
        return images.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Position 3 is a row only while showRows is set; otherwise it is an ordinary thumbnail.
        return ((contains(rowPositions, position) && showRows) ? TYPE_ROW : TYPE_DEFAULT);
    }
}
