/*
 * Supplies a two-page ViewPager with a tax-categories page and a tags page, each a ReportTabView
 * holding a vertical RecyclerView. Pages are inflated lazily in instantiateItem and cached in
 * tabViews, so repeat calls for a position return the same view until destroyItem clears its slot.
 * Position, tag string and title line up by index: 0 is categories and 1 is tags. Vertical
 * scrolling in either page's list is passed to the presenter as the dy delta.
 */
package io.onetap.app.receipts.uk.adapter.report;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import io.onetap.app.receipts.uk.R;
import io.onetap.app.receipts.uk.mvp.presenter.ReportPresenter;
import io.onetap.app.receipts.uk.view.ReportTabView;

/**
 * This class is responsible to bind the Tax categories and tag views to the view pager with tabs.
 */
public class CategoriesTagsPagerAdapter extends PagerAdapter {

    public static final String TAX_CATEGORIES_TAG = "tag_receipt_info";

    public static final String TAGS_TAG = "tag_receipt_image";

    /**
     * Index-aligned with tabViews and the page titles; getViewByTag searches this array.
     */
    public final String[] tags = new String[]{TAX_CATEGORIES_TAG, TAGS_TAG};

    public Context context;

    public ReportPresenter presenter;

    /**
     * Cache of inflated pages; its length of 2 is also the page count.
     */
    public ReportTabView[] tabViews = new ReportTabView[2];


    public CategoriesTagsPagerAdapter(Context context, ReportPresenter presenter) {
        this.context = context;
        this.presenter = presenter;
    }

    /**
     * Static accessor used by the scroll listener built in instantiateItem.
     */
    public static ReportPresenter getPresenter(CategoriesTagsPagerAdapter adapter) {
        return adapter.presenter;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
        // let's make sure we don't have any old views saved
        tabViews[position] = null;
    }

    @Override
    public int getCount() {
        return tabViews.length;
    }

    @Nullable
    public ReportTabView getItem(int position) {
        return tabViews[position];
    }

    @Override
    public CharSequence getPageTitle(int position) {
        if (position == 0) {
            return context.getString(R.string.tax_categories).toUpperCase();
        } else {
            return context.getString(R.string.tags).toUpperCase();
        }
    }

    /**
     * Matches the tag case-insensitively, then calls instantiateItem, which returns the cached
     * page or creates and adds it. For example, "TAG_RECEIPT_IMAGE" resolves to index 1. An
     * unknown tag throws, and the cast to V is unchecked.
     */
    public <V extends ReportTabView> V getViewByTag(ViewPager viewPager, String tag) {
        for (int i = 0; i < tags.length; i++) {
            if (tags[i].equalsIgnoreCase(tag)) {
                return (V) instantiateItem(viewPager, i);
            }
        }
        throw new IllegalArgumentException("Invalid tag " + tag);
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        // Each page object is the view itself, so an identity check is enough.
        return view == o;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // Only an empty slot is inflated and added to the container, so repeat calls never add the
        // same view twice.
        if (tabViews[position] == null) {
            ReportTabView view = (ReportTabView)
                    LayoutInflater.from(container.getContext()).inflate(R.layout.report_tab_layout, container, false);
            view.setTag(tags[position]);
            container.addView(view);
            tabViews[position] = view;
            view.getRecyclerView().setLayoutManager(new LinearLayoutManager(context, RecyclerView.VERTICAL, false));
            view.getRecyclerView().setItemAnimator(new DefaultItemAnimator());
            view.getRecyclerView().addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                    getPresenter(CategoriesTagsPagerAdapter.this).onLayoutScrolled(dy);
                }
            });
        }
        return tabViews[position];
    }
}
