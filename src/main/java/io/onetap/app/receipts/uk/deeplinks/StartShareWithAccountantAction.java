/*
 * Action for shareAccountant links; run starts the share-account screen with the code from the
 * link, which is null when the link had none.
 */
package io.onetap.app.receipts.uk.deeplinks;

import io.onetap.app.receipts.uk.navigation.Navigator;

public class StartShareWithAccountantAction implements Action {

  public Navigator navigator;
  public String accountantCode;

  public StartShareWithAccountantAction(Navigator navigator, String accountantCode) {
    this.navigator = navigator;
    this.accountantCode = accountantCode;
  }

  @Override
  public void run() {
    navigator.startShareAccountActivityWithBackstack(accountantCode);
  }
}
