/*
 * Sets a SettingsEmailInActivity's presenter field. injectMembers takes one presenter from the
 * provider per call and passes it to the static injectPresenter, which assigns the public field
 * directly. create builds the injector from the provider, and injectPresenter can be called on its
 * own when a presenter is already at hand.
 */
package io.onetap.app.receipts.uk.activity;

import dagger.MembersInjector;

import io.onetap.app.receipts.uk.mvp.presenter.SettingsEmailInPresenter;

import javax.inject.Provider;

public final class SettingsEmailInActivity_MembersInjector implements MembersInjector<SettingsEmailInActivity> {
  public final Provider<SettingsEmailInPresenter> presenterProvider;

  public SettingsEmailInActivity_MembersInjector(
      Provider<SettingsEmailInPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<SettingsEmailInActivity> create(
      Provider<SettingsEmailInPresenter> presenterProvider) {
    return new SettingsEmailInActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(SettingsEmailInActivity instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(SettingsEmailInActivity instance,
      SettingsEmailInPresenter presenter) {
    instance.presenter = presenter;
  }
}
