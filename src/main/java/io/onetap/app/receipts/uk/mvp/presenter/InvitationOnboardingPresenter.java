/*
 * Drives the invitation onboarding screen. The get-started button finishes onboarding, and
 * setAccountantImage chooses between a layout with the accountant's image and a padded layout
 * without one.
 */
package io.onetap.app.receipts.uk.mvp.presenter;

import io.onetap.app.receipts.uk.R;
import io.onetap.app.receipts.uk.inject.Scopes;
import io.onetap.app.receipts.uk.mvp.view.CustomOnboardingMvpView;
import io.onetap.app.receipts.uk.navigation.Navigator;
import io.onetap.app.receipts.uk.presentation.interactor.IDataInteractor;
import io.onetap.app.receipts.uk.util.ResourcesProvider;

import javax.inject.Inject;

@Scopes.ActivityScoped
public class InvitationOnboardingPresenter extends OneTapKitPresenter<CustomOnboardingMvpView> {

    @Inject
    public InvitationOnboardingPresenter(Navigator navigator,
                                         ResourcesProvider resourcesProvider,
                                         IDataInteractor dataInteractor) {
        super(navigator, resourcesProvider, dataInteractor);
    }

    /**
     * The click is ignored while no view is attached.
     */
    public void onGetStartedClick() {
        if (isViewAttached()) {
            view.finishCustomOnboarding();
        }
    }

    public void setAccountantImage(String accountantImage) {
        if (!isViewAttached()) {
            return;
        }
        // A null image selects the no-image layout, with pixel padding read from a dimension
        // resource. Any non-null string, even an empty one, is sent to the image layout.
        if (accountantImage == null) {
            int padding = resourcesProvider.getDimensionPixels(R.dimen.custom_onboarding_no_image_margin);
            view.showWithoutAccountantImage(padding);
        } else {
            view.showWithAccountantImage(accountantImage);
        }
    }
}
