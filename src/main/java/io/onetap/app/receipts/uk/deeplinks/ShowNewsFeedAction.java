/*
 * Action with no state whose run performs no work.
 */
package io.onetap.app.receipts.uk.deeplinks;

public class ShowNewsFeedAction implements Action {

  @Override
  public void run() {
    // Intentionally left empty
  }
}
