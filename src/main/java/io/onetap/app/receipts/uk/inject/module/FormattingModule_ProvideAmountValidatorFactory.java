/*
 * Gets an AmountFormatter from a provider and passes it to
 * FormattingModule.provideAmountValidator, returning the resulting AmountValidator. The formatter
 * is resolved before the module is called, and a null validator raises a NullPointerException. The
 * static proxy accepts a ready formatter for callers that already have one.
 */
package io.onetap.app.receipts.uk.inject.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.onetap.app.receipts.uk.util.AmountFormatter;
import io.onetap.app.receipts.uk.util.AmountValidator;

import javax.inject.Provider;

public final class FormattingModule_ProvideAmountValidatorFactory implements Factory<AmountValidator> {
  public final FormattingModule module;

  /**
   * The formatter it returns fixes the locale and currency the validator works with.
   */
  public final Provider<AmountFormatter> amountFormatterProvider;

  public FormattingModule_ProvideAmountValidatorFactory(
      FormattingModule module, Provider<AmountFormatter> amountFormatterProvider) {
    this.module = module;
    this.amountFormatterProvider = amountFormatterProvider;
  }

  @Override
  public AmountValidator get() {
    // Resolving the formatter first may in turn resolve the user interactor, since the formatter
    // binding depends on it.
    return Preconditions.checkNotNull(
        module.provideAmountValidator(amountFormatterProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static FormattingModule_ProvideAmountValidatorFactory create(
      FormattingModule module, Provider<AmountFormatter> amountFormatterProvider) {
    return new FormattingModule_ProvideAmountValidatorFactory(module, amountFormatterProvider);
  }

  /**
   * Proxies {@link FormattingModule#provideAmountValidator(AmountFormatter)}.
   */
  public static AmountValidator proxyProvideAmountValidator(
      FormattingModule instance, AmountFormatter amountFormatter) {
    // Wraps whatever formatter the caller supplies, with the same null check as get().
    return Preconditions.checkNotNull(
        instance.provideAmountValidator(amountFormatter),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
