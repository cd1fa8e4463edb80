/*
 * Fills the five injected fields of OnboardingRegistrationView through Dagger's MembersInjector
 * contract. It holds each Provider from construction. On each call, injectMembers asks every
 * provider for one instance, then assigns the presenter, Google authenticator, Facebook
 * authenticator, activity and Branch in that order through static setters. The setters write the
 * view's public fields directly, which is why those fields cannot be private, and each setter can
 * also be called alone to set one field.
 */
package io.onetap.app.receipts.uk.view.onboarding;

import dagger.MembersInjector;

import io.branch.referral.Branch;
import io.onetap.app.receipts.uk.activity.OnboardingActivity;
import io.onetap.app.receipts.uk.auth.FacebookAuthenticator;
import io.onetap.app.receipts.uk.auth.GoogleAuthenticator;
import io.onetap.app.receipts.uk.mvp.presenter.OnboardingRegistrationPresenter;

import javax.inject.Provider;

public final class OnboardingRegistrationView_MembersInjector
    implements MembersInjector<OnboardingRegistrationView> {
  /**
   * Providers are not resolved until injectMembers runs, so a provider that creates new objects
   * yields a fresh instance for each injected view.
   */
  public final Provider<OnboardingRegistrationPresenter> presenterProvider;

  public final Provider<GoogleAuthenticator> googleAuthenticatorProvider;

  public final Provider<FacebookAuthenticator> facebookAuthenticatorProvider;

  public final Provider<OnboardingActivity> activityProvider;

  public final Provider<Branch> branchProvider;

  public OnboardingRegistrationView_MembersInjector(
      Provider<OnboardingRegistrationPresenter> presenterProvider,
      Provider<GoogleAuthenticator> googleAuthenticatorProvider,
      Provider<FacebookAuthenticator> facebookAuthenticatorProvider,
      Provider<OnboardingActivity> activityProvider,
      Provider<Branch> branchProvider) {
    this.presenterProvider = presenterProvider;
    this.googleAuthenticatorProvider = googleAuthenticatorProvider;
    this.facebookAuthenticatorProvider = facebookAuthenticatorProvider;
    this.activityProvider = activityProvider;
    this.branchProvider = branchProvider;
  }

  /**
   * Static factory used in place of the constructor; it only stores the five providers.
   */
  public static MembersInjector<OnboardingRegistrationView> create(
      Provider<OnboardingRegistrationPresenter> presenterProvider,
      Provider<GoogleAuthenticator> googleAuthenticatorProvider,
      Provider<FacebookAuthenticator> facebookAuthenticatorProvider,
      Provider<OnboardingActivity> activityProvider,
      Provider<Branch> branchProvider) {
    return new OnboardingRegistrationView_MembersInjector(
        presenterProvider,
        googleAuthenticatorProvider,
        facebookAuthenticatorProvider,
        activityProvider,
        branchProvider);
  }

  @Override
  public void injectMembers(OnboardingRegistrationView instance) {
    // get() is called once per provider here. If one call throws, the fields assigned before it
    // stay set and the remaining fields stay unassigned.
    injectRegistrationPresenter(instance, presenterProvider.get());
    injectGoogleAuthenticator(instance, googleAuthenticatorProvider.get());
    injectFacebookAuthenticator(instance, facebookAuthenticatorProvider.get());
    injectActivity(instance, activityProvider.get());
    injectBranch(instance, branchProvider.get());
  }

  public static void injectRegistrationPresenter(
      OnboardingRegistrationView instance, OnboardingRegistrationPresenter registrationPresenter) {
    instance.presenter = registrationPresenter;
  }

  public static void injectGoogleAuthenticator(
      OnboardingRegistrationView instance, GoogleAuthenticator googleAuthenticator) {
    instance.googleAuthenticator = googleAuthenticator;
  }

  public static void injectFacebookAuthenticator(
      OnboardingRegistrationView instance, FacebookAuthenticator facebookAuthenticator) {
    instance.facebookAuthenticator = facebookAuthenticator;
  }

  public static void injectActivity(
      OnboardingRegistrationView instance, OnboardingActivity activity) {
    instance.activity = activity;
  }

  public static void injectBranch(OnboardingRegistrationView instance, Branch branch) {
    instance.branch = branch;
  }
}
