/*
 * Sets the presenter field on a TagsIntroductionView, using a value taken from the given provider
 * each time injectMembers runs.
 */
package io.onetap.app.receipts.uk.tags.manage;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TagsIntroductionView_MembersInjector implements MembersInjector<TagsIntroductionView> {
  public final Provider<ManageTagsPresenter> presenterProvider;

  public TagsIntroductionView_MembersInjector(Provider<ManageTagsPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<TagsIntroductionView> create(Provider<ManageTagsPresenter> presenterProvider) {
    return new TagsIntroductionView_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(TagsIntroductionView instance) {
    // Asks the provider for a presenter on every call, so whether views share one instance depends
    // on the provider's scope.
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Writes the public field directly, which is why the field cannot be private.
   */
  public static void injectPresenter(TagsIntroductionView instance, ManageTagsPresenter presenter) {
    instance.presenter = presenter;
  }
}
