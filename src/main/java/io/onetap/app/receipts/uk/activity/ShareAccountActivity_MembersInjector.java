/*
 * Sets a ShareAccountActivity's presenter field from a presenter provider. injectMembers asks the
 * provider for a presenter on each call and assigns it through the static injectPresenter, which
 * callers that already hold a presenter can also use.
 */
package io.onetap.app.receipts.uk.activity;

import dagger.MembersInjector;

import io.onetap.app.receipts.uk.mvp.presenter.ShareAccountPresenter;

import javax.inject.Provider;

public final class ShareAccountActivity_MembersInjector
    implements MembersInjector<ShareAccountActivity> {
  public final Provider<ShareAccountPresenter> presenterProvider;

  public ShareAccountActivity_MembersInjector(
      Provider<ShareAccountPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ShareAccountActivity> create(
      Provider<ShareAccountPresenter> presenterProvider) {
    return new ShareAccountActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ShareAccountActivity instance) {
    // Whether repeated calls receive the same presenter depends on the provider passed to the
    // constructor.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(ShareAccountActivity instance,
      ShareAccountPresenter presenter) {
    instance.presenter = presenter;
  }
}
