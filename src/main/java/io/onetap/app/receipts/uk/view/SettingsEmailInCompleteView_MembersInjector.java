/*
 * Sets the presenter field of a SettingsEmailInCompleteView from a Dagger Provider. injectMembers
 * takes a value from the provider on each call and passes it to the static injectPresenter, which
 * can also assign a presenter the caller already holds.
 */
package io.onetap.app.receipts.uk.view;

import dagger.MembersInjector;

import io.onetap.app.receipts.uk.mvp.presenter.SettingsEmailInPresenter;

import javax.inject.Provider;

public final class SettingsEmailInCompleteView_MembersInjector
    implements MembersInjector<SettingsEmailInCompleteView> {
  public final Provider<SettingsEmailInPresenter> presenterProvider;

  public SettingsEmailInCompleteView_MembersInjector(
      Provider<SettingsEmailInPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<SettingsEmailInCompleteView> create(
      Provider<SettingsEmailInPresenter> presenterProvider) {
    return new SettingsEmailInCompleteView_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(SettingsEmailInCompleteView instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(
      SettingsEmailInCompleteView instance, SettingsEmailInPresenter presenter) {
    instance.presenter = presenter;
  }
}
