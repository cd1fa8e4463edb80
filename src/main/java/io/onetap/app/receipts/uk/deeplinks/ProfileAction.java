/*
 * Action for showProfile links; run starts the profile screen through the navigator's
 * startProfileActivityWithBackstack.
 */
package io.onetap.app.receipts.uk.deeplinks;

import io.onetap.app.receipts.uk.navigation.Navigator;

public class ProfileAction implements Action {

  public Navigator navigator;

  public ProfileAction(Navigator navigator) {
    this.navigator = navigator;
  }

  @Override
  public void run() {
    navigator.startProfileActivityWithBackstack();
  }
}
