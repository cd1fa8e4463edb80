/*
 * Supplies FacebookAuthenticator instances to Dagger by wrapping
 * OnboardingModule.provideFacebookAuthenticator. It stores the module plus providers for the
 * onboarding activity and the registration presenter. On each get(), both are resolved and passed
 * to the module, activity first. create builds the factory, and proxyProvideFacebookAuthenticator
 * skips the providers when the caller already holds the activity and presenter.
 */
package io.onetap.app.receipts.uk.inject.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.onetap.app.receipts.uk.activity.OnboardingActivity;
import io.onetap.app.receipts.uk.auth.FacebookAuthenticator;
import io.onetap.app.receipts.uk.mvp.presenter.OnboardingRegistrationPresenter;

import javax.inject.Provider;

public final class OnboardingModule_ProvideFacebookAuthenticatorFactory implements Factory<FacebookAuthenticator> {
  public final OnboardingModule module;

  public final Provider<OnboardingActivity> activityProvider;

  public final Provider<OnboardingRegistrationPresenter> presenterProvider;

  public OnboardingModule_ProvideFacebookAuthenticatorFactory(OnboardingModule module,
      Provider<OnboardingActivity> activityProvider,
      Provider<OnboardingRegistrationPresenter> presenterProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public FacebookAuthenticator get() {
    // Both providers are resolved on each call, and a null authenticator from the module throws
    // NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.provideFacebookAuthenticator(activityProvider.get(), presenterProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static OnboardingModule_ProvideFacebookAuthenticatorFactory create(
      OnboardingModule module, Provider<OnboardingActivity> activityProvider,
      Provider<OnboardingRegistrationPresenter> presenterProvider) {
    return new OnboardingModule_ProvideFacebookAuthenticatorFactory(module, activityProvider, presenterProvider);
  }

  /**
   * Applies the same null check as get(), but uses the given activity and presenter instead of the
   * stored providers.
   */
  public static FacebookAuthenticator proxyProvideFacebookAuthenticator(OnboardingModule instance,
      OnboardingActivity onboardingActivity, OnboardingRegistrationPresenter presenter) {
    return Preconditions.checkNotNull(
        instance.provideFacebookAuthenticator(onboardingActivity, presenter),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
