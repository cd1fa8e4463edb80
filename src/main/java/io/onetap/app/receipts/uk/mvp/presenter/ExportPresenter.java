/*
 * Runs an export for a period chosen by list position and reports the result. On success it shows
 * a dialog carrying the user's email; on failure it sends the error to the handler and shows a
 * message. The bottom sheet is dismissed in both cases.
 */
package io.onetap.app.receipts.uk.mvp.presenter;

import io.onetap.app.receipts.uk.inject.Scopes;
import io.onetap.app.receipts.uk.mvp.view.ExportMvpView;
import io.onetap.app.receipts.uk.navigation.Navigator;
import io.onetap.app.receipts.uk.presentation.interactor.IDataInteractor;
import io.onetap.app.receipts.uk.presentation.interactor.IUserInteractor;
import io.onetap.app.receipts.uk.util.ResourcesProvider;

import javax.inject.Inject;

@Scopes.ActivityScoped
public class ExportPresenter extends OneTapKitPresenter<ExportMvpView> {

    public IDataInteractor dataSource;
    public IUserInteractor userInteractor;

    @Inject
    public ExportPresenter(Navigator navigator,
                    ResourcesProvider resourcesProvider,
                    IDataInteractor dataSource,
                    IUserInteractor userInteractor) {

        super(navigator, resourcesProvider, dataSource);
        this.dataSource = dataSource;
        this.userInteractor = userInteractor;
    }

    /**
     * The position is passed to export unchanged, so its meaning is set by the data interactor.
     */
    public void onExportPeriodSelected(int position) {
        subscriptions.add(dataSource.export(position)
                .subscribe(this::onExportSucceeded, this::onExportFailed));
    }

    private void onExportSucceeded(Object o) throws Exception {
        if (isViewAttached()) {
        	// With no current user the dialog receives an empty string rather than null.
        	String email = (userInteractor.getUser() == null) ? "" : userInteractor.getUser().getEmail();
            view.showSuccessDialog(email);
            view.dismissBottomSheet();
        }
    }

    /**
     * The sheet is dismissed before the error is shown, and the message may be null; the other two
     * showError arguments are null.
     */
    private void onExportFailed(Throwable throwable) throws Exception {
        if (isViewAttached()) {
            errorHandler.handle(throwable);
            view.dismissBottomSheet();
            view.showError(throwable.getMessage(), null, null);
        }
    }
}
