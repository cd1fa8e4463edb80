/*
 * Dagger members injector for ProfileActivity. It holds providers for the presenter and Picasso,
 * and injectMembers takes one value from each and writes it into the activity's public fields,
 * presenter first. The static inject methods perform the same single assignments without going
 * through a provider.
 */
package io.onetap.app.receipts.uk.activity;

import com.squareup.picasso.Picasso;

import dagger.MembersInjector;

import io.onetap.app.receipts.uk.mvp.presenter.ProfilePresenter;

import javax.inject.Provider;

public final class ProfileActivity_MembersInjector implements MembersInjector<ProfileActivity> {
  public final Provider<ProfilePresenter> presenterProvider;
  public final Provider<Picasso> picassoProvider;

  public ProfileActivity_MembersInjector(Provider<ProfilePresenter> presenterProvider,
      Provider<Picasso> picassoProvider) {
    this.presenterProvider = presenterProvider;
    this.picassoProvider = picassoProvider;
  }

  public static MembersInjector<ProfileActivity> create(
      Provider<ProfilePresenter> presenterProvider, Provider<Picasso> picassoProvider) {
    return new ProfileActivity_MembersInjector(presenterProvider, picassoProvider);
  }

  @Override
  public void injectMembers(ProfileActivity instance) {
    // Each call gets its values from the providers again, so running injection twice overwrites
    // both fields.
    injectPresenter(instance, presenterProvider.get());
    injectPicasso(instance, picassoProvider.get());
  }

  public static void injectPresenter(ProfileActivity instance, ProfilePresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectPicasso(ProfileActivity instance, Picasso picasso) {
    instance.picasso = picasso;
  }
}
