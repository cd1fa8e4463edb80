/*
 * Subscription paywall contract. A presenter clears and adds highlight tabs and completes the
 * setup with title and description lists. It shows, fills and labels the monthly, yearly or single
 * purchase buttons, and starts a purchase with a Play Billing SkuDetails.
 */
package io.onetap.app.receipts.uk.mvp.view;

import androidx.annotation.Nullable;

import com.android.billingclient.api.SkuDetails;

import java.util.List;

public interface PrimeSubscriptionMvpView extends MvpView {

    void addPrimeTab(String highlight);
    void clearPrimeTabs();
    void finishTabsSetup(List<String> titles, List<String> descriptions);

    void setMonthlyButtonVisible(boolean visible);
    void setYearlyButtonVisible(boolean visible);
    void setSingleButtonVisible(boolean visible);

    void setMonthlyButtonContent(String name, String price);
    void setYearlyButtonContent(String name, String price);
    /**
     * Unlike the monthly and yearly buttons, the single button also takes a strikethrough price.
     */
    void setSingleButtonContent(String name, String price, String strikethroughPrice);

    /**
     * The label may be null; whether it shows is set separately through the DiscountVisible calls.
     */
    void setMonthlyButtonDiscountLabel(@Nullable String discountLabel);
    void setYearlyButtonDiscountLabel(@Nullable String discountLabel);

    void setMonthlyButtonDiscountVisible(boolean visible);
    void setYearlyButtonDiscountVisible(boolean visible);

    void finish();
    void initiatePurchase(SkuDetails details);
    void showError(String message);
    void showShortToast(String message);
    void showLoading();
    void hideLoading();
    void showLoadingError();
    void showErrorDialog(String title, String message);

}
