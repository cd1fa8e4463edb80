/*
 * Action that opens the main screen at a tab index; createAction uses 2 for viewProcessing and 0
 * for viewRecents.
 */
package io.onetap.app.receipts.uk.deeplinks;

import io.onetap.app.receipts.uk.navigation.Navigator;

public class ViewMainTabAction implements Action {

  public Navigator navigator;
  public int tabIndex;

  public ViewMainTabAction(Navigator navigator, int tabIndex) {
    this.navigator = navigator;
    this.tabIndex = tabIndex;
  }

  @Override
  public void run() {
    navigator.startMainActivityAtTab(tabIndex);
  }
}
