/*
 * Feeds BillingModule.providesBillingManager with a Context and a OneTapKit taken from providers
 * and returns the BillingManager it builds. get() resolves the context before the kit, then
 * delegates, and throws a NullPointerException if the module returns null. The static proxy takes
 * both values from the caller.
 */
package io.onetap.app.receipts.uk.inject.module;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.onetap.app.receipts.uk.billing.BillingManager;
import io.onetap.kit.OneTapKit;

import javax.inject.Provider;

public final class BillingModule_ProvidesBillingManagerFactory implements Factory<BillingManager> {
  public final BillingModule module;

  /**
   * Which Context this yields depends on its binding; the billing manager receives exactly that
   * instance.
   */
  public final Provider<Context> contextProvider;

  public final Provider<OneTapKit> kitProvider;

  public BillingModule_ProvidesBillingManagerFactory(
      BillingModule module,
      Provider<Context> contextProvider,
      Provider<OneTapKit> kitProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.kitProvider = kitProvider;
  }

  @Override
  public BillingManager get() {
    // This factory has no caching of its own, so each call builds a new manager; any
    // activity-scoped reuse has to come from the component around it.
    return Preconditions.checkNotNull(
        module.providesBillingManager(contextProvider.get(), kitProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static BillingModule_ProvidesBillingManagerFactory create(
      BillingModule module,
      Provider<Context> contextProvider,
      Provider<OneTapKit> kitProvider) {
    return new BillingModule_ProvidesBillingManagerFactory(module, contextProvider, kitProvider);
  }

  /** Proxies {@link BillingModule#providesBillingManager(Context, OneTapKit)}. */
  public static BillingManager proxyProvidesBillingManager(
      BillingModule instance, Context context, OneTapKit kit) {
    // Used when the Context and kit are already in hand; the null rule is unchanged.
    return Preconditions.checkNotNull(
        instance.providesBillingManager(context, kit),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
