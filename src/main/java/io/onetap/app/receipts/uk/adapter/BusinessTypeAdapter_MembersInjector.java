/*
 * Injects the business type adapter's presenter and Picasso fields. injectMembers asks each
 * provider for a value, the presenter first, and stores both through the static helpers. The
 * adapter requests injection in its constructor, before any row is bound, which matters because
 * binding loads row images through Picasso.
 */
package io.onetap.app.receipts.uk.adapter;

import com.squareup.picasso.Picasso;

import dagger.MembersInjector;

import io.onetap.app.receipts.uk.mvp.presenter.OnboardingBusinessTypePresenter;

import javax.inject.Provider;

public final class BusinessTypeAdapter_MembersInjector implements MembersInjector<BusinessTypeAdapter> {
  public final Provider<OnboardingBusinessTypePresenter> presenterProvider;

  public final Provider<Picasso> picassoProvider;

  public BusinessTypeAdapter_MembersInjector(
      Provider<OnboardingBusinessTypePresenter> presenterProvider,
      Provider<Picasso> picassoProvider) {
    this.presenterProvider = presenterProvider;
    this.picassoProvider = picassoProvider;
  }

  public static MembersInjector<BusinessTypeAdapter> create(
      Provider<OnboardingBusinessTypePresenter> presenterProvider,
      Provider<Picasso> picassoProvider) {
    return new BusinessTypeAdapter_MembersInjector(presenterProvider, picassoProvider);
  }

  @Override
  public void injectMembers(BusinessTypeAdapter instance) {
    injectPresenter(instance, presenterProvider.get());
    injectPicasso(instance, picassoProvider.get());
  }

  public static void injectPresenter(BusinessTypeAdapter instance,
      OnboardingBusinessTypePresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectPicasso(BusinessTypeAdapter instance, Picasso picasso) {
    instance.picasso = picasso;
  }
}
