/*
 * Combines a TabLayout and a ViewPager into a switcher between split options and forwards user
 * choices to a single SplitOptionListener. onFinishInflate binds the child views, installs a
 * SplitOptionsAdapter on the pager, links the tabs to it and registers listeners: a tab selection
 * reports the tab position, and a user-driven seek bar change reports its progress. The seek bar
 * accessors reach into the adapter's page 0 cast to ProcessingReceiptSplitSliderView, so they rely
 * on that page having that type. Methods touching the pager, tabs or adapter need inflation to
 * have finished, since those fields are null until then.
 */
package io.onetap.app.receipts.uk.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import androidx.annotation.AttrRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.tabs.TabLayout;

import io.onetap.app.receipts.uk.R;
import io.onetap.app.receipts.uk.adapter.SplitOptionsAdapter;

public class SplitOptionSwitcherView extends LinearLayout {

    /**
     * Created in onFinishInflate and null before it runs.
     */
    public SplitOptionsAdapter splitOptionsAdapter;
    /**
     * Set through setSplitOptionSelectedListener; while it is null both callbacks do nothing.
     */
    public SplitOptionListener splitOptionListener;

    @BindView(R.id.tabs_split_options)
    public TabLayout splitOptionsTabs;

    @BindView(R.id.view_pager_split_options)
    public ViewPager splitOptionsPager;

    public SplitOptionSwitcherView(@NonNull Context context) {
        this(context, null);
    }

    public SplitOptionSwitcherView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SplitOptionSwitcherView(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        // Binding must come first because the setup that follows dereferences splitOptionsPager
        // and splitOptionsTabs, which are null until bound.
        ButterKnife.bind(this);
        // Create the split options adapter
        splitOptionsAdapter = new SplitOptionsAdapter(getContext());
        // Attach the adapter to the view pager
        splitOptionsPager.setAdapter(splitOptionsAdapter);
        // Set up the tab header tabs with the view pager
        splitOptionsTabs.setupWithViewPager(splitOptionsPager);
        // Allow splitting option to be set
        splitOptionsTabs.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                if (splitOptionListener != null) {
                    // The position is the tab index, which setupWithViewPager keeps aligned with
                    // the pager pages, so option 1 means the second page.
                    splitOptionListener.onSplitOptionSelected(tab.getPosition());
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        // Allow split values to be set
        splitOptionsAdapter.setSeekbarListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Only react to changes made by the user
                if (!fromUser) {
                    // Changes made in code report fromUser as false and stop here, so they are not
                    // echoed back to the listener.
                    return;
                }
                if (splitOptionListener != null) {
                    splitOptionListener.onSplitProgressChanged(progress);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
    }

    public int getSeekBarValue() {
        // Assumes page 0 of the adapter is a ProcessingReceiptSplitSliderView; any other type
        // throws ClassCastException.
        return ((ProcessingReceiptSplitSliderView) splitOptionsAdapter.getView(0)).getSeekBarValue();
    }

    public int getTabsHeight() {
        // Pager height minus tab strip height, e.g. a 600 px pager with 150 px tabs gives 450;
        // before layout both heights are 0, so the result is 0, and taller tabs make it negative.
        return splitOptionsPager.getHeight() - splitOptionsTabs.getHeight();
    }

    public void setSeekBarValue(int value) {
        ((ProcessingReceiptSplitSliderView) splitOptionsAdapter.getView(0)).setSeekBarValue(value);
    }

    public void setSelectedTab(int position) {
        // When the position differs from the current page, the linked tab is selected too, which
        // fires onTabSelected and so reaches the listener.
        splitOptionsPager.setCurrentItem(position);
    }

    public void setSplitOptionSelectedListener(SplitOptionListener splitOptionListener) {
        this.splitOptionListener = splitOptionListener;
    }

    /**
     * option is the selected tab index; progress is the seek bar value the user set.
     */
    public interface SplitOptionListener {
        void onSplitOptionSelected(int option);

        void onSplitProgressChanged(int progress);
    }
}
