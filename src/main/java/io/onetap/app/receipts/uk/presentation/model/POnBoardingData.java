/*
 * Carries onboarding data: lists of country and currency strings plus a list of POnBoardingItem.
 * The lists are set through the nested Builder, and instances are compared by value.
 */
package io.onetap.app.receipts.uk.presentation.model;

import java.util.List;
import java.util.Objects;

public class POnBoardingData {

    private List<String> countries;
    private List<String> currencies;
    private List<POnBoardingItem> onBoardingItems;

    /**
     * Stores the caller's list references as given, with no copy. Adding to or clearing a list
     * after passing it to the Builder changes what the getters return.
     */
    public POnBoardingData(Builder builder) {
        setCountries(builder.countries);
        setCurrencies(builder.currencies);
        setOnBoardingItems(builder.onBoardingItems);
    }

    public List<String> getCountries() {
        return countries;
    }

    public List<String> getCurrencies() {
        return currencies;
    }

    public List<POnBoardingItem> getOnBoardingItems() {
        return onBoardingItems;
    }

    /**
     * Uses List.equals on each of the three lists, so equality needs the same elements in the same
     * order, and two null lists count as equal. For the items list, the result depends on
     * POnBoardingItem's own equals.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        POnBoardingData that = (POnBoardingData) o;
        return Objects.equals(countries, that.countries) &&
            Objects.equals(currencies, that.currencies) &&
            Objects.equals(onBoardingItems, that.onBoardingItems);
    }

    /**
     * Built from the hash codes of the three lists, so changing a list's contents after the object
     * is used as a hash key changes its hash.
     */
    @Override
    public int hashCode() {
        return Objects.hash(countries, currencies, onBoardingItems);
    }

    public void setCountries(List<String> val) {
        this.countries = val;
    }

    public void setCurrencies(List<String> val) {
        this.currencies = val;
    }

    public void setOnBoardingItems(List<POnBoardingItem> val) {
        this.onBoardingItems = val;
    }

    public static final class Builder {
        private List<String> countries;
        private List<String> currencies;
        private List<POnBoardingItem> onBoardingItems;

        public Builder() {
        }

        public Builder countries(List<String> val) {
            countries = val;
            return this;
        }

        public Builder currencies(List<String> val) {
            currencies = val;
            return this;
        }

        public Builder onBoardingItems(List<POnBoardingItem> val) {
            onBoardingItems = val;
            return this;
        }

        public POnBoardingData build() {
            return new POnBoardingData(this);
        }
    }
}
