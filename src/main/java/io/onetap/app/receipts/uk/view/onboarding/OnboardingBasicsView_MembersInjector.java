/*
 * Dagger members injector for the basics page that sets both its presenter and its
 * OnboardingActivity field. injectMembers pulls one instance from each provider on every call and
 * writes them through the static helpers, presenter first. Each static helper can also be called
 * on its own to set a single field.
 */
package io.onetap.app.receipts.uk.view.onboarding;

import dagger.MembersInjector;

import io.onetap.app.receipts.uk.activity.OnboardingActivity;
import io.onetap.app.receipts.uk.mvp.presenter.OnBoardingBasicsPresenter;

import javax.inject.Provider;

public final class OnboardingBasicsView_MembersInjector implements MembersInjector<OnboardingBasicsView> {
  public final Provider<OnBoardingBasicsPresenter> presenterProvider;

  public final Provider<OnboardingActivity> activityProvider;

  public OnboardingBasicsView_MembersInjector(Provider<OnBoardingBasicsPresenter> presenterProvider,
      Provider<OnboardingActivity> activityProvider) {
    this.presenterProvider = presenterProvider;
    this.activityProvider = activityProvider;
  }

  public static MembersInjector<OnboardingBasicsView> create(
      Provider<OnBoardingBasicsPresenter> presenterProvider,
      Provider<OnboardingActivity> activityProvider) {
    return new OnboardingBasicsView_MembersInjector(presenterProvider, activityProvider);
  }

  @Override
  public void injectMembers(OnboardingBasicsView instance) {
    injectPresenter(instance, presenterProvider.get());
    injectActivity(instance, activityProvider.get());
  }

  public static void injectPresenter(OnboardingBasicsView instance,
      OnBoardingBasicsPresenter presenter) {
    instance.presenter = presenter;
  }

  /**
   * The activity written here is the one the view uses for the date picker's fragment manager,
   * business-type refreshes and page moves.
   */
  public static void injectActivity(OnboardingBasicsView instance, OnboardingActivity activity) {
    instance.activity = activity;
  }
}
