/*
 * Sets PdfViewerActivity's presenter field. injectMembers asks the provider for an instance once
 * per call and hands it to the static injectPresenter, which can also be used on its own.
 */
package io.onetap.app.receipts.uk.activity;

import dagger.MembersInjector;

import io.onetap.app.receipts.uk.mvp.presenter.PdfViewerPresenter;

import javax.inject.Provider;

public final class PdfViewerActivity_MembersInjector implements MembersInjector<PdfViewerActivity> {
  public final Provider<PdfViewerPresenter> presenterProvider;

  public PdfViewerActivity_MembersInjector(Provider<PdfViewerPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<PdfViewerActivity> create(
      Provider<PdfViewerPresenter> presenterProvider) {
    return new PdfViewerActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(PdfViewerActivity instance) {
    // The provider is asked again on each call, so whether the presenter is shared depends on how
    // it is scoped.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(PdfViewerActivity instance,
      PdfViewerPresenter presenter) {
    instance.presenter = presenter;
  }
}
