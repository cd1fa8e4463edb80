/*
 * Contract for presenters that attach to one MvpView subtype with bindView and detach with
 * unbindView.
 */
package io.onetap.app.receipts.uk.mvp.presenter;

import io.onetap.app.receipts.uk.mvp.view.MvpView;

public interface Presenter<V extends MvpView> {
  void bindView(V view);

  void unbindView();
}
