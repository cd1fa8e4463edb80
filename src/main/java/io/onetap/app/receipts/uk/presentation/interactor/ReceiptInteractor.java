/*
 * Connects the presentation layer to the kit's receipt store for the current user: it reads,
 * queries, creates, edits, trashes and tags receipts, and turns kit Receipt and Category objects
 * into PReceipt and PCategory through the mapper. Kit RxJava 1 observables are converted with
 * RxJavaInterop, and most results go through toSubject, which subscribes to the source at once and
 * hands back a PublishSubject. An edit finds the receipt (through findReceipt or a scan of the
 * categories), takes an editable copy with edit(), and passes that copy to the kit. loadReceipts
 * stores its page size in the shared receiptLimit field before it builds the query.
 */
package io.onetap.app.receipts.uk.presentation.interactor;

import android.webkit.MimeTypeMap;

import com.norderen.android.rbcamera.ResultFile;

import hu.akarnokd.rxjava.interop.RxJavaInterop;

import io.onetap.app.receipts.uk.presentation.model.PCategory;
import io.onetap.app.receipts.uk.presentation.model.PReceipt;
import io.onetap.app.receipts.uk.presentation.model.PSplitType;
import io.onetap.app.receipts.uk.presentation.model.PTag;
import io.onetap.app.receipts.uk.util.RetryFileWrapper;
import io.onetap.app.receipts.uk.util.RxUtils;
import io.onetap.kit.OneTapKit;
import io.onetap.kit.data.model.receipts.Category;
import io.onetap.kit.data.model.receipts.Receipt;
import io.onetap.kit.data.model.receipts.Tag;
import io.onetap.kit.data.store.Operation;
import io.onetap.kit.data.store.Query;
import io.onetap.kit.data.store.StoreList;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.subjects.PublishSubject;
import io.realm.Sort;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import timber.log.Timber;

public class ReceiptInteractor implements IReceiptInteractor {

    public OneTapKit kit;
    /**
     * Page size for the running loadReceipts call, where 0 means no limit; loadReceipts overwrites
     * it for each known loading type, and the value stays in the field between calls.
     */
    public int receiptLimit = 0;
    public ModelMapper mapper;

    public ReceiptInteractor(final OneTapKit kit, final ModelMapper mapper) {
        this.kit = kit;
        this.mapper = mapper;
    }

    /**
     * True only when a user is signed in and that user has a receipt application; methods that
     * check it return an empty result instead of throwing.
     */
    public final boolean isReceiptAppAvailable() {
        return kit.getCurrentUser() != null
                && kit.getCurrentUser().getReceiptApplication() != null;
    }

    /**
     * Skips the availability check, so it throws NullPointerException when there is no user or
     * receipt application.
     */
    @Override public List<PReceipt> getReceipts() {
        return mapper
                .fromOtkReceiptList(kit.getCurrentUser().getReceiptApplication().getReceipts());
    }

    @Override public Observable<List<PReceipt>> getReceipts(final Collection<String> receiptIds) {
        // The first id seeds the query and the loop then ORs every id, the first one included, so
        // ids {"5","7"} give id=5 OR id=5 OR id=7. An empty collection throws
        // NoSuchElementException, and a non-numeric id throws NumberFormatException.
        final Query<? extends Receipt> query = kit.getCurrentUser().getReceiptApplication().getReceipts().query()
                .where("id", Operation.EQUAL_TO, Long.parseLong(receiptIds.iterator().next()));
        for (final String receiptId : receiptIds) {
            query.or().where("id", Operation.EQUAL_TO, Long.parseLong(receiptId));
        }
        return toSubject(RxJavaInterop.toV2Observable(query.observeAll()).map(mapper::fromOtkReceiptList));
    }

    @Override public List<PCategory> getCategories() {
        // Returns an empty list instead of throwing when there is no user or receipt application.
        if (!isReceiptAppAvailable()) {
            return Collections.emptyList();
        }
        return toPCategories(kit.getCurrentUser().getReceiptApplication().getCategories());
    }

