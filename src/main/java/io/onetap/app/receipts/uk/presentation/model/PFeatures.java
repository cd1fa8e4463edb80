/*
 * Bundles the feature switches that decide which options, exports and fields are on or shown, plus
 * a three-way VAT mode and an integer slide-in threshold. Values are gathered on the nested
 * Builder and copied over by the constructor through the setters, and every value can still be
 * changed afterwards. Anything left unset on the Builder takes the Java default, so a bare new
 * Builder().build() has every flag false, vatState 0 (VAT_HIDDEN) and slideInThreshold 0.
 */
package io.onetap.app.receipts.uk.presentation.model;

public class PFeatures {

    /**
     * These are the allowed values for vatState; compare getVatState() with these constants rather
     * than with bare numbers.
     */
    public static final int VAT_HIDDEN = 0;
    public static final int VAT_READ_ONLY = 1;
    public static final int VAT_EDITABLE = 2;

    /**
     * All the booleans start false, so every option, export and field is off unless the Builder
     * turns it on.
     */
    private boolean basicCsvEnabled;
    private boolean basicPdfEnabled;
    private boolean comprehensiveCsvEnabled;
    private boolean comprehensivePdfEnabled;
    private boolean taxFormEnabled;
    private boolean shareWithAccountantOptionVisible;
    private boolean incomeTaxOptionVisible;
    private boolean taxTipsOptionVisible;
    private boolean referAFriendEnabled;
    private boolean uncategorizedAllowed;
    private boolean suburbVisible;
    private boolean stateVisible;
    private boolean firstReceiptPopupEnabled;
    private boolean taxAppAvailable;
    private boolean vatRegisteredFieldAvailable;
    /**
     * Meant to hold VAT_HIDDEN, VAT_READ_ONLY or VAT_EDITABLE, but nothing here rejects other
     * numbers. A value such as 3 is stored as given and matches none of the constants.
     */
    private int vatState; // 0 = hidden, 1 = readonly, 2 = editable
    /**
     * Stored and returned unchanged, with no range or sign enforced here.
     */
    private int slideInThreshold;

    /**
     * Each setter only assigns, so the order of these seventeen calls, which differs from the
     * field order, has no effect. A new flag added to the Builder must also be copied here, or it
     * will stay at its default.
     */
    public PFeatures(Builder builder) {
        setBasicCsvEnabled(builder.basicCsvEnabled);
        setBasicPdfEnabled(builder.basicPdfEnabled);
        setComprehensiveCsvEnabled(builder.comprehensiveCsvEnabled);
        setComprehensivePdfEnabled(builder.comprehensivePdfEnabled);
        setTaxFormEnabled(builder.taxFormEnabled);
        setVatState(builder.vatState);
        setShareWithAccountantOptionVisible(builder.shareWithAccountantOptionVisible);
        setIncomeTaxOptionVisible(builder.incomeTaxOptionVisible);
        setReferAFriendEnabled(builder.referAFriendEnabled);
        setUncategorizedAllowed(builder.uncategorizedAllowed);
        setTaxTipsOptionVisible(builder.taxTipsOptionVisible);
        setFirstReceiptPopupEnabled(builder.firstReceiptPopupEnabled);
        setTaxAppAvailable(builder.taxAppAvailable);
        setVatRegisteredFieldAvailable(builder.vatRegisteredFieldAvailable);
        setSlideInThreshold(builder.slideInThreshold);
        setStateVisible(builder.stateVisible);
        setSuburbVisible(builder.suburbVisible);
    }

    /**
     * Returned exactly as set; this class gives the number no unit or meaning of its own.
     */
    public int getSlideInThreshold() {
        return slideInThreshold;
    }

    /**
     * Returns the raw int, to be compared against the VAT_ constants; for example, 2 means
     * VAT_EDITABLE.
     */
    public int getVatState() {
        return vatState;
    }

