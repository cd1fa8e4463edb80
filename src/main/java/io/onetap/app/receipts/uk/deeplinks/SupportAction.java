/*
 * Action for support links; run opens the support screen with the feedback_subject string as
 * subject. The string is looked up when run is called, not when the action is built.
 */
package io.onetap.app.receipts.uk.deeplinks;

import io.onetap.app.receipts.uk.R;
import io.onetap.app.receipts.uk.navigation.Navigator;
import io.onetap.app.receipts.uk.util.ResourcesProvider;

public class SupportAction implements Action {

  public Navigator navigator;
  public ResourcesProvider resourcesProvider;

  public SupportAction(Navigator navigator, ResourcesProvider resourcesProvider) {
    this.navigator = navigator;
    this.resourcesProvider = resourcesProvider;
  }

  @Override
  public void run() {
    navigator.startSupportActivity(resourcesProvider.getString(R.string.feedback_subject));
  }
}
