/*
 * Backs the legal documents screen. A chosen option's link is handed to the view to open, but only
 * while a view is attached. Two pass-through methods forward legal-review and notification events
 * to the analytics tracker.
 */
package io.onetap.app.receipts.uk.mvp.presenter;

import io.onetap.app.receipts.uk.analytics.Tracker;
import io.onetap.app.receipts.uk.inject.Scopes;
import io.onetap.app.receipts.uk.mvp.view.LegalMvpView;
import io.onetap.app.receipts.uk.navigation.Navigator;
import io.onetap.app.receipts.uk.presentation.interactor.IDataInteractor;
import io.onetap.app.receipts.uk.util.ResourcesProvider;

import javax.inject.Inject;

@Scopes.ActivityScoped
public class LegalPresenter extends OneTapKitPresenter<LegalMvpView> {

    public Tracker tracker;

    @Inject
    public LegalPresenter(Navigator navigator, ResourcesProvider resourcesProvider,
                          IDataInteractor dataInteractor, Tracker tracker) {
        super(navigator, resourcesProvider, dataInteractor);
        this.tracker = tracker;
    }

    public void onOptionClick(String link) {
        if (isViewAttached()) {
            view.openLink(link);
        }
    }

    /**
     * Unlike onOptionClick, the tracking methods do not check for an attached view, so they still
     * reach the tracker after unbind.
     */
    public void trackLegalReviewed(String legalDoc) {
        tracker.trackLegalReviewed(legalDoc);
    }

    public void trackNotification(String message, String category) {
        tracker.trackNotification(message, category);
    }
}
