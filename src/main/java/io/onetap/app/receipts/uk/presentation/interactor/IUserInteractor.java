package io.onetap.app.receipts.uk.presentation.interactor;

import io.onetap.app.receipts.uk.presentation.model.PTag;
import io.onetap.app.receipts.uk.presentation.model.PUser;
import io.reactivex.Observable;

import java.util.Currency;
import java.util.List;
import java.util.Locale;

/**
 * getUser() returns a user only when one is cached, so callers should check hasUser() first.
 * Synchronous getters such as locale, currency and email-in state read that cached user. The
 * Observable methods refresh, update or watch it. refreshUser's flag also refreshes the linked
 * accountant when true.
 */
public interface IUserInteractor {

    /**
     * Refreshes the user from the server.
     */
    Observable<PUser> refreshUser(boolean alsoAccountant);

    /**
     * @return the user object if there is a cached one.
     */
    PUser getUser();

    /**
     * @return the user id of the current authenticated user.
     */
    long getUserId();

    /**
     * Observes the user changes.
     *
     * @return the currently logged in user.
     */
    Observable<PUser> observeUser();

    /**
     * Observes the user tags changes.
     */
    Observable<List<PTag>> observeUserTags();

    /**
     * @return <code>true</code> if the user is already cached.
     */
    boolean hasUser();

    /**
     * Resets the password for the given {@code email}.
     *
     * @param email the given email.
     */
    Observable<?> resetUserPassword(String email);

    /**
     * @return the user locale.
     */
    Locale getLocale();

    /**
     * @return the user currency.
     */
    Currency getCurrency();

    /**
     * @return whether the current user is linked with one of the supplied locales.
     */
    boolean isUserFrom(Locale... locales);

    /**
     * @return whether the current user has already completed the onboarding screens.
     */
    boolean hasCompletedOnboarding();

    /**
     * Updates the user.
     *
     * @param user the user with updated values to persist.
     *
     * @return a {@link PUser}.
     */
    Observable<PUser> updateUser(PUser user);

    /**
     * @return whether the current user has already completed the email-in flow.
     */
    boolean hasCompletedEmailInFlow();

    /**
     * @return the activated email-in email address.
     */
    String getEmailInEmail();

    /**
     * Activates the email-in email.
     */
    Observable<PUser> activateEmailInEmail();

    /**
     * @return the cross-app token currently used by this user.
     */
    String getCrossAppToken();

    /**
     * Observes the cross-app token.
     */
    Observable<String> observeCrossAppToken();
}
