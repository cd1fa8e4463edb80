/*
 * Factory that produces a ContactsManager by calling ActivityModule.provideContactsManager and
 * rejecting a null result.
 */
package io.onetap.app.receipts.uk.inject.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.onetap.app.receipts.uk.contacts.ContactsManager;

public final class ActivityModule_ProvideContactsManagerFactory implements Factory<ContactsManager> {
  public final ActivityModule module;

  public ActivityModule_ProvideContactsManagerFactory(ActivityModule module) {
    this.module = module;
  }

  /**
   * This method does no caching: each call builds a new DefaultContactsManager through the module,
   * and a null result throws NullPointerException with the message below.
   */
  @Override
  public ContactsManager get() {
    return Preconditions.checkNotNull(
        module.provideContactsManager(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ActivityModule_ProvideContactsManagerFactory create(ActivityModule module) {
    return new ActivityModule_ProvideContactsManagerFactory(module);
  }

  /**
   * Applies the same check as get(), for callers that hold a module instance but no factory.
   */
  public static ContactsManager proxyProvideContactsManager(ActivityModule instance) {
    return Preconditions.checkNotNull(
        instance.provideContactsManager(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
