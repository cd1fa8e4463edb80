package io.onetap.app.receipts.uk.activity;

import dagger.MembersInjector;

import io.onetap.app.receipts.uk.mvp.presenter.CategoryPresenter;

import javax.inject.Provider;

/**
 * Sets the injected fields on an activity that already exists; the providers are asked again on
 * every injectMembers call. Fields are assigned directly, so they must stay non-private.
 */
public final class CategoryActivity_MembersInjector implements MembersInjector<CategoryActivity> {
  public final Provider<CategoryPresenter> presenterProvider;

  public CategoryActivity_MembersInjector(Provider<CategoryPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<CategoryActivity> create(Provider<CategoryPresenter> presenterProvider) {
    return new CategoryActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(CategoryActivity instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(CategoryActivity instance, CategoryPresenter presenter) {
    instance.presenter = presenter;
  }
}
