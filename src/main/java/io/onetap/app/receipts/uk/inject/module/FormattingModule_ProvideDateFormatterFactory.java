/*
 * Adapts FormattingModule's date-formatter method to Dagger's Factory interface. get() takes an
 * IUserInteractor from its provider and passes it to provideDateFormatter. create builds the
 * factory, and proxyProvideDateFormatter calls the module method directly with an interactor the
 * caller already holds. Both paths reject a null result.
 */
package io.onetap.app.receipts.uk.inject.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.onetap.app.receipts.uk.presentation.interactor.IUserInteractor;
import io.onetap.app.receipts.uk.util.DateFormatter;

import javax.inject.Provider;

public final class FormattingModule_ProvideDateFormatterFactory implements Factory<DateFormatter> {
  public final FormattingModule module;

  public final Provider<IUserInteractor> interactorProvider;

  public FormattingModule_ProvideDateFormatterFactory(FormattingModule module,
      Provider<IUserInteractor> interactorProvider) {
    this.module = module;
    this.interactorProvider = interactorProvider;
  }

  @Override
  public DateFormatter get() {
    // Throws NullPointerException with this message if the module returns null, so a null
    // formatter never reaches an injection site.
    return Preconditions.checkNotNull(
        module.provideDateFormatter(interactorProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static FormattingModule_ProvideDateFormatterFactory create(FormattingModule module,
      Provider<IUserInteractor> interactorProvider) {
    return new FormattingModule_ProvideDateFormatterFactory(module, interactorProvider);
  }

  public static DateFormatter proxyProvideDateFormatter(FormattingModule instance,
      IUserInteractor interactor) {
    return Preconditions.checkNotNull(
        instance.provideDateFormatter(interactor),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
