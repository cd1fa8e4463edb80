/*
 * Supplies InvitationPresenter to Dagger. The constructor, or the static create that forwards to
 * it, stores three providers. get draws a navigator, a resources provider and a data interactor
 * from them and builds a new presenter on every call.
 */
package io.onetap.app.receipts.uk.mvp.presenter;

import dagger.internal.Factory;

import io.onetap.app.receipts.uk.navigation.Navigator;
import io.onetap.app.receipts.uk.presentation.interactor.IDataInteractor;
import io.onetap.app.receipts.uk.util.ResourcesProvider;

import javax.inject.Provider;

public final class InvitationPresenter_Factory implements Factory<InvitationPresenter> {
    public final Provider<Navigator> navigatorProvider;
    public final Provider<ResourcesProvider> resourcesProvider;
    public final Provider<IDataInteractor> dataInteractorProvider;

    public InvitationPresenter_Factory(Provider<Navigator> navigatorProvider, Provider<ResourcesProvider> resourcesProvider, Provider<IDataInteractor> dataInteractorProvider) {
        this.navigatorProvider = navigatorProvider;
        this.resourcesProvider = resourcesProvider;
        this.dataInteractorProvider = dataInteractorProvider;
    }

    @Override
    public InvitationPresenter get() {
        // Providers are read in the presenter constructor's order: navigator, resources, data
        // interactor.
        return new InvitationPresenter(navigatorProvider.get(), resourcesProvider.get(), dataInteractorProvider.get());
    }

    /**
     * The second parameter is passed straight through as the resources provider; only its name
     * differs from the field's.
     */
    public static InvitationPresenter_Factory create(Provider<Navigator> navigatorProvider, Provider<ResourcesProvider> resourcesProviderProvider, Provider<IDataInteractor> dataInteractorProvider) {
        return new InvitationPresenter_Factory(navigatorProvider, resourcesProviderProvider, dataInteractorProvider);
    }
}
