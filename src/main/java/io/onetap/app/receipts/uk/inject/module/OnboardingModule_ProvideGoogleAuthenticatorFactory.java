/*
 * Supplies GoogleAuthenticator instances to Dagger by wrapping
 * OnboardingModule.provideGoogleAuthenticator. It stores the module and three providers: the
 * onboarding activity, the registration presenter and preferences. Each get() resolves all three
 * in that order and passes them to the module. create builds the factory, and
 * proxyProvideGoogleAuthenticator accepts ready instances instead of providers.
 */
package io.onetap.app.receipts.uk.inject.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.onetap.app.receipts.uk.activity.OnboardingActivity;
import io.onetap.app.receipts.uk.auth.GoogleAuthenticator;
import io.onetap.app.receipts.uk.mvp.presenter.OnboardingRegistrationPresenter;
import io.onetap.app.receipts.uk.pref.Preferences;

import javax.inject.Provider;

public final class OnboardingModule_ProvideGoogleAuthenticatorFactory implements Factory<GoogleAuthenticator> {
  public final OnboardingModule module;

  public final Provider<OnboardingActivity> activityProvider;

  public final Provider<OnboardingRegistrationPresenter> presenterProvider;

  /**
   * This dependency is the one the Facebook authenticator factory does not have.
   */
  public final Provider<Preferences> preferencesProvider;

  public OnboardingModule_ProvideGoogleAuthenticatorFactory(OnboardingModule module,
      Provider<OnboardingActivity> activityProvider,
      Provider<OnboardingRegistrationPresenter> presenterProvider,
      Provider<Preferences> preferencesProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
    this.presenterProvider = presenterProvider;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public GoogleAuthenticator get() {
    // Order must match the module method: activity, presenter, preferences. A null authenticator
    // throws NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.provideGoogleAuthenticator(activityProvider.get(), presenterProvider.get(), preferencesProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static OnboardingModule_ProvideGoogleAuthenticatorFactory create(OnboardingModule module,
      Provider<OnboardingActivity> activityProvider,
      Provider<OnboardingRegistrationPresenter> presenterProvider,
      Provider<Preferences> preferencesProvider) {
    return new OnboardingModule_ProvideGoogleAuthenticatorFactory(module, activityProvider, presenterProvider, preferencesProvider);
  }

  /**
   * Uses the caller's instances and keeps the same null check, with no provider lookup.
   */
  public static GoogleAuthenticator proxyProvideGoogleAuthenticator(OnboardingModule instance,
      OnboardingActivity onboardingActivity, OnboardingRegistrationPresenter presenter,
      Preferences preferences) {
    return Preconditions.checkNotNull(
        instance.provideGoogleAuthenticator(onboardingActivity, presenter, preferences),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
