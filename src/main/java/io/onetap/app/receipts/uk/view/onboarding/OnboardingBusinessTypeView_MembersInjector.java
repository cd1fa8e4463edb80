/*
 * Dagger member injector that fills the presenter and activity fields of an
 * OnboardingBusinessTypeView from providers. injectMembers asks each provider for a value and
 * hands it to a static helper, which writes it straight into the view's public field. The static
 * helpers let the same assignment happen without an injector instance.
 */
package io.onetap.app.receipts.uk.view.onboarding;

import dagger.MembersInjector;

import io.onetap.app.receipts.uk.activity.OnboardingActivity;
import io.onetap.app.receipts.uk.mvp.presenter.OnboardingBusinessTypePresenter;

import javax.inject.Provider;

public final class OnboardingBusinessTypeView_MembersInjector implements MembersInjector<OnboardingBusinessTypeView> {
  public final Provider<OnboardingBusinessTypePresenter> presenterProvider;

  public final Provider<OnboardingActivity> activityProvider;

  public OnboardingBusinessTypeView_MembersInjector(
      Provider<OnboardingBusinessTypePresenter> presenterProvider,
      Provider<OnboardingActivity> activityProvider) {
    this.presenterProvider = presenterProvider;
    this.activityProvider = activityProvider;
  }

  public static MembersInjector<OnboardingBusinessTypeView> create(
      Provider<OnboardingBusinessTypePresenter> presenterProvider,
      Provider<OnboardingActivity> activityProvider) {
    return new OnboardingBusinessTypeView_MembersInjector(presenterProvider, activityProvider);
  }

  @Override
  public void injectMembers(OnboardingBusinessTypeView instance) {
    // The two assignments are independent, so their order does not matter.
    injectPresenter(instance, presenterProvider.get());
    injectActivity(instance, activityProvider.get());
  }

  public static void injectPresenter(OnboardingBusinessTypeView instance,
      OnboardingBusinessTypePresenter presenter) {
    // Plain field write with no null check, so whatever the provider returns is stored as is.
    instance.presenter = presenter;
  }

  public static void injectActivity(OnboardingBusinessTypeView instance,
      OnboardingActivity activity) {
    instance.activity = activity;
  }
}