    public boolean isBasicCsvEnabled() {
        return basicCsvEnabled;
    }

    public boolean isBasicPdfEnabled() {
        return basicPdfEnabled;
    }

    public boolean isComprehensiveCsvEnabled() {
        return comprehensiveCsvEnabled;
    }

    public boolean isComprehensivePdfEnabled() {
        return comprehensivePdfEnabled;
    }

    public boolean isFirstReceiptPopupEnabled() {
        return firstReceiptPopupEnabled;
    }

    public boolean isIncomeTaxOptionVisible() {
        return incomeTaxOptionVisible;
    }

    public boolean isReferAFriendEnabled() {
        return referAFriendEnabled;
    }

    public boolean isShareWithAccountantOptionVisible() {
        return shareWithAccountantOptionVisible;
    }

    public boolean isStateVisible() {
        return stateVisible;
    }

    public boolean isSuburbVisible() {
        return suburbVisible;
    }

    public boolean isTaxAppAvailable() {
        return taxAppAvailable;
    }

    public boolean isTaxFormEnabled() {
        return taxFormEnabled;
    }

    public boolean isTaxTipsOptionVisible() {
        return taxTipsOptionVisible;
    }

    public boolean isUncategorizedAllowed() {
        return uncategorizedAllowed;
    }

    public boolean isVatRegisteredFieldAvailable() {
        return vatRegisteredFieldAvailable;
    }

    public void setBasicCsvEnabled(boolean basicCsvEnabled) {
        this.basicCsvEnabled = basicCsvEnabled;
    }

    public void setBasicPdfEnabled(boolean basicPdfEnabled) {
        this.basicPdfEnabled = basicPdfEnabled;
    }

    public void setComprehensiveCsvEnabled(boolean comprehensiveCsvEnabled) {
        this.comprehensiveCsvEnabled = comprehensiveCsvEnabled;
    }

    public void setComprehensivePdfEnabled(boolean comprehensivePdfEnabled) {
        this.comprehensivePdfEnabled = comprehensivePdfEnabled;
    }

    public void setFirstReceiptPopupEnabled(boolean firstReceiptPopupEnabled) {
        this.firstReceiptPopupEnabled = firstReceiptPopupEnabled;
    }

    public void setIncomeTaxOptionVisible(boolean incomeTaxOptionVisible) {
        this.incomeTaxOptionVisible = incomeTaxOptionVisible;
    }

    public void setReferAFriendEnabled(boolean referAFriendEnabled) {
        this.referAFriendEnabled = referAFriendEnabled;
    }

    public void setShareWithAccountantOptionVisible(boolean shareWithAccountantOptionVisible) {
        this.shareWithAccountantOptionVisible = shareWithAccountantOptionVisible;
    }

    public void setSlideInThreshold(int slideInThreshold) {
        this.slideInThreshold = slideInThreshold;
    }

    public void setStateVisible(boolean stateVisible) {
        this.stateVisible = stateVisible;
    }

    public void setSuburbVisible(boolean suburbVisible) {
        this.suburbVisible = suburbVisible;
    }

    public void setTaxAppAvailable(boolean taxAppAvailable) {
        this.taxAppAvailable = taxAppAvailable;
    }

    public void setTaxFormEnabled(boolean taxFormEnabled) {
        this.taxFormEnabled = taxFormEnabled;
    }

    public void setTaxTipsOptionVisible(boolean taxTipsOptionVisible) {
        this.taxTipsOptionVisible = taxTipsOptionVisible;
    }

    public void setUncategorizedAllowed(boolean uncategorizedAllowed) {
        this.uncategorizedAllowed = uncategorizedAllowed;
    }

    public void setVatRegisteredFieldAvailable(boolean vatRegisteredFieldAvailable) {
        this.vatRegisteredFieldAvailable = vatRegisteredFieldAvailable;
    }