    public final List<PCategory> toPCategories(final List<Category> otkCategories) {
        final List<PCategory> list = new ArrayList<>(otkCategories.size());
        for (final Category category : otkCategories) {
            list.add(mapper.fromOtkCategory(category));
        }
        return list;
    }

    @Override public int getNumberOfProcessedReceipts() {
        int processed = 0;
        // Loads and maps the full receipt list on each call and counts only the receipts with
        // status SUCCESS; it throws when no user is signed in.
        for (final PReceipt receipt : this.getReceipts()) {
            if (receipt.getStatus() == PReceipt.PReceiptStatus.SUCCESS) {
                processed++;
            }
        }
        return processed;
    }

    @Override public Observable<PReceipt> fetchReceipt(final long id) {
        // Without a signed-in user this returns an empty stream that completes at once, not an
        // error.
        if (this.kit.getCurrentUser() == null) {
            return Observable.empty();
        }
        return toSubject(RxJavaInterop.toV2Observable(this.kit.getReceipt(this.kit.getCurrentUser().getId(), id))
                .map(mapper::fromOtkReceipt));
    }

    @Override public Observable<PReceipt> getReceiptByIdInCategories(long id) {
        // The search runs synchronously when the method is called. It checks each category's
        // receipts in order and emits the first receipt whose id matches; with no match it returns
        // an empty stream.
        for (final Category otkCategory : kit.getCurrentUser().getReceiptApplication().getCategories()) {
            for (final Receipt otkReceipt : otkCategory.getReceipts()) {
                if (otkReceipt.getId() == id) {
                    return Observable.just(mapper.fromOtkReceipt(otkReceipt));
                }
            }
        }
        return Observable.empty();
    }

    @Override public Observable<io.onetap.app.receipts.uk.presentation.model.PReceipt> getReceipt(final long id) {
        return toSubject(findReceipt("id", id).map(this::toReceiptById));
    }

    @Override public Observable<PReceipt> dismissExtractionWarnings(final String receiptUuid) {
        if (kit.getCurrentUser() == null) {
            return Observable.empty();
        }
        final long userId = kit.getCurrentUser().getId();
        // take(1) stops after the first matching receipt. The filter drops that receipt when it
        // has no warnings, so the stream then completes without a value and the kit is never
        // called.
        return toSubject(findReceipt("uuid", receiptUuid)
                .take(1)
                .filter(ReceiptInteractor::hasExtractionWarnings)
                .flatMap(otkReceipt -> dismissWarnings(userId, otkReceipt))
                .map(mapper::fromOtkReceipt));
    }

    @Override
    public Observable<List<PReceipt>> getReceiptsByCategory(final String categorySlug, final String periodKey) {
        // Emits one mapped list for each category whose slug equals categorySlug; the category
        // list is read when this method is called, not on subscription.
        return toSubject(Observable.just(
                kit.getCurrentUser().getReceiptApplication().getCategories())
                .flatMap(Observable::fromIterable)
                .filter(category -> category.getSlug().equals(categorySlug))
                .flatMap(otkCategory -> queryReceiptsForCategory(periodKey, categorySlug, otkCategory)));
    }

    @Override
    public Observable<List<PReceipt>> getUncategorisedReceipts(String periodKey) {
        // A receipt counts as uncategorised when category_slug is null, and both conditions must
        // hold, so the period key has to match exactly as well.
        return toSubject(RxJavaInterop.toV2Observable(this.kit.getCurrentUser().getReceiptApplication().getReceipts()
                .query()
                .where("category_slug", Operation.IS_NULL)
                .where("period_key", Operation.EQUAL_TO, periodKey)
                .observeAll()).map(this::toPReceipts));
    }

