/*
 * Sets OnboardingWelcomeView's single injected field through Dagger's MembersInjector contract. On
 * each call, injectMembers fetches one presenter from the stored provider and assigns it through
 * the static setter, which writes the view's public field directly.
 */
package io.onetap.app.receipts.uk.view.onboarding;

import dagger.MembersInjector;

import io.onetap.app.receipts.uk.mvp.presenter.OnboardingPresenter;

import javax.inject.Provider;

public final class OnboardingWelcomeView_MembersInjector
    implements MembersInjector<OnboardingWelcomeView> {
  public final Provider<OnboardingPresenter> presenterProvider;

  public OnboardingWelcomeView_MembersInjector(Provider<OnboardingPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<OnboardingWelcomeView> create(
      Provider<OnboardingPresenter> presenterProvider) {
    return new OnboardingWelcomeView_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(OnboardingWelcomeView instance) {
    // get() runs once per injected view, so the provider decides whether views share one
    // presenter.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(
      OnboardingWelcomeView instance, OnboardingPresenter presenter) {
    instance.presenter = presenter;
  }
}
