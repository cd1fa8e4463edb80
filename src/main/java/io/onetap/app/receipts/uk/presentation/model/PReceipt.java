/*
 * Holds one receipt for the presentation layer: amounts and sales tax as strings, dates, file
 * paths, chosen and creation locations, split settings, tags and an upload or processing status.
 * Instances are created only through the nested Builder, whose build() hands itself to the private
 * constructor, which copies each builder field through the matching public setter. After
 * construction every field stays mutable through those setters. A few methods compute values
 * instead of returning a field: getExpense chooses the claimable or total amount and formats it
 * with a caller-supplied AmountFormatter, getFileSuffix takes the text after the last dot of the
 * file path, and getTagNames and getTagsIds project the tag list.
 */
package io.onetap.app.receipts.uk.presentation.model;

import androidx.annotation.Nullable;

import io.onetap.app.receipts.uk.util.AmountFormatter;
import io.onetap.app.receipts.uk.util.TextUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class PReceipt {

    private Long id;
    private String uuid;
    /**
     * Amounts are kept as plain strings. They only become display text in getExpense, through the
     * AmountFormatter passed in, and nothing in this class parses or checks them.
     */
    private String expenseTotal;
    private String expenseClaimable;
    private PCategory category;
    private String description;
    private String currency;
    private String currencySign;
    private String selectedLatitude;
    private String selectedLongitude;
    private Date date;
    private String fileThumbPath;
    private String filePath;
    private String fileContentType;
    /**
     * getExpense reads only the split flag. splitAmount and splitType are stored for callers, and
     * no method in this class reads them.
     */
    private String splitAmount;
    private boolean split;
    private String vendorName;
    private boolean unclaimable;
    private boolean valid;
    private boolean emailSubmission;
    private PReceiptStatus status;
    private PExtractWarning extractWarning;
    private String selectedLocationName;
    private String selectedLocationAddress;
    private Date createdAt;
    private Date createdAtLocal;
    private boolean hasCurrencyConverted;
    private String salesTaxTotal;
    private String createdAtLongitude;
    private String createdAtLatitude;
    /**
     * An int left unset on the builder stays 0, so a receipt built without titleResourceId or
     * statusResourceId carries 0 in these fields.
     */
    private int titleResourceId;
    private int statusResourceId;
    private PSplitType splitType;
    /**
     * Plain name strings kept apart from tags. getTagNames derives its names from the PTag list,
     * not from this one.
     */
    private List<String> suggestedTagNames;
    /**
     * Stored as the same list reference handed to the builder or to setTags. getTagNames and
     * getTagsIds iterate it without a null check, so it must be non-null before either is called,
     * or the for-each throws NullPointerException.
     */
    private List<PTag> tags;
    private PPeriod period;

    /**
     * Each setter only assigns its field, so the order of these calls does not matter. A builder
     * field that was never set arrives here as null, false or 0.
     */
    private PReceipt(Builder builder) {
        this.setId(builder.id);
        this.setUuid(builder.uuid);
        this.setCurrency(builder.currency);
        this.setExpenseTotal(builder.expenseTotal);
        this.setExpenseClaimable(builder.expenseClaimable);
        this.setCategory(builder.category);
        this.setDescription(builder.description);
        this.setFileThumbPath(builder.fileThumbPath);
        this.setFilePath(builder.filePath);
        this.setFileContentType(builder.fileContentType);
        this.setSplitAmount(builder.splitAmount);
        this.setVendorName(builder.vendorName);
        this.setSelectedLocationName(builder.selectedLocationName);
        this.setSelectedLocationAddress(builder.selectedLocationAddress);
        this.setSelectedLatitude(builder.selectedLatitude);
        this.setSelectedLongitude(builder.selectedLongitude);
        this.setCurrencySign(builder.currencySign);
        this.setSalesTaxTotal(builder.salesTaxTotal);
        this.setCreatedAt(builder.createdAt);
        this.setCreatedAtLocal(builder.createdAtLocal);
        this.setDate(builder.date);
        this.setSplit(builder.split);
        this.setUnclaimable(builder.unclaimable);
        this.setValid(builder.valid);
        this.setEmailSubmission(builder.emailSubmission);
        this.setHasCurrencyConverted(builder.hasCurrencyConverted);
        this.setTags(builder.tags);
        this.setSuggestedTagNames(builder.suggestedTagNames);
        this.setPeriod(builder.period);
        this.setSplitType(builder.splitType);
        this.setStatusResourceId(builder.statusResourceId);
        this.setTitleResourceId(builder.titleResourceId);
        this.setCreatedAtLatitude(builder.createdAtLatitude);
        this.setCreatedAtLongitude(builder.createdAtLongitude);
        this.setStatus(builder.status);
        this.setExtractWarning(builder.extractWarning);
    }

    /**
     * Split receipts always show the claimable amount. Other receipts show the total, or an empty
     * string when the total is null. For example, with split false and expenseTotal null the
     * result is "". With split true the total is ignored even when it is set.
     */
    public String getExpense(AmountFormatter amountFormatter) {
        if (isSplit()) {
            return amountFormatter.toLocalAmount(getExpenseClaimable());
        } else if (getExpenseTotal() != null) {
            return amountFormatter.toLocalAmount(getExpenseTotal());
        }
        return "";
    }

    public PCategory getCategory() {
        return category;
    }

    public Date getCreatedAt() {
        return createdAt;
    }

    public String getCreatedAtLatitude() {
        return createdAtLatitude;
    }

    public Date getCreatedAtLocal() {
        return createdAtLocal;
    }

    public String getCreatedAtLongitude() {
        return createdAtLongitude;
    }

    public String getCurrency() {
        return currency;
    }

    public String getCurrencySign() {
        return currencySign;
    }

    public Date getDate() {
        return date;
    }

    public String getDescription() {
        return description;
    }

    public String getExpenseClaimable() {
        return expenseClaimable;
    }

    public String getExpenseTotal() {
        return expenseTotal;
    }

    public @Nullable
    PExtractWarning getExtractWarning() {
        return extractWarning;
    }

    public String getFileContentType() {
        return fileContentType;
    }

    public String getFilePath() {
        return filePath;
    }

    /**
     * Splits on the regex "\\.", which matches a literal dot, and returns the last piece. For
     * "/r/abc.jpg" the pieces are "/r/abc" and "jpg", so the result is "jpg". A path with no dot,
     * such as "abc", comes back whole as "abc". String.split drops trailing empty pieces, so
     * "abc." also gives "abc", and "." gives a zero-length array, which the length check turns
     * into "". A dot in a directory name counts too: "/a.b/c" gives "b/c".
     */
    public String getFileSuffix() {
        if (!TextUtils.isEmpty(getFilePath())) {
            String[] split = getFilePath().split("\\.");
            if (split.length > 0) {
                return split[split.length - 1];
            }
        }

        return "";
    }

    public String getFileThumbPath() {
        return fileThumbPath;
    }

    public Long getId() {
        return id;
    }

    public PPeriod getPeriod() {
        return period;
    }

    public String getSalesTaxTotal() {
        return salesTaxTotal;
    }

    public String getSelectedLatitude() {
        return selectedLatitude;
    }

    public String getSelectedLocationAddress() {
        return selectedLocationAddress;
    }

    public String getSelectedLocationName() {
        return selectedLocationName;
    }

    public String getSelectedLongitude() {
        return selectedLongitude;
    }

    public String getSplitAmount() {
        return splitAmount;
    }

    public PSplitType getSplitType() {
        return splitType;
    }

    public PReceiptStatus getStatus() {
        return status;
    }

    public int getStatusResourceId() {
        return statusResourceId;
    }

    public List<String> getSuggestedTagNames() {
        return suggestedTagNames;
    }

    /**
     * Maps each PTag to its name in list order and keeps duplicates. The result is a new
     * ArrayList, so changing it does not change tags. An empty tag list gives an empty result.
     */
    public List<String> getTagNames() {
        List<String> tagNames = new ArrayList<>();
        for (PTag tag : getTags()) {
            tagNames.add(tag.getName());
        }
        return tagNames;
    }

    public List<PTag> getTags() {
        return tags;
    }

    /**
     * Same walk as getTagNames, collecting each tag's id in the order of getTags(). Duplicates are
     * kept, and an empty tag list gives an empty new list.
     */
    public List<Long> getTagsIds() {
        List<Long> tagsIds = new ArrayList<>();
        for (PTag tag : getTags()) {
            tagsIds.add(tag.getId());
        }
        return tagsIds;
    }

    public int getTitleResourceId() {
        return titleResourceId;
    }

    public String getUuid() {
        return uuid;
    }

    public String getVendorName() {
        return vendorName;
    }

    /**
     * This method and isHasCurrencyConverted both return the same field.
     */
    public boolean hasCurrencyConverted() {
        return hasCurrencyConverted;
    }

    public boolean isEmailSubmission() {
        return emailSubmission;
    }

    public boolean isHasCurrencyConverted() {
        return hasCurrencyConverted;
    }

    public boolean isSplit() {
        return split;
    }

    public boolean isUnclaimable() {
        return unclaimable;
    }

    public boolean isValid() {
        return valid;
    }

    public void setCategory(PCategory category) {
        this.category = category;
    }

    public void setCreatedAt(Date createdAt) {
        this.createdAt = createdAt;
    }

    public void setCreatedAtLatitude(String createdAtLatitude) {
        this.createdAtLatitude = createdAtLatitude;
    }

    public void setCreatedAtLocal(Date createdAtLocal) {
        this.createdAtLocal = createdAtLocal;
    }

    public void setCreatedAtLongitude(String createdAtLongitude) {
        this.createdAtLongitude = createdAtLongitude;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public void setCurrencySign(String currencySign) {
        this.currencySign = currencySign;
    }

    public void setDate(Date date) {
        this.date = date;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setEmailSubmission(boolean emailSubmission) {
        this.emailSubmission = emailSubmission;
    }

    public void setExpenseClaimable(String expenseClaimable) {
        this.expenseClaimable = expenseClaimable;
    }

    public void setExpenseTotal(String expenseTotal) {
        this.expenseTotal = expenseTotal;
    }

    public void setExtractWarning(@Nullable PExtractWarning extractWarning) {
        this.extractWarning = extractWarning;
    }

    public void setFileContentType(String fileContentType) {
        this.fileContentType = fileContentType;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public void setFileThumbPath(String fileThumbPath) {
        this.fileThumbPath = fileThumbPath;
    }

    public void setHasCurrencyConverted(boolean hasCurrencyConverted) {
        this.hasCurrencyConverted = hasCurrencyConverted;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setPeriod(PPeriod period) {
        this.period = period;
    }

    public void setSalesTaxTotal(String salesTaxTotal) {
        this.salesTaxTotal = salesTaxTotal;
    }

    public void setSelectedLatitude(String selectedLatitude) {
        this.selectedLatitude = selectedLatitude;
    }

    /**
     * Sets the four selected-location fields together in the order name, address, latitude,
     * longitude. Callers must pass them in that order, since all four are plain strings and a swap
     * would not be caught by the compiler.
     */
    public void setSelectedLocation(String name, String address, String latitude, String longitude) {
        this.setSelectedLocationName(name);
        this.setSelectedLocationAddress(address);
        this.setSelectedLatitude(latitude);
        this.setSelectedLongitude(longitude);
    }

    public void setSelectedLocationAddress(String selectedLocationAddress) {
        this.selectedLocationAddress = selectedLocationAddress;
    }

    public void setSelectedLocationName(String selectedLocationName) {
        this.selectedLocationName = selectedLocationName;
    }

    public void setSelectedLongitude(String selectedLongitude) {
        this.selectedLongitude = selectedLongitude;
    }

    public void setSplit(boolean split) {
        this.split = split;
    }

    public void setSplitAmount(String splitAmount) {
        this.splitAmount = splitAmount;
    }

    public void setSplitType(PSplitType splitType) {
        this.splitType = splitType;
    }

    public void setStatus(PReceiptStatus status) {
        this.status = status;
    }

    public void setStatusResourceId(int statusResourceId) {
        this.statusResourceId = statusResourceId;
    }

    public void setSuggestedTagNames(List<String> suggestedTagNames) {
        this.suggestedTagNames = suggestedTagNames;
    }

    public void setTags(List<PTag> tags) {
        this.tags = tags;
    }

    public void setTitleResourceId(int titleResourceId) {
        this.titleResourceId = titleResourceId;
    }

    public void setUnclaimable(boolean unclaimable) {
        this.unclaimable = unclaimable;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public void setValid(boolean valid) {
        this.valid = valid;
    }

    public void setVendorName(String vendorName) {
        this.vendorName = vendorName;
    }

    /**
     * States a receipt can be in during upload and processing, plus UNKNOWN. Nothing in this class
     * moves a receipt between them: callers set the state through the builder or setStatus.
     */
    public enum PReceiptStatus {
        WAITING,
        UPLOADING,
        UPLOADED,
        UPLOADING_ERROR,
        UPDATING,
        IN_PROCESSING,
        SUCCESS,
        PROCESSING_ERROR,
        UNKNOWN
    }

    /**
     * Mirrors every field of PReceipt. Each method stores one value and returns the same builder
     * so calls can be chained, and fields never set keep Java's defaults (null, false or 0).
     */
    public static final class Builder {
        private Long id;
        private String uuid;
        private String expenseTotal;
        private String expenseClaimable;
        private PCategory category;
        private String description;
        private String currency;
        private String currencySign;
        private String selectedLatitude;
        private String selectedLongitude;
        private Date date;
        private String fileThumbPath;
        private String filePath;
        private String fileContentType;
        private String splitAmount;
        private boolean split;
        private String vendorName;
        private boolean unclaimable;
        private boolean valid;
        private boolean emailSubmission;
        private boolean hasCurrencyConverted;
        private PReceiptStatus status;
        private PExtractWarning extractWarning;
        private String selectedLocationName;
        private String selectedLocationAddress;
        private Date createdAt;
        private Date createdAtLocal;
        private String salesTaxTotal;
        private String createdAtLongitude;
        private String createdAtLatitude;
        private int titleResourceId;
        private int statusResourceId;
        private PSplitType splitType;
        private List<String> suggestedTagNames;
        private List<PTag> tags;
        private PPeriod period;

        public Builder() {
        }

        public Builder category(PCategory val) {
            category = val;
            return this;
        }

        public Builder createdAt(Date val) {
            createdAt = val;
            return this;
        }

        public Builder createdAtLatitude(String val) {
            createdAtLatitude = val;
            return this;
        }

        public Builder createdAtLocal(Date val) {
            createdAtLocal = val;
            return this;
        }

        public Builder createdAtLongitude(String val) {
            createdAtLongitude = val;
            return this;
        }

        public Builder currency(String val) {
            currency = val;
            return this;
        }

        public Builder currencySign(String val) {
            currencySign = val;
            return this;
        }

        public Builder date(Date val) {
            date = val;
            return this;
        }

        public Builder description(String val) {
            description = val;
            return this;
        }

        public Builder expenseClaimable(String val) {
            expenseClaimable = val;
            return this;
        }

        public Builder expenseTotal(String val) {
            expenseTotal = val;
            return this;
        }

        public Builder extractWarning(PExtractWarning val) {
            extractWarning = val;
            return this;
        }

        public Builder fileContentType(String val) {
            fileContentType = val;
            return this;
        }

        public Builder filePath(String val) {
            filePath = val;
            return this;
        }

        public Builder fileThumbPath(String val) {
            fileThumbPath = val;
            return this;
        }

        public Builder hasCurrencyConverted(boolean val) {
            hasCurrencyConverted = val;
            return this;
        }

        public Builder id(Long val) {
            id = val;
            return this;
        }

        /**
         * The boolean options use is-prefixed names here, but each takes the value to store and
         * returns the builder rather than querying anything.
         */
        public Builder isEmailSubmission(boolean val) {
            emailSubmission = val;
            return this;
        }

        public Builder isSplit(boolean val) {
            split = val;
            return this;
        }

        public Builder isUnclaimable(boolean val) {
            unclaimable = val;
            return this;
        }

        public Builder isValid(boolean val) {
            valid = val;
            return this;
        }

        public Builder period(PPeriod val) {
            period = val;
            return this;
        }

        public Builder salesTaxTotal(String val) {
            salesTaxTotal = val;
            return this;
        }

        public Builder selectedLatitude(String val) {
            selectedLatitude = val;
            return this;
        }

        public Builder selectedLocationAddress(String val) {
            selectedLocationAddress = val;
            return this;
        }

        public Builder selectedLocationName(String val) {
            selectedLocationName = val;
            return this;
        }

        public Builder selectedLongitude(String val) {
            selectedLongitude = val;
            return this;
        }

        public Builder splitAmount(String val) {
            splitAmount = val;
            return this;
        }

        public Builder splitType(PSplitType val) {
            splitType = val;
            return this;
        }

        public Builder status(PReceiptStatus val) {
            status = val;
            return this;
        }

        public Builder statusResourceId(int val) {
            statusResourceId = val;
            return this;
        }

        public Builder suggestedTagNames(List<String> val) {
            suggestedTagNames = val;
            return this;
        }

        public Builder tags(List<PTag> val) {
            tags = val;
            return this;
        }

        public Builder titleResourceId(int val) {
            titleResourceId = val;
            return this;
        }

        public Builder uuid(String val) {
            uuid = val;
            return this;
        }

        public Builder vendorName(String val) {
            vendorName = val;
            return this;
        }

        /**
         * Each call creates a new PReceipt from the builder's current values, so one builder can
         * be reused. Receipts built from the same builder share the same object references, for
         * example the same tags list.
         */
        public PReceipt build() {
            return new PReceipt(this);
        }
    }
}
