/*
 * Drives the screen where the user picks a profession from a loaded list, in onboarding or later.
 * The list is fetched once per load through the data interactor, and typed text is checked against
 * whether a list entry was just picked, through the one-shot professionSelected flag. Next saves
 * the chosen profession to preferences and the user model, then updates the user; during
 * onboarding it also loads default data behind a progress dialog before the user is identified to
 * the tracker and the list is hidden. setIsOnboarding decides both the data loading and whether
 * back presses are handled here.
 */
package io.onetap.app.receipts.uk.mvp.presenter;

import android.Manifest;

import androidx.annotation.NonNull;

import io.onetap.app.receipts.uk.R;
import io.onetap.app.receipts.uk.analytics.Tracker;
import io.onetap.app.receipts.uk.inject.Scopes;
import io.onetap.app.receipts.uk.mvp.view.ProfessionMvpView;
import io.onetap.app.receipts.uk.navigation.Navigator;
import io.onetap.app.receipts.uk.permissions.PermissionsManager;
import io.onetap.app.receipts.uk.pref.Preferences;
import io.onetap.app.receipts.uk.presentation.interactor.IDataInteractor;
import io.onetap.app.receipts.uk.presentation.interactor.IUserInteractor;
import io.onetap.app.receipts.uk.presentation.model.PReceiptApplication;
import io.onetap.app.receipts.uk.presentation.model.PUser;
import io.onetap.app.receipts.uk.util.ResourcesProvider;
import io.onetap.app.receipts.uk.util.TextUtils;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.disposables.Disposable;

import java.util.List;

import javax.inject.Inject;

@Scopes.ActivityScoped
public class ProfessionPresenter extends OneTapKitPresenter<ProfessionMvpView> {

    public Preferences preferences;
    public Tracker tracker;
    /**
     * Current choice, prefilled from the stored user on bind and replaced by onProfessionSelected.
     */
    public String profession;
    public List<String> professions;
    public Disposable professionsDisposable;
    public IUserInteractor userInteractor;
    public PermissionsManager permissionsManager;
    public IDataInteractor dataInteractor;

    public boolean isOnboarding = false;
    /**
     * Set by a pick from the list and reset by the next checkIfValidValue call, so one text change
     * after a pick passes without an error.
     */
    public boolean professionSelected = false;
    public boolean handlesBack;

    @Inject
    public ProfessionPresenter(Navigator navigator, ResourcesProvider resourcesProvider,
                               Preferences preferences, Tracker tracker,
                               PermissionsManager permissionsManager, IUserInteractor userInteractor,
                               IDataInteractor dataInteractor) {
        super(navigator, resourcesProvider, dataInteractor);
        this.preferences = preferences;
        this.tracker = tracker;
        this.userInteractor = userInteractor;
        this.dataInteractor = dataInteractor;
        this.permissionsManager = permissionsManager;
    }

    public final void loadProfessions() {
        // Disposes the previous load before starting another, so at most one load is live at a
        // time.
        if (professionsDisposable != null)
            professionsDisposable.dispose();

        professionsDisposable = dataInteractor.getProfessions()
                .take(1L)
                .subscribe(this::onProfessionsLoaded, this::onProfessionsError);
    }

    private void onProfessionsLoaded(List professions) throws Exception {
        this.professions = professions;

        view.setProfessions(professions);

        // Input typed before the list arrived is validated now that the list exists, unless a
        // profession is already set.
        if (TextUtils.isEmpty(profession) && !TextUtils.isEmpty(view.getInputValue())) {
            checkIfValidValue(view.getInputValue());
        }
    }

    private void onProfessionsError(Throwable error) throws Exception {
        if (isViewAttached())
            errorHandler.handle(error);
    }

    public void checkIfValidValue(String text) {
        // With no list yet the check is deferred: a load starts and its result handler runs the
        // check again.
        if (professions == null) {
            loadProfessions();
            return;
        }

        String errorMessage = null;

        if (!professionSelected) {
            // Free text without a pick always disables Next, but the error message appears only
            // from two characters and only while the suggestion popup is closed: "a" gives no
            // message, "ab" with the popup closed does.
            boolean isLongEnough = text.length() > 1;

            if (isLongEnough && !view.isPopupShowing())
                errorMessage = resourcesProvider.getString(R.string.industries_error_message);

            view.setIndustryNextButtonState(false);
        }

        professionSelected = false;

        view.setInputError(errorMessage);
    }

