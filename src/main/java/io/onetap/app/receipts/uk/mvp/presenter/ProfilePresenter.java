/*
 * Drives the profile screen by holding one PUser and keeping the view in step with it. bindView
 * loads the user, reports it to the tracker, fills every field through populateView, and
 * subscribes to feature flags and business types. Each edit handler changes the held user and then
 * calls saveUser, which sends the user to the user interactor, re-identifies it with the tracker
 * and repaints the view at once. Avatar changes go through onAvatarClick, which prepares a cache
 * file Uri for the picker, and onAvatarDataAvailable, which copies and decodes the image off the
 * main thread before saving it. The edit handlers read user without a null check, so bindView must
 * have set it first.
 */
package io.onetap.app.receipts.uk.mvp.presenter;

import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.collection.ArrayMap;

import io.onetap.app.receipts.uk.ActivityRequestCodes;
import io.onetap.app.receipts.uk.R;
import io.onetap.app.receipts.uk.analytics.Tracker;
import io.onetap.app.receipts.uk.inject.Scopes;
import io.onetap.app.receipts.uk.mvp.view.ProfileMvpView;
import io.onetap.app.receipts.uk.navigation.Navigator;
import io.onetap.app.receipts.uk.permissions.PermissionsManager;
import io.onetap.app.receipts.uk.pref.Preferences;
import io.onetap.app.receipts.uk.presentation.interactor.IDataInteractor;
import io.onetap.app.receipts.uk.presentation.interactor.IUserInteractor;
import io.onetap.app.receipts.uk.presentation.model.PAddress;
import io.onetap.app.receipts.uk.presentation.model.PBusinessType;
import io.onetap.app.receipts.uk.presentation.model.PFeatures;
import io.onetap.app.receipts.uk.presentation.model.PState;
import io.onetap.app.receipts.uk.presentation.model.PUser;
import io.onetap.app.receipts.uk.util.FileUtils;
import io.onetap.app.receipts.uk.util.ResourcesProvider;
import io.onetap.app.receipts.uk.util.TextUtils;
import io.onetap.app.receipts.uk.util.TimeUtils;
import io.onetap.kit.data.model.Industry;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import javax.inject.Inject;

import timber.log.Timber;

/**
 * The view, navigator, resourcesProvider, dataInteractor, subscriptions and errorHandler used
 * below are inherited from OneTapKitPresenter.
 */
@Scopes.ActivityScoped
public class ProfilePresenter extends OneTapKitPresenter<ProfileMvpView> {

    /**
     * Navigator, resourcesProvider and dataInteractor go to the superclass, and the rest are kept
     * in this class's fields.
     */
    @Inject
    public ProfilePresenter(Navigator navigator,
                     ResourcesProvider resourcesProvider,
                     Preferences preferences,
                     Tracker tracker,
                     PermissionsManager permissionsManager,
                     IUserInteractor userInteractor,
                     IDataInteractor dataInteractor,
                     TimeUtils timeUtils) {
        super(navigator, resourcesProvider, dataInteractor);
        this.preferences = preferences;
        this.tracker = tracker;
        this.permissionsManager = permissionsManager;
        this.userInteractor = userInteractor;
        this.timeUtils = timeUtils;
    }

    /**
     * Maps each Industry to the string resource shown as its name; updateIndustryView uses it only
     * when the user has no profession and preferences hold no industry name. It is static, so
     * every instance shares it, and the static block fills it once.
     */
    public static Map<Industry, Integer> industryLabels = new ArrayMap<>();

