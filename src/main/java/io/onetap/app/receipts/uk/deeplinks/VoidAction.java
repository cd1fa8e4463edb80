package io.onetap.app.receipts.uk.deeplinks;

/**
 * This is the void action. Does nothing.
 */
public class VoidAction implements Action {

  /**
   * Shared instance returned whenever a link produces no action.
   */
  public static final VoidAction INSTANCE = new VoidAction();

  @Override
  public void run() {
    // Intentionally left blank
  }
}
