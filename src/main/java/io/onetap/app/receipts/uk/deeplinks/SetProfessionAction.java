/*
 * Action for setProfession links; run starts the profession screen through the navigator's
 * startProfessionActivityWithBackstack.
 */
package io.onetap.app.receipts.uk.deeplinks;

import io.onetap.app.receipts.uk.navigation.Navigator;

public class SetProfessionAction implements Action {

  public Navigator navigator;

  public SetProfessionAction(Navigator navigator) {
    this.navigator = navigator;
  }

  @Override
  public void run() {
    navigator.startProfessionActivityWithBackstack();
  }
}
