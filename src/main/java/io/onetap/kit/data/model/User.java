package io.onetap.kit.data.model;

import android.net.Uri;

import androidx.annotation.Nullable;

import io.onetap.kit.data.model.receipts.ReceiptApplication;
import io.onetap.kit.data.model.receipts.Tag;
import io.onetap.kit.data.model.tax.TaxApplication;
import io.onetap.kit.data.store.Observable;
import io.onetap.kit.data.store.Queryable;
import io.onetap.kit.data.store.StoreList;

/**
 * The public interface for a User.
 * <p>
 * A user contains several getter methods to obtain nested entities.
 */
public interface User extends Queryable, Observable<User> {

    /**
     * A primitive long, unlike Invoice's boxed Long, so a user id can never be null.
     */
    long getId();

    void setId(long id);

    String getPhoneNumber();

    void setPhoneNumber(String phoneNumber);

    Uri getAvatarUrl();

    void setAvatarUrl(Uri avatarUrl);

    String getTradingName();

    void setTradingName(String tradingName);

    String getFirstName();

    void setFirstName(String firstName);

    String getLastName();

    void setLastName(String lastName);

    String getEmail();

    void setEmail(String email);

    String getCountry();

    void setCountry(String country);

    /**
     * A plain string. Industry.fromString converts it, and unknown values become OTHER.
     */
    String getIndustry();

    void setIndustry(String industry);

    String getBusinessType();

    void setBusinessType(String businessType);

    /**
     * @return The user's selected country currency for use in the app.
     */
    String getCurrency();

    /**
     * @param currency A currency code.
     */
    void setCurrency(String currency);

    /**
     * @return A java response language locale.
     */
    String getLocale();

    String getEmailInEmail();

    void setEmailInEmail(String emailInEmail);

    /**
     * Boxed, so null is possible alongside true and false.
     */
    Boolean getVatRegistered();

    void setVatRegistered(Boolean vatRegistered);

    String getProfession();

    void setProfession(String profession);

    /**
     * @return The tax period start date string.
     */
    String getTaxPeriodStartDate();

    void setTaxPeriodStartDate(String taxPeriodStartDate);

    /**
     * Only this flag has a setter. hasCompletedEmailInFlow and isNewSignUp are read-only through
     * this interface.
     */
    boolean hasCompletedOnboardingFlow();

    void setHasCompletedOnboardingFlow(boolean hasCompletedOnboardingFlow);

    ReceiptApplication getReceiptApplication();

    /**
     * @return A observable view of all of a users tags.
     */
    rx.Observable<? extends StoreList<? extends Tag>> getTags();

    boolean hasCompletedEmailInFlow();

    boolean isNewSignUp();

    rx.Observable<? extends StoreList<? extends PrimeSubscription>> getSubscriptions();

    TaxApplication getTaxApplication();

    Address getAddress();

    AbTests getAbTests();

    /**
     * @return A copy of this user whose changes are to be committed to the store.
     */
    @Nullable
    User edit();
}