    /**
     * Maps every receipt in iteration order; loadReceipts also calls it through a raw-typed
     * function.
     */
    public final List<PReceipt> toPReceipts(final StoreList<? extends Receipt> otkReceipts) {
        final List<PReceipt> receipts = new ArrayList<>();
        for (final Receipt otkReceipt : otkReceipts) {
            receipts.add(this.mapper.fromOtkReceipt(otkReceipt));
        }
        return receipts;
    }

    @Override public Observable<PReceipt> getReceipt(final String receiptUuid) {
        return toSubject(findReceipt("uuid", receiptUuid).map(this::toReceiptByUuid));
    }

    @Override public boolean isReceiptRetriable(final PReceipt receipt) {
        RetryFileWrapper retryFileWrapper = null;
        // The wrapper is built only to test the receipt's file data and is then thrown away. The
        // answer is true whenever the constructor returns, and false only when it throws
        // NullPointerException, which is logged.
        try {
            retryFileWrapper = new RetryFileWrapper(
                    getMimeTypeFromExtension(receipt.getFileSuffix()),
                    receipt.getFilePath(),
                    receipt.getFileThumbPath());
        } catch (final NullPointerException e) {
            Timber.e(e,
                    "Tried retry receipt upload but caught NPE. File path %s, thumb path %s",
                    receipt.getFilePath(),
                    receipt.getFileThumbPath());
        }
        return retryFileWrapper != null;
    }

    @Override public String getMimeTypeFromExtension(final String fileExtension) {
        // Android's MimeTypeMap returns null when it has no MIME type for the extension.
        return MimeTypeMap.getSingleton().getMimeTypeFromExtension(fileExtension);
    }

    @Override
    public Observable<PReceipt> createReceipt(final RetryFileWrapper retryFileWrapper,
                                                                                            final String description,
                                                                                            final String category) {
        // Needs a signed-in user, because the user id is read when this method is called.
        return toSubject(RxJavaInterop
                .toV2Observable(kit.createReceipt(kit.getCurrentUser().getId(),
                 retryFileWrapper,
                 description,
                 category))
                .map(this::toCreatedReceipt));
    }

    private PReceipt toCreatedReceipt(final Receipt otkReceipt) {
        return mapper.fromOtkReceipt(otkReceipt);
    }

    @Override public Observable<PReceipt> createReceiptManually(final String vendorName,
                                                                         final String receiptNumber,
                                                                         final Date date,
                                                                         final String description,
                                                                         final String category,
                                                                         final String amount,
                                                                         final ResultFile resultFile,
                                                                         final List<PTag> tags,
                                                                         final String periodKey) {
        // tags must not be null; only the tag ids are sent to the kit.
        List<Long> tagIds = new ArrayList<>();
        for (final PTag tag : tags) {
            tagIds.add(tag.getId());
        }
        // This result does not go through toSubject, so the converted kit observable is subscribed
        // only when the caller subscribes. A null resultFile sends no file wrapper.
        return RxJavaInterop.toV2Observable(
                kit.createReceiptManually(
                        kit.getCurrentUser().getId(),
                        vendorName,
                        receiptNumber,
                        date,
                        description,
                        category,
                        amount,
                        "",
                        "",
                        "",
                        "",
                        (resultFile == null? null : new RetryFileWrapper(resultFile)),
                        tagIds,
                        periodKey))
                .map(this::toManualReceipt);
    }

    private PReceipt toManualReceipt(final Receipt otkRec) {
        return this.mapper.fromOtkReceipt(otkRec);
    }

    @Override public Observable<Boolean> updateReceiptInCategory(final PReceipt pReceipt) {
        // Finds the first category receipt whose id equals the PReceipt's id, applies the edits to
        // a copy, sends it through kit.updateReceipt, and emits true once the kit emits the
        // updated receipt.
        for (final Category otkCategory : this.kit.getCurrentUser().getReceiptApplication().getCategories()) {
            for (final Receipt otkReceipt : otkCategory.getReceipts()) {
                if (otkReceipt.getId().equals(pReceipt.getId())) {
                    return toSubject(Observable.just(otkReceipt)
                            .map(receipt -> applyCategoryEdit(pReceipt, receipt))
                            .flatMap(this::updateInCategory)
                            .map(receipt -> ackCategoryUpdate(receipt)));
                }
            }
        }
        // This error is returned directly, without going through toSubject.
        return Observable.error(new Throwable("Receipt not found in category"));
    }

