/*
 * Downloads and shows the tax form PDF for one period. downloadPdf checks the period id, the user,
 * the receipt application and the period. startDownload then fetches the form by the period's key
 * on an I/O thread and delivers it on the main thread. The downloaded Uri is kept for sharing.
 * Most failures show a retry action that reruns downloadPdf with the same id; an invalid-token
 * error opens the token dialog, and an expired-token error is only logged.
 */
package io.onetap.app.receipts.uk.mvp.presenter;

import android.net.Uri;
import android.view.View;

import io.onetap.app.receipts.uk.R;
import io.onetap.app.receipts.uk.analytics.Tracker;
import io.onetap.app.receipts.uk.inject.Scopes;
import io.onetap.app.receipts.uk.mvp.view.PdfViewerMvpView;
import io.onetap.app.receipts.uk.navigation.Navigator;
import io.onetap.app.receipts.uk.presentation.interactor.IDataInteractor;
import io.onetap.app.receipts.uk.presentation.model.PPeriod;
import io.onetap.app.receipts.uk.util.ResourcesProvider;
import io.onetap.kit.api.call.ApiError;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import timber.log.Timber;

@Scopes.ActivityScoped
public class PdfViewerPresenter extends OneTapKitPresenter<PdfViewerMvpView> {

    public IDataInteractor dataSource;
    public Uri pdfUri;
    public Tracker tracker;

    @Inject
    public PdfViewerPresenter(Navigator navigator,
                              ResourcesProvider resourcesProvider,
                              Tracker tracker,
                              IDataInteractor dataInteractor) {
        super(navigator, resourcesProvider, dataInteractor);

        this.tracker = tracker;
        this.dataSource = dataInteractor;
    }

    /**
     * An id of -1 hides the progress bar and stops. After the bar is shown, each failed check only
     * logs and returns.
     */
    public void downloadPdf(int periodId) {
        if (isViewAttached()) {
            if (periodId == -1) {
                view.setProgressBarVisibility(View.INVISIBLE);
                return;
            }

            view.setProgressBarVisibility(View.VISIBLE);

            if (!isUserValid()) {
                Timber.e("in PdfViewer with null user!");
                return;
            }
            if (!isReceiptApplicationValid()) {
                Timber.e("in PdfViewer with null user ReceiptApplication!");
                return;
            }

            PPeriod period = dataSource.getPeriod(periodId);
            if (period == null) {
                Timber.e("self employment period is null!");
                return;
            }

            // The title is the period key, the same key used to request the form.
            view.setTitle(period.getKey());
            startDownload(periodId, period);
        }
    }

    public final void startDownload(int periodId, PPeriod period) {
        // Success stores and shows the file, an error goes to onDownloadError with the id kept for
        // retry, and completion hides the progress bar.
        subscriptions.add(
                dataSource.downloadTaxForm(period.getKey())
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(this::onPdfDownloaded,
                                throwable -> onDownloadError(periodId, throwable),
                                this::hideDownloadProgress)
        );
    }

    private void onPdfDownloaded(Uri filePath) throws Exception {
        pdfUri = filePath;
        if (isViewAttached()) {
            view.displayPdf(filePath);
        }
    }

    /**
     * The error is logged even after the view has detached. Non-API errors show the download error
     * with a retry action.
     */
    private void onDownloadError(int periodId, Throwable e) throws Exception {
        Timber.e(e, "Error occurred");
        if (!isViewAttached()) {
            return;
        }
        view.setProgressBarVisibility(View.INVISIBLE);

        //Something wrong happened
        if (!(e instanceof ApiError)) {
            view.showError(resourcesProvider.getString(R.string.error_downloading_form),
                    resourcesProvider.getString(R.string.retry),
                    () -> retryAfterDownloadError(periodId));
            return;
        }

        //API errors are handled by their key
        final String apiErrorKey = ((ApiError) e).getKey();
        // For example, an ApiError keyed VALIDATION_FAILED shows the download error with a retry
        // action, just like an unknown key.
        switch (apiErrorKey) {
            case "TOKEN_INVALID":
                navigator.showInvalidTokenDialog();
                break;
            case "TOKEN_EXPIRED":
                Timber.e("Kit reported token expired. This should never happen.");
                break;
            case "VALIDATION_FAILED":
                view.showError(resourcesProvider.getString(R.string.error_downloading_form),
                        resourcesProvider.getString(R.string.retry),
                        () -> retryAfterValidationError(periodId));
                break;
            default:
                view.showError(resourcesProvider.getString(R.string.error_downloading_form),
                        resourcesProvider.getString(R.string.retry),
                        () -> retryAfterGenericError(periodId));
                break;
        }
    }

    private void hideDownloadProgress() throws Exception {
        if (isViewAttached()) {
            view.setProgressBarVisibility(View.INVISIBLE);
        }
    }

    /**
     * Does nothing until a download has succeeded, because pdfUri is set only in onPdfDownloaded.
     */
    public void onSharePdfClick() {
        if (pdfUri != null) {
            view.sharePdf(pdfUri);
        }
    }

    /**
     * All three retry paths rerun downloadPdf with the same period id, so every check is repeated.
     */
    private void retryAfterDownloadError(int periodId) {
        downloadPdf(periodId);
    }

    private void retryAfterValidationError(int periodId) {
        downloadPdf(periodId);
    }

    private void retryAfterGenericError(int periodId) {
        downloadPdf(periodId);
    }

    public void trackNotification(String action, String notificationType) {
        tracker.trackNotification(action, notificationType);
    }
}
