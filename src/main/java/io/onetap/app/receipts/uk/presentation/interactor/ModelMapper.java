/*
 * Converts data-layer objects (users, receipts, periods, tags, tips, features, subscriptions) into
 * presentation models by copying fields into each presentation type's Builder. Larger mappers
 * reuse smaller ones. Receipt mapping calls the tag, suggested-tag, category, period, status and
 * warning mappers. Application mapping calls the accountant, tax summary, settings and tips
 * mappers, and tax summary mapping calls the period list mapper. The only state is the injected
 * ResourcesProvider, which is used just to turn a user's country code into a display name. Most
 * methods read nested getters without null checks, so callers must pass populated inputs except
 * where a method guards for null.
 */
package io.onetap.app.receipts.uk.presentation.interactor;

import androidx.annotation.Nullable;

import io.onetap.app.receipts.uk.presentation.model.PAccountant;
import io.onetap.app.receipts.uk.presentation.model.PAddress;
import io.onetap.app.receipts.uk.presentation.model.PCategory;
import io.onetap.app.receipts.uk.presentation.model.PExtractWarning;
import io.onetap.app.receipts.uk.presentation.model.PFeatures;
import io.onetap.app.receipts.uk.presentation.model.PHomeSummary;
import io.onetap.app.receipts.uk.presentation.model.PPeriod;
import io.onetap.app.receipts.uk.presentation.model.PPrimeSubscription;
import io.onetap.app.receipts.uk.presentation.model.PReceipt;
import io.onetap.app.receipts.uk.presentation.model.PReceiptApplication;
import io.onetap.app.receipts.uk.presentation.model.PSaving;
import io.onetap.app.receipts.uk.presentation.model.PSettings;
import io.onetap.app.receipts.uk.presentation.model.PSku;
import io.onetap.app.receipts.uk.presentation.model.PSplitType;
import io.onetap.app.receipts.uk.presentation.model.PState;
import io.onetap.app.receipts.uk.presentation.model.PSubscriptionInfo;
import io.onetap.app.receipts.uk.presentation.model.PTag;
import io.onetap.app.receipts.uk.presentation.model.PTagSummary;
import io.onetap.app.receipts.uk.presentation.model.PTaxSummary;
import io.onetap.app.receipts.uk.presentation.model.PTip;
import io.onetap.app.receipts.uk.presentation.model.PTips;
import io.onetap.app.receipts.uk.presentation.model.PUser;
import io.onetap.app.receipts.uk.util.ReceiptUtils;
import io.onetap.app.receipts.uk.util.ResourcesProvider;
import io.onetap.kit.data.model.Accountant;
import io.onetap.kit.data.model.Address;
import io.onetap.kit.data.model.PrimeSubscription;
import io.onetap.kit.data.model.Sku;
import io.onetap.kit.data.model.State;
import io.onetap.kit.data.model.SubmissionMethod;
import io.onetap.kit.data.model.SubscriptionInfo;
import io.onetap.kit.data.model.User;
import io.onetap.kit.data.model.receipts.Category;
import io.onetap.kit.data.model.receipts.ExpenseCategory;
import io.onetap.kit.data.model.receipts.ExtractionWarning;
import io.onetap.kit.data.model.receipts.HomeSummary;
import io.onetap.kit.data.model.receipts.Period;
import io.onetap.kit.data.model.receipts.ProcessingStatus;
import io.onetap.kit.data.model.receipts.Receipt;
import io.onetap.kit.data.model.receipts.ReceiptApplication;
import io.onetap.kit.data.model.receipts.Saving;
import io.onetap.kit.data.model.receipts.Settings;
import io.onetap.kit.data.model.receipts.SuggestedTagName;
import io.onetap.kit.data.model.receipts.Tag;
import io.onetap.kit.data.model.receipts.TagSummary;
import io.onetap.kit.data.model.receipts.TaxSummary;
import io.onetap.kit.data.model.receipts.Tip;
import io.onetap.kit.data.model.receipts.Tips;
import io.onetap.kit.data.model.receipts.UploadStatus;
import io.onetap.kit.data.store.StoreList;
import io.onetap.kit.realm.model.Features;
import io.onetap.kit.realm.model.features.VatFeature;

