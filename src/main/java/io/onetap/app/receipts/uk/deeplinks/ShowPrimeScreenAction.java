package io.onetap.app.receipts.uk.deeplinks;

import io.onetap.app.receipts.uk.analytics.Tracker;
import io.onetap.app.receipts.uk.navigation.Navigator;

/**
 * Records the Prime view as coming from a deep link, then opens the subscription screen on the
 * package the link names (null opens it on no particular package).
 */
public class ShowPrimeScreenAction implements Action {
  public Navigator navigator;
  public Tracker tracker;
  public String source;

  public ShowPrimeScreenAction(Navigator navigator, Tracker tracker, String source) {
    this.navigator = navigator;
    this.tracker = tracker;
    this.source = source;
  }

  @Override
  public void run() {
    tracker.trackViewedPrime("Deeplink");
    navigator.startPrimeSubscriptionActivity(source);
  }
}
