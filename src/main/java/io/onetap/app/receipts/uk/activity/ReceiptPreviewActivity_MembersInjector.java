/*
 * Dagger members injector for ReceiptPreviewActivity. create wraps providers for Picasso and the
 * presenter, and injectMembers takes one value from each, Picasso first, and assigns them to the
 * activity's public fields. The static inject methods each perform a single assignment on any
 * instance passed to them.
 */
package io.onetap.app.receipts.uk.activity;

import com.squareup.picasso.Picasso;

import dagger.MembersInjector;

import io.onetap.app.receipts.uk.mvp.presenter.ReceiptPreviewPresenter;

import javax.inject.Provider;

public final class ReceiptPreviewActivity_MembersInjector
    implements MembersInjector<ReceiptPreviewActivity> {
  public final Provider<Picasso> picassoProvider;

  public final Provider<ReceiptPreviewPresenter> presenterProvider;

  public ReceiptPreviewActivity_MembersInjector(Provider<Picasso> picassoProvider,
      Provider<ReceiptPreviewPresenter> presenterProvider) {
    this.picassoProvider = picassoProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ReceiptPreviewActivity> create(
      Provider<Picasso> picassoProvider,
      Provider<ReceiptPreviewPresenter> presenterProvider) {
    return new ReceiptPreviewActivity_MembersInjector(picassoProvider, presenterProvider);
  }

  @Override
  public void injectMembers(ReceiptPreviewActivity instance) {
    // The two fields do not depend on each other, so the order of these assignments has no effect
    // on either; each call reads the providers again.
    injectPicasso(instance, picassoProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPicasso(ReceiptPreviewActivity instance, Picasso picasso) {
    instance.picasso = picasso;
  }

  public static void injectPresenter(
      ReceiptPreviewActivity instance, ReceiptPreviewPresenter presenter) {
    instance.presenter = presenter;
  }
}
