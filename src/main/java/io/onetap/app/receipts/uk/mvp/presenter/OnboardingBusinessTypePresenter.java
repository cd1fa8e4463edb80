/*
 * Builds the onboarding business-type screen and saves the user's choice. Binding the view starts
 * a load stream: authentication changes that have a user trigger a fetch of onboarding data, which
 * is split into items, and items whose country code matches the user's are shown with the user's
 * current business type preselected. Picking a type turns the continue button on or off, and
 * continuing writes the type onto the user and sends an update that, on its first result, hides
 * progress and moves the view on. The load and the update each keep their own disposable, and both
 * are disposed when the view is unbound.
 */
package io.onetap.app.receipts.uk.mvp.presenter;

import androidx.annotation.NonNull;

import io.onetap.app.receipts.uk.R;
import io.onetap.app.receipts.uk.analytics.Tracker;
import io.onetap.app.receipts.uk.inject.Scopes;
import io.onetap.app.receipts.uk.mvp.view.OnboardingBusinessTypeMvpView;
import io.onetap.app.receipts.uk.navigation.Navigator;
import io.onetap.app.receipts.uk.presentation.interactor.IAuthInteractor;
import io.onetap.app.receipts.uk.presentation.interactor.IDataInteractor;
import io.onetap.app.receipts.uk.presentation.interactor.IUserInteractor;
import io.onetap.app.receipts.uk.presentation.model.POnBoardingData;
import io.onetap.app.receipts.uk.presentation.model.POnBoardingItem;
import io.onetap.app.receipts.uk.presentation.model.PUser;
import io.onetap.app.receipts.uk.util.ResourcesProvider;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.disposables.Disposable;

import javax.inject.Inject;

@Scopes.ActivityScoped
public class OnboardingBusinessTypePresenter extends OneTapKitPresenter<OnboardingBusinessTypeMvpView> {

    public IUserInteractor userInteractor;

    public IDataInteractor dataInteractor;

    public IAuthInteractor authInteractor;

    public Tracker tracker;

    /**
     * Holds the load stream from loadBusinessTypes; each new load disposes the previous one before
     * replacing it.
     */
    public Disposable subscription;

    /**
     * Holds the latest user-update stream started by onContinueClick, disposed in unbindView.
     */
    private Disposable updateSubscription;

    @Inject
    public OnboardingBusinessTypePresenter(Navigator navigator,
                                           ResourcesProvider resourcesProvider,
                                           IUserInteractor userInteractor,
                                           IDataInteractor dataInteractor,
                                           IAuthInteractor authInteractor,
                                           Tracker tracker) {

        // The data interactor goes to the base class and is also kept in this class's own field
        // for fetching onboarding data.
        super(navigator, resourcesProvider, dataInteractor);
        this.userInteractor = userInteractor;
        this.dataInteractor = dataInteractor;
        this.authInteractor = authInteractor;
        this.tracker = tracker;
    }

    @Override
    public void bindView(@NonNull OnboardingBusinessTypeMvpView view) {
        // The base class runs first, because loadBusinessTypes uses view straight away.
        super.bindView(view);
        loadBusinessTypes();
    }

    @Override
    public void unbindView() {
        super.unbindView();
        // Either stream may never have started, e.g. when the view is unbound before any continue
        // click, so both are null-checked.
        if (subscription != null) {
            subscription.dispose();
        }
        if (updateSubscription != null) {
            updateSubscription.dispose();
        }
    }

    public void onContinueClick(String businessType) {
        PUser user = userInteractor.getUser();

        // The business type is set on the user returned by getUser, and that same object is sent
        // in the update below.
        user.setBusinessType(businessType);

        view.showProgress(resourcesProvider.getString(R.string.loading_data));

        // take(1) handles only the first result. The doOnNext and doOnError hooks run before the
        // subscriber, so progress is hidden on both success and failure before showNext or the
        // error handler runs.
        updateSubscription = userInteractor.updateUser(user)
                .take(1)
                .doOnNext(this::onUserUpdated)
                .doOnError(this::onUserUpdateError)
                .subscribe(this::showNextPage, this::handleUpdateError);
    }

