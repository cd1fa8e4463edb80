/*
 * Animates the showing and hiding of a processing row's suggested tags. When a row changes with a
 * String payload, recordPreLayoutInformation captures the payload in an ActionHolderInfo.
 * animateChange then slides the holder's SuggestedTagNamesView vertically by its own height
 * instead of running the default change animation. Other changes and unknown payloads go to
 * DefaultItemAnimator.
 */
package io.onetap.app.receipts.uk.adapter;

import android.view.View;
import android.view.animation.AnticipateInterpolator;
import android.view.animation.OvershootInterpolator;

import androidx.annotation.NonNull;
import androidx.core.view.ViewCompat;
import androidx.core.view.ViewPropertyAnimatorListenerAdapter;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public class ProcessingReceiptsItemAnimator extends DefaultItemAnimator {
  @Override
  public boolean canReuseUpdatedViewHolder(RecyclerView.ViewHolder viewHolder) {
    // Returning true keeps the same holder for change animations, so the slide runs on the view
    // the user already sees rather than on a copy.
    return true;
  }

  @Override
  @NonNull
  public ItemHolderInfo recordPreLayoutInformation(@NonNull RecyclerView.State state, @NonNull RecyclerView.ViewHolder viewHolder, int changeFlags, @NonNull List<Object> payloads) {
    // A string payload on a change carries the suggested tags action
    if (changeFlags == FLAG_CHANGED) {
      // changeFlags must equal FLAG_CHANGED exactly, and the first String payload wins; setFrom
      // records the holder's bounds as the default info would.
      for (Object payload : payloads) {
        if (payload instanceof String) {
          return new ActionHolderInfo((String) payload).setFrom(viewHolder);
        }
      }
    }
    return super.recordPreLayoutInformation(state, viewHolder, changeFlags, payloads);
  }

  @Override
  public boolean animateChange(
      @NonNull RecyclerView.ViewHolder oldHolder,
      @NonNull RecyclerView.ViewHolder newHolder,
      @NonNull ItemHolderInfo preInfo,
      @NonNull ItemHolderInfo postInfo){
    // Returning false reports that there is no pending animation to schedule, because the slide
    // starts right away; the cast assumes only ProcessingReceiptHolder rows carry these payloads.
    if (preInfo instanceof ActionHolderInfo){
      final ProcessingReceiptsAdapter.ProcessingReceiptHolder holder = (ProcessingReceiptsAdapter.ProcessingReceiptHolder)newHolder;
      final ActionHolderInfo actionHolderInfo = (ActionHolderInfo) preInfo;
      if (ACTION_SHOW_SUGGESTED_TAGS.equals(actionHolderInfo.payload)) {
        animateSuggestedTagsShow(holder);
        return false;
      } else if (ACTION_HIDE_SUGGESTED_TAGS.equals(actionHolderInfo.payload)) {
        animateSuggestedTagsHide(holder);
        return false;
      }
    }
    return super.animateChange(oldHolder, newHolder, preInfo, postInfo);
  }

  public final void animateSuggestedTagsHide(final ProcessingReceiptsAdapter.ProcessingReceiptHolder holder) {
    // Hiding starts from the resting position and moves up by the view's height; for example, a 48
    // px view ends at -48.
    holder.suggestedTagNamesView.setTranslationY(0);
    ViewCompat.animate(holder.suggestedTagNamesView)
      .translationY(-holder.suggestedTagNamesView.getHeight())
      .setInterpolator(new AnticipateInterpolator(1.f))
      .setDuration(getChangeDuration())
      .setListener(new ViewPropertyAnimatorListenerAdapter() {
        @Override
        public void onAnimationEnd(View view) {
          super.onAnimationEnd(view);
          // After sliding out, the view becomes GONE and its translation returns to 0, so the next
          // show starts from a known state; dispatchAnimationFinished tells RecyclerView the
          // change is done.
          holder.suggestedTagNamesView.setVisibility(View.GONE);
          holder.suggestedTagNamesView.setTranslationY(0);
          dispatchAnimationFinished(holder);
        }
      })
      .start();
  }

  public final void animateSuggestedTagsShow(final ProcessingReceiptsAdapter.ProcessingReceiptHolder holder) {
    // Showing starts one height above the resting position and overshoots down to 0; the view
    // becomes visible only when the animation begins.
    holder.suggestedTagNamesView.setTranslationY(-holder.suggestedTagNamesView.getHeight());
    ViewCompat.animate(holder.suggestedTagNamesView)
      .translationY(0)
      .setInterpolator(new OvershootInterpolator(1.f))
      .setDuration(getChangeDuration())
      .setListener(new ViewPropertyAnimatorListenerAdapter() {
        @Override
        public void onAnimationStart(View view) {
          super.onAnimationStart(view);
          holder.suggestedTagNamesView.setVisibility(View.VISIBLE);
        }

        @Override
        public void onAnimationEnd(View view) {
          super.onAnimationEnd(view);
          holder.suggestedTagNamesView.setTranslationY(0);
          dispatchAnimationFinished(holder);
        }
      })
      .start();
  }

  public static class ActionHolderInfo extends ItemHolderInfo{
    public String payload;

    public ActionHolderInfo(String payload) {
      this.payload = payload;
    }
  }

  /**
   * Payload values that the adapter passes with notifyItemChanged.
   */
  static final String ACTION_SHOW_SUGGESTED_TAGS = "ACTION_SHOW_SUGGESTED_TAGS";
  static final String ACTION_HIDE_SUGGESTED_TAGS = "ACTION_HIDE_SUGGESTED_TAGS";
}
