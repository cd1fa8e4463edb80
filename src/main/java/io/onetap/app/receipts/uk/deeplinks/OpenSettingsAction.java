/*
 * Stateless Action returned for openSettings links; running it does nothing.
 */
package io.onetap.app.receipts.uk.deeplinks;

public class OpenSettingsAction implements Action {

  @Override
  public void run() {
    // Intentionally left empty
  }
}