    private void onUserUpdated(PUser user) throws Exception {
        view.hideProgress();
    }

    private void onUserUpdateError(Throwable throwable) throws Exception {
        view.hideProgress();
    }

    private void showNextPage(PUser user) throws Exception{
        view.showNext();
    }

    /**
     * The handler's boolean result is ignored here, so an unhandled update error shows no fallback
     * message, unlike handleFetchError.
     */
    private void handleUpdateError(Throwable throwable) throws Exception {
        errorHandler.handle(throwable);
    }

    public void onBusinessTypeClick(String businessType){
        // A null type means nothing is selected, so continue is disabled.
        if(businessType != null){
            view.setBusinessTypeButtonState(true);
        }else{
            view.setBusinessTypeButtonState(false);
        }
    }

    /**
     * The argument is the authentication-change emission, which is ignored; only the fact that it
     * arrived matters.
     */
    private ObservableSource<POnBoardingData> fetchOnBoardingData(Object object) throws Exception {
        return dataInteractor.getOnBoardingData();
    }

    private boolean isUserPresent(Object object) throws Exception {
        return userInteractor.hasUser();
    }

    /**
     * Emits one item per onboarding entry; an empty list emits nothing, so the layout is never
     * shown.
     */
    public static ObservableSource<POnBoardingItem> toOnBoardingItems(final POnBoardingData data) throws Exception {
        return Observable.fromIterable(data.getOnBoardingItems());
    }

    /**
     * The item's code is the receiver of equals, so an item with a null country code throws, and
     * the error reaches handleFetchError.
     */
    private boolean isItemForUserCountry(POnBoardingItem item) throws Exception {
        String userCountryCode = userInteractor.getUser().getCountryCode();
        return item.getCountryCode().equals(userCountryCode);
    }

    /**
     * Called for each item that passes the country filter. The button is enabled only when the
     * user already has a type; otherwise it stays disabled from loadBusinessTypes until
     * onBusinessTypeClick.
     */
    private void showBusinessTypes(POnBoardingItem item) throws Exception {
        String businessType = userInteractor.getUser().getBusinessType();
        view.showLayout();
        view.setBusinessTypes(item.getBusinessTypes(), businessType);
        if(businessType != null){
            view.setBusinessTypeButtonState(true);
        }
    }

    private void handleFetchError(Throwable throwable) throws Exception {
        // A generic message is shown only when the shared error handler reports that it did not
        // handle the error.
        if (!errorHandler.handle(throwable)) {
            view.showError("Error fetching data", null, null);
        }
    }

    public void onRetryClick(){
        // The loading layout is shown first, then the whole load chain is rebuilt.
        view.showLoadingLayoutProgress();
        loadBusinessTypes();
    }

    public final void loadBusinessTypes() {

        // Continue starts disabled until showBusinessTypes finds an existing choice or the user
        // picks one.
        view.setBusinessTypeButtonState(false);

        // Disposing first stops a retry from leaving two load streams running and showing results
        // twice.
        if (subscription != null) {
            subscription.dispose();
        }

        // Each authentication emission that passes the user check triggers a new fetch, so the
        // list can be shown again on later authentication changes.
        subscription = authInteractor.registerAuthenticationChanges()
                .filter(this::isUserPresent)
                .flatMap(this::fetchOnBoardingData)
                .flatMap(OnboardingBusinessTypePresenter::toOnBoardingItems)
                .filter(this::isItemForUserCountry)
                .subscribe(this::showBusinessTypes, this::handleFetchError);
    }

    public void trackBusinessTypeSelected(String businessType){
        tracker.trackBusinessTypeSelected(businessType);
    }
}
