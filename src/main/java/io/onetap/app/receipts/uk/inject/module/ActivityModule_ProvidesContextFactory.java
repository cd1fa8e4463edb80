/*
 * Wraps ActivityModule.provideContext as a Dagger Factory so the graph can ask for a Context on
 * demand. get() calls through the module kept from construction. The static proxy runs the same
 * null check on any module passed in, for callers that hold a module but no factory.
 */
package io.onetap.app.receipts.uk.inject.module;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the activity as Context through ActivityModule.provideContext. A null result throws
 * NullPointerException with the message below.
 */
public final class ActivityModule_ProvidesContextFactory implements Factory<Context> {
  public final ActivityModule module;

  public ActivityModule_ProvidesContextFactory(ActivityModule module) {
    this.module = module;
  }

  @Override
  public Context get() {
    return Preconditions.checkNotNull(
        module.provideContext(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ActivityModule_ProvidesContextFactory create(ActivityModule module) {
    return new ActivityModule_ProvidesContextFactory(module);
  }

  public static Context proxyProvidesContext(ActivityModule instance) {
    return Preconditions.checkNotNull(
        instance.provideContext(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
