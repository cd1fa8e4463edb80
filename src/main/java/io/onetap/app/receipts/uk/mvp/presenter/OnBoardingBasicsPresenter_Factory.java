/*
 * Implements Dagger's Factory for OnBoardingBasicsPresenter. Seven providers, set through the
 * constructor or through create, are stored in final fields, and get reads each one once to build
 * a new presenter. The data interactor's value fills a single constructor argument, which the
 * presenter both passes to its base class and keeps in its own field.
 */
package io.onetap.app.receipts.uk.mvp.presenter;

import dagger.internal.Factory;

import io.onetap.app.receipts.uk.analytics.Tracker;
import io.onetap.app.receipts.uk.navigation.Navigator;
import io.onetap.app.receipts.uk.permissions.PermissionsManager;
import io.onetap.app.receipts.uk.presentation.interactor.IAuthInteractor;
import io.onetap.app.receipts.uk.presentation.interactor.IDataInteractor;
import io.onetap.app.receipts.uk.presentation.interactor.IUserInteractor;
import io.onetap.app.receipts.uk.util.ResourcesProvider;

import javax.inject.Provider;

public final class OnBoardingBasicsPresenter_Factory
        implements Factory<OnBoardingBasicsPresenter> {
    /**
     * Kept as providers so each get can obtain values at that moment instead of fixing them when
     * the factory is built.
     */
    public final Provider<Navigator> navigatorProvider;

    public final Provider<ResourcesProvider> resourcesProvider;

    public final Provider<IDataInteractor> dataInteractorProvider;

    public final Provider<IUserInteractor> userInteractorProvider;

    public final Provider<IAuthInteractor> authInteractorProvider;

    public final Provider<Tracker> trackerProvider;

    public final Provider<PermissionsManager> permissionsManagerProvider;

    /**
     * All seven parameters have different types, so an order that disagrees with the presenter's
     * constructor fails to compile rather than miswiring.
     */
    public OnBoardingBasicsPresenter_Factory(
            Provider<Navigator> navigatorProvider,
            Provider<ResourcesProvider> resourcesProvider,
            Provider<IDataInteractor> dataInteractorProvider,
            Provider<IUserInteractor> userInteractorProvider,
            Provider<IAuthInteractor> authInteractorProvider,
            Provider<Tracker> trackerProvider,
            Provider<PermissionsManager> permissionsManagerProvider) {
        this.navigatorProvider = navigatorProvider;
        this.resourcesProvider = resourcesProvider;
        this.dataInteractorProvider = dataInteractorProvider;
        this.userInteractorProvider = userInteractorProvider;
        this.authInteractorProvider = authInteractorProvider;
        this.trackerProvider = trackerProvider;
        this.permissionsManagerProvider = permissionsManagerProvider;
    }

    @Override
    public OnBoardingBasicsPresenter get() {
        // Every call builds a separate presenter with its own calendar, date formats and
        // onboarding fields; nothing is cached or reused here.
        return new OnBoardingBasicsPresenter(
                this.navigatorProvider.get(),
                this.resourcesProvider.get(),
                this.dataInteractorProvider.get(),
                this.userInteractorProvider.get(),
                this.authInteractorProvider.get(),
                this.trackerProvider.get(),
                this.permissionsManagerProvider.get()
        );
    }

    /**
     * Static helper equivalent to the constructor, forwarding all seven providers in the same
     * order.
     */
    public static OnBoardingBasicsPresenter_Factory create(
            Provider<Navigator> navigatorProvider,
            Provider<ResourcesProvider> resourcesProvider,
            Provider<IDataInteractor> dataInteractorProvider,
            Provider<IUserInteractor> userInteractorProvider,
            Provider<IAuthInteractor> authInteractorProvider,
            Provider<Tracker> trackerProvider,
            Provider<PermissionsManager> permissionsManagerProvider) {
        return new OnBoardingBasicsPresenter_Factory(
                navigatorProvider,
                resourcesProvider,
                dataInteractorProvider,
                userInteractorProvider,
                authInteractorProvider,
                trackerProvider,
                permissionsManagerProvider
        );
    }
}
