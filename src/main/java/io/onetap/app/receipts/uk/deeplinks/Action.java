/*
 * Command built from a deep link; calling run performs its navigation, if any.
 */
package io.onetap.app.receipts.uk.deeplinks;

public interface Action {

  void run();
}
