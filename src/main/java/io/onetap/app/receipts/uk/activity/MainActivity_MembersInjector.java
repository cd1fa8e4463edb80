/*
 * Fills MainActivity's four injected fields: the main, expenses and refer presenters and the
 * deep-link resolver. injectMembers asks each provider once per call, in that fixed order. It
 * routes each object through a static setter, which other code can also call alone with a ready
 * instance.
 */
package io.onetap.app.receipts.uk.activity;

import dagger.MembersInjector;

import io.onetap.app.receipts.uk.mvp.presenter.DeeplinkResolver;
import io.onetap.app.receipts.uk.mvp.presenter.ExpensesPresenter;
import io.onetap.app.receipts.uk.mvp.presenter.MainPresenter;
import io.onetap.app.receipts.uk.mvp.presenter.ReferPresenter;

import javax.inject.Provider;

/**
 * Sets the injected fields on an activity that already exists; the providers are asked again on
 * every injectMembers call. Fields are assigned directly, so they must stay non-private.
 */
public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
  public final Provider<MainPresenter> mainPresenterProvider;

  public final Provider<ExpensesPresenter> expensesPresenterProvider;

  public final Provider<ReferPresenter> referPresenterProvider;

  public final Provider<DeeplinkResolver> deeplinkResolverProvider;

  /**
   * The providers are only stored here; nothing is created until injectMembers calls get.
   */
  public MainActivity_MembersInjector(Provider<MainPresenter> mainPresenterProvider,
      Provider<ExpensesPresenter> expensesPresenterProvider,
      Provider<ReferPresenter> referPresenterProvider,
      Provider<DeeplinkResolver> deeplinkResolverProvider) {
    this.mainPresenterProvider = mainPresenterProvider;
    this.expensesPresenterProvider = expensesPresenterProvider;
    this.referPresenterProvider = referPresenterProvider;
    this.deeplinkResolverProvider = deeplinkResolverProvider;
  }

  public static MembersInjector<MainActivity> create(Provider<MainPresenter> mainPresenterProvider,
      Provider<ExpensesPresenter> expensesPresenterProvider,
      Provider<ReferPresenter> referPresenterProvider,
      Provider<DeeplinkResolver> deeplinkResolverProvider) {
    return new MainActivity_MembersInjector(mainPresenterProvider, expensesPresenterProvider, referPresenterProvider, deeplinkResolverProvider);
  }

  @Override
  public void injectMembers(MainActivity instance) {
    // Whether get builds a new object or returns a shared one depends on the provider's scope, so
    // a second injectMembers call may replace the fields with new instances.
    injectMainPresenter(instance, mainPresenterProvider.get());
    injectExpensesPresenter(instance, expensesPresenterProvider.get());
    injectReferPresenter(instance, referPresenterProvider.get());
    injectDeeplinkResolver(instance, deeplinkResolverProvider.get());
  }

  /**
   * A null argument is written as is and clears the field.
   */
  public static void injectMainPresenter(MainActivity instance, MainPresenter mainPresenter) {
    instance.mainPresenter = mainPresenter;
  }

  public static void injectExpensesPresenter(MainActivity instance, ExpensesPresenter expensesPresenter) {
    instance.expensesPresenter = expensesPresenter;
  }

  public static void injectReferPresenter(MainActivity instance, ReferPresenter referPresenter) {
    instance.referPresenter = referPresenter;
  }

  public static void injectDeeplinkResolver(MainActivity instance, DeeplinkResolver deeplinkResolver) {
    instance.deeplinkResolver = deeplinkResolver;
  }
}
