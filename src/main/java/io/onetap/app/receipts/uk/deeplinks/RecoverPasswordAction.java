/*
 * Action for setPassword links; run opens password recovery, always passing an empty string as its
 * argument.
 */
package io.onetap.app.receipts.uk.deeplinks;

import io.onetap.app.receipts.uk.navigation.Navigator;

public class RecoverPasswordAction implements Action {

  public Navigator navigator;

  public RecoverPasswordAction(Navigator navigator) {
    this.navigator = navigator;
  }

  @Override
  public void run() {
    navigator.startRecoverPasswordActivity("");
  }
}
