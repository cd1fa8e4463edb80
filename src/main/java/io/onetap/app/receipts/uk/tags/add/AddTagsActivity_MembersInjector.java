/*
 * Dagger member injector for AddTagsActivity: each injectMembers call takes a presenter from the
 * provider and assigns it to the activity's presenter field. The static create and injectPresenter
 * methods let injection code build the injector or set the field directly.
 */
package io.onetap.app.receipts.uk.tags.add;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AddTagsActivity_MembersInjector implements MembersInjector<AddTagsActivity> {
  public final Provider<AddTagsPresenter> presenterProvider;

  public AddTagsActivity_MembersInjector(Provider<AddTagsPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<AddTagsActivity> create(
      Provider<AddTagsPresenter> presenterProvider) {
    return new AddTagsActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(AddTagsActivity instance) {
    // get() is called on every injection, so whether the same presenter is reused depends on the
    // provider's scope.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(AddTagsActivity instance, AddTagsPresenter presenter) {
    instance.presenter = presenter;
  }
}
