/*
 * Value object for one country's signup choices: names, currency, tax period start, locale, and
 * lists of business types and states. Equality and hashing cover all seven fields, so equal
 * options collapse in sets and map keys, and toString serialises the same fields as a JSON string.
 * Fields are final, but the lists are stored and returned by reference, not copied.
 */
package io.onetap.kit.data.model;

import io.onetap.kit.json.JsonArray;
import io.onetap.kit.json.JsonException;
import io.onetap.kit.json.JsonObject;

import java.util.List;
import java.util.Objects;

/**
 * This is a model class which represents the countries and the options for businesses at the signup
 * flow.
 */
public class OnboardingOption {
    private final String countryName;
    private final String country;
    private final String currency;
    private final String taxPeriodStartDate;
    private final List<BusinessType> businessTypes;
    private final List<State> states;
    private final String locale;

    public OnboardingOption(String countryName, String country, String currency,
                            String taxPeriodStartDate, List<BusinessType> businessTypes,
                            List<State> states, String locale) {
        this.countryName = countryName;
        this.country = country;
        this.currency = currency;
        this.taxPeriodStartDate = taxPeriodStartDate;
        this.businessTypes = businessTypes;
        this.states = states;
        this.locale = locale;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;
        if (o == null || getClass() != o.getClass())
            return false;
        OnboardingOption that = (OnboardingOption) o;
        // The negated-OR form is the same as ANDing every Objects.equals check, which treats two
        // nulls as equal; the getClass test means a subclass instance never equals an
        // OnboardingOption.
        return !(!Objects.equals(countryName, that.countryName) ||
                !Objects.equals(country, that.country) ||
                !Objects.equals(currency, that.currency) ||
                !Objects.equals(taxPeriodStartDate, that.taxPeriodStartDate) ||
                !Objects.equals(businessTypes, that.businessTypes) ||
                !Objects.equals(states, that.states) ||
                !Objects.equals(locale, that.locale));
    }

    @Override
    public String toString() {
        // Each business type and each state is added as its own toString text, so a State appears
        // as a JSON string holding JSON rather than as a nested object.
        JsonObject obj = new JsonObject();

        try {
            obj.put("country_name", countryName);
            obj.put("country", country);
            obj.put("currency", currency);
            obj.put("tax_period_start_date", taxPeriodStartDate);
            JsonArray businessTypesArray = new JsonArray();
            // A null businessTypes or states list throws NullPointerException here, which the
            // JsonException catch does not handle.
            for (BusinessType businessType : businessTypes)
                businessTypesArray.put(businessType.toString());
            obj.put("business_types", businessTypesArray);
            JsonArray statesArray = new JsonArray();
            for (State state : states)
                statesArray.put(state.toString());
            obj.put("states", statesArray);
            obj.put("locale", locale);
        } catch (JsonException e) {
            // On JsonException the partly built object is still returned as text.
            e.printStackTrace();
        }

        return obj.toString();
    }

    /**
     * Returns the stored list itself, so changes to it change this object's equality and hash.
     */
    public List<BusinessType> getBusinessTypes() {
        return businessTypes;
    }

    public String getCountry() {
        return country;
    }

    public String getCountryName() {
        return countryName;
    }

    public String getCurrency() {
        return currency;
    }

    public String getLocale() {
        return locale;
    }

    public List<State> getStates() {
        return states;
    }

    public String getTaxPeriodStartDate() {
        return taxPeriodStartDate;
    }

    /**
     * Hashes the same seven fields equals compares, keeping equal objects' hashes equal.
     */
    @Override
    public int hashCode() {
        return Objects.hash(
                countryName, country, currency, taxPeriodStartDate, businessTypes, states, locale);
    }
}
