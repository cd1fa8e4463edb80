/*
 * Stateless Action returned for manualReceiptEntry links; running it does nothing.
 */
package io.onetap.app.receipts.uk.deeplinks;

public class ManualEntryAction implements Action {

  @Override
  public void run() {
    // Intentionally left empty
  }
}
