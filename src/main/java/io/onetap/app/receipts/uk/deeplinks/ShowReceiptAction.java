/*
 * Action for showReceipt links with a numeric receiptId; run opens the main screen with the
 * receipt that has that id.
 */
package io.onetap.app.receipts.uk.deeplinks;

import io.onetap.app.receipts.uk.navigation.Navigator;

public class ShowReceiptAction implements Action {

  public Navigator navigator;
  public long receiptId;

  public ShowReceiptAction(Navigator navigator, long receiptId) {
    this.navigator = navigator;
    this.receiptId = receiptId;
  }

  @Override
  public void run() {
    navigator.startMainActivityWithReceipt(receiptId);
  }
}