    private Receipt applyCategoryEdit(PReceipt pReceipt, Receipt receipt) {
        return applyEdits(receipt, pReceipt);
    }

    private ObservableSource<? extends Receipt> updateInCategory(final Receipt receipt) {
        return RxJavaInterop.toV2Observable(this.kit.updateReceipt(receipt));
    }

    /**
     * Ignores the receipt, so any receipt the kit emits counts as success.
     */
    public static Boolean ackCategoryUpdate(final Receipt receipt) {
        return true;
    }

    @Override public Observable<Boolean> updateReceipt(final PReceipt pReceipt) {
        // findReceipt drops nulls and lookup errors, so when no receipt has this id nothing is
        // emitted and no update is sent. take(1) stops at the first match, so later store changes
        // cause no further updates.
        return toSubject(findReceipt("id", pReceipt.getId())
                .take(1)
                .map(receipt -> applyUpdate(pReceipt, receipt))
                .flatMap(this::updateRemote)
                .map(ReceiptInteractor::ackReceiptUpdate));
    }

    private Receipt applyUpdate(final PReceipt receipt, final Receipt otkReceipt) {
        return applyEdits(otkReceipt, receipt);
    }

    private ObservableSource<? extends Receipt> updateRemote(final Receipt receipt) {
        return RxJavaInterop.toV2Observable(this.kit.updateReceipt(receipt));
    }

    public static Boolean ackReceiptUpdate(final Receipt receipt) {
        return true;
    }

    /**
     * The receipt is looked up by uuid. If that stream errors or ends without a receipt, the
     * category receipts are searched instead. The kit receives the copy returned by edit(). When
     * neither lookup finds the receipt, nothing is trashed and no value is emitted.
     */
    @Override public Observable<Boolean> trashReceipt(final PReceipt pReceipt) {
        // A failed query inside findReceipt becomes a dropped null, so that case also reaches
        // switchIfEmpty. The deferred category scan therefore runs only after the uuid lookup
        // completes with no receipt.
        return toSubject(findReceipt("uuid", pReceipt.getUuid())
                .map(ReceiptInteractor::passThrough)
                // When the lookup fails, search the receipts of the categories instead
                .onErrorResumeNext(throwable -> {
                    // On this path the category scan happens at the moment the error arrives.
                    return fallbackToCategoryLookup(pReceipt, throwable);
                })
                .switchIfEmpty(Observable.defer(() -> fallbackToCategoryLookup(pReceipt, null)))
                .take(1)
                .map(Receipt::edit)
                .flatMap(this::deleteReceipt)
                .map(ReceiptInteractor::ackTrashed));
    }

    public static Receipt passThrough(final Receipt r) {
        return r;
    }

    /**
     * The throwable is ignored, because both fallbacks search by the receipt's uuid.
     */
    private ObservableSource<Receipt> fallbackToCategoryLookup(PReceipt pr, Throwable t) {
        return findReceiptInCategories(pr.getUuid());
    }

    /**
     * Returns the first receipt, in category order, whose uuid equals the given one, or an empty
     * stream if none does. The search runs when this method is called and needs a signed-in user
     * with a receipt application.
     */
    public final Observable<Receipt> findReceiptInCategories(final String uuid) {
        for (final Category otkCategory : this.kit.getCurrentUser().getReceiptApplication().getCategories()) {
            for (final Receipt otkReceipt : otkCategory.getReceipts()) {
                if (otkReceipt.getUuid().equals(uuid)) {
                    return Observable.just(otkReceipt);
                }
            }
        }
        return Observable.empty();
    }