    static {
        industryLabels.put(Industry.TAXI, R.string.taxi);
        industryLabels.put(Industry.UBER, R.string.uber);
        industryLabels.put(Industry.HAILO, R.string.hailo);
        industryLabels.put(Industry.ADDISON, R.string.addison);
        industryLabels.put(Industry.CONSTRUCTION, R.string.construction);
        industryLabels.put(Industry.PROFESSIONAL_SERVICES, R.string.prof_services);
        industryLabels.put(Industry.ADMINISTRATIVE, R.string.administrative);
        industryLabels.put(Industry.RETAIL, R.string.retail);
        industryLabels.put(Industry.WHOLESALE, R.string.wholesale);
        industryLabels.put(Industry.HEALTH, R.string.health);
        industryLabels.put(Industry.ICT, R.string.ict);
        industryLabels.put(Industry.TRANSPORT, R.string.transport);
        industryLabels.put(Industry.EDUCATION, R.string.education);
        industryLabels.put(Industry.ARTS, R.string.arts);
        industryLabels.put(Industry.MANUFACTURING, R.string.manufacturing);
        industryLabels.put(Industry.AGRICULTURE, R.string.agriculture);
        industryLabels.put(Industry.FINANCE, R.string.finance);
        industryLabels.put(Industry.REAL_ESTATE, R.string.real_estate);
        industryLabels.put(Industry.HOSPITALITY, R.string.hospitality);
        industryLabels.put(Industry.MINING, R.string.mining);
        industryLabels.put(Industry.ENERGY, R.string.energy);
        industryLabels.put(Industry.OTHER, R.string.other);
    }

    public Tracker tracker;
    public PermissionsManager permissionsManager;
    public Preferences preferences;
    public IUserInteractor userInteractor;

    /**
     * The profile being edited, set in bindView and mutated in place by every edit handler; it
     * stays null when the interactor returns no user.
     */
    public PUser user;
    /**
     * Starts as the file Uri handed to the image picker in onAvatarClick, and is replaced by the
     * decoded image Uri in setAvatarUri.
     */
    public Uri avatarUri;
    /**
     * Kept apart from subscriptions so that a new pick can cancel only the pending avatar work;
     * unbindView disposes it too.
     */
    public Disposable avatarSubscription;
    /**
     * Latest list from dataInteractor; while it is null, resolveBusinessTypeName finds no name.
     */
    public List<PBusinessType> businessTypes;
    public TimeUtils timeUtils;

    @Override
    public void bindView(@NonNull final ProfileMvpView view) {
        super.bindView(view);

        // If the superclass reports no valid user, binding stops here and user keeps its earlier
        // value.
        if (!isUserValid()) {
            return;
        }

        user = userInteractor.getUser();

        // The location permission state is part of the user properties sent to the tracker.
        final boolean isLocationPermissionAllowed =
                permissionsManager.hasPermission("android.permission.ACCESS_FINE_LOCATION");

        if (user != null) {
            tracker.identifyUser(user.toUserProperties(isLocationPermissionAllowed));
        }

        // On a null user, only the error is shown; populateView then returns at once.
        if (user == null) {
            navigator.showError(resourcesProvider.getString(R.string.failed_to_edit_user));
        }

        populateView();

        // take(1) means only the first feature emission sets VAT visibility; later flag changes
        // are not applied until the next bind.
        subscriptions.add(dataInteractor.observeFeatures()
                .take(1)
                .subscribe(pFeatures -> updateVatFieldVisibility(view, pFeatures)));
        // This stream stays open, so each emission replaces businessTypes and the list shown in
        // the view.
        subscriptions.add(dataInteractor.getBusinessTypes()
                .subscribe(pBusinessTypes -> showBusinessTypes(view, pBusinessTypes)));
    }

    @Override
    public void unbindView() {
        super.unbindView();
        // avatarSubscription is not in subscriptions, so it has to be disposed here on its own.
        disposeQuietly(avatarSubscription);
    }

    private void updateVatFieldVisibility(final ProfileMvpView view, final PFeatures pFeatures)
            throws Exception {
        // Emissions may arrive after the view was unbound, so the view is checked before use.
        if (!isViewAttached()) {
            return;
        }

        view.setVatFieldVisible(pFeatures.isVatRegisteredFieldAvailable());
    }

    private void showBusinessTypes(final ProfileMvpView view,
                                   final List<PBusinessType> pBusinessTypes)
            throws Exception {
        if (!isViewAttached()) {
            return;
        }

        // Cached so that resolveBusinessTypeName can later turn a stored slug into a display name.
        businessTypes = pBusinessTypes;
        view.setBusinessTypes(pBusinessTypes);
    }

    /**
     * Copies the industry and profession names held in preferences onto the user and saves;
     * updateIndustry calls this when its preference flag is set.
     */
    public void onIndustryChange() {
        user.setIndustry(preferences.getIndustryName());
        user.setProfession(preferences.getProfessionName());
        saveUser();

        tracker.trackUserSectionEdited("Industry");
    }

