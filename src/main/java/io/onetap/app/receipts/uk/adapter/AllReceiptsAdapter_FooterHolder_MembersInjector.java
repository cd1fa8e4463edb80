/*
 * Dagger members injector for the footer holder. injectMembers takes a Preferences value from the
 * provider on each call and stores it in the holder's public field. The static helper assigns a
 * given value directly, without a provider, and create just wraps the provider in a new injector.
 */
package io.onetap.app.receipts.uk.adapter;

import dagger.MembersInjector;

import io.onetap.app.receipts.uk.pref.Preferences;

import javax.inject.Provider;

public final class AllReceiptsAdapter_FooterHolder_MembersInjector implements MembersInjector<AllReceiptsAdapter.FooterHolder> {
  public final Provider<Preferences> preferencesProvider;

  public AllReceiptsAdapter_FooterHolder_MembersInjector(Provider<Preferences> preferencesProvider) {
    this.preferencesProvider = preferencesProvider;
  }

  public static MembersInjector<AllReceiptsAdapter.FooterHolder> create(Provider<Preferences> preferencesProvider) {
    return new AllReceiptsAdapter_FooterHolder_MembersInjector(preferencesProvider);
  }

  @Override
  public void injectMembers(AllReceiptsAdapter.FooterHolder instance) {
    injectPreferences(instance, preferencesProvider.get());
  }

  public static void injectPreferences(AllReceiptsAdapter.FooterHolder instance, Preferences preferences) {
    instance.preferences = preferences;
  }
}
