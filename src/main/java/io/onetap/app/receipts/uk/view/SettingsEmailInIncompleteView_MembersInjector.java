/*
 * Supplies a SettingsEmailInIncompleteView with its presenter: create wraps a provider, and
 * injectMembers pulls a presenter from it on each call and hands it to injectPresenter, which
 * writes the view's presenter field directly.
 */
package io.onetap.app.receipts.uk.view;

import dagger.MembersInjector;

import io.onetap.app.receipts.uk.mvp.presenter.SettingsEmailInPresenter;

import javax.inject.Provider;

public final class SettingsEmailInIncompleteView_MembersInjector
    implements MembersInjector<SettingsEmailInIncompleteView> {
  public final Provider<SettingsEmailInPresenter> presenterProvider;

  public SettingsEmailInIncompleteView_MembersInjector(
      Provider<SettingsEmailInPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<SettingsEmailInIncompleteView> create(
      Provider<SettingsEmailInPresenter> presenterProvider) {
    return new SettingsEmailInIncompleteView_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(SettingsEmailInIncompleteView instance) {
    // The provider is asked again on every injection, so whether views share one presenter depends
    // on that provider's scope.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(
      SettingsEmailInIncompleteView instance, SettingsEmailInPresenter presenter) {
    instance.presenter = presenter;
  }
}
