/*
 * Holds the onboarding data for one country: a name, a code, a currency, a tax start period, and
 * lists of business types and states. A caller fills the nested Builder through chained calls and
 * then calls build, which passes the builder to the constructor. The constructor copies each
 * builder field in through the matching setter. Equality and hashing both cover all six fields, so
 * two items built from the same values compare equal.
 */
package io.onetap.app.receipts.uk.presentation.model;

import java.util.List;
import java.util.Objects;

public class POnBoardingItem {

    public String countryName;
    public String countryCode;
    public String currency;
    public String taxStartPeriod;
    public List<PBusinessType> businessTypes;
    public List<PState> states;


    /**
     * Nothing is checked here, so any builder field left unset arrives as null. The two lists are
     * stored by reference, so later changes to a list passed to the builder show up in this item.
     */
    public POnBoardingItem(Builder builder) {
        setCountryName(builder.countryName);
        setCountryCode(builder.countryCode);
        setCurrency(builder.currency);
        setTaxStartPeriod(builder.taxStartPeriod);
        setBusinessTypes(builder.businessTypes);
        setStates(builder.states);
    }

    public List<PBusinessType> getBusinessTypes() {
        return businessTypes;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public String getCountryName() {
        return countryName;
    }

    public String getCurrency() {
        return currency;
    }

    public List<PState> getStates() {
        return states;
    }

    public String getTaxStartPeriod() {
        return taxStartPeriod;
    }

    public void setBusinessTypes(List<PBusinessType> businessTypes) {
        this.businessTypes = businessTypes;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public void setCountryName(String countryName) {
        this.countryName = countryName;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public void setStates(List<PState> states) {
        this.states = states;
    }

    public void setTaxStartPeriod(String taxStartPeriod) {
        this.taxStartPeriod = taxStartPeriod;
    }

    /**
     * Each setter returns the same builder so calls can be chained. Build may be called more than
     * once, and each call yields a new item that shares the same list references.
     */
    public static final class Builder {
        public String countryName;
        public String countryCode;
        public String currency;
        public String taxStartPeriod;
        public List<PBusinessType> businessTypes;
        public List<PState> states;

        public Builder businessTypes(List<PBusinessType> businessTypes) {
            this.businessTypes = businessTypes;
            return this;
        }

        public POnBoardingItem build() {
            return new POnBoardingItem(this);
        }

        public Builder countryCode(String countryCode) {
            this.countryCode = countryCode;
            return this;
        }

        public Builder countryName(String countryName) {
            this.countryName = countryName;
            return this;
        }

        public Builder currency(String currency) {
            this.currency = currency;
            return this;
        }

        public Builder states(List<PState> states) {
            this.states = states;
            return this;
        }

        public Builder taxStartPeriod(String taxStartPeriod) {
            this.taxStartPeriod = taxStartPeriod;
            return this;
        }
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Comparing runtime classes rather than using instanceof means an instance of a subclass
        // never equals a plain item, even when every field matches.
        if (o == null || getClass() != o.getClass()) return false;

        POnBoardingItem item = (POnBoardingItem) o;

        // Objects.equals treats two nulls as equal and a null against a non-null as unequal, so
        // partly built items still compare without throwing.
        if (!Objects.equals(countryName, item.countryName)) return false;
        if (!Objects.equals(countryCode, item.countryCode)) return false;
        if (!Objects.equals(currency, item.currency)) return false;
        if (!Objects.equals(taxStartPeriod, item.taxStartPeriod))
            return false;
        if (!Objects.equals(businessTypes, item.businessTypes)) return false;
        return Objects.equals(states, item.states);
    }

    /**
     * Hashes the same six fields that equals compares, so equal items get equal hash codes.
     * Mutating a list after the item is used as a map key changes its hash.
     */
    @Override
    public int hashCode() {
        return Objects.hash(
                countryName,
                countryCode,
                currency,
                taxStartPeriod,
                businessTypes,
                states);
    }
}
