/*
 * Dagger factory that builds ManageTagsPresenter from seven providers, one per constructor
 * argument. get asks every provider for a value on each call and passes the values in constructor
 * order. Each call to get therefore returns a new presenter, and any one-per-activity sharing has
 * to be applied outside this class. create only stores the providers, while newManageTagsPresenter
 * builds a presenter directly from values already in hand.
 */
package io.onetap.app.receipts.uk.tags.manage;

import dagger.internal.Factory;

import io.onetap.app.receipts.uk.analytics.Tracker;
import io.onetap.app.receipts.uk.events.Bus;
import io.onetap.app.receipts.uk.navigation.Navigator;
import io.onetap.app.receipts.uk.pref.Preferences;
import io.onetap.app.receipts.uk.presentation.interactor.IDataInteractor;
import io.onetap.app.receipts.uk.presentation.interactor.IUserInteractor;
import io.onetap.app.receipts.uk.util.ResourcesProvider;

import javax.inject.Provider;

public final class ManageTagsPresenter_Factory implements Factory<ManageTagsPresenter> {
    /**
     * Provider fields mirror the constructor's parameters: navigator, resources, preferences,
     * tracker, bus, data interactor, user interactor.
     */
    public final Provider<Navigator> navigatorProvider;
    public final Provider<ResourcesProvider> resourcesProvider;
    public final Provider<Preferences> preferencesProvider;
    public final Provider<Tracker> trackerProvider;
    public final Provider<Bus> busProvider;
    public final Provider<IDataInteractor> dataInteractorProvider;
    public final Provider<IUserInteractor> userInteractorProvider;

    public ManageTagsPresenter_Factory(Provider<Navigator> navigatorProvider, Provider<ResourcesProvider> resourcesProvider, Provider<Preferences> preferencesProvider, Provider<Tracker> trackerProvider, Provider<Bus> busProvider, Provider<IDataInteractor> dataInteractorProvider, Provider<IUserInteractor> userInteractorProvider) {
        this.navigatorProvider = navigatorProvider;
        this.resourcesProvider = resourcesProvider;
        this.preferencesProvider = preferencesProvider;
        this.trackerProvider = trackerProvider;
        this.busProvider = busProvider;
        this.dataInteractorProvider = dataInteractorProvider;
        this.userInteractorProvider = userInteractorProvider;
    }

    @Override
    public ManageTagsPresenter get() {
        // Each provider's get runs once per presenter, left to right in argument order.
        return new ManageTagsPresenter(navigatorProvider.get(), resourcesProvider.get(), preferencesProvider.get(), trackerProvider.get(), busProvider.get(), dataInteractorProvider.get(), userInteractorProvider.get());
    }

    /**
     * No checks are made here. A null provider fails with a NullPointerException only when get
     * runs.
     */
    public static ManageTagsPresenter_Factory create(Provider<Navigator> navigatorProvider, Provider<ResourcesProvider> resourcesProvider, Provider<Preferences> preferencesProvider, Provider<Tracker> trackerProvider, Provider<Bus> busProvider, Provider<IDataInteractor> dataInteractorProvider, Provider<IUserInteractor> userInteractorProvider) {
        return new ManageTagsPresenter_Factory(navigatorProvider, resourcesProvider, preferencesProvider, trackerProvider, busProvider, dataInteractorProvider, userInteractorProvider);
    }

    public static ManageTagsPresenter newManageTagsPresenter(Navigator navigator, ResourcesProvider resourcesProvider, Preferences preferences, Tracker tracker, Bus bus, IDataInteractor dataInteractor, IUserInteractor userInteractor) {
        return new ManageTagsPresenter(navigator, resourcesProvider, preferences, tracker, bus, dataInteractor, userInteractor);
    }
}
