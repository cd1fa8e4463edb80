/*
 * Fills the five @Inject fields of a ReferAFriendDialogView from providers stored when the
 * injector is built. injectMembers asks each provider for a value once per call, in a fixed order,
 * and assigns it through one static helper per field. The helpers can also be called on their own
 * to set a single field.
 */
package io.onetap.app.receipts.uk.view;

import dagger.MembersInjector;

import io.onetap.app.receipts.uk.mvp.presenter.ExpensesPresenter;
import io.onetap.app.receipts.uk.mvp.presenter.MainPresenter;
import io.onetap.app.receipts.uk.mvp.presenter.ReferPresenter;
import io.onetap.app.receipts.uk.util.DateFormatter;
import io.onetap.app.receipts.uk.util.DefaultClipboard;

import javax.inject.Provider;

public final class ReferAFriendDialogView_MembersInjector implements MembersInjector<ReferAFriendDialogView> {
  /**
   * Every provider is asked again on each injectMembers call, so whether two views share an
   * instance depends on how each provider is scoped.
   */
  public final Provider<ExpensesPresenter> expensesPresenterProvider;
  public final Provider<ReferPresenter> referPresenterProvider;
  public final Provider<MainPresenter> mainPresenterProvider;
  public final Provider<DefaultClipboard> clipboardProvider;
  public final Provider<DateFormatter> dateFormatterProvider;

  public ReferAFriendDialogView_MembersInjector(
      Provider<ExpensesPresenter> expensesPresenterProvider,
      Provider<ReferPresenter> referPresenterProvider,
      Provider<MainPresenter> mainPresenterProvider,
      Provider<DefaultClipboard> clipboardProvider,
      Provider<DateFormatter> dateFormatterProvider) {
    this.expensesPresenterProvider = expensesPresenterProvider;
    this.referPresenterProvider = referPresenterProvider;
    this.mainPresenterProvider = mainPresenterProvider;
    this.clipboardProvider = clipboardProvider;
    this.dateFormatterProvider = dateFormatterProvider;
  }

  /**
   * Static factory with the same arguments, in the same order, as the constructor.
   */
  public static MembersInjector<ReferAFriendDialogView> create(
      Provider<ExpensesPresenter> expensesPresenterProvider,
      Provider<ReferPresenter> referPresenterProvider,
      Provider<MainPresenter> mainPresenterProvider,
      Provider<DefaultClipboard> clipboardProvider,
      Provider<DateFormatter> dateFormatterProvider) {
    return new ReferAFriendDialogView_MembersInjector(expensesPresenterProvider, referPresenterProvider, mainPresenterProvider, clipboardProvider, dateFormatterProvider);
  }

  @Override
  public void injectMembers(ReferAFriendDialogView instance) {
    injectPresenter(instance, expensesPresenterProvider.get());
    injectReferPresenter(instance, referPresenterProvider.get());
    injectMainPresenter(instance, mainPresenterProvider.get());
    injectClipboard(instance, clipboardProvider.get());
    injectDateFormatter(instance, dateFormatterProvider.get());
  }

  /**
   * Despite its name, this helper sets the expensesPresenter field.
   */
  public static void injectPresenter(ReferAFriendDialogView instance, ExpensesPresenter presenter) {
    instance.expensesPresenter = presenter;
  }

  public static void injectReferPresenter(ReferAFriendDialogView instance, ReferPresenter presenter) {
    instance.referPresenter = presenter;
  }

  public static void injectMainPresenter(ReferAFriendDialogView instance, MainPresenter presenter) {
    instance.mainPresenter = presenter;
  }

  public static void injectClipboard(ReferAFriendDialogView instance, DefaultClipboard clipboard) {
    instance.clipboard = clipboard;
  }

  public static void injectDateFormatter(ReferAFriendDialogView instance, DateFormatter dateFormatter) {
    instance.dateFormatter = dateFormatter;
  }
}
