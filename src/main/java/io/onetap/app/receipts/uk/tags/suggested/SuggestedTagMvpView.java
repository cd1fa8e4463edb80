/*
 * Row view for one suggested tag: it shows a name at a given alpha.
 */
package io.onetap.app.receipts.uk.tags.suggested;

public interface SuggestedTagMvpView {
  void setName(String name, float alpha);
}
