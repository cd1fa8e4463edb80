/*
 * Base for presenters that share a navigator, string resources and the data interactor. It builds
 * its error handler from the navigator and resources during construction, so subclasses can call
 * errorHandler.handle at once. It also exposes two checks that delegate to the data interactor:
 * whether a receipt application exists and whether a user exists.
 */
package io.onetap.app.receipts.uk.mvp.presenter;

import io.onetap.app.receipts.uk.errorhandler.ErrorHandler;
import io.onetap.app.receipts.uk.errorhandler.OneTapKitErrorHandler;
import io.onetap.app.receipts.uk.mvp.view.MvpView;
import io.onetap.app.receipts.uk.navigation.Navigator;
import io.onetap.app.receipts.uk.presentation.interactor.IDataInteractor;
import io.onetap.app.receipts.uk.util.ResourcesProvider;

public abstract class OneTapKitPresenter<V extends MvpView> extends BasePresenter<V> {
    public Navigator navigator;
    public ResourcesProvider resourcesProvider;
    public IDataInteractor dataInteractor;
    public ErrorHandler errorHandler;

    public OneTapKitPresenter(Navigator navigator, ResourcesProvider resourcesProvider,
                       IDataInteractor dataInteractor) {
        this.navigator = navigator;
        this.resourcesProvider = resourcesProvider;
        this.dataInteractor = dataInteractor;

        this.errorHandler = new OneTapKitErrorHandler(navigator, resourcesProvider);
    }

    public boolean isReceiptApplicationValid() {
        return dataInteractor.hasReceiptApplication();
    }

    public boolean isUserValid() {
        return dataInteractor.hasUser();
    }
}
