/*
 * Exposes the activity held by an OnboardingModule to Dagger. get() and the static proxy both read
 * it through provideOnboardingActivity. create needs only the module, because no other dependency
 * is involved.
 */
package io.onetap.app.receipts.uk.inject.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.onetap.app.receipts.uk.activity.OnboardingActivity;

public final class OnboardingModule_ProvideOnboardingActivityFactory implements Factory<OnboardingActivity> {
  public final OnboardingModule module;

  public OnboardingModule_ProvideOnboardingActivityFactory(OnboardingModule module) {
    this.module = module;
  }

  @Override
  public OnboardingActivity get() {
    // Throws NullPointerException if the module holds a null activity, for example when it was
    // built with a null argument.
    return Preconditions.checkNotNull(
        module.provideOnboardingActivity(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static OnboardingModule_ProvideOnboardingActivityFactory create(OnboardingModule module) {
    return new OnboardingModule_ProvideOnboardingActivityFactory(module);
  }

  public static OnboardingActivity proxyProvideOnboardingActivity(OnboardingModule instance) {
    return Preconditions.checkNotNull(
        instance.provideOnboardingActivity(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
