/*
 * Supplies a CardHolder with its CardPresenter: create wraps a presenter provider, and
 * injectMembers asks that provider for a presenter and hands it to injectPresenter, which writes
 * it straight into the holder's field.
 */
package io.onetap.app.receipts.uk.adapter;

import dagger.MembersInjector;

import io.onetap.app.receipts.uk.mvp.presenter.CardPresenter;

import javax.inject.Provider;

public final class CardHolder_MembersInjector implements MembersInjector<CardHolder> {
  public final Provider<CardPresenter> presenterProvider;

  public CardHolder_MembersInjector(Provider<CardPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<CardHolder> create(Provider<CardPresenter> presenterProvider) {
    return new CardHolder_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(CardHolder instance) {
    // The provider is queried once for each holder injected.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(CardHolder instance, CardPresenter presenter) {
    instance.presenter = presenter;
  }
}