import java.util.ArrayList;
import java.util.Currency;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Scoped as a singleton, so the injector hands out one shared instance; no per-call data is stored
 * on it.
 */
@Singleton
public class ModelMapper {

    /**
     * Read only by fromOtkUser, to resolve a country code into a display name.
     */
    public ResourcesProvider resourcesProvider;

    @Inject
    public ModelMapper(ResourcesProvider resourcesProvider) {
        this.resourcesProvider = resourcesProvider;
    }

    /**
     * The address must be non-null. Its state string fills only the PState name, so the PState
     * code stays unset, unlike in fromOtkStateList.
     */
    public final PAddress fromOtkAddress(Address address) {
        return new PAddress.Builder()
                .addressLineOne(address.getLine_1())
                .addressLineTwo(address.getLine_2())
                .suburb(address.getSuburb())
                .city(address.getCity())
                .county(address.getCounty())
                .postcode(address.getPostcode())
                .state(new PState.Builder().name(address.getState()).build())
                .build();
    }

    /**
     * The image URL is optional: toString is applied only when it is present, otherwise null is
     * passed through.
     */
    public PAccountant fromOtkAccountant(Accountant accountant) {
        return new PAccountant.Builder()
                .code(accountant.getCode())
                .name(accountant.getName())
                .imageUrl(accountant.getImageUrl() == null ? null : accountant.getImageUrl().toString())
                .build();
    }

    /**
     * Unlike the accountant mapper, this calls toString on getImageUrl() unguarded, so the
     * category must carry an image URL. The original Category is kept as sourceCategory so later
     * code can reach the data-layer object.
     */
    public PCategory fromOtkCategory(Category category) {
        return new PCategory.Builder()
                .name(category.getName())
                .slug(category.getSlug())
                .thumbUrl(category.getThumbnailUrl())
                .imageUrl(category.getImageUrl().toString())
                .sourceCategory(category)
                .build();
    }

    /**
     * Flattens the wrapper: the period key and total expenses come from the ExpenseCategory, and
     * the remaining fields come from its nested category. Both getPeriod() and getCategory() must
     * be non-null.
     */
    public PCategory fromOtkExpenseCategory(ExpenseCategory category) {
        return new PCategory.Builder()
                .period(category.getPeriod().getKey())
                .imageUrl(category.getCategory().getImageUrl().toString())
                .amount(category.getTotalExpenses())
                .slug(category.getCategory().getSlug())
                .name(category.getCategory().getName())
                .thumbUrl(category.getCategory().getThumbnailUrl())
                .sourceCategory(category.getCategory())
                .build();
    }

    /**
     * Entries whose nested category is null are skipped, so the result can be shorter than the
     * input. For example, three entries with one missing category give two PCategory items. An
     * empty list gives an empty result.
     */
    public List<PCategory> fromOtkExpenseCategoryList(List<ExpenseCategory> list) {
        List<PCategory> mappedExpenseCategories = new ArrayList<>();
        for (ExpenseCategory expenseCategory : list) {
            if (expenseCategory.getCategory() != null) {
                mappedExpenseCategories.add(fromOtkExpenseCategory(expenseCategory));
            }
        }
        return mappedExpenseCategories;
    }

