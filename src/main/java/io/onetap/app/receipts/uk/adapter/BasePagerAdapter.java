/*
 * Base ViewPager adapter that identifies each page by its view's tag. instantiateItem returns the
 * tag as the page key, isViewFromObject compares a view's tag with that key, and destroyItem
 * removes the view carrying the key. updateView passes new data to a live page, or holds it until
 * that page is created.
 */
package io.onetap.app.receipts.uk.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import java.util.Map;
import java.util.TreeMap;

public abstract class BasePagerAdapter<T> extends PagerAdapter {

    /**
     * Both maps are keyed by tag and, being TreeMaps, need tags that can be compared with one
     * another; a null tag fails on insertion.
     */
    public Map<Object, View> views = new TreeMap<>();
    public Map<Object, T> pendingItems = new TreeMap<>();

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        View v = container.findViewWithTag(object);
        container.removeView(v);
        views.remove(v.getTag());
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View v = createView(container, position);
        views.put(v.getTag(), v);
        // Data sent through updateView before the page existed is applied once here and then
        // dropped, so a later recreation of the page does not replay it.
        T pend = pendingItems.get(v.getTag());
        if (pend != null) {
            pendingItems.remove(v.getTag());
            onViewUpdated(v, pend);
        }
        container.addView(v);
        return v.getTag();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        if (view.getTag() == null) {
            throw new IllegalStateException("Pager adapter view has to have tag set!");
        }

        return view.getTag() != null && view.getTag().equals(object);
    }

    public abstract View createView(ViewGroup parent, int position);

    public abstract void onViewUpdated(View view, T item);

    public void updateView(Object key, T item) {
        View v = views.get(key);
        if (v != null) {
            onViewUpdated(v, item);
        } else {
            pendingItems.put(key, item);
        }
    }
}
