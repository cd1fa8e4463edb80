/*
 * Dagger member injector for OnboardingProfessionView that sets its activity and profession
 * presenter fields from providers. injectMembers asks each provider for a value and passes it to
 * static helpers, which write the public fields directly. The helpers can also be called without
 * an injector instance.
 */
package io.onetap.app.receipts.uk.view.onboarding;

import dagger.MembersInjector;

import io.onetap.app.receipts.uk.activity.OnboardingActivity;
import io.onetap.app.receipts.uk.mvp.presenter.ProfessionPresenter;

import javax.inject.Provider;

public final class OnboardingProfessionView_MembersInjector implements MembersInjector<OnboardingProfessionView> {
  public final Provider<OnboardingActivity> activityProvider;

  public final Provider<ProfessionPresenter> professionPresenterProvider;

  public OnboardingProfessionView_MembersInjector(
      Provider<OnboardingActivity> activityProvider,
      Provider<ProfessionPresenter> professionPresenterProvider) {
    this.activityProvider = activityProvider;
    this.professionPresenterProvider = professionPresenterProvider;
  }

  public static MembersInjector<OnboardingProfessionView> create(
      Provider<OnboardingActivity> activityProvider,
      Provider<ProfessionPresenter> professionPresenterProvider) {
    return new OnboardingProfessionView_MembersInjector(activityProvider, professionPresenterProvider);
  }

  @Override
  public void injectMembers(OnboardingProfessionView instance) {
    // The two assignments are independent; the activity is simply set first.
    injectActivity(instance, activityProvider.get());
    injectProfessionPresenter(instance, professionPresenterProvider.get());
  }

  public static void injectActivity(OnboardingProfessionView instance,
      OnboardingActivity activity) {
    instance.activity = activity;
  }

  public static void injectProfessionPresenter(OnboardingProfessionView instance,
      ProfessionPresenter professionPresenter) {
    // The presenter must be set before onFinishInflate, which calls bindView and setIsOnboarding
    // on it.
    instance.professionPresenter = professionPresenter;
  }
}