    /**
     * A null Features object yields the builder's defaults. Otherwise every sub-feature except the
     * profile feature is dereferenced directly, so those must be present. A missing profile
     * feature makes both stateVisible and suburbVisible false.
     */
    public PFeatures fromOtkFeatures(Features features) {
        if(features == null) {
            return new PFeatures.Builder().build();
        }else {
            // For slideInThreshold, -1 from showCounterFrom() falls back to 5, and any other value
            // is cast to int. For example, 3 gives 3 and -1 gives 5.
            return new PFeatures.Builder()
                    .basicCsvEnabled(features.getExpensesFeature().isBasicCsvExportEnabled())
                    .basicPdfEnabled(features.getExpensesFeature().isBasicPdfExportEnabled())
                    .comprehensiveCsvEnabled(features.getExpensesFeature().isComprehensiveCsvExportEnabled())
                    .comprehensivePdfEnabled(features.getExpensesFeature().isComprehensivePdfExportEnabled())
                    .taxFormEnabled(features.getSelfAssessmentFormFeature().isPdfExportEnabled())
                    .vatState(fromOtkVatState(features.getVatFeature().getState()))
                    .shareWithAccountantOptionVisible(features.getSettingsFeature().isShareWithAccountantEnabled())
                    .incomeTaxOptionVisible(features.getSettingsFeature().isIncomeTaxEnabled())
                    .referAFriendEnabled(features.getReferAFriendFeature().isEnabled())
                    .uncategorizedAllowed(features.getCategorizationFeature().allowUncategorized())
                    .taxTipsOptionVisible(features.getHomeScreenFeature().isTaxTipsOptionEnabled())
                    .firstReceiptPopupEnabled(features.getHomeScreenFeature().isFirstReceiptPopupEnabled())
                    .isTaxAppAvailable(features.getSettingsFeature().isTaxAppAvailable())
                    .slideInThreshold(features.getScanningFeature().showCounterFrom() != -1 ? (int)features.getScanningFeature().showCounterFrom() : 5)
                    .isVatRegisteredFieldAvailable(features.getVatFeature().isVatRegisteredEnabled())
                    .stateVisible(features.getProfileFeature()!=null && features.getProfileFeature().isStateVisible())
                    .suburbVisible(features.getProfileFeature()!=null && features.getProfileFeature().isSuburbVisible())
                    .build();
        }
    }

    // 1 = read only, 2 = editable, 0 = any other state
    public final int fromOtkVatState(VatFeature.State state) {
        // The state must be non-null, since switching on a null enum throws NullPointerException.
        switch (state) {
            case READ_ONLY:
                return 1;
            case EDITABLE:
                return 2;
            default:
                return 0;
        }
    }

    /**
     * Both savings go through fromOtkSaving, which does not check for null, so the summary must
     * carry current and projected savings.
     */
    public PHomeSummary fromOtkHomeSummary(HomeSummary homeSummary) {
        return new PHomeSummary.Builder()
                .currentSavings(fromOtkSaving(homeSummary.getCurrentSavings()))
                .projectedSavings(fromOtkSaving(homeSummary.getProjectedSavings()))
                .selfAssessmentDue(homeSummary.getSelfAssessmentDue())
                .build();
    }

    /**
     * A field-for-field copy, reused by fromOtkPeriodsList and by fromOtkReceipt when a receipt
     * has a period.
     */
    public PPeriod fromOtkPeriod(Period period) {
        return new PPeriod.Builder()
                .key(period.getKey())
                .startDate(period.getStartDate())
                .endDate(period.getEndDate())
                .selfAssessmentDueDate(period.getSelfAssessmentDueDate())
                .expenseTotal(period.getExpensesTotal())
                .estimatedProfit(period.getEstimatedProfit())
                .estimatedYearlyTax(period.getEstimatedYearlyTax())
                .estimatedMonthlyTax(period.getEstimatedMonthlyTax())
                .uncategorisedExpensesTotal(period.getUncategorisedExpensesTotal())
                .build();
    }

    /**
     * Produces one PPeriod per input, in the same order. The list must be non-null, and an empty
     * list gives an empty result.
     */
    public List<PPeriod> fromOtkPeriodsList(List<Period> list) {
        List<PPeriod> mappedPeriods = new ArrayList<>();
        for (Period period : list) {
            mappedPeriods.add(fromOtkPeriod(period));
        }
        return mappedPeriods;
    }

    /**
     * Either SKU may be missing and then stays null in the result. The subscription type is
     * derived from the subscription name through PrimeSubscriptionType.fromName.
     */
    public PPrimeSubscription fromOtkPrimeSubscription(PrimeSubscription primeSubscription) {
        return new PPrimeSubscription.Builder()
                .name(primeSubscription.getName())
                .benefits(primeSubscription.getBenefits())
                .url(primeSubscription.getContentUrl())
                .monthly(primeSubscription.getMonthlySku() != null ? fromOtkSku(primeSubscription.getMonthlySku()) : null)
                .yearly(primeSubscription.getYearlySku() != null ? fromOtkSku(primeSubscription.getYearlySku()) : null)
                .type(PPrimeSubscription.PrimeSubscriptionType.fromName(primeSubscription.getName()))
                .build();
    }

