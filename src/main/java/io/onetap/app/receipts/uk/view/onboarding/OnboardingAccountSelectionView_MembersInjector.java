/*
 * Sets the presenter and activity fields of OnboardingAccountSelectionView from two providers.
 * injectMembers asks each provider for one value per call, presenter first, and writes the values
 * through the static inject methods, which can also be called directly with ready values. The
 * view's click handlers and login calls read these fields, so they must be filled before any of
 * those run.
 */
package io.onetap.app.receipts.uk.view.onboarding;

import dagger.MembersInjector;

import io.onetap.app.receipts.uk.activity.OnboardingActivity;
import io.onetap.app.receipts.uk.mvp.presenter.OnboardingRegistrationPresenter;

import javax.inject.Provider;

public final class OnboardingAccountSelectionView_MembersInjector implements MembersInjector<OnboardingAccountSelectionView> {
  public final Provider<OnboardingRegistrationPresenter> presenterProvider;

  public final Provider<OnboardingActivity> activityProvider;

  public OnboardingAccountSelectionView_MembersInjector(
      Provider<OnboardingRegistrationPresenter> presenterProvider,
      Provider<OnboardingActivity> activityProvider) {
    this.presenterProvider = presenterProvider;
    this.activityProvider = activityProvider;
  }

  public static MembersInjector<OnboardingAccountSelectionView> create(
      Provider<OnboardingRegistrationPresenter> presenterProvider,
      Provider<OnboardingActivity> activityProvider) {
    return new OnboardingAccountSelectionView_MembersInjector(presenterProvider, activityProvider);
  }

  @Override
  public void injectMembers(OnboardingAccountSelectionView instance) {
    // Each call fetches from the providers again; whether the same instances come back depends on
    // the providers.
    injectPresenter(instance, presenterProvider.get());
    injectActivity(instance, activityProvider.get());
  }

  public static void injectPresenter(
      OnboardingAccountSelectionView instance, OnboardingRegistrationPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectActivity(
      OnboardingAccountSelectionView instance, OnboardingActivity activity) {
    instance.activity = activity;
  }
}
