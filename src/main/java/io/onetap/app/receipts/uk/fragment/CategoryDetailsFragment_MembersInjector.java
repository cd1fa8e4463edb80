/*
 * Sets CategoryDetailsFragment's presenter field from a provider. injectMembers asks the provider
 * for a presenter each time it runs and assigns it through the static helper, which can also be
 * called directly with a ready presenter.
 */
package io.onetap.app.receipts.uk.fragment;

import dagger.MembersInjector;

import io.onetap.app.receipts.uk.mvp.presenter.CategoryDetailsPresenter;

import javax.inject.Provider;

public final class CategoryDetailsFragment_MembersInjector implements MembersInjector<CategoryDetailsFragment> {
  public final Provider<CategoryDetailsPresenter> presenterProvider;

  public CategoryDetailsFragment_MembersInjector(Provider<CategoryDetailsPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<CategoryDetailsFragment> create(Provider<CategoryDetailsPresenter> presenterProvider) {
    return new CategoryDetailsFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(CategoryDetailsFragment instance) {
    // Each injection makes a new get call; whether that returns a shared instance depends on the
    // provider.
    injectCategoryDetailsPresenter(instance, presenterProvider.get());
  }

  public static void injectCategoryDetailsPresenter(CategoryDetailsFragment instance, CategoryDetailsPresenter categoryDetailsPresenter) {
    instance.presenter = categoryDetailsPresenter;
  }
}
