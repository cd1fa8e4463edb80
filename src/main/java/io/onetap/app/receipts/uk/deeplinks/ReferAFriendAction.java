/*
 * Action for refer links; run records a referral view with the source label Deeplink, then starts
 * the referral screen, so tracking happens first.
 */
package io.onetap.app.receipts.uk.deeplinks;

import io.onetap.app.receipts.uk.analytics.Tracker;
import io.onetap.app.receipts.uk.navigation.Navigator;

public class ReferAFriendAction implements Action {
  public Navigator navigator;
  public Tracker tracker;

  public ReferAFriendAction(Navigator navigator, Tracker tracker) {
    this.navigator = navigator;
    this.tracker = tracker;
  }

  @Override
  public void run() {
    tracker.trackViewedReferral("Deeplink");
    navigator.startReferActivity();
  }
}
