/*
 * Onboarding step for country, currency and tax period start. A presenter fills the fields and
 * offers pick lists and a date picker. It shows info dialogs, enables saving, and switches between
 * a loading state and the layout.
 */
package io.onetap.app.receipts.uk.mvp.view;

import java.util.List;

public interface OnBoardingBasicsMvpView extends MvpView {

    void setCountry(String country);
    void setCurrency(String currency);
    void setTaxPeriodStart(String taxPeriodStart);
    void showProgress(String message);
    void hideProgress();
    void showNext();
    void showListOfCurrencies(List<String> currencies);
    void showListOfCountries(List<String> countries);
    void showDatePicker(int year, int month, int day);
    void showCurrencyInfoDialog(String title, String message);
    void showCountryInfoDialog(String title, String message);
    void showTaxYearInfoDialog(String title, String message);
    void enableSaveButton(boolean enable);
    void showLoadingLayoutProgress();
    void showLayout();
}
