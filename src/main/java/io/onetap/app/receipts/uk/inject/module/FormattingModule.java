/*
 * Builds the activity-scoped formatters that depend on the current user or locale. The amount
 * formatter takes its locale from the user interactor and its currency from the signed-in user or,
 * if there is none, from the locale. The validator wraps that formatter, and the date formatter
 * uses the same locale.
 */
package io.onetap.app.receipts.uk.inject.module;

import dagger.Provides;

import io.onetap.app.receipts.uk.inject.Scopes;
import io.onetap.app.receipts.uk.presentation.interactor.IUserInteractor;
import io.onetap.app.receipts.uk.util.AmountFormatter;
import io.onetap.app.receipts.uk.util.AmountValidator;
import io.onetap.app.receipts.uk.util.DateFormatter;

import java.util.Currency;
import java.util.Locale;

@dagger.Module
public class FormattingModule {

    @Scopes.ActivityScoped
    @Provides
    public AmountFormatter provideAmountFormatter(IUserInteractor interactor) {
        // With a user, the locale still comes from the interactor, but the currency code comes
        // from the user profile.
        if (interactor.hasUser()) {
            return new AmountFormatter(interactor.getLocale(), interactor.getUser().getCurrencyCode());
        } else {
            // Without a user, the currency follows the locale's country, for example Locale.UK
            // gives GBP; Currency.getInstance throws IllegalArgumentException if the locale has no
            // supported country.
            Locale locale = interactor.getLocale();
            return new AmountFormatter(locale, Currency.getInstance(locale).getCurrencyCode());
        }
    }

    @Scopes.ActivityScoped
    @Provides
    public AmountValidator provideAmountValidator(AmountFormatter amountFormatter) {
        return new AmountValidator(amountFormatter);
    }

    @Scopes.ActivityScoped
    @Provides
    public DateFormatter provideDateFormatter(IUserInteractor interactor) {
        // Only the locale matters here; user presence does not change the date formatter.
        return new DateFormatter(interactor.getLocale());
    }
}
