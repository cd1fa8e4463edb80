/*
 * Binds each image path into a RecyclerView item with a preview and a delete button, for every
 * camera mode except TWO_SIDE. Delete clicks go to the ItemDeleteListener, the activity, which
 * removes the path from the list this adapter shares; the adapter then animates the removal. Image
 * loading waits for each item's first layout so the size is known.
 */
package com.norderen.android.rbcamera.camera.imagepreview;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import androidx.recyclerview.widget.RecyclerView;

import com.norderen.android.rbcamera.R;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.util.List;

public class ImagePreviewAdapter extends RecyclerView.Adapter<ImagePreviewViewHolder> {

    public interface ItemDeleteListener {
        void onDeleteItemClick(int position);
    }

    public ItemDeleteListener listener;

    public int deleteButtonResId;
    public List<String> imagePaths;

    public ImagePreviewAdapter(ItemDeleteListener deleteItemListener, int deleteButtonResId, List<String> imagePaths) {
        this.listener = deleteItemListener;
        this.deleteButtonResId = deleteButtonResId;
        this.imagePaths = imagePaths;
    }

    @Override
    public ImagePreviewViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.image_preview_item, parent, false);

        return new ImagePreviewViewHolder(v);
    }

    @Override
    public void onBindViewHolder(final ImagePreviewViewHolder holder, int position) {

        holder.deleteButton.setImageResource( this.deleteButtonResId );

        holder.deleteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener removes the path from the shared list before notifyItemRemoved
                // runs. The holder's adapter position does not change until that notification, so
                // both calls get the same index.
                listener.onDeleteItemClick(holder.getAdapterPosition());
                notifyItemRemoved(holder.getAdapterPosition());
            }
        });

        // The path is read when the item is bound, so a later load uses the path that belonged to
        // this position at that time.
        final String path = imagePaths.get(holder.getAdapterPosition());
        holder.itemView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                holder.itemView.getViewTreeObserver().removeOnGlobalLayoutListener(this);

                Picasso.get()
                        .load(new File(path))
                        .resize(holder.itemView.getWidth()*3/4, holder.itemView.getHeight()*3/4)
                        .into(holder.imageView);
            }
        });
    }

    @Override
    public int getItemCount() {
        return imagePaths.size();
    }

    @Override
    public long getItemId(int position){
        // The ID is the hash of the path, so equal paths share an ID, and different paths can
        // collide if their hashes happen to match.
        return imagePaths.get(position).hashCode();
    }

    @Override
    public void onViewRecycled(ImagePreviewViewHolder holder) {
        super.onViewRecycled(holder);

        // Clearing the bitmap and cancelling any pending load stop a recycled holder from showing
        // or receiving the previous item's image.
        holder.imageView.setImageBitmap(null);
        Picasso.get().cancelRequest(holder.imageView);
    }

}
