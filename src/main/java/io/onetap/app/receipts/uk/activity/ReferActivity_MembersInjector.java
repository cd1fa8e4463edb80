/*
 * Fills a ReferActivity's presenter and clipboard fields from two Providers. injectMembers draws
 * one instance from each provider per call, presenter first, and passes them to the static
 * setters. Those setters assign the public fields directly. create and the static setters can be
 * used without an injector instance.
 */
package io.onetap.app.receipts.uk.activity;

import dagger.MembersInjector;

import io.onetap.app.receipts.uk.mvp.presenter.ReferPresenter;
import io.onetap.app.receipts.uk.util.DefaultClipboard;

import javax.inject.Provider;

public final class ReferActivity_MembersInjector implements MembersInjector<ReferActivity> {
  public final Provider<ReferPresenter> presenterProvider;

  public final Provider<DefaultClipboard> clipboardProvider;

  public ReferActivity_MembersInjector(Provider<ReferPresenter> presenterProvider,
      Provider<DefaultClipboard> clipboardProvider) {
    this.presenterProvider = presenterProvider;
    this.clipboardProvider = clipboardProvider;
  }

  public static MembersInjector<ReferActivity> create(
      Provider<ReferPresenter> presenterProvider, Provider<DefaultClipboard> clipboardProvider) {
    return new ReferActivity_MembersInjector(presenterProvider, clipboardProvider);
  }

  @Override
  public void injectMembers(ReferActivity instance) {
    // Each get may return a new or a shared instance, depending on how the provider's binding is
    // scoped.
    injectPresenter(instance, presenterProvider.get());
    injectClipboard(instance, clipboardProvider.get());
  }

  public static void injectPresenter(ReferActivity instance, ReferPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectClipboard(ReferActivity instance, DefaultClipboard clipboard) {
    instance.clipboard = clipboard;
  }
}
