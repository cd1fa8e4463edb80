/*
 * Builds SplitReceiptPresenter instances for dependency injection. It keeps three Providers and
 * resolves each of them on every get(). Note that the constructor takes ResourcesProvider first,
 * ahead of the formatter and the validator.
 */
package io.onetap.app.receipts.uk.mvp.presenter;

import dagger.internal.Factory;

import io.onetap.app.receipts.uk.util.AmountFormatter;
import io.onetap.app.receipts.uk.util.AmountValidator;
import io.onetap.app.receipts.uk.util.ResourcesProvider;

import javax.inject.Provider;

public final class SplitReceiptPresenter_Factory implements Factory<SplitReceiptPresenter> {
  public final Provider<ResourcesProvider> resourcesProviderProvider;

  public final Provider<AmountFormatter> amountFormatterProvider;

  public final Provider<AmountValidator> amountValidatorProvider;

  public SplitReceiptPresenter_Factory(
      Provider<ResourcesProvider> resourcesProviderProvider,
      Provider<AmountFormatter> amountFormatterProvider,
      Provider<AmountValidator> amountValidatorProvider) {
    this.resourcesProviderProvider = resourcesProviderProvider;
    this.amountFormatterProvider = amountFormatterProvider;
    this.amountValidatorProvider = amountValidatorProvider;
  }

  /**
   * Builds a new presenter on every call, resolving all three providers in constructor order.
   */
  @Override
  public SplitReceiptPresenter get() {
    return new SplitReceiptPresenter(
        resourcesProviderProvider.get(),
        amountFormatterProvider.get(),
        amountValidatorProvider.get());
  }

  /**
   * Returns a new factory holding exactly these three providers.
   */
  public static SplitReceiptPresenter_Factory create(
      Provider<ResourcesProvider> resourcesProviderProvider,
      Provider<AmountFormatter> amountFormatterProvider,
      Provider<AmountValidator> amountValidatorProvider) {
    return new SplitReceiptPresenter_Factory(
        resourcesProviderProvider, amountFormatterProvider, amountValidatorProvider);
  }
}
