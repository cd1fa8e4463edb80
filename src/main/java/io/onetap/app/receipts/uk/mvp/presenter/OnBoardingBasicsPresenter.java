/*
 * Runs the onboarding step where the user sets tax country, currency and tax year start date.
 * Binding a view subscribes to authentication changes and fetches onboarding data on each one.
 * Defaults come from the item matching the device's country code and are then overridden by
 * whatever the stored user already has. Picker callbacks change the fields and the shared
 * calendar. onSaveChangesClick writes those fields into the user and sends an update, and unbind
 * disposes both subscriptions.
 */
package io.onetap.app.receipts.uk.mvp.presenter;

import android.Manifest;

import androidx.annotation.NonNull;

import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import io.onetap.app.receipts.uk.R;
import io.onetap.app.receipts.uk.analytics.Tracker;
import io.onetap.app.receipts.uk.inject.Scopes;
import io.onetap.app.receipts.uk.mvp.view.OnBoardingBasicsMvpView;
import io.onetap.app.receipts.uk.navigation.Navigator;
import io.onetap.app.receipts.uk.permissions.PermissionsManager;
import io.onetap.app.receipts.uk.presentation.interactor.IAuthInteractor;
import io.onetap.app.receipts.uk.presentation.interactor.IDataInteractor;
import io.onetap.app.receipts.uk.presentation.interactor.IUserInteractor;
import io.onetap.app.receipts.uk.presentation.model.POnBoardingData;
import io.onetap.app.receipts.uk.presentation.model.POnBoardingItem;
import io.onetap.app.receipts.uk.presentation.model.PUser;
import io.onetap.app.receipts.uk.util.ResourcesProvider;
import io.onetap.app.receipts.uk.util.TextUtils;
import io.reactivex.ObservableSource;
import io.reactivex.disposables.Disposable;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import javax.inject.Inject;

import timber.log.Timber;

