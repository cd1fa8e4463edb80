/*
 * Sets the presenter field on a SuggestedTagNamesView, using a value taken from the given provider
 * each time injectMembers runs.
 */
package io.onetap.app.receipts.uk.tags.suggested;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SuggestedTagNamesView_MembersInjector implements MembersInjector<SuggestedTagNamesView> {
  public final Provider<SuggestedTagNamesPresenter> presenterProvider;

  public SuggestedTagNamesView_MembersInjector(
      Provider<SuggestedTagNamesPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<SuggestedTagNamesView> create(
      Provider<SuggestedTagNamesPresenter> presenterProvider) {
    return new SuggestedTagNamesView_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(SuggestedTagNamesView instance) {
    // A presenter is requested from the provider on every call, so whether views share one depends
    // on the provider's scope.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(SuggestedTagNamesView instance,
      SuggestedTagNamesPresenter presenter) {
    // Assigns the public field directly, so the field must stay non-private.
    instance.presenter = presenter;
  }
}
