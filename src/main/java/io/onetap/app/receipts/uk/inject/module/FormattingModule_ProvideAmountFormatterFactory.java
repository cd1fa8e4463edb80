/*
 * Obtains an IUserInteractor from a provider and hands it to
 * FormattingModule.provideAmountFormatter to produce an AmountFormatter. get() resolves the
 * interactor and delegates on every call, and a null formatter fails with a NullPointerException.
 * The static proxy takes the interactor directly.
 */
package io.onetap.app.receipts.uk.inject.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.onetap.app.receipts.uk.presentation.interactor.IUserInteractor;
import io.onetap.app.receipts.uk.util.AmountFormatter;

import javax.inject.Provider;

public final class FormattingModule_ProvideAmountFormatterFactory implements Factory<AmountFormatter> {
  public final FormattingModule module;

  /**
   * Queried on each get(), so the user and locale seen when formatting depend on the interactor at
   * that moment.
   */
  public final Provider<IUserInteractor> userInteractorProvider;

  public FormattingModule_ProvideAmountFormatterFactory(
      FormattingModule module, Provider<IUserInteractor> userInteractorProvider) {
    this.module = module;
    this.userInteractorProvider = userInteractorProvider;
  }

  @Override
  public AmountFormatter get() {
    // Whether the user or the locale decides the currency is chosen inside the module at this
    // call.
    return Preconditions.checkNotNull(
        module.provideAmountFormatter(userInteractorProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static FormattingModule_ProvideAmountFormatterFactory create(
      FormattingModule module, Provider<IUserInteractor> userInteractorProvider) {
    return new FormattingModule_ProvideAmountFormatterFactory(module, userInteractorProvider);
  }

  /**
   * Proxies {@link FormattingModule#provideAmountFormatter(IUserInteractor)}.
   */
  public static AmountFormatter proxyProvideAmountFormatter(
      FormattingModule instance, IUserInteractor interactor) {
    // Takes an existing interactor; the currency choice and null check are the same as in get().
    return Preconditions.checkNotNull(
        instance.provideAmountFormatter(interactor),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
