/*
 * Fills ExpensesFragment's two injected fields from providers. injectMembers asks each provider
 * for one instance per call and assigns it through the static inject methods, which can also be
 * called on their own. create is a static factory with the same effect as the constructor.
 */
package io.onetap.app.receipts.uk.fragment;

import dagger.MembersInjector;

import io.onetap.app.receipts.uk.mvp.presenter.ExpensesPresenter;
import io.onetap.app.receipts.uk.util.DateFormatter;

import javax.inject.Provider;

public final class ExpensesFragment_MembersInjector implements MembersInjector<ExpensesFragment> {
  public final Provider<ExpensesPresenter> presenterProvider;

  public final Provider<DateFormatter> dateFormatterProvider;

  public ExpensesFragment_MembersInjector(
      Provider<ExpensesPresenter> presenterProvider,
      Provider<DateFormatter> dateFormatterProvider) {
    this.presenterProvider = presenterProvider;
    this.dateFormatterProvider = dateFormatterProvider;
  }

  @Override
  public void injectMembers(ExpensesFragment instance) {
    // Whether get returns a shared or a new object depends on the provider's scope; this class
    // assigns whatever it returns.
    injectPresenter(instance, presenterProvider.get());
    injectDateFormatter(instance, dateFormatterProvider.get());
  }

  public static MembersInjector<ExpensesFragment> create(
      Provider<ExpensesPresenter> presenterProvider,
      Provider<DateFormatter> dateFormatterProvider) {
    return new ExpensesFragment_MembersInjector(presenterProvider, dateFormatterProvider);
  }

  public static void injectPresenter(ExpensesFragment instance, ExpensesPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectDateFormatter(ExpensesFragment instance, DateFormatter dateFormatter) {
    instance.dateFormatter = dateFormatter;
  }
}
