/*
 * Factory that supplies the Branch instance from ApplicationModule.provideBranch, which returns
 * the library's shared instance.
 */
package io.onetap.app.receipts.uk.inject.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.branch.referral.Branch;

public final class ApplicationModule_ProvideBranchFactory implements Factory<Branch> {
  public final ApplicationModule module;

  public ApplicationModule_ProvideBranchFactory(ApplicationModule module) {
    this.module = module;
  }

  /**
   * If provideBranch returns null, this throws NullPointerException with the message below instead
   * of passing null on.
   */
  @Override
  public Branch get() {
    return Preconditions.checkNotNull(
        module.provideBranch(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ApplicationModule_ProvideBranchFactory create(ApplicationModule module) {
    return new ApplicationModule_ProvideBranchFactory(module);
  }

  /**
   * Static form for callers that hold only the module.
   */
  public static Branch proxyProvideBranch(ApplicationModule instance) {
    return Preconditions.checkNotNull(
        instance.provideBranch(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