    private ObservableSource deleteReceipt(final Receipt editReceipt) {
        // Any Void value can only be null, and RxJava 2 does not allow null items, so each value
        // is replaced by RxUtils.NOTIFICATION before conversion.
        return RxJavaInterop.toV2Observable(this.kit.trashReceipt(editReceipt)
                .map(ReceiptInteractor::voidToNotification));
    }

    public static Boolean ackTrashed(final Object notification) {
        return true;
    }

    @Override public Observable<PReceipt> retryReceiptUpload(final String receiptUuid) {
        // Needs a signed-in user, because the user id is read when this method is called.
        return toSubject(RxJavaInterop
                .toV2Observable(this.kit.retryReceiptUpload(this.kit.getCurrentUser().getId(), receiptUuid))
                .map(this::toRetriedReceipt));
    }

    private PReceipt toRetriedReceipt(final Receipt otkReceipt) {
        return this.mapper.fromOtkReceipt(otkReceipt);
    }

    @Override public io.reactivex.Observable<List<PReceipt>>
    loadReceipts(final ReceiptLoadingType receiptLoadingType) {

        final StoreList<? extends Receipt> otkReceipts =
                kit.getCurrentUser().getReceiptApplication().getReceipts();

        final Query<? extends Receipt> query;

        // RECENT caps the list at 15, while ALL and PROCESSING set the limit to 0, which means no
        // limit. The default branch does not touch receiptLimit, so it keeps whatever the previous
        // call set.
        switch (receiptLoadingType) {
            case RECENT:
                this.receiptLimit = 15;
                query = recentReceiptsQuery(otkReceipts);
                break;
            case ALL:
                this.receiptLimit = 0;
                query = processedReceiptsQuery(otkReceipts);
                break;
            case PROCESSING:
                this.receiptLimit = 0;
                query = processingReceiptsQuery(otkReceipts);
                break;
            default:
                query = recentReceiptsQuery(otkReceipts);
                break;
        }

        io.reactivex.Observable observable;
        // For RECENT, 15 > 0, so the query is cut to its first 15 receipts in the query's sort
        // order.
        if (this.receiptLimit > 0) {
            observable = RxJavaInterop.toV2Observable(query.limit(this.receiptLimit).observeAll());
        } else {
            observable = RxJavaInterop.toV2Observable(query.observeAll());
        }

        // The raw Function lets the untyped observable be mapped through toPReceipts.
        return toSubject(observable.map((Function<StoreList, List>) storeList ->
                this.toPReceipts(storeList)));
    }

    /**
     * Selects receipts whose processing status is success, with newest created_at first;
     * loadReceipts adds the 15 limit for RECENT.
     */
    public final Query<? extends Receipt> recentReceiptsQuery(final StoreList<? extends Receipt> otkReceipts) {
        return otkReceipts.query()
                .where("processing_status.internal_status", Operation.EQUAL_TO, "success")
                .sort("created_at", Sort.DESCENDING);
    }

    /**
     * Selects receipts with no period_key; descending sorts on createdAtLocal and then created_at
     * are added in that order.
     */
    public final Query<? extends Receipt> processingReceiptsQuery(final StoreList<? extends Receipt> otkReceipts) {
        return otkReceipts.query()
                .where("period_key", Operation.IS_NULL)
                .sort("createdAtLocal", Sort.DESCENDING)
                .sort("created_at", Sort.DESCENDING);
    }

    /**
     * Selects receipts whose processing status is success, with descending sorts on periodOrder,
     * date and created_at added in that order; no limit is applied.
     */
    public final Query<? extends Receipt> processedReceiptsQuery(final StoreList<? extends Receipt> otkReceipts) {
        return otkReceipts
                .query()
                .where("processing_status.internal_status", Operation.EQUAL_TO, "success")
                .sort("periodOrder", Sort.DESCENDING)
                .sort("date", Sort.DESCENDING)
                .sort("created_at", Sort.DESCENDING);
    }

