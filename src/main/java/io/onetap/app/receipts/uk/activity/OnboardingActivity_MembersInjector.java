/*
 * Fills OnboardingActivity's three @Inject fields from providers. injectMembers asks each provider
 * for an instance once per call, in the order presenter, preferences, Picasso, and assigns each
 * one through a static setter that can also be called on its own. The component built in
 * injectDependencies relies on this to populate the activity, and plain assignment works because
 * the fields are public.
 */
package io.onetap.app.receipts.uk.activity;

import com.squareup.picasso.Picasso;

import dagger.MembersInjector;

import io.onetap.app.receipts.uk.mvp.presenter.OnboardingPresenter;
import io.onetap.app.receipts.uk.pref.Preferences;

import javax.inject.Provider;

public final class OnboardingActivity_MembersInjector implements MembersInjector<OnboardingActivity> {
  public final Provider<OnboardingPresenter> presenterProvider;

  public final Provider<Preferences> preferencesProvider;

  public final Provider<Picasso> picassoProvider;

  public OnboardingActivity_MembersInjector(Provider<OnboardingPresenter> presenterProvider,
      Provider<Preferences> preferencesProvider, Provider<Picasso> picassoProvider) {
    this.presenterProvider = presenterProvider;
    this.preferencesProvider = preferencesProvider;
    this.picassoProvider = picassoProvider;
  }

  public static MembersInjector<OnboardingActivity> create(
      Provider<OnboardingPresenter> presenterProvider, Provider<Preferences> preferencesProvider,
      Provider<Picasso> picassoProvider) {
    return new OnboardingActivity_MembersInjector(presenterProvider, preferencesProvider, picassoProvider);
  }

  @Override
  public void injectMembers(OnboardingActivity instance) {
    // Every injectMembers call calls get() again, so whether instances are shared depends on how
    // each provider is scoped.
    injectPresenter(instance, presenterProvider.get());
    injectPreferences(instance, preferencesProvider.get());
    injectPicasso(instance, picassoProvider.get());
  }

  public static void injectPresenter(OnboardingActivity instance,
      OnboardingPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectPreferences(OnboardingActivity instance,
      Preferences preferences) {
    instance.preferences = preferences;
  }

  public static void injectPicasso(OnboardingActivity instance,
      Picasso picasso) {
    instance.picasso = picasso;
  }
}
