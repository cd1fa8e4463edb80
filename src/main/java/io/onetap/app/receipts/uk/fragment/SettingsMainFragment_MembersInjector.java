/*
 * Fills the two injected fields of a SettingsMainFragment. injectMembers takes one presenter and
 * one navigator from their providers and writes them straight into the fragment's public fields.
 * The static inject methods let a caller set either field alone with a ready instance.
 */
package io.onetap.app.receipts.uk.fragment;

import dagger.MembersInjector;

import io.onetap.app.receipts.uk.mvp.presenter.SettingsPresenter;
import io.onetap.app.receipts.uk.navigation.Navigator;

import javax.inject.Provider;

public final class SettingsMainFragment_MembersInjector implements MembersInjector<SettingsMainFragment> {
  public final Provider<SettingsPresenter> presenterProvider;

  public final Provider<Navigator> navigatorProvider;

  public SettingsMainFragment_MembersInjector(
      Provider<SettingsPresenter> presenterProvider, Provider<Navigator> navigatorProvider) {
    this.presenterProvider = presenterProvider;
    this.navigatorProvider = navigatorProvider;
  }

  public static MembersInjector<SettingsMainFragment> create(
      Provider<SettingsPresenter> presenterProvider, Provider<Navigator> navigatorProvider) {
    return new SettingsMainFragment_MembersInjector(presenterProvider, navigatorProvider);
  }

  @Override
  public void injectMembers(SettingsMainFragment instance) {
    // get() is called once per provider on each injection, so whether the fragment receives a new
    // or a shared object depends on how each provider is scoped.
    injectPresenter(instance, presenterProvider.get());
    injectNavigator(instance, navigatorProvider.get());
  }

  public static void injectPresenter(SettingsMainFragment instance, SettingsPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectNavigator(SettingsMainFragment instance, Navigator navigator) {
    instance.navigator = navigator;
  }
}
