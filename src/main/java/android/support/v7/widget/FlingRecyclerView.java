package android.support.v7.widget;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A RecyclerView that keeps an absorbed-glow flag.
 *
 * Call {@link #hasAbsorbedGlow()} to read the flag.
 * Call {@link #clearAbsorbedGlow()} to reset it.
 */
public class FlingRecyclerView extends RecyclerView {

    /**
     * Starts false and is only changed through clearAbsorbedGlow here.
     */
    private boolean absorbedGlow;

    public FlingRecyclerView(android.content.Context context) {
        this(context, null);
    }

    public FlingRecyclerView(android.content.Context context, android.util.AttributeSet attrs) {
        // A defStyle of 0 means no default style attribute.
        this(context, attrs, 0);
    }

    public FlingRecyclerView(android.content.Context context, android.util.AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Sets the flag back to false so a later check starts fresh.
     */
    public void clearAbsorbedGlow() {
        absorbedGlow = false;
    }

    public boolean hasAbsorbedGlow() {
        return absorbedGlow;
    }

}
