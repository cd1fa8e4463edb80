/*
 * Stateless Action returned for openHMRC links; running it does nothing.
 */
package io.onetap.app.receipts.uk.deeplinks;

public class ShowReportsAction implements Action {

  @Override
  public void run() {
    // Intentionally left empty
  }
}