    /**
     * Writes every profile field into the view. For first name, last name, phone and business
     * name, the summary shows the value or, when it is empty, a placeholder string. saveUser calls
     * this after every edit, so the view shows local changes before the server replies.
     */
    public final void populateView() {
        if (user == null) {
            return;
        }

        if (!TextUtils.isEmpty(user.getAvatarUrl())) {
            view.showAvatar(Uri.parse(user.getAvatarUrl()));
        }
        view.setFirstName(user.getFirstName());
        if (!TextUtils.isEmpty(user.getFirstName())) {
            view.setFirstNameSummary(user.getFirstName());
        } else {
            view.setFirstNameSummary(resourcesProvider.getString(R.string.first_name_summary));
        }
        view.setLastName(user.getLastName());
        if (!TextUtils.isEmpty(user.getLastName())) {
            view.setLastNameSummary(user.getLastName());
        } else {
            view.setLastNameSummary(resourcesProvider.getString(R.string.last_name_summary));
        }
        if (!TextUtils.isEmpty(user.getEmail())) {
            view.setEmail(user.getEmail());
        }
        view.setPhone(user.getPhoneNumber());
        if (!TextUtils.isEmpty(user.getPhoneNumber())) {
            view.setPhoneSummary(user.getPhoneNumber());
        } else {
            view.setPhoneSummary(resourcesProvider.getString(R.string.telephone_number_summary));
        }
        view.setBusinessDescription(user.getTradingName());
        if (!TextUtils.isEmpty(user.getTradingName())) {
            view.setBusinessDescriptionSummary(user.getTradingName());
        } else {
            view.setBusinessDescriptionSummary(
                    resourcesProvider.getString(R.string.your_business_name_summary));
        }

        // Currency and country come from the user interactor, not from the PUser fields.
        final String currencyCode = userInteractor.getCurrency().getCurrencyCode();
        view.setCurrency(currencyCode);

        final Locale userCountryLocale = userInteractor.getLocale();
        view.setCountry(userCountryLocale.getDisplayCountry());

        updateAddressView();

        updateIndustryView();

        // The VAT label is localized in the user's country locale rather than the device locale.
        view.setVat(user.isVatRegistered() ?
                resourcesProvider.getLocalizedString(userCountryLocale, R.string.vat_registered) :
                resourcesProvider.getLocalizedString(userCountryLocale,
                        R.string.not_vat_registered));

        view.setDefaultBusinessPreferenceType(user.getBusinessType());
    }

    /**
     * Tracks an edit when exactly one of the two values is null (the XOR), or when both are
     * non-null and differ. For example, null to "" is tracked, "a" to "a" is not, and null to null
     * is not.
     */
    public final void trackFieldChange(String oldValue, String newValue, String field) {
        if (oldValue == null ^ newValue == null || (oldValue != null && !oldValue.equals(newValue))) {
            tracker.trackUserSectionEdited(field);
        }
    }

    /**
     * Stores the trimmed name; unlike the address lines, the tracker event fires even when the
     * value did not change.
     */
    public void onFirstNameChanged(String firstName) {
        firstName = firstName.trim();

        user.setFirstName(firstName);
        saveUser();

        tracker.trackUserSectionEdited("First name");
    }

    public void onLastNameChanged(String lastName) {
        lastName = lastName.trim();

        user.setLastName(lastName);
        saveUser();

        tracker.trackUserSectionEdited("Last name");
    }

    public void onBusinessDescChanged(final String businessDesc) {
        user.setTradingName(businessDesc);
        saveUser();

        tracker.trackUserSectionEdited("Business name");
    }

    public void onAddressChanged(String lineOneNew, String lineTwoNew, String suburbNew, String cityNew,
                          PState stateNew) {

        trackFieldChange(user.getAddress().getAddressLineOne(), lineOneNew, "Address - Line 1");
        trackFieldChange(user.getAddress().getAddressLineTwo(), lineTwoNew, "Address - Line 2");

        user.setFullAddress(lineOneNew, lineTwoNew);
        user.getAddress().setSuburb(suburbNew);
        user.getAddress().setCity(cityNew);
        user.getAddress().setState(stateNew);
        saveUser();
    }

