/*
 * Shows a tag icon over a circle whose tint and badge follow one of three states: processing,
 * warning or success. The constructor inflates the layout, and onFinishInflate binds the child
 * views, animations, colours and duration, then starts the processing circle spinning. setState
 * reads the old state's colour and badge, fades the tint of both images to the new colour, swaps
 * the badges, and only then stores the new state. One instance each of the show, hide and rotate
 * animations is reused for every badge.
 */
package io.onetap.app.receipts.uk.view;

import android.animation.ArgbEvaluator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.ColorInt;
import androidx.core.graphics.drawable.DrawableCompat;

import butterknife.BindAnim;
import butterknife.BindColor;
import butterknife.BindInt;
import butterknife.BindView;
import butterknife.ButterKnife;

import io.onetap.app.receipts.uk.R;
import io.onetap.app.receipts.uk.util.AnimationListenerAdapter;

public class TagImageView extends FrameLayout {

    /**
     * Starts as PROCESSING, matching the rotation begun in onFinishInflate; setState compares
     * against it to skip unchanged states.
     */
    public TagState state = TagState.PROCESSING;

    @BindView(R.id.container)
    public View container;
    @BindView(R.id.tiv_tag_image)
    public ImageView tagImage;
    @BindView(R.id.tiv_circle_image)
    public ImageView circleImage;
    @BindView(R.id.tiv_circle_processing)
    public ImageView processingCircleView;
    @BindView(R.id.tiv_circle_warning)
    public ImageView warningCircleView;
    @BindView(R.id.tiv_circle_success)
    public ImageView successCircleView;

    @BindAnim(R.anim.scale_fade_in)
    public Animation showAnim;
    @BindAnim(R.anim.scale_fade_out)
    public Animation hideAnim;
    @BindAnim(R.anim.rotate_infinite)
    public Animation rotateAnim;

    @BindColor(R.color.tag_image_processing)
    public int processingColor;
    @BindColor(R.color.tag_image_warning)
    public int warningColor;
    @BindColor(R.color.tag_image_success)
    public int successColor;

    @BindInt(android.R.integer.config_longAnimTime)
    public int animationDuration;

    public TagImageView(Context context) {
        this(context, null);
    }

    public TagImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TagImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        inflate(context, R.layout.tag_image_view, this);
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();

        // Binding happens here, not in the constructor, so every method that touches the bound
        // fields needs this to have run first.
        ButterKnife.bind(this);

        startRotation();
    }

    public final void startRotation() {
        processingCircleView.startAnimation(rotateAnim);
    }

    /**
     * Returns the colour of the state held before setState updates it; the default branch falls
     * back to the processing colour.
     */
    private int getCurrentColor() {
        switch (state) {
            case PROCESSING: return processingColor;
            case WARNING: return warningColor;
            case SUCCESS: return successColor;
            default: return processingColor;
        }
    }

    private View getCurrentView() {
        switch (state) {
            case PROCESSING: return processingCircleView;
            case WARNING: return warningCircleView;
            case SUCCESS: return successCircleView;
            default: return processingCircleView;
        }
    }

    /**
     * ArgbEvaluator blends each colour channel separately instead of the packed int, so the fade
     * passes through mixed shades; each frame goes to applyTint over the platform long animation
     * time.
     */
    public final void animateTintColor(@ColorInt int start, @ColorInt int end) {
        ValueAnimator colorAnimation = ObjectAnimator.ofInt(start, end);
        colorAnimation.setEvaluator(new ArgbEvaluator());
        colorAnimation.addUpdateListener(this::applyTint);
        colorAnimation.setDuration(animationDuration);
        colorAnimation.start();
    }

    /**
     * Applies one frame's colour as a single-colour tint list to both the tag and circle
     * drawables.
     */
    private void applyTint(ValueAnimator valueAnimator) {
        @ColorInt int color = (Integer) valueAnimator.getAnimatedValue();

        DrawableCompat.setTintList(tagImage.getDrawable(), ColorStateList.valueOf(color));
        DrawableCompat.setTintList(circleImage.getDrawable(), ColorStateList.valueOf(color));
    }

    /**
     * An unchanged state returns early, so no fade restarts. Example: PROCESSING to SUCCESS tints
     * from processingColor to successColor, hides the processing circle and shows the success
     * circle; the getters still see PROCESSING because state is assigned only after the switch.
     */
    public void setState(TagState newState) {
        if (state == newState) return;
        switch (newState) {
            case PROCESSING: {
                animateTintColor(getCurrentColor(), processingColor);
                switchView(getCurrentView(), processingCircleView);
                break;
            }
            case WARNING: {
                animateTintColor(getCurrentColor(), warningColor);
                switchView(getCurrentView(), warningCircleView);
                break;
            }
            case SUCCESS: {
                animateTintColor(getCurrentColor(), successColor);
                switchView(getCurrentView(), successCircleView);
                break;
            }
        }
        state = newState;
    }

    /**
     * Clicks are routed to the inner container rather than to this frame.
     */
    @Override
    public void setOnClickListener(final OnClickListener listener) {
        container.setOnClickListener(listener);
    }

    /**
     * Cancelling, resetting and clearing the view's animation lets the shared animation start
     * again from its first frame.
     */
    public final void resetAnimation(final Animation animation, View view) {
        animation.cancel();
        animation.reset();
        view.clearAnimation();
    }

    /**
     * Because showAnim is shared, each call replaces the previous listener. When the shown view is
     * the processing circle, rotation restarts after the fade-in, since the fade replaced it.
     */
    public final void showView(final View view) {
        resetAnimation(showAnim, view);
        view.setVisibility(View.VISIBLE);
        showAnim.setAnimationListener(new AnimationListenerAdapter() {
            @Override
            public void onAnimationEnd(Animation animation) {
                super.onAnimationEnd(animation);
                if (view.getId() == R.id.tiv_circle_processing) {
                    view.startAnimation(rotateAnim);
                }
            }
        });
        view.startAnimation(showAnim);
    }

    /**
     * The view turns INVISIBLE, keeping its layout space, only when the fade-out ends.
     */
    public final void hideView(final View view) {
        resetAnimation(hideAnim, view);
        hideAnim.setAnimationListener(new AnimationListenerAdapter() {
            @Override
            public void onAnimationEnd(Animation animation) {
                super.onAnimationEnd(animation);
                view.setVisibility(View.INVISIBLE);
            }
        });
        view.startAnimation(hideAnim);
    }

    public final void switchView(View out, View in) {
        hideView(out);
        showView(in);
    }

    public enum TagState {
        PROCESSING, WARNING, SUCCESS
    }
}
