/*
 * Replaces the RecyclerView's add and remove animations with scaling. Added rows grow from nothing
 * to full size with a slight overshoot, and removed rows swell to 1.5 times their size after a
 * small backward pull. Move and change animations are inherited unchanged from
 * DefaultItemAnimator.
 */
package io.onetap.app.receipts.uk.anim;

import android.view.animation.AnticipateInterpolator;
import android.view.animation.OvershootInterpolator;

import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.RecyclerView;

public class ScaleAnimator extends DefaultItemAnimator {

    public ScaleAnimator() {
        super();
    }

    @Override
    public boolean animateRemove(final RecyclerView.ViewHolder holder) {
        ViewCompat.animate(holder.itemView)
                .scaleX(1.5f)
                .scaleY(1.5f)
                .setInterpolator(new AnticipateInterpolator(1.0f))
                .setDuration(getRemoveDuration())
                .withEndAction(() -> resetRemovedItem(holder))
                .start();
        // Returning false tells RecyclerView there is nothing left for runPendingAnimations, since
        // this animation has already started.
        return false;
    }

    @Override
    public boolean animateAdd(final RecyclerView.ViewHolder holder) {
        // Scale starts at 0, so the row is invisible until it begins to grow.
        holder.itemView.setScaleX(0f);
        holder.itemView.setScaleY(0f);

        ViewCompat.animate(holder.itemView)
                .scaleX(1f)
                .scaleY(1f)
                .setInterpolator(new OvershootInterpolator(1.0f))
                .setDuration(getAddDuration())
                .withEndAction(() -> resetAddedItem(holder))
                .start();
        return false;
    }

    /**
     * Reports the removal as finished and puts scale back to 1, since the holder may be reused for
     * another row and would otherwise keep the enlarged size.
     */
    private void resetRemovedItem(RecyclerView.ViewHolder holder) {
        dispatchRemoveFinished(holder);
        holder.itemView.setScaleX(1);
        holder.itemView.setScaleY(1);
    }

    /**
     * Reports the add as finished and clears any scale left over from the overshoot.
     */
    private void resetAddedItem(RecyclerView.ViewHolder holder) {
        dispatchAddFinished(holder);
        holder.itemView.setScaleX(1);
        holder.itemView.setScaleY(1);
    }
}
