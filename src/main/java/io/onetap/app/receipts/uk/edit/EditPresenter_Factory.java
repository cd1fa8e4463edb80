/*
 * Builds EditPresenter instances for Dagger from thirteen javax.inject providers, one per
 * constructor dependency. The providers are fixed at construction, either directly or through the
 * static create method. Each call to get asks every provider for a value and passes them all to a
 * new EditPresenter. Whether dependencies are shared between presenters depends on the providers,
 * since the factory itself keeps no presenter.
 */
package io.onetap.app.receipts.uk.edit;

import com.norderen.android.rbcamera.OneTapCamera;
import com.squareup.picasso.Picasso;

import dagger.internal.Factory;

import io.onetap.app.receipts.uk.analytics.Tracker;
import io.onetap.app.receipts.uk.navigation.Navigator;
import io.onetap.app.receipts.uk.permissions.PermissionsManager;
import io.onetap.app.receipts.uk.presentation.interactor.IDataInteractor;
import io.onetap.app.receipts.uk.presentation.interactor.IReceiptInteractor;
import io.onetap.app.receipts.uk.presentation.interactor.IUserInteractor;
import io.onetap.app.receipts.uk.util.AmountFormatter;
import io.onetap.app.receipts.uk.util.AmountValidator;
import io.onetap.app.receipts.uk.util.DateFormatter;
import io.onetap.app.receipts.uk.util.ResourcesProvider;

import javax.inject.Provider;

/**
 * Implements dagger.internal.Factory, which extends Provider, so it can be passed anywhere a
 * Provider<EditPresenter> is expected.
 */
public final class EditPresenter_Factory implements Factory<EditPresenter> {
    /**
     * Each field holds the provider for one EditPresenter constructor argument, and each is final
     * and set once by the constructor.
     */
    public final Provider<IDataInteractor> dataInteractorProvider;

    public final Provider<IReceiptInteractor> receiptInteractorProvider;

    public final Provider<IUserInteractor> userInteractorProvider;

    public final Provider<AmountValidator> amountValidatorProvider;

    public final Provider<AmountFormatter> amountFormatterProvider;

    public final Provider<DateFormatter> dateFormatterProvider;

    public final Provider<ResourcesProvider> resourcesProviderProvider;

    public final Provider<Navigator> navigatorProvider;

    public final Provider<EditCache> editCacheProvider;

    public final Provider<OneTapCamera.Params> cameraParamsProvider;

    public final Provider<Picasso> picassoProvider;

    public final Provider<Tracker> trackerProvider;

    public final Provider<PermissionsManager> permissionsManagerProvider;

    /**
     * Stores the providers without calling them, so no dependency is created until get runs. Its
     * parameter order matches the fields and the create method.
     */
    public EditPresenter_Factory(Provider<IDataInteractor> dataInteractorProvider, Provider<IReceiptInteractor> receiptInteractorProvider, Provider<IUserInteractor> userInteractorProvider, Provider<AmountValidator> amountValidatorProvider, Provider<AmountFormatter> amountFormatterProvider, Provider<DateFormatter> dateFormatterProvider, Provider<ResourcesProvider> resourcesProviderProvider, Provider<Navigator> navigatorProvider, Provider<EditCache> editCacheProvider, Provider<OneTapCamera.Params> cameraParamsProvider, Provider<Picasso> picassoProvider, Provider<Tracker> trackerProvider, Provider<PermissionsManager> permissionsManagerProvider) {
        this.dataInteractorProvider = dataInteractorProvider;
        this.receiptInteractorProvider = receiptInteractorProvider;
        this.userInteractorProvider = userInteractorProvider;
        this.amountValidatorProvider = amountValidatorProvider;
        this.amountFormatterProvider = amountFormatterProvider;
        this.dateFormatterProvider = dateFormatterProvider;
        this.resourcesProviderProvider = resourcesProviderProvider;
        this.navigatorProvider = navigatorProvider;
        this.editCacheProvider = editCacheProvider;
        this.cameraParamsProvider = cameraParamsProvider;
        this.picassoProvider = picassoProvider;
        this.trackerProvider = trackerProvider;
        this.permissionsManagerProvider = permissionsManagerProvider;
    }

    /**
     * Calls each provider's get in the order of EditPresenter's constructor parameters and returns
     * a new presenter on every call. A provider that throws aborts the construction, and its
     * exception reaches the caller.
     */
    @Override
    public EditPresenter get() {
        return new EditPresenter(dataInteractorProvider.get(), receiptInteractorProvider.get(), userInteractorProvider.get(), amountValidatorProvider.get(), amountFormatterProvider.get(), dateFormatterProvider.get(), resourcesProviderProvider.get(), navigatorProvider.get(), editCacheProvider.get(), cameraParamsProvider.get(), picassoProvider.get(), trackerProvider.get(), permissionsManagerProvider.get());
    }

    /**
     * Static alternative to the constructor, taking the same thirteen providers in the same order;
     * it caches nothing, so two calls give two independent factories.
     */
    public static EditPresenter_Factory create(Provider<IDataInteractor> dataInteractorProvider, Provider<IReceiptInteractor> receiptInteractorProvider, Provider<IUserInteractor> userInteractorProvider, Provider<AmountValidator> amountValidatorProvider, Provider<AmountFormatter> amountFormatterProvider, Provider<DateFormatter> dateFormatterProvider, Provider<ResourcesProvider> resourcesProviderProvider, Provider<Navigator> navigatorProvider, Provider<EditCache> editCacheProvider, Provider<OneTapCamera.Params> cameraParamsProvider, Provider<Picasso> picassoProvider, Provider<Tracker> trackerProvider, Provider<PermissionsManager> permissionsManagerProvider) {
        return new EditPresenter_Factory(dataInteractorProvider, receiptInteractorProvider, userInteractorProvider, amountValidatorProvider, amountFormatterProvider, dateFormatterProvider, resourcesProviderProvider, navigatorProvider, editCacheProvider, cameraParamsProvider, picassoProvider, trackerProvider, permissionsManagerProvider);
    }
}
