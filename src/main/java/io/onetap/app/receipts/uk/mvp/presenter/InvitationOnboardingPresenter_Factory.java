/*
 * Builds InvitationOnboardingPresenter instances for Dagger. The constructor or create stores
 * three providers in fields. Each call to get then pulls one navigator, one resources provider and
 * one data interactor from them and hands them to a new presenter.
 */
package io.onetap.app.receipts.uk.mvp.presenter;

import dagger.internal.Factory;

import io.onetap.app.receipts.uk.navigation.Navigator;
import io.onetap.app.receipts.uk.presentation.interactor.IDataInteractor;
import io.onetap.app.receipts.uk.util.ResourcesProvider;

import javax.inject.Provider;

public final class InvitationOnboardingPresenter_Factory
    implements Factory<InvitationOnboardingPresenter> {
  public final Provider<Navigator> navigatorProvider;

  public final Provider<ResourcesProvider> resourcesProvider;

  public final Provider<IDataInteractor> dataInteractorProvider;

  public InvitationOnboardingPresenter_Factory(
      Provider<Navigator> navigatorProvider,
      Provider<ResourcesProvider> resourcesProvider,
      Provider<IDataInteractor> dataInteractorProvider) {
    this.navigatorProvider = navigatorProvider;
    this.resourcesProvider = resourcesProvider;
    this.dataInteractorProvider = dataInteractorProvider;
  }

  @Override
  public InvitationOnboardingPresenter get() {
    // Every get asks each provider afresh and returns a new presenter, so whether two presenters
    // share collaborators depends only on what the providers return.
    return new InvitationOnboardingPresenter(
        this.navigatorProvider.get(),
        this.resourcesProvider.get(),
        this.dataInteractorProvider.get()
    );
  }

  public static InvitationOnboardingPresenter_Factory create(
      Provider<Navigator> navigatorProvider,
      Provider<ResourcesProvider> resourcesProvider,
      Provider<IDataInteractor> dataInteractorProvider) {
    return new InvitationOnboardingPresenter_Factory(
      navigatorProvider,
      resourcesProvider,
      dataInteractorProvider
    );
  }
}
