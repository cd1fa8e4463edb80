package io.onetap.app.receipts.uk.util;

import android.view.ViewConfiguration;

import io.onetap.app.receipts.uk.events.Bus;
import io.onetap.app.receipts.uk.events.EventTypes;

import javax.inject.Inject;

/**
 * Turns list scrolling into show/hide requests for the camera button and the bottom navigation:
 * scrolling down past the touch slop hides them, scrolling up shows them. An event is posted only
 * when the state changes.
 */
public class FabAndBottomStateHandler {

    public final Bus bus;
    public final int threshold;
    public boolean visible = true;

    @Inject
    public FabAndBottomStateHandler(Bus bus, ResourcesProvider resourcesProvider) {
        this.bus = bus;
        this.threshold = ViewConfiguration.get(resourcesProvider.getContext()).getScaledTouchSlop();
    }

    public void layoutScrolled(int dy) {
        if (Math.abs(dy) < threshold) return;
        boolean show = dy < 0;
        if (show != visible) {
            visible = show;
            bus.post(new EventTypes.ToggleFabAndBottomNavigation(show));
        }
    }
}