    /**
     * Subscribes to the source right away, so the work starts when this is called, not when the
     * caller subscribes. A PublishSubject replays nothing: items sent before the caller
     * subscribes, including any sent synchronously during this subscribe, are missed. A subscriber
     * that arrives after the subject has finished sees only the terminal event.
     */
    public final <T> Observable<T> toSubject(io.reactivex.Observable<T> observable) {
        final PublishSubject<T> subject = PublishSubject.create();
        observable.subscribe(subject);
        return subject;
    }

    public final Receipt applyEdits(final Receipt otkReceipt, final PReceipt rReceipt) {
        // edit() returns the copy that is changed and later sent to the kit; if it returns null,
        // the original receipt comes back with none of the edits applied.
        final Receipt editedReceipt = otkReceipt.edit();

        if (editedReceipt == null) {
            return otkReceipt;
        }

        // A null category keeps the current one, but every field below is passed to its setter
        // even when the PReceipt holds null.
        if (rReceipt.getCategory() != null) {
            editedReceipt.setCategory(rReceipt.getCategory().getSourceCategory());
        }
        editedReceipt.setDate(rReceipt.getDate());
        editedReceipt.setDescription(rReceipt.getDescription());
        editedReceipt.setExpenseTotal(rReceipt.getExpenseTotal());
        // The copy's getUserSelectedLocation() must not be null, or these four lines throw.
        editedReceipt.getUserSelectedLocation().setName(rReceipt.getSelectedLocationName());
        editedReceipt.getUserSelectedLocation().setAddress(rReceipt.getSelectedLocationAddress());
        editedReceipt.getUserSelectedLocation().setLatitude(rReceipt.getSelectedLatitude());
        editedReceipt.getUserSelectedLocation().setLongitude(rReceipt.getSelectedLongitude());
        editedReceipt.setVendorName(rReceipt.getVendorName());
        editedReceipt.setSalesTaxTotal(rReceipt.getSalesTaxTotal());
        // A split is applied only for AMOUNT or PERCENTAGE; an unsplit PReceipt, or any other
        // split type, leaves the copy's split as it was.
        if (rReceipt.isSplit()) {
            if (rReceipt.getSplitType() == PSplitType.AMOUNT) {
                editedReceipt.split(rReceipt.getSplitAmount(), Receipt.SplitType.AMOUNT);
            } else if (rReceipt.getSplitType() == PSplitType.PERCENTAGE) {
                editedReceipt.split(rReceipt.getSplitAmount(), Receipt.SplitType.PERCENTAGE);
            }
        }
        // Tags are replaced, not merged: the list is cleared and refilled with an editable copy of
        // each tag the kit finds for the PReceipt's tag ids.
        editedReceipt.getTags().clear();
        for (final Tag otkTag : this.kit.findTagsById(rReceipt.getTagsIds())) {
            editedReceipt.getTags().add(otkTag.edit());
        }
        return editedReceipt;
    }

    public final io.reactivex.Observable<? extends Receipt> findReceipt(final String key, final Object value) {
        // With no user or receipt application the stream is empty, so callers such as
        // updateReceipt emit nothing.
        if (!this.isReceiptAppAvailable()) {
            return io.reactivex.Observable.empty();
        }
        // Errors from observeOne are logged and turned into null, and the null filter drops those
        // along with null results, so a failed or missing lookup emits no receipt. The
        // subscription is made on the Android main thread.
        return RxJavaInterop.toV2Observable(kit.getCurrentUser().getReceiptApplication().getReceipts().query()
                .where(key, Operation.EQUAL_TO, value)
                .observeOne()
                .onErrorReturn(ReceiptInteractor::logErrorReturnNull)
                .filter(RxUtils::nonNull))
                .subscribeOn(AndroidSchedulers.mainThread());
    }

