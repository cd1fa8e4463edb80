package io.onetap.app.receipts.uk.activity;

import dagger.MembersInjector;

import io.onetap.app.receipts.uk.mvp.presenter.InvitationOnboardingPresenter;

import javax.inject.Provider;

/**
 * Sets the injected fields on an activity that already exists; the providers are asked again on
 * every injectMembers call. Fields are assigned directly, so they must stay non-private.
 */
public final class InvitationOnboardingActivity_MembersInjector implements MembersInjector<InvitationOnboardingActivity> {
  public final Provider<InvitationOnboardingPresenter> presenterProvider;

  public InvitationOnboardingActivity_MembersInjector(Provider<InvitationOnboardingPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<InvitationOnboardingActivity> create(Provider<InvitationOnboardingPresenter> presenterProvider) {
    return new InvitationOnboardingActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(InvitationOnboardingActivity instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(InvitationOnboardingActivity instance, InvitationOnboardingPresenter presenter) {
    instance.presenter = presenter;
  }
}