    @Override
    public void bindView(@NonNull ProfessionMvpView mvpView) {
        super.bindView(mvpView);

        if (!TextUtils.isEmpty(userInteractor.getUser().getProfession()))
            profession = userInteractor.getUser().getProfession();

        loadProfessions();

        // Disabled first, and re-enabled below only for an existing user who already has a
        // profession.
        mvpView.setIndustryNextButtonState(false);

        if (mvpView.shouldEnableBack()) {
            mvpView.showBack();
        }

        if (!userInteractor.hasUser()) {
            return;
        }

        if (profession != null) {
            mvpView.setIndustryNextButtonState(true);
            mvpView.setInputValue(profession);
            mvpView.setButtonText(resourcesProvider.getString(R.string.change_profession));
        }
    }

    @Override
    public void unbindView() {
        super.unbindView();

        if (professionsDisposable != null)
            professionsDisposable.dispose();
    }

    /**
     * Returns false during onboarding, leaving the back press to the caller.
     */
    public boolean handleBackPress() {
        if (handlesBack)
            hideIndustries(false);

        return handlesBack;
    }

    public final void hideIndustries(boolean shouldHide) {
        view.hideIndustries(shouldHide);
    }

    /**
     * Callers must ensure a user exists and a profession is set, or an IllegalStateException is
     * thrown.
     */
    public void onNextButtonClick(boolean shouldUpdateIndustryInProfile) {
        if (!userInteractor.hasUser()) {
            throw new IllegalStateException("User is missing");
        }

        if (TextUtils.isEmpty(profession)) {
            throw new IllegalStateException("Profession not set");
        }

        PUser model = userInteractor.getUser();
        preferences.setProfessionName(profession);
        model.setProfession(profession);
        preferences.saveShowIndustriesInOnboarding(false);

        String industryHint = view.getInputHint();
        tracker.trackProfessionSelected(profession, industryHint);

        if (shouldUpdateIndustryInProfile)
            preferences.setShouldUpdateIndustryInProfile();

        completeOnboarding(model);
    }

    public void onBackButtonClick() {
        hideIndustries(false);
    }

    public void onProfessionSelected(String profession) {
        professionSelected = true;
        this.profession = profession;
        view.setIndustryNextButtonState(true);
    }

    public final void completeOnboarding(@NonNull PUser model) {
        // The flag is set on the model before the update so the update call carries it.
        model.setHasCompletedOnboardingFlow(true);

        userInteractor.updateUser(model)
                .flatMap(this::loadDataIfOnboarding)
                .subscribe(this::identifyUser, this::onUserUpdateError);
    }

    /**
     * Outside onboarding the updated user passes straight through. During onboarding default data
     * is loaded for the user's id and mapped back to the same user, so identifyUser receives a
     * user in both cases.
     */
    private ObservableSource<PUser> loadDataIfOnboarding(PUser receiptUser) throws Exception {
        if (isOnboarding) {
            view.showProgressDialog(resourcesProvider.getString(R.string.loading_data));

            return dataInteractor.loadDefaultData(receiptUser.getId())
                    .doOnNext(this::hideProgressOnLoad)
                    .map((receiptApplication) -> keepUser(receiptUser, receiptApplication));
        }

        return Observable.just(receiptUser);
    }

    private void identifyUser(PUser model) throws Exception {
        // The fine-location permission state is sent with the user properties to the tracker.
        boolean hasLocationSharingPermission = permissionsManager.hasPermission(Manifest.permission.ACCESS_FINE_LOCATION);

        tracker.identifyUser(model.toUserProperties(hasLocationSharingPermission));

        if (isViewAttached()) {
            hideIndustries(true);
        }
    }

    public void setIsOnboarding(boolean isOnboarding) {
        this.isOnboarding = isOnboarding;
        // Back presses are handled here only outside onboarding.
        this.handlesBack = !isOnboarding;
    }

    private void onUserUpdateError(Throwable throwable) throws Exception {
        view.hideProgressDialog();

        if (isViewAttached()) {
            errorHandler.handle(throwable);
        }
    }

    public static PUser keepUser(PUser user, PReceiptApplication application) throws Exception {
        return user;
    }

    private void hideProgressOnLoad(PReceiptApplication app) throws Exception {
        view.hideProgressDialog();
    }
}