    /**
     * Keeps input order, reducing each entry to its name string. fromOtkReceipt passes the
     * receipt's list here directly, so it must be non-null.
     */
    public List<String> fromOtkSuggestedTagNameList(List<SuggestedTagName> list) {
        List<String> mappedSuggestedTagNames = new ArrayList<>();
        for (SuggestedTagName suggestedTagName : list) {
            mappedSuggestedTagNames.add(fromOtkSuggetedTagName(suggestedTagName));
        }
        return mappedSuggestedTagNames;
    }

    public String fromOtkSuggetedTagName(SuggestedTagName suggestedTagName) {
        return suggestedTagName.getName();
    }

    /**
     * Copies only id and name.
     */
    public PTag fromOtkTag(Tag tag) {
        return new PTag.Builder()
                .id(tag.getId())
                .name(tag.getName())
                .build();
    }

    /**
     * Order is preserved. The list must be non-null, because fromOtkReceipt passes receipt tags
     * here unchecked.
     */
    public List<PTag> fromOtkTagList(List<Tag> tags) {
        List<PTag> mappedTags = new ArrayList<>();
        for (Tag tag : tags) {
            mappedTags.add(fromOtkTag(tag));
        }
        return mappedTags;
    }

    /**
     * The receipts count is narrowed from Long to int, so it must be non-null. Values past
     * Integer.MAX_VALUE wrap: 2147483648 becomes -2147483648.
     */
    public PTagSummary fromOtkTagSummary(TagSummary tagSummary) {
        return new PTagSummary.Builder()
                .periodKey(tagSummary.getPeriodKey())
                .name(tagSummary.getName())
                .receiptsCount((int) tagSummary.getReceiptsCount().longValue())
                .receiptsAmount(tagSummary.getReceiptsAmount())
                .build();
    }

    /**
     * Walks the StoreList through its iterator and maps each element in iteration order.
     */
    public List<PTagSummary> fromOtkTagSummaryList(StoreList<? extends TagSummary> otkList) {
        List<PTagSummary> mappedTagSummaries = new ArrayList<>();
        Iterator<? extends TagSummary> iterator = otkList.iterator();
        while (iterator.hasNext()) {
            mappedTagSummaries.add(fromOtkTagSummary(iterator.next()));
        }
        return mappedTagSummaries;
    }

    /**
     * The periods list must be non-null, since fromOtkPeriodsList iterates it directly.
     */
    public PTaxSummary fromOtkTaxSummary(TaxSummary taxSummary) {
        return new PTaxSummary.Builder()
                .selfAssessmentDue(taxSummary.getSelfAssessmentDue())
                .periods(fromOtkPeriodsList(taxSummary.getPeriods()))
                .build();
    }

    @Nullable
    public final PTip fromOtkTip(@Nullable Tip tip) {
        // Returning null for a null tip lets fromOtkTips fill each slot without its own checks, so
        // absent tips stay absent.
        if (tip == null) {
            return null;
        }
        return new PTip.Builder()
                .htmlContent(tip.getHtmlContent())
                .title(tip.getTitle())
                .build();
    }

    /**
     * Tips itself must be non-null, but any of its thirteen slots may be null and is mapped to
     * null.
     */
    public PTips fromOtkTips(Tips tips) {
        return new PTips.Builder()
                .homeCurrent(fromOtkTip(tips.getHomeCurrent()))
                .homeProjected(fromOtkTip(tips.getHomeProjected()))
                .receiptSaved(fromOtkTip(tips.getReceiptSaved()))
                .taxCategoriesFinancial(fromOtkTip(tips.getTaxCategoriesFinancial()))
                .taxCategoriesTravel(fromOtkTip(tips.getTaxCategoriesTravel()))
                .taxCategoriesGoods(fromOtkTip(tips.getTaxCategoriesGoods()))
                .taxCategoriesOther(fromOtkTip(tips.getTaxCategoriesOther()))
                .taxCategoriesOffice(fromOtkTip(tips.getTaxCategoriesOffice()))
                .taxCategoriesRent(fromOtkTip(tips.getTaxCategoriesRent()))
                .taxCategoriesRepairs(fromOtkTip(tips.getTaxCategoriesRepairs()))
                .taxCategoriesLegal(fromOtkTip(tips.getTaxCategoriesLegal()))
                .taxCategoriesStaff(fromOtkTip(tips.getTaxCategoriesStaff()))
                .taxRate(fromOtkTip(tips.getTaxRate()))
                .build();
    }

