/*
 * Shows three fixed introduction slides. Each slide is inflated from the same layout and filled
 * with a title and description taken from two parallel arrays by page position.
 */
package io.onetap.app.receipts.uk.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import io.onetap.app.receipts.uk.R;
import io.onetap.app.receipts.uk.view.SettingsEmailInSlideView;

public class SettingsEmailInAdapter extends PagerAdapter {

    /**
     * Parallel to descriptionResIds: index i in both arrays belongs to slide i, and both must be
     * at least getCount() long.
     */
    public static final int[] titleResIds = {
        R.string.activate_feature,
        R.string.get_personal_1tap_email,
        R.string.start_forwarding
    };

    public static final int[] descriptionResIds = {
        R.string.simply_tap_on_activate_email_in,
        R.string.send_your_online_invoices_there,
        R.string.start_forwarding_your_online_receipts_now
    };

    @Override
    public int getCount() {
        // Matches the length of the two arrays; adding a slide means updating both arrays and this
        // count.
        return 3;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        Context context = container.getContext();
        LayoutInflater inflater = LayoutInflater.from(context);
        SettingsEmailInSlideView slideView = (SettingsEmailInSlideView) inflater.inflate(
            R.layout.settings_email_in_slider, container, false);

        // A position outside 0..2 would throw ArrayIndexOutOfBoundsException here.
        slideView.setTitle(context.getString(titleResIds[position]));
        slideView.setDescription(context.getString(descriptionResIds[position]));

        container.addView(slideView);
        return slideView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The slide holds no listeners or other state, so removing it from the container is
        // enough.
        SettingsEmailInSlideView slideView = (SettingsEmailInSlideView) object;
        container.removeView(slideView);
    }
}
