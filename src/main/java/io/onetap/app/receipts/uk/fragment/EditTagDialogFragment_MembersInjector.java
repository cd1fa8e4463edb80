/*
 * Sets EditTagDialogFragment's presenter field from a provider of ManageTagsPresenter.
 * injectMembers fetches one presenter per call and assigns it, and injectPresenter performs the
 * assignment for a given instance.
 */
package io.onetap.app.receipts.uk.fragment;

import dagger.MembersInjector;

import io.onetap.app.receipts.uk.tags.manage.ManageTagsPresenter;

import javax.inject.Provider;

public final class EditTagDialogFragment_MembersInjector implements MembersInjector<EditTagDialogFragment> {
  public final Provider<ManageTagsPresenter> presenterProvider;

  public EditTagDialogFragment_MembersInjector(Provider<ManageTagsPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<EditTagDialogFragment> create(Provider<ManageTagsPresenter> presenterProvider) {
    return new EditTagDialogFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(EditTagDialogFragment instance) {
    // Each call takes a fresh get from the provider.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(EditTagDialogFragment instance, ManageTagsPresenter presenter) {
    instance.presenter = presenter;
  }
}
