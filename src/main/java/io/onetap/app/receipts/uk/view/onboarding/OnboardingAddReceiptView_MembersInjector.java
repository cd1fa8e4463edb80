/*
 * Dagger members injector that fills the view's presenter field. injectMembers asks the provider
 * for a presenter on every call and hands it to injectPresenter, which writes the public field
 * directly. Whether repeated calls share one presenter depends on how the provider is scoped.
 */
package io.onetap.app.receipts.uk.view.onboarding;

import dagger.MembersInjector;

import io.onetap.app.receipts.uk.mvp.presenter.OnboardingPresenter;

import javax.inject.Provider;

public final class OnboardingAddReceiptView_MembersInjector implements MembersInjector<OnboardingAddReceiptView> {
  public final Provider<OnboardingPresenter> presenterProvider;

  public OnboardingAddReceiptView_MembersInjector(Provider<OnboardingPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<OnboardingAddReceiptView> create(
      Provider<OnboardingPresenter> presenterProvider) {
    return new OnboardingAddReceiptView_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(OnboardingAddReceiptView instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(OnboardingAddReceiptView instance,
      OnboardingPresenter presenter) {
    instance.presenter = presenter;
  }
}
