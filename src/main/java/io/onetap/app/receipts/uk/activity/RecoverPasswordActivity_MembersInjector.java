/*
 * Sets a RecoverPasswordActivity's presenter field from a Provider. injectMembers asks the
 * provider for one presenter per call and hands it to the static injectPresenter, which writes the
 * public field directly. The static create and injectPresenter can also be used on their own,
 * without an injector instance.
 */
package io.onetap.app.receipts.uk.activity;

import dagger.MembersInjector;

import io.onetap.app.receipts.uk.mvp.presenter.RecoverPasswordPresenter;

import javax.inject.Provider;

public final class RecoverPasswordActivity_MembersInjector implements MembersInjector<RecoverPasswordActivity> {
  public final Provider<RecoverPasswordPresenter> presenterProvider;

  public RecoverPasswordActivity_MembersInjector(
      Provider<RecoverPasswordPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<RecoverPasswordActivity> create(
      Provider<RecoverPasswordPresenter> presenterProvider) {
    return new RecoverPasswordActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(RecoverPasswordActivity instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(RecoverPasswordActivity instance,
      RecoverPasswordPresenter presenter) {
    instance.presenter = presenter;
  }
}