    /**
     * Accepts the mode as an int. Pass VAT_HIDDEN, VAT_READ_ONLY or VAT_EDITABLE so that code
     * comparing with those constants finds a match.
     */
    public void setVatState(int vatState) {
        this.vatState = vatState;
    }

    /**
     * Mirrors the outer class field for field. Every method stores its argument and returns this
     * Builder for chaining, and none checks its input.
     */
    public static final class Builder {
        private boolean basicCsvEnabled;
        private boolean basicPdfEnabled;
        private boolean comprehensiveCsvEnabled;
        private boolean comprehensivePdfEnabled;
        private boolean taxFormEnabled;
        private boolean shareWithAccountantOptionVisible;
        private boolean incomeTaxOptionVisible;
        private boolean taxTipsOptionVisible;
        private boolean referAFriendEnabled;
        private boolean uncategorizedAllowed;
        private boolean suburbVisible;
        private boolean stateVisible;
        private boolean firstReceiptPopupEnabled;
        private boolean taxAppAvailable;
        private boolean vatRegisteredFieldAvailable;
        /**
         * Defaults to 0, which equals VAT_HIDDEN, when vatState(...) is never called.
         */
        private int vatState;
        private int slideInThreshold;

        public Builder() {
        }

        /**
         * Each of these methods overwrites the previous value, so calling one twice keeps only the
         * last argument.
         */
        public Builder basicCsvEnabled(boolean val) {
            basicCsvEnabled = val;
            return this;
        }

        public Builder basicPdfEnabled(boolean val) {
            basicPdfEnabled = val;
            return this;
        }

        public Builder comprehensiveCsvEnabled(boolean val) {
            comprehensiveCsvEnabled = val;
            return this;
        }

        public Builder comprehensivePdfEnabled(boolean val) {
            comprehensivePdfEnabled = val;
            return this;
        }

        public Builder taxFormEnabled(boolean val) {
            taxFormEnabled = val;
            return this;
        }

        public Builder shareWithAccountantOptionVisible(boolean val) {
            shareWithAccountantOptionVisible = val;
            return this;
        }

        public Builder incomeTaxOptionVisible(boolean val) {
            incomeTaxOptionVisible = val;
            return this;
        }

        public Builder taxTipsOptionVisible(boolean val) {
            taxTipsOptionVisible = val;
            return this;
        }

        public Builder referAFriendEnabled(boolean val) {
            referAFriendEnabled = val;
            return this;
        }

        public Builder uncategorizedAllowed(boolean val) {
            uncategorizedAllowed = val;
            return this;
        }

        public Builder suburbVisible(boolean val) {
            suburbVisible = val;
            return this;
        }

        public Builder stateVisible(boolean val) {
            stateVisible = val;
            return this;
        }

        public Builder firstReceiptPopupEnabled(boolean val) {
            firstReceiptPopupEnabled = val;
            return this;
        }

        /**
         * Sets taxAppAvailable despite the is prefix. Unlike the other Builder methods, this one
         * and isVatRegisteredFieldAvailable use getter-style names, so look for these names when
         * setting either flag.
         */
        public Builder isTaxAppAvailable(boolean val) {
            taxAppAvailable = val;
            return this;
        }

        /**
         * Sets the vatRegisteredFieldAvailable flag, which the outer class exposes through
         * isVatRegisteredFieldAvailable().
         */
        public Builder isVatRegisteredFieldAvailable(boolean val) {
            vatRegisteredFieldAvailable = val;
            return this;
        }

        public Builder vatState(int val) {
            vatState = val;
            return this;
        }

        /**
         * The threshold is passed through as is, and it is zero when this method is never called.
         */
        public Builder slideInThreshold(int val) {
            slideInThreshold = val;
            return this;
        }

        /**
         * Creates a new PFeatures from the values held now. The Builder can be reused, and objects
         * already built from it do not change when it does.
         */
        public PFeatures build() {
            return new PFeatures(this);
        }
    }
}
