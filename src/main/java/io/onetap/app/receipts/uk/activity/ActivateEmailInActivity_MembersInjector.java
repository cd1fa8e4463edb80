/*
 * Dagger member injector for ActivateEmailInActivity. It holds a provider for the presenter, and
 * each injectMembers call takes one value from that provider and assigns it to the activity's
 * public presenter field. The static injectPresenter performs the same assignment for callers that
 * already have a presenter.
 */
package io.onetap.app.receipts.uk.activity;

import dagger.MembersInjector;

import io.onetap.app.receipts.uk.mvp.presenter.ActivateEmailInPresenter;

import javax.inject.Provider;

public final class ActivateEmailInActivity_MembersInjector implements MembersInjector<ActivateEmailInActivity> {
  public final Provider<ActivateEmailInPresenter> presenterProvider;

  public ActivateEmailInActivity_MembersInjector(Provider<ActivateEmailInPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ActivateEmailInActivity> create(Provider<ActivateEmailInPresenter> presenterProvider) {
    return new ActivateEmailInActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ActivateEmailInActivity instance) {
    // Whether get returns a new or a shared presenter depends on how the provider was built.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(ActivateEmailInActivity instance, ActivateEmailInPresenter presenter) {
    instance.presenter = presenter;
  }
}
