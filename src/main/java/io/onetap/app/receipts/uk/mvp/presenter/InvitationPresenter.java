/*
 * Drives the share-with-an-accountant flow. onShareClick opens a dialog in its loading state and
 * looks the accountant up by code. A successful fetch fills the dialog and stores the accountant's
 * own code in shareCode. Confirming the dialog calls linkAccountant, which links that stored code
 * and closes the screen on success. Every view call is guarded by isViewAttached, and both network
 * steps return early when isUserValid fails.
 */
package io.onetap.app.receipts.uk.mvp.presenter;

import io.onetap.app.receipts.uk.inject.Scopes;
import io.onetap.app.receipts.uk.mvp.view.InvitationMvpView;
import io.onetap.app.receipts.uk.navigation.Navigator;
import io.onetap.app.receipts.uk.presentation.interactor.IDataInteractor;
import io.onetap.app.receipts.uk.presentation.model.PAccountant;
import io.onetap.app.receipts.uk.util.ResourcesProvider;

import javax.inject.Inject;

@Scopes.ActivityScoped
public class InvitationPresenter extends OneTapKitPresenter<InvitationMvpView> {

    /**
     * Set only from a fetched accountant, so linkAccountant sends the code the server returned
     * rather than the typed text. It stays null until a fetch succeeds.
     */
    public String shareCode;

    @Inject
    public InvitationPresenter(Navigator navigator, ResourcesProvider resourcesProvider, IDataInteractor dataInteractor) {
        super(navigator, resourcesProvider, dataInteractor);
    }

    public void onNotNowClick() {
        if (isViewAttached()) {
            view.finishActivity();
        }
    }

    public void onShareClick(String shareCode) {
        if (isViewAttached()) {
            view.showShareAccountDialog(this::linkAccountant);
            view.updateShareAccountDialog(null, null, true);
        }

        if (!isUserValid()) {
            return;
        }

        // The code is upper-cased before the lookup, so "ab12" and "AB12" query the same
        // accountant.
        dataInteractor.getAccountant(shareCode.toUpperCase())
                .subscribe(this::onAccountantFetched, this::onAccountantFetchError);
    }

    private void onAccountantFetched(PAccountant accountant) throws Exception {
        shareCode = accountant.getCode();

        if (isViewAttached()) {
            view.updateShareAccountDialog(accountant.getImageUrl(), accountant.getName(), false);
        }
    }

    private void onAccountantFetchError(Throwable throwable) throws Exception {
        if (isViewAttached()) {
            errorHandler.handle(throwable);
            view.dismissShareAccountDialog();
        }
    }

    public void linkAccountant() {
        if (!isUserValid()) {
            return;
        }

        dataInteractor.linkAccountant(shareCode)
                .subscribe(this::onAccountantLinked, this::onLinkError);
    }

    private void onAccountantLinked(PAccountant accountant) throws Exception {
        if (isViewAttached()) {
            view.finishActivity();
        }
    }

    private void onLinkError(Throwable throwable) throws Exception {
        if (isViewAttached()) {
            errorHandler.handle(throwable);
        }
    }
}