    /**
     * True only when every address field, including county and postcode, is empty and the state is
     * null or has an empty name; updateAddressView then shows placeholders instead.
     */
    public final boolean isAddressEmpty() {
        final PAddress address = user.getAddress();

        return TextUtils.isEmpty(address.getAddressLineOne()) &&
                TextUtils.isEmpty(address.getAddressLineTwo()) &&
                TextUtils.isEmpty(address.getCity()) &&
                TextUtils.isEmpty(address.getCounty()) &&
                TextUtils.isEmpty(address.getPostcode()) &&
                TextUtils.isEmpty(address.getSuburb()) &&
                (address.getState() == null ||
                TextUtils.isEmpty(address.getState().getName()));
    }

    public void onPhoneChanged(String phoneNum) {
        user.setPhoneNumber(phoneNum);
        saveUser();

        tracker.trackUserSectionEdited("Phone number");
    }

    /**
     * Shows the current business type again without changing or saving it.
     */
    public void setBusinessTypeText() {
        setBusinessTypeText(null);
    }

    /**
     * The file sits in the external cache and is named after the current millisecond time. Its Uri
     * is given to the picker as a place where the image can be written. onAvatarDataAvailable
     * falls back to it when no data Uri comes back.
     */
    public void onAvatarClick() {
        final File avatarFile = new File(resourcesProvider.getExternalCacheDir(),
                String.valueOf(timeUtils.currentTimeMillis()));

        avatarUri = Uri.fromFile(avatarFile);

        view.showImagePickDialog(avatarUri);
    }

