/*
 * Holds a parsed Branch link, reachable through getBranchLink. run is final and does no work, so
 * subclasses cannot change it.
 */
package io.onetap.app.receipts.uk.deeplinks;

import io.onetap.kit.data.model.branchlinks.BranchLink;

public class BranchAction implements Action {

  public BranchLink branchLink;

  public BranchAction(BranchLink branchLink) {
    this.branchLink = branchLink;
  }

  public BranchLink getBranchLink() {
    return branchLink;
  }

  @Override
  public final void run() {
    // Intentionally left empty
  }
}
