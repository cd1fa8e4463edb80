/*
 * Locks a view against taps while an animation runs. When the animation ends, it zeroes the offset
 * of the view's BetterReceiptListBehavior, clears its translation and places its top at the
 * behavior's maximum offset.
 */
package io.onetap.app.receipts.uk.anim;

import android.animation.Animator;
import android.view.View;

import androidx.core.view.ViewCompat;

import io.onetap.app.receipts.uk.widget.BetterReceiptListBehavior;

public class ReceiptLayoutAnimatorListener implements Animator.AnimatorListener {

    public View view;

    public ReceiptLayoutAnimatorListener(View view) {
        this.view = view;
    }

    @Override
    public void onAnimationStart(Animator animator) {
        view.setClickable(false);
        view.setEnabled(false);
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        BetterReceiptListBehavior behavior = BetterReceiptListBehavior.from(view);
        behavior.setCurrentOffset(0);
        view.setTranslationY(0);
        int top = view.getTop();
        // Shifts the view by the gap between its current top and the maximum offset; for example,
        // a top of 200 and a maximum of 500 move it down 300. The next lines then set top directly
        // and ask for a new layout.
        ViewCompat.offsetTopAndBottom(view, behavior.getMaxOffset() - top);
        view.setTop(behavior.getMaxOffset());
        view.requestLayout();
        // Taps are re-enabled only after the view has been repositioned.
        view.setClickable(true);
        view.setEnabled(true);
    }

    @Override
    public void onAnimationCancel(Animator animator) {
        //nothing
    }

    @Override
    public void onAnimationRepeat(Animator animator) {
        //nothing
    }
}