@Scopes.ActivityScoped
public class OnBoardingBasicsPresenter extends OneTapKitPresenter<OnBoardingBasicsMvpView>
        implements DatePickerDialog.OnDateSetListener {

    public IDataInteractor dataInteractor;
    public IUserInteractor userInteractor;
    public IAuthInteractor authInteractor;
    public Tracker tracker;

    /**
     * Holds the tax year start date being edited. It starts at the current time and is overwritten
     * by parsed dates; both the displayed and the saved strings are formatted from it.
     */
    public Calendar calendar = Calendar.getInstance();
    public SimpleDateFormat displayDateFormat = new SimpleDateFormat("d MMM", Locale.getDefault());
    /**
     * Parses incoming tax start periods and formats the saved value. Locale.US keeps the digits
     * and the parsing independent of the device locale.
     */
    public SimpleDateFormat storageDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.US);

    /**
     * Last fetched onboarding data; null until the first fetch succeeds, which the country and
     * currency list clicks depend on.
     */
    public POnBoardingData onBoardingData;

    public String countryName;
    public String countryCode;
    public String currency;

    public PermissionsManager permissionsManager;

    public Disposable authDisposable;

    private Disposable saveDisposable;

    @Inject
    public OnBoardingBasicsPresenter(Navigator navigator, ResourcesProvider resourcesProvider,
                                     IDataInteractor dataInteractor, IUserInteractor userInteractor,
                                     IAuthInteractor authInteractor, Tracker tracker,
                                     PermissionsManager permissionsManager) {
        super(navigator, resourcesProvider, dataInteractor);
        this.dataInteractor = dataInteractor;
        this.userInteractor = userInteractor;
        this.authInteractor = authInteractor;
        this.tracker = tracker;
        this.permissionsManager = permissionsManager;
    }

    @Override
    public void bindView(@NonNull OnBoardingBasicsMvpView view) {
        super.bindView(view);

        loadOnBoardingData();
    }

    public final void loadOnBoardingData() {

        // Disposing first keeps retries from stacking subscriptions that would each apply data and
        // update the view independently.
        if (authDisposable != null) {
            authDisposable.dispose();
        }

        // Each authentication change starts a new data fetch. flatMap does not cancel earlier
        // fetches, so an older result can still arrive and be applied.
        authDisposable = authInteractor.registerAuthenticationChanges()
                .flatMap(i -> fetchOnBoardingData(i))
                .subscribe(this::applyOnBoardingData, this::onDataError);
    }

    private ObservableSource<POnBoardingData> fetchOnBoardingData(Object __) throws Exception {
        return dataInteractor.getOnBoardingData();
    }

    private void applyOnBoardingData(POnBoardingData onBoardingData) throws Exception {

        this.onBoardingData = onBoardingData;

        // If several items match the device country, the last one wins. If none match, the three
        // fields keep their previous values (null on first load) and so does the calendar.
        String defaultCountryCode = resourcesProvider.getLocalCountryCode();
        for (POnBoardingItem item : onBoardingData.getOnBoardingItems()) {

            if (item.getCountryCode().equals(defaultCountryCode)) {
                countryName = item.getCountryName();
                countryCode = item.getCountryCode();
                currency = item.getCurrency();

                applyTaxStartPeriod(item.getTaxStartPeriod());
            }
        }

        // Stored user values take precedence. Country code and name are replaced only together,
        // when both are non-empty, so a user with a code but no name keeps the default pair.
        String userCountryCode = userInteractor.getUser().getCountryCode();
        String userCountry = userInteractor.getUser().getCountry();
        if (!TextUtils.isEmpty(userCountryCode) && !TextUtils.isEmpty(userCountry)) {
            countryCode = userCountryCode;
            countryName = userCountry;
        }

        String userCurrency = userInteractor.getUser().getCurrencyCode();
        if (!TextUtils.isEmpty(userCurrency)) {
            currency = userCurrency;
        }

        // Only null is skipped here. An empty or malformed string fails to parse, is logged, and
        // leaves the calendar at the earlier value.
        String userTaxStartPeriod = userInteractor.getUser().getTaxYearStartPeriod();
        if (userTaxStartPeriod != null) {
            applyTaxStartPeriod(userTaxStartPeriod);
        }

        view.showLayout();
        view.setCountry(countryName);
        view.setCurrency(currency);
        view.setTaxPeriodStart(displayDateFormat.format(calendar.getTime()));
    }

    /**
     * On a parse failure the error is logged and the calendar keeps its previous date instead of
     * the exception propagating.
     */
    public final void applyTaxStartPeriod(String taxStartPeriod) {
        try {
            Date taxPeriodStartDate = storageDateFormat.parse(taxStartPeriod);

            calendar.setTime(taxPeriodStartDate);
        } catch (ParseException ex) {
            Timber.e(ex);
        }
    }

    private void onDataError(Throwable throwable) throws Exception {
        // The generic message appears only when the error handler reports that it did not handle
        // the throwable.
        if (!errorHandler.handle(throwable)) {
            view.showError("Error fetching data", null, null);
        }
    }

    public void onRetryClick() {
        view.showLoadingLayoutProgress();
        loadOnBoardingData();
    }

    public void onCountryInfoClick() {

        String title = resourcesProvider.getString(R.string.country_info_title);
        String message = resourcesProvider.getString(R.string.country_info_message);

        view.showCountryInfoDialog(title, message);
    }

    public void onCountryInputClick() {
        // Precondition: onboarding data has been loaded, since the country list comes from it.
        view.showListOfCountries(onBoardingData.getCountries());
    }

    public void onCountryPicked(String countryName) {

        // The picked name is stored even when no item matches it; code, currency and date then
        // keep their old values.
        this.countryName = countryName;

        for (POnBoardingItem onBoardingItem : onBoardingData.getOnBoardingItems()) {

            if (onBoardingItem.getCountryName().equals(countryName)) {
                countryCode = onBoardingItem.getCountryCode();
                currency = onBoardingItem.getCurrency();

                try {
                    // Picking a country resets the tax start date to that country's default,
                    // discarding any date chosen earlier.
                    Date date = storageDateFormat.parse(onBoardingItem.getTaxStartPeriod());
                    calendar.setTime(date);
                } catch (ParseException ex) {
                    Timber.e(ex);
                }
            }
        }

        view.setCurrency(currency);
        view.setCountry(countryName);
        view.setTaxPeriodStart(displayDateFormat.format(calendar.getTime()));

        tracker.trackTaxPreferenceEdited("Tax residency");
    }

    public void onCurrencyInfoClick() {

        String title = resourcesProvider.getString(R.string.currency_info_title);
        String message = String.format(
                resourcesProvider.getString(R.string.currency_info_message),
                currency);

        view.showCurrencyInfoDialog(title, message);
    }

    public void onCurrencyInputClick() {
        view.showListOfCurrencies(onBoardingData.getCurrencies());
    }

    public void onCurrencyPicked(String currency) {
        this.currency = currency;

        view.setCurrency(currency);

        tracker.trackTaxPreferenceEdited("Currency");
    }

    public void onTaxYearInputClick() {
        // Calendar months are zero-based and are passed on as is, matching the monthOfYear that
        // onDateSet writes back.
        view.showDatePicker(
                calendar.get(Calendar.YEAR),
                calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DAY_OF_MONTH));
    }

    @Override
    public void onDateSet(DatePickerDialog view, int year, int monthOfYear, int dayOfMonth) {
        calendar.set(Calendar.YEAR, year);
        calendar.set(Calendar.MONTH, monthOfYear);
        calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);

        // this.view is needed because the parameter named view shadows the presenter's view field.
        this.view.setTaxPeriodStart(displayDateFormat.format(calendar.getTime()));

        tracker.trackTaxPreferenceEdited("Tax year start date");
    }

    public void onTaxYearInfoClick() {

        String title = resourcesProvider.getString(R.string.tax_year_info_title);
        String message = String.format(
                resourcesProvider.getString(R.string.tax_year_info_message),
                countryName);

        view.showTaxYearInfoDialog(title, message);
    }

    public void onSaveChangesClick() {

        // Disabled for the duration of the request and re-enabled in both subscriber callbacks, so
        // a second save cannot start while one is in flight.
        view.enableSaveButton(false);

        // The calendar's date is converted back to yyyy-MM-dd, which drops any time of day.
        String taxStartPeriod = storageDateFormat.format(calendar.getTime());

        PUser user = userInteractor.getUser();
        user.setCountry(countryName);
        user.setCountryCode(countryCode);
        user.setTaxYearStartPeriod(taxStartPeriod);
        user.setCurrencyCode(currency);

        view.showProgress(resourcesProvider.getString(R.string.loading_data));

        tracker.trackSetTaxPreference(countryName, currency, taxStartPeriod);

        // take(1) keeps only the first emitted user. The doOn hooks hide progress on either
        // outcome before the subscriber callbacks run.
        saveDisposable = userInteractor.updateUser(user)
                .take(1)
                .doOnNext(this::onUserSaved)
                .doOnError(this::onSaveError)
                .subscribe(pUser -> onUserUpdated(user, pUser), this::onUpdateError);
    }

    private void onUserSaved(PUser user) throws Exception {
        view.hideProgress();
    }
    private void onSaveError(Throwable throwable) throws Exception {
        view.hideProgress();
    }

    /**
     * Analytics are identified from the locally edited user rather than the server's response,
     * together with whether fine location permission is granted.
     */
    private void onUserUpdated(PUser oldUser, PUser pUser) throws Exception {

        view.enableSaveButton(true);

        tracker.identifyUser(
                oldUser.toUserProperties(permissionsManager.hasPermission(Manifest.permission.ACCESS_FINE_LOCATION)));

        view.showNext();

        tracker.trackBusinessTypeScreenViewed();
    }

    /**
     * Re-enables the button so the user can retry; onSaveError has already hidden the progress.
     */
    private void onUpdateError(Throwable throwable) throws Exception {
        view.enableSaveButton(true);
        errorHandler.handle(throwable);
    }

    /**
     * Disposes the auth and save subscriptions on unbind so later results do not reach a
     * detached view.
     */
    @Override
    public void unbindView() {
        super.unbindView();

        if (authDisposable != null) {
            authDisposable.dispose();
        }

        if (saveDisposable != null) {
            saveDisposable.dispose();
        }
    }
}
