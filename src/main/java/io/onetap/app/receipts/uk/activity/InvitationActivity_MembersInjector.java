package io.onetap.app.receipts.uk.activity;

import dagger.MembersInjector;

import io.onetap.app.receipts.uk.mvp.presenter.InvitationPresenter;

import javax.inject.Provider;

/**
 * Sets the injected fields on an activity that already exists; the providers are asked again on
 * every injectMembers call. Fields are assigned directly, so they must stay non-private.
 */
public final class InvitationActivity_MembersInjector implements MembersInjector<InvitationActivity> {
  public final Provider<InvitationPresenter> presenterProvider;

  public InvitationActivity_MembersInjector(Provider<InvitationPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<InvitationActivity> create(Provider<InvitationPresenter> presenterProvider) {
    return new InvitationActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(InvitationActivity instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(InvitationActivity instance, InvitationPresenter presenter) {
    instance.presenter = presenter;
  }
}
