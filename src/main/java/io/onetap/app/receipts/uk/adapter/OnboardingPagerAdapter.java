/*
 * Pager for the onboarding flow with a fixed set of six pages, each inflated from its layout and
 * tagged with its name. Inflated views are cached in views by position, so instantiateItem reuses
 * a live page and destroyItem drops it to be inflated again later. getViewByTag lets callers reach
 * a page by its tag, creating the page if needed.
 */
package io.onetap.app.receipts.uk.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import io.onetap.app.receipts.uk.R;

public class OnboardingPagerAdapter extends PagerAdapter {

    public static final String WELCOME_VIEW_TAG = "welcome_view_tag";
    public static final String REGISTRATION_VIEW_TAG = "registration_view_tag";
    public static final String BASICS_VIEW_TAG = "basics_view_tag";
    public static final String BUSINESS_TYPE_TAG = "business_type_tag";
    public static final String PROFESSION_VIEW_TAG = "profession_view_tag";
    public static final String ADD_RECEIPT_VIEW_TAG = "add_receipt_view_tag";

    /**
     * Pages appear in this order, and layoutIds and viewTags are matched by index, so entries must
     * be added, removed or moved in both arrays together.
     */
    public final int[] layoutIds = new int[] {
            R.layout.onboarding_welcome,
            R.layout.onboarding_registration,
            R.layout.onboarding_basics_view,
            R.layout.onboarding_business_type,
            R.layout.onboarding_profession_view,
            R.layout.onboarding_add_receipt_view
    };

    /**
     * Sized from layoutIds, which Java allows only because that field is declared above.
     */
    public View[] views = new View[layoutIds.length];

    public final String[] viewTags = new String[] {
            WELCOME_VIEW_TAG,
            REGISTRATION_VIEW_TAG,
            BASICS_VIEW_TAG,
            BUSINESS_TYPE_TAG,
            PROFESSION_VIEW_TAG,
            ADD_RECEIPT_VIEW_TAG
    };

    @Override
    public boolean isViewFromObject(View view, Object object) { return view == object; }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
        views[position] = null;
    }

    public <V extends View> V getViewByTag(ViewPager pager, String tag) {
        for (int i = 0; i < viewTags.length; i++) {
            // Matching ignores case, and an unknown tag throws. A known tag returns the page,
            // inflating it and adding it to the pager if it isn't cached. The cast is unchecked,
            // so asking for the wrong view class fails with ClassCastException where the caller
            // assigns the result.
            if (viewTags[i].equalsIgnoreCase(tag)) {
                return (V) instantiateItem(pager, i);
            }
        }
        throw new IllegalArgumentException("Invalid tag " + tag);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        if (views[position] == null) {
            View view = LayoutInflater.from(container.getContext()).inflate(layoutIds[position], container, false);
            view.setTag(viewTags[position]);
            container.addView(view);
            views[position] = view;
        }
        return views[position];
    }
    @Override
    public int getCount() {
        return layoutIds.length;
    }
}
