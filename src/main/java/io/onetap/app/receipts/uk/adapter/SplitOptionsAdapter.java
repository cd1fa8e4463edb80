/*
 * Supplies a two-page ViewPager whose pages, a percentage slider and an amount entry, are inflated
 * from layoutIds by index and kept in pageViews so callers can reach them through getView. A page
 * is inflated at most once while it stays in pageViews, and destroyItem clears its slot so the
 * next instantiateItem inflates it again. The seek bar on the percentage page takes the listener
 * stored by setSeekbarListener at the moment that page is inflated.
 */
package io.onetap.app.receipts.uk.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.viewpager.widget.PagerAdapter;

import io.onetap.app.receipts.uk.R;

public class SplitOptionsAdapter extends PagerAdapter {

    public static final int PAGE_PERCENT = 0;
    public static final int PAGE_AMOUNT = 1;

    /**
     * PAGE_PERCENT and PAGE_AMOUNT index this array, so the layout order must match those
     * constants.
     */
    public final int[] layoutIds = {R.layout.split_receipt_slider, R.layout.split_receipt_amount};
    /**
     * Holds the live page for each index, or null before inflation and after destroyItem; its
     * length also fixes getCount at 2.
     */
    public View[] pageViews = new View[layoutIds.length];
    public SeekBar.OnSeekBarChangeListener seekbarListener;
    public Context context;

    public SplitOptionsAdapter(Context context) {
        this.context = context;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
        // Clearing the slot makes instantiateItem inflate a fresh page next time instead of
        // returning a view that was just removed.
        pageViews[position] = null;
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        switch (position) {
            case PAGE_PERCENT:
                return context.getString(R.string.title_percentage).toUpperCase();
            case PAGE_AMOUNT:
                return context.getString(R.string.title_amount).toUpperCase();
        }
        // Any position other than the two page constants gets an empty title.
        return "";
    }

    public <V extends View> V getView(int position){
        // Positions past the end give null, as does a page not yet inflated; the cast to V is
        // unchecked, so a wrong type only fails where the caller uses the result.
        if(position >= pageViews.length) return null;
        return (V) pageViews[position];
    }

    @NonNull
    @Override
    public View instantiateItem(@NonNull ViewGroup container, int position) {
        if (pageViews[position] == null) {
            // attachToRoot is false because the page is added to the container on the next line.
            View page = LayoutInflater.from(container.getContext()).inflate(layoutIds[position], container, false);
            container.addView(page);
            pageViews[position] = page;

            if(position == PAGE_PERCENT){
                AppCompatSeekBar seekBar = page.findViewById(R.id.seekbar_split_receipt);
                // The listener is read only here, so setSeekbarListener must run before this page
                // is first inflated; a later call does not reach an existing seek bar.
                if(seekBar != null) seekBar.setOnSeekBarChangeListener(seekbarListener);
            }
        }

        return pageViews[position];
    }

    @Override
    public int getCount() {
        return pageViews.length;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // The key object returned by instantiateItem is the page view itself, so identity is the
        // match.
        return view == object;
    }

    public void setSeekbarListener(SeekBar.OnSeekBarChangeListener seekbarListener) {
        this.seekbarListener = seekbarListener;
    }
}