    /**
     * Cancels any earlier avatar job. A non-null temp Uri is copied into a new cache file by
     * cacheAvatarFile; a null one means the image is already at avatarUri. The result is decoded,
     * then setAvatarUri runs on success and onAvatarError on failure.
     */
    public void onAvatarDataAvailable(@Nullable final Uri avatarTempUri) {
        disposeQuietly(avatarSubscription);

        Observable<Uri> avatarPick;
        if (avatarTempUri != null) {
            avatarPick = Observable.fromCallable(() -> cacheAvatarFile(avatarTempUri));
        } else {
            avatarPick = Observable.just(avatarUri);
        }

        // subscribeOn moves both the fromCallable copy and the decode onto the computation
        // scheduler; observeOn brings the result back to the main thread for the view.
        avatarSubscription = avatarPick.map(this::decodeAvatar)
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::setAvatarUri, this::onAvatarError);
    }

    /**
     * Hands the Uri and a new millisecond-based name to resourcesProvider.decodeUri and returns
     * the Uri it produces.
     */
    private Uri decodeAvatar(final Uri uri) throws Exception {
        return resourcesProvider.decodeUri(uri, String.valueOf(timeUtils.currentTimeMillis()));
    }

    private void setAvatarUri(final Uri avatarImageUri) throws Exception {
        avatarUri = avatarImageUri;
        onAvatarChanged();
    }

    /**
     * Always logs the error; the generic message appears only when the view is attached and
     * errorHandler did not handle the throwable.
     */
    private void onAvatarError(final Throwable throwable) throws Exception {
        Timber.e(throwable, "Failed to change avatar");

        if (isViewAttached() && !errorHandler.handle(throwable)) {
            navigator.showError(resourcesProvider.getString(R.string.avatar_change_failed));
        }
    }

    /**
     * The view is updated only while attached, but the avatar Uri string is stored on the user and
     * saved either way.
     */
    public void onAvatarChanged() {
        if (isViewAttached()) {
            view.showAvatar(avatarUri);
        }

        user.setAvatarUrl(avatarUri.toString());
        saveUser();
    }

    public void trackNotification(final String action, final String category) {
        tracker.trackNotification(action, category);
    }

    /**
     * Accepts null and already disposed handles without doing anything.
     */
    public final void disposeQuietly(@Nullable final Disposable disposable) {
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }

    /**
     * Skips null or empty lines and puts a newline between the kept ones. For example, ("1 High
     * St", null, "", "Leeds") gives "1 High St\nLeeds".
     */
    public final String joinAddressLines(final String... addressLines) {
        StringBuilder addressBuilder = new StringBuilder(64);

        String line;
        for (int i = 0; i < addressLines.length; i++) {
            line = addressLines[i];
            if (!TextUtils.isEmpty(line)) {
                if (addressBuilder.length() > 0) {
                    addressBuilder.append('\n');
                }
                addressBuilder.append(line);
            }
        }

        return addressBuilder.toString();
    }

    /**
     * Appends the state name after a comma when there is one. For example, ("Springfield", state
     * "Ohio") gives "Springfield, Ohio", and an empty line gives just "Ohio". A null or nameless
     * state returns addressLine unchanged, even if it is null.
     */
    public final String appendState(final String addressLine, final PState state) {
        if (state != null && !TextUtils.isEmpty(state.getName())) {
            if (TextUtils.isEmpty(addressLine)) {
                return state.getName();
            } else {
                return String.format(Locale.US, "%s, %s", addressLine, state.getName());
            }
        }

        return addressLine;
    }

    /**
     * Searches businessTypes in order for an entry whose slug equals the argument. On a match it
     * sets that name on the view and returns it. It returns null when the list has not loaded or
     * nothing matches.
     */
    public final String resolveBusinessTypeName(final String fallbackBusinessType) {
        if (businessTypes != null) {
            for (PBusinessType businessType : businessTypes) {
                if (businessType.getSlug().equals(fallbackBusinessType)) {
                    view.setBusinessType(businessType.getName());
                    return businessType.getName();
                }
            }
        }
        return null;
    }

    /**
     * A non-null type is stored on the user and saved; null means redisplay the user's current
     * type. Either way the slug is resolved to a name before it is shown.
     */
    public void setBusinessTypeText(@Nullable final String newType) {
        final String previous = user.getBusinessType();

        String currentType;
        if (newType != null) {
            currentType = newType;
            user.setBusinessType(newType);
            saveUser();
        } else {
            currentType = previous;
        }

        view.setBusinessType(resolveBusinessTypeName(currentType));
    }

    /**
     * A profession takes priority: it is shown under the "working as" title and cached in
     * preferences. Without one, the industry title is used, and the industry name comes from
     * preferences when present. Otherwise the user's industry string is mapped through
     * Industry.fromString and industryLabels, then shown and cached. Once a name is cached, the
     * user's own industry value is not read again here.
     */
    public final void updateIndustryView() {
        if (!TextUtils.isEmpty(user.getProfession())) {
            view.setIndustryTitle(resourcesProvider.getString(R.string.working_as));

            final String profession = user.getProfession();
            view.setProfession(profession);
            preferences.setProfessionName(profession);
        } else {
            view.setIndustryTitle(resourcesProvider.getString(R.string.in_the_industry));

            if (TextUtils.isEmpty(preferences.getIndustryName())) {
                final String industry = user.getIndustry();
                final String industryName = resourcesProvider.getString(
                        industryLabels.get(Industry.fromString(industry)));
                view.setProfession(industryName);
                preferences.setIndustryName(industryName);
            } else {
                view.setProfession(preferences.getIndustryName());
            }
        }
    }

    public final void updateAddressView() {
        String addressLine1;
        String addressLine2;
        String addressLine3;

        if (!isAddressEmpty()) {
            final String suburb = user.getAddress().getSuburb();

            addressLine1 = user.getAddress().getAddressLineOne();
            addressLine2 = user.getAddress().getAddressLineTwo();
            addressLine3 = appendState(user.getAddress().getCity(), user.getAddress().getState());

            view.setAddress(joinAddressLines(addressLine1, addressLine2, suburb, addressLine3));
        } else {
            addressLine1 = resourcesProvider.getString(R.string.street);

            final boolean isSuburbVisible = isSuburbVisible();
            // Left null when suburbs are hidden; joinAddressLines then drops it, so no blank line
            // appears.
            String addressLine2Hint = null;
            if (isSuburbVisible) {
                addressLine2Hint = resourcesProvider.getString(R.string.suburb);
            }
            addressLine3 = resourcesProvider.getString(R.string.city);
            final boolean isStateNameVisible = isStateVisible();
            if (isStateNameVisible) {
                addressLine3 = String.format(Locale.US, "%s, %s",
                        addressLine3, resourcesProvider.getString(R.string.state));
            }

            view.setAddress(joinAddressLines(addressLine1, addressLine2Hint,
                    addressLine3));
        }
    }

    /**
     * Localized in the user's country locale, as the VAT label in populateView is.
     */
    public String getVatDialogContent() {
        return resourcesProvider.getLocalizedString(userInteractor.getLocale(),
                R.string.vat_registered_content);
    }

    /**
     * Sends the whole user and uses only the first result, to re-identify the user with the
     * tracker; errors go to onUserUpdateError. populateView runs straight away rather than after
     * the reply, so the view shows the edit even if the update later fails.
     */
    public final void saveUser() {
        subscriptions.add(userInteractor.updateUser(user)
                .take(1)
                .doOnNext(this::identifyUser)
                .subscribe(ignored -> { }, this::onUserUpdateError));

        populateView();
    }

    /**
     * Uses the user emitted by updateUser; this parameter hides the user field.
     */
    private void identifyUser(final PUser user) throws Exception {
        final boolean isLocationPermissionAllowed =
                permissionsManager.hasPermission("android.permission.ACCESS_FINE_LOCATION");

        tracker.identifyUser(user.toUserProperties(isLocationPermissionAllowed));
    }

    /**
     * Errors that arrive after unbinding are dropped. Unlike onAvatarError, no fallback message is
     * shown when errorHandler does not handle the error.
     */
    private void onUserUpdateError(final Throwable throwable) throws Exception {
        if (!isViewAttached()) {
            return;
        }

        errorHandler.handle(throwable);
    }

    /**
     * The flag is cleared before applying the change, so each setting of the flag leads to exactly
     * one onIndustryChange.
     */
    public void updateIndustry() {
        if (preferences.shouldUpdateIndustryInProfile()) {
            preferences.clearShouldUpdateIndustryInProfile();
            onIndustryChange();
        }
    }

    public void onVatRegisteredClick() {
        user.setVatRegistered(true);

        // This default-locale label is soon overwritten by populateView inside saveUser, which
        // uses the country-localized string.
        view.setVat(resourcesProvider.getString(R.string.vat_registered));

        saveUser();

        tracker.trackUserSectionEdited("VAT status");
    }

    public void onVatNotRegisteredClick() {
        user.setVatRegistered(false);

        view.setVat(resourcesProvider.getString(R.string.not_vat_registered));

        saveUser();

        tracker.trackUserSectionEdited("VAT status");
    }

    /**
     * The screen is started with the SELECT_INDUSTRY request code, so its result comes back under
     * that code.
     */
    public void onIndustriesClick() {
        navigator.startProfessionActivity(true, ActivityRequestCodes.SELECT_INDUSTRY);
    }

    public void getUserCountryStates() {
        // Failures are only logged; the address dialog just gets no state list.
        subscriptions.add(dataInteractor.getCountryStates().subscribe(this::showStates, Timber::e));
    }

    private void showStates(final List<PState> userCountryStates) throws Exception {
        // States are offered only when the list is non-empty and the state feature is on.
        if (userCountryStates != null && userCountryStates.size() > 0 && isStateVisible()) {
            view.displayStatesInAddressDialog(userCountryStates);
        }
    }

    /**
     * Copies source content file into "cache" file and returns {@link Uri} of copied file
     */
    private Uri cacheAvatarFile(final Uri source) throws Exception {
        // Named after the current millisecond time, like the file in onAvatarClick; this runs on
        // the computation scheduler set in onAvatarDataAvailable.
        final File cacheFile = new File(resourcesProvider.getExternalCacheDir(),
                String.valueOf(timeUtils.currentTimeMillis()));

        FileUtils.copyInputStreamToFile(resourcesProvider.openInputStream(source), cacheFile);

        return resourcesProvider.toUriFromFile(cacheFile);
    }

    public void onVatClick() {
        view.showVatDialog();
    }

    /**
     * Pre-fills the address dialog with the two address lines from getFullAddress, the city, the
     * state name (or null when no state is set) and the suburb.
     */
    public void onAddressClick() {
        String stateName = null;
        if (user.getAddress().getState() != null) {
            stateName = user.getAddress().getState().getName();
        }

        String suburb = user.getAddress().getSuburb();
        view.showAddressDialog(user.getFullAddress().first, user.getFullAddress().second,
                user.getAddressCity(), stateName, suburb);
    }

    /**
     * Reads the feature flags from dataInteractor on every call, rather than using the features
     * observed in bindView.
     */
    public boolean isSuburbVisible() {
        return dataInteractor.getFeatures().isSuburbVisible();
    }

    public boolean isStateVisible() {
        return dataInteractor.getFeatures().isStateVisible();
    }
}