    private io.onetap.app.receipts.uk.presentation.model.PReceipt toReceiptByUuid(final Receipt otkReceipt) {
        return this.mapper.fromOtkReceipt(otkReceipt);
    }

    private io.onetap.app.receipts.uk.presentation.model.PReceipt toReceiptById(final Receipt otkReceipt) {
        return this.mapper.fromOtkReceipt(otkReceipt);
    }

    /**
     * A null list and an empty list both count as no warnings.
     */
    public static boolean hasExtractionWarnings(final Receipt otkReceipt) {
        return otkReceipt.getExtractionWarnings() != null && otkReceipt.getExtractionWarnings().size() > 0;
    }

    /**
     * It is generic so it fits onErrorReturn for any item type; the null it returns is removed by
     * the RxUtils::nonNull filter in findReceipt.
     */
    public static <T> T logErrorReturnNull(Throwable throwable) {
        Timber.w(throwable);
        return null;
    }

    private ObservableSource<? extends Receipt> dismissWarnings(long userId, Receipt receipt) {
        return RxJavaInterop.toV2Observable(this.kit.dismissReceiptExtractionWarnings(userId, receipt.getId()));
    }

    @Override public Observable<?> addTagNamesToReceipt(final String receiptUuid,
                                                                 final List<String> names) {
        // When names is null or empty the stream completes without calling the kit. take(1) stops
        // later store changes from sending the tags again.
        return toSubject(findReceipt("uuid", receiptUuid)
                .take(1)
                .filter(receipt -> hasNewTags(names, receipt))
                .flatMap(receipt -> addTagNames(names, receipt)));
    }

    /**
     * The check ignores the receipt and only tests that the list has names.
     */
    public static boolean hasNewTags(List<String> tagNames, Receipt receipt) {
        return tagNames != null && tagNames.size() > 0;
    }

    private ObservableSource addTagNames(List<String> tagNames, Receipt receipt) {
        // Builds the full list the kit will store: startWith puts the new names first, then the
        // receipt's current tag names, and distinct keeps each name's first occurrence using
        // case-sensitive String equality. For example, names [Fuel, Work] with existing tags
        // [Work, Travel] give [Fuel, Work, Travel].
        return Observable
                .<Tag>fromIterable(receipt.getTags())
                .map(Tag::getName)
                .startWith(tagNames)
                .distinct()
                .toList()
                .flatMapObservable(tagNamesWithNewAdditionalTags -> updateTags(receipt, tagNamesWithNewAdditionalTags));
    }

    private ObservableSource updateTags(Receipt receipt, List<String> authorisedTagsNames) {
        // The kit receives every tag name, not only the new ones, and the list it emits is
        // replaced by RxUtils.NOTIFICATION.
        return RxJavaInterop.toV2Observable(this.kit.updateReceiptTags(
                this.kit.getCurrentUser().getId(),
                receipt.getId(),
                authorisedTagsNames)).map(ReceiptInteractor::listToNotification);
    }

    public static Object listToNotification(List<?> otkTags) {
        return RxUtils.NOTIFICATION;
    }

    private ObservableSource<List<PReceipt>> queryReceiptsForCategory(String periodKey, String categorySlug, Category otkCategory) {
        // Limits this category's receipts to those that match both the period key and the slug.
        return RxJavaInterop.toV2Observable(otkCategory.getReceipts()
                .query()
                .where("period_key", Operation.EQUAL_TO, periodKey)
                .where("category_slug", Operation.EQUAL_TO, categorySlug)
                .observeAll()).map(ReceiptInteractor.this::toPReceipts);
    }

    public static Object voidToNotification(Void aVoid) {
        return RxUtils.NOTIFICATION;
    }

    /**
     * Chooses the query and page size in loadReceipts. RECENT returns at most 15 successful
     * receipts, ALL returns every successful receipt, and PROCESSING returns the receipts with no
     * period key.
     */
    public enum ReceiptLoadingType {
        RECENT,
        ALL,
        PROCESSING
    }
}