    public PUser fromOtkUser(User user) {
        // Both the resolved display name and the raw code are stored, in country and countryCode
        // respectively.
        String countryName = resourcesProvider.getCountryNameFromCountryCode(user.getCountry());
        // Mapped before building, and it requires a non-null address, since fromOtkAddress does
        // not check for null.
        PAddress pAddress = fromOtkAddress(user.getAddress());

        // Null first name, last name and avatar become empty strings, and a null vatRegistered
        // becomes false. Other fields are passed through as they are and may be null.
        return new PUser.Builder()
                .id(user.getId())
                .firstName(user.getFirstName() != null ? user.getFirstName() : "")
                .lastName(user.getLastName() != null ? user.getLastName() : "")
                .avatarUrl(user.getAvatarUrl() != null ? user.getAvatarUrl().toString() : "")
                .email(user.getEmail())
                .emailInEmail(user.getEmailInEmail())
                .profession(user.getProfession())
                .industry(user.getIndustry())
                .phoneNumber(user.getPhoneNumber())
                .isNewSignUp(user.isNewSignUp())
                .tradingName(user.getTradingName())
                .address(pAddress)
                .country(countryName)
                .countryCode(user.getCountry())
                .currencyCode(user.getCurrency())
                .taxYearStartPeriod(user.getTaxPeriodStartDate())
                .hasCompletedOnboardingFlow(user.hasCompletedOnboardingFlow())
                .hasCompletedEmailInFlow(user.hasCompletedEmailInFlow())
                .businessType(user.getBusinessType())
                .vatRegistered(user.getVatRegistered()!= null ? user.getVatRegistered() : false)
                .locale(user.getLocale())
                .build();
    }

    /**
     * A null discount becomes 0. The display-mode string is converted into the enum by
     * PSku.DiscountDisplayMode.fromString.
     */
    public PSku fromOtkSku(Sku sku) {
        return new PSku.Builder()
                .id(sku.getSku())
                .discount(sku.getDiscount() != null ? sku.getDiscount().doubleValue() : 0)
                .discountDisplayMode(PSku.DiscountDisplayMode.fromString(sku.getDiscountDisplay()))
                .build();
    }

    /**
     * Unlike address mapping, this fills both the code and the name of each PState. Order is
     * preserved.
     */
    public List<PState> fromOtkStateList(List<State> list) {
        List<PState> mappedStates = new ArrayList<>();
        for (State state : list) {
            PState pState = new PState.Builder()
                    .code(state.getState())
                    .name(state.getName())
                    .build();
            mappedStates.add(pState);
        }
        return mappedStates;
    }

