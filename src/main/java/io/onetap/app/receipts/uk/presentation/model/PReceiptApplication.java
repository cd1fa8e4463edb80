/*
 * Bundles account-level data for the presentation layer: a prime flag, the accountant, a tax
 * summary, a count of new monthly prime subscribers, settings and tips. It is created only through
 * the nested Builder, whose build() passes itself to the private constructor, which copies the
 * fields directly. All fields stay mutable afterwards through public setters.
 */
package io.onetap.app.receipts.uk.presentation.model;

public class PReceiptApplication {

    private boolean prime;
    private PAccountant accountant;
    private PTaxSummary taxSummary;
    /**
     * Plain int that stays 0 when the builder is never given a value.
     */
    private int newMonthlyPrimeSubscribers;
    private PSettings settings;
    private PTips tips;

    private PReceiptApplication(Builder builder) {
        prime = builder.prime;
        accountant = builder.accountant;
        taxSummary = builder.taxSummary;
        newMonthlyPrimeSubscribers = builder.newMonthlyPrimeSubscribers;
        settings = builder.settings;
        tips = builder.tips;
    }

    public PAccountant getAccountant() {
        return accountant;
    }

    public int getNewMonthlyPrimeSubscribers() {
        return newMonthlyPrimeSubscribers;
    }

    public PSettings getSettings() {
        return settings;
    }

    public PTaxSummary getTaxSummary() {
        return taxSummary;
    }

    public PTips getTips() {
        return tips;
    }

    public boolean isPrime() {
        return prime;
    }

    public void setAccountant(PAccountant accountant) {
        this.accountant = accountant;
    }

    public void setNewMonthlyPrimeSubscribers(int newMonthlyPrimeSubscribers) {
        this.newMonthlyPrimeSubscribers = newMonthlyPrimeSubscribers;
    }

    public void setPrime(boolean prime) {
        this.prime = prime;
    }

    public void setSettings(PSettings settings) {
        this.settings = settings;
    }

    public void setTaxSummary(PTaxSummary taxSummary) {
        this.taxSummary = taxSummary;
    }

    public void setTips(PTips tips) {
        this.tips = tips;
    }

    /**
     * Unset fields keep Java's defaults: null for the object fields, false for prime and 0 for the
     * subscriber count. The prime flag is set through isPrime(boolean), which stores the value
     * rather than querying it.
     */
    public static final class Builder {
        private boolean prime;
        private PAccountant accountant;
        private PTaxSummary taxSummary;
        private int newMonthlyPrimeSubscribers;
        private PSettings settings;
        private PTips tips;

        public Builder() {
        }

        public Builder accountant(PAccountant val) {
            accountant = val;
            return this;
        }

        /**
         * Each call returns a new instance holding the builder's current references, so two
         * instances built from one builder share the same accountant, settings and other objects.
         */
        public PReceiptApplication build() {
            return new PReceiptApplication(this);
        }

        public Builder isPrime(boolean val) {
            prime = val;
            return this;
        }

        public Builder newMonthlyPrimeSubscribers(int val) {
            newMonthlyPrimeSubscribers = val;
            return this;
        }

        public Builder settings(PSettings val) {
            settings = val;
            return this;
        }

        public Builder taxSummary(PTaxSummary val) {
            taxSummary = val;
            return this;
        }

        public Builder tips(PTips val) {
            tips = val;
            return this;
        }
    }
}
