/*
 * Builds ReceiptPreviewPresenter instances through dagger's Factory interface. One javax.inject
 * Provider is held for each of the eight constructor dependencies. Each get() pulls one value from
 * every provider and passes them to the presenter constructor. create() is a static shorthand for
 * the constructor, and no other state is kept.
 */
package io.onetap.app.receipts.uk.mvp.presenter;

import dagger.internal.Factory;

import io.onetap.app.receipts.uk.analytics.Tracker;
import io.onetap.app.receipts.uk.navigation.Navigator;
import io.onetap.app.receipts.uk.permissions.PermissionsManager;
import io.onetap.app.receipts.uk.pref.Preferences;
import io.onetap.app.receipts.uk.presentation.interactor.IDataInteractor;
import io.onetap.app.receipts.uk.presentation.interactor.IReceiptInteractor;
import io.onetap.app.receipts.uk.util.AmountFormatter;
import io.onetap.app.receipts.uk.util.ResourcesProvider;

import javax.inject.Provider;

/**
 * Immutable once constructed: every provider is a final field assigned once, so one factory can be
 * asked for presenters any number of times.
 */
public final class ReceiptPreviewPresenter_Factory implements Factory<ReceiptPreviewPresenter> {
  public final Provider<Navigator> navigatorProvider;

  public final Provider<ResourcesProvider> resourcesProvider;

  public final Provider<IReceiptInteractor> receiptInteractorProvider;

  public final Provider<PermissionsManager> permissionsManagerProvider;

  public final Provider<Tracker> trackerProvider;

  public final Provider<Preferences> preferencesProvider;

  public final Provider<IDataInteractor> dataInteractorProvider;

  public final Provider<AmountFormatter> amountFormatterProvider;

  /**
   * Providers are stored as given, with no null check, so a null provider fails only later, when
   * get() dereferences it.
   */
  public ReceiptPreviewPresenter_Factory(Provider<Navigator> navigatorProvider,
      Provider<ResourcesProvider> resourcesProvider,
      Provider<IReceiptInteractor> receiptInteractorProvider,
      Provider<PermissionsManager> permissionsManagerProvider,
      Provider<Tracker> trackerProvider, Provider<Preferences> preferencesProvider,
      Provider<IDataInteractor> dataInteractorProvider,
      Provider<AmountFormatter> amountFormatterProvider) {
    this.navigatorProvider = navigatorProvider;
    this.resourcesProvider = resourcesProvider;
    this.receiptInteractorProvider = receiptInteractorProvider;
    this.permissionsManagerProvider = permissionsManagerProvider;
    this.trackerProvider = trackerProvider;
    this.preferencesProvider = preferencesProvider;
    this.dataInteractorProvider = dataInteractorProvider;
    this.amountFormatterProvider = amountFormatterProvider;
  }

  @Override
  public ReceiptPreviewPresenter get() {
    // Calls each provider's get() once per presenter, so whether dependencies are shared between
    // presenters depends on how each provider is bound, not on this factory. The arguments must
    // follow the presenter constructor's parameter order, so a reordered constructor has to be
    // mirrored here.
    return new ReceiptPreviewPresenter(navigatorProvider.get(), resourcesProvider.get(), receiptInteractorProvider.get(), permissionsManagerProvider.get(), trackerProvider.get(), preferencesProvider.get(), dataInteractorProvider.get(), amountFormatterProvider.get());
  }

  /**
   * Static entry point taking the same eight providers in the same order as the constructor; it
   * only forwards them.
   */
  public static ReceiptPreviewPresenter_Factory create(
      Provider<Navigator> navigatorProvider,
      Provider<ResourcesProvider> resourcesProvider,
      Provider<IReceiptInteractor> receiptInteractorProvider,
      Provider<PermissionsManager> permissionsManagerProvider,
      Provider<Tracker> trackerProvider, Provider<Preferences> preferencesProvider,
      Provider<IDataInteractor> dataInteractorProvider,
      Provider<AmountFormatter> amountFormatterProvider) {
    return new ReceiptPreviewPresenter_Factory(navigatorProvider, resourcesProvider, receiptInteractorProvider, permissionsManagerProvider, trackerProvider, preferencesProvider, dataInteractorProvider, amountFormatterProvider);
  }
}