    public PReceipt fromOtkReceipt(Receipt receipt) {
        // The symbol comes from the ISO currency code in the device's default locale; for example,
        // GBP in a UK locale gives "£". Currency.getInstance throws IllegalArgumentException for a
        // code it does not recognise. A null currency gives a null symbol.
        String currencySign = receipt.getCurrency() != null ? Currency.getInstance(receipt.getCurrency()).getSymbol(Locale.getDefault()) : null;
        // Both lists are mapped without null checks, so the receipt must supply tag and
        // suggested-tag lists, which may be empty.
        List<PTag> tags = fromOtkTagList(receipt.getTags());
        List<String> suggestedTags = fromOtkSuggestedTagNameList(receipt.getSuggestedTagNames());
        // Only AMOUNT and PERCENTAGE are carried over. Any other split type, including null,
        // becomes null.
        PSplitType splitType = receipt.getSplitType() == Receipt.SplitType.AMOUNT ? PSplitType.AMOUNT : receipt.getSplitType() == Receipt.SplitType.PERCENTAGE ? PSplitType.PERCENTAGE : null;
        // The file, the user-selected location and the submission method are dereferenced
        // directly, so they must be present. Category, period and created location are optional
        // and map to null when absent. The status comes from toReceiptStatus, and only the first
        // extraction warning is kept.
        return new PReceipt.Builder()
                .uuid(receipt.getUuid())
                .id(receipt.getId())
                .currency(receipt.getCurrency())
                .currencySign(currencySign)
                .expenseClaimable(receipt.getExpenseClaimable())
                .expenseTotal(receipt.getExpenseTotal())
                .category(receipt.getCategory() != null ? fromOtkCategory(receipt.getCategory()) : null)
                .description(receipt.getDescription())
                .filePath(receipt.getFile().getUrl() != null ? receipt.getFile().getUrl().toString() : null)
                .fileContentType(receipt.getFile() != null ? receipt.getFile().getContentType() : null)
                .fileThumbPath(receipt.getFile().getThumbUrl() != null ? receipt.getFile().getThumbUrl().toString() : null)
                .splitAmount(receipt.getSplitAmount())
                .splitType(splitType)
                .vendorName(receipt.getVendorName())
                .salesTaxTotal(receipt.getSalesTaxTotal())
                .selectedLocationName(receipt.getUserSelectedLocation().getName())
                .selectedLocationAddress(receipt.getUserSelectedLocation().getAddress())
                .selectedLatitude(receipt.getUserSelectedLocation().getLatitude())
                .selectedLongitude(receipt.getUserSelectedLocation().getLongitude())
                .createdAt(receipt.getCreatedAt())
                .createdAtLocal(receipt.getCreatedAtLocal())
                .date(receipt.getDate())
                .isSplit(receipt.isSplit())
                .isValid(receipt.isValid())
                .isUnclaimable(receipt.isUnclaimable())
                .isEmailSubmission(receipt.getSubmissionMethod().equals(SubmissionMethod.EMAIL))
                .hasCurrencyConverted(receipt.hasCurrencyConverted())
                .tags(tags)
                .suggestedTagNames(suggestedTags)
                .period(receipt.getPeriod() != null ? fromOtkPeriod(receipt.getPeriod()) : null)
                .statusResourceId(ReceiptUtils.getStatusResourceId(receipt, true))
                .titleResourceId(ReceiptUtils.getTitleResourceId(receipt))
                .createdAtLatitude(receipt.getCreatedLocation()!=null?receipt.getCreatedLocation().getLatitude():null)
                .createdAtLongitude(receipt.getCreatedLocation()!=null?receipt.getCreatedLocation().getLongitude():null)
                .status(toReceiptStatus(receipt.getUploadStatus(), receipt.getProcessingStatus()))
                .extractWarning(fromOtkExtractionWarningList(receipt.getExtractionWarnings()))
                .build();
    }

    /**
     * A processing status, when set to one of the three handled values, takes precedence over the
     * upload status. For example, UPLOADED with processing SUCCESS gives SUCCESS, a null
     * processing status with upload ERROR gives UPLOADING_ERROR, and both null gives UNKNOWN.
     */
    public final PReceipt.PReceiptStatus toReceiptStatus(UploadStatus uploadStatus, ProcessingStatus processingStatus) {
        // This switch has no default, so a processing value not listed here falls through to the
        // upload status check.
        if (processingStatus != null && processingStatus.getStatus() != null) {
            // ProcessingStatus override
            switch (processingStatus.getStatus()) {
                case IN_PROCESSING:
                    return PReceipt.PReceiptStatus.IN_PROCESSING;
                case SUCCESS:
                    return PReceipt.PReceiptStatus.SUCCESS;
                case FAILURE:
                    return PReceipt.PReceiptStatus.PROCESSING_ERROR;
            }
        }

        // Reached when there is no usable processing status, including when one of the upload
        // states is missing from the processing switch.
        if (uploadStatus != null && uploadStatus.getStatus() != null) {
            // UploadStatus
            switch (uploadStatus.getStatus()) {
                case WAITING:
                    return PReceipt.PReceiptStatus.WAITING;
                case UPLOADING:
                    return PReceipt.PReceiptStatus.UPLOADING;
                case UPLOADED:
                    return PReceipt.PReceiptStatus.UPLOADED;
                case UPDATING:
                    return PReceipt.PReceiptStatus.UPDATING;
                case ERROR:
                    return PReceipt.PReceiptStatus.UPLOADING_ERROR;
                default:
                    return PReceipt.PReceiptStatus.UNKNOWN;
            }
        }
        return PReceipt.PReceiptStatus.UNKNOWN;
    }

