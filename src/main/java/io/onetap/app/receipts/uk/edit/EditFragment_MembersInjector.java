/*
 * Injector for EditFragment: injectMembers takes one EditPresenter from the provider on each call
 * and assigns it to the fragment's public presenter field.
 */
package io.onetap.app.receipts.uk.edit;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EditFragment_MembersInjector implements MembersInjector<EditFragment> {
  public final Provider<EditPresenter> presenterProvider;

  public EditFragment_MembersInjector(Provider<EditPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<EditFragment> create(Provider<EditPresenter> presenterProvider) {
    return new EditFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(EditFragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * A plain field assignment, so a later call replaces whatever presenter the fragment already
   * had.
   */
  public static void injectPresenter(EditFragment instance, EditPresenter presenter) {
    instance.presenter = presenter;
  }
}