    /**
     * A null or empty list gives null, and otherwise only the first warning is used. For example,
     * three warnings map to a PExtractWarning built from the first one.
     */
    public final PExtractWarning fromOtkExtractionWarningList(List<ExtractionWarning> list) {
        if (list == null || list.size() == 0) {
            return null;
        } else {
            ExtractionWarning extractionWarning = list.get(0);

            return new PExtractWarning.Builder()
                    .title(extractionWarning.getTitle())
                    .description(extractionWarning.getDescription())
                    .build();
        }
    }

    /**
     * Each receipt goes through fromOtkReceipt in order, so an exception on any one receipt aborts
     * the whole list.
     */
    public List<PReceipt> fromOtkReceiptList(List<? extends Receipt> list) {
        List<PReceipt> mappedReceipts = new ArrayList<>();
        for (Receipt receipt : list) {
            mappedReceipts.add(fromOtkReceipt(receipt));
        }
        return mappedReceipts;
    }

    /**
     * Accountant, tax summary, settings and tips are optional and map to null when missing. A
     * missing subscription info makes isPrime false.
     */
    public PReceiptApplication fromOtkReceiptApplication(ReceiptApplication receiptApplication) {
        Accountant otkAccountant = receiptApplication.getAccountant();
        PAccountant pAccountant = otkAccountant != null ? fromOtkAccountant(otkAccountant) : null;

        TaxSummary otkTaxSummary = receiptApplication.getTaxSummary();
        PTaxSummary pTaxSummary = otkTaxSummary != null ? fromOtkTaxSummary(otkTaxSummary) : null;

        // Cast to int to match the builder's field.
        int newMonthlyPrimeSubscribers = (int) receiptApplication.getNewMonthlyPrimeSubscribers();
        Settings otkSettings = receiptApplication.getSettings();
        PSettings pSettings = otkSettings != null ? fromOtkSettings(otkSettings) : null;

        Tips otkTips = receiptApplication.getTips();
        PTips pTips = otkTips != null ? fromOtkTips(otkTips) : null;

        return new PReceiptApplication.Builder()
                .isPrime(receiptApplication.getSubscriptionInfo() != null && receiptApplication.getSubscriptionInfo().isPrime())
                .accountant(pAccountant)
                .newMonthlyPrimeSubscribers(newMonthlyPrimeSubscribers)
                .settings(pSettings)
                .taxSummary(pTaxSummary)
                .tips(pTips)
                .build();
    }

    /**
     * A plain copy. The saving must be non-null, which fromOtkHomeSummary relies on for both
     * savings.
     */
    public PSaving fromOtkSaving(Saving saving) {
        return new PSaving.Builder()
                .amount(saving.getAmount())
                .currency(saving.getCurrency())
                .text(saving.getText())
                .imageUrl(saving.getImageUrl())
                .build();
    }

    /**
     * Copies the three user preferences as they are. The settings object must be non-null.
     */
    public PSettings fromOtkSettings(Settings settings) {
        return new PSettings.Builder()
                .savePhotosToCameraRoll(settings.getSavePhotosToCameraRoll())
                .goToCameraOnAppOpen(settings.getGoToCameraOnAppOpen())
                .estimatedAnnualProfit(settings.getEstimatedAnnualProfit())
                .build();
    }

    /**
     * Maps name, expiration and prime flag. fromOtkReceiptApplication does not use this method and
     * reads isPrime directly.
     */
    public PSubscriptionInfo fromOtkSubscriptionInfo(SubscriptionInfo info) {
        return new PSubscriptionInfo.Builder()
                .name(info.getSubscriptionName())
                .expirationDate(info.getExpirationDate())
                .prime(info.isPrime())
                .build();
    }
}
