/*
 * Drives the screen for entering a receipt by hand or editing a stored one, and keeps every
 * pending value in a shared EditCache rather than in the view. bindView subscribes to the view's
 * click and text streams; each handler writes into the cache and echoes formatted values back.
 * handleArguments then either loads a receipt by uuid, which fills the cache and view through
 * applyReceipt, or shows the blank form. receiptUuid picks the branch in several places: on the
 * done action a null uuid creates a receipt after isValidForSave, while a set uuid refetches the
 * receipt, validates it, merges the cache and updates it. Results from the category, tag and
 * camera screens arrive through onActivityResult and also land in the cache.
 */
package io.onetap.app.receipts.uk.edit;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.norderen.android.rbcamera.OneTapCamera;
import com.norderen.android.rbcamera.ResultFile;
import com.squareup.picasso.Picasso;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import io.onetap.app.receipts.uk.R;
import io.onetap.app.receipts.uk.analytics.Tracker;
import io.onetap.app.receipts.uk.fragment.SplitReceiptDialogFragment;
import io.onetap.app.receipts.uk.inject.Scopes;
import io.onetap.app.receipts.uk.mvp.presenter.OneTapKitPresenter;
import io.onetap.app.receipts.uk.navigation.Navigator;
import io.onetap.app.receipts.uk.permissions.PermissionsManager;
import io.onetap.app.receipts.uk.presentation.interactor.IDataInteractor;
import io.onetap.app.receipts.uk.presentation.interactor.IReceiptInteractor;
import io.onetap.app.receipts.uk.presentation.interactor.IUserInteractor;
import io.onetap.app.receipts.uk.presentation.model.PCategory;
import io.onetap.app.receipts.uk.presentation.model.PFeatures;
import io.onetap.app.receipts.uk.presentation.model.PReceipt;
import io.onetap.app.receipts.uk.presentation.model.PSplitType;
import io.onetap.app.receipts.uk.presentation.model.PTag;
import io.onetap.app.receipts.uk.util.AmountFormatter;
import io.onetap.app.receipts.uk.util.AmountValidator;
import io.onetap.app.receipts.uk.util.AssetUtils;
import io.onetap.app.receipts.uk.util.DateFormatter;
import io.onetap.app.receipts.uk.util.ResourcesProvider;
import io.onetap.app.receipts.uk.util.TextUtils;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.exceptions.Exceptions;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileOutputStream;
import java.math.BigDecimal;
import java.math.MathContext;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import javax.inject.Inject;

import timber.log.Timber;

@Scopes.ActivityScoped
public class EditPresenter extends OneTapKitPresenter<EditMvpView> implements DatePickerDialog.OnDateSetListener, SplitReceiptDialogFragment.OnAmountSplitListener {

    /**
     * Bundle keys read by handleArguments; a non-empty value under the uuid key selects edit mode
     * instead of the blank form.
     */
    private static final String EXTRA_ARG_RECEIPT_UUID = "receipt_uuid";
    private static final String EXTRA_ARG_SHOW_SCANS_LEFT = "show_scans_left";
    private static final String EXTRA_ARG_SCANS_LEFT = "scans_left";
    private static final String EXTRA_ARG_SHOW_UNLIMITED = "show_unlimited";

    //Activity result codes
    private static final int REQUEST_CODE_CATEGORY = 17;
    /**
     * Request codes given when starting the tag screen and the camera; onActivityResult matches
     * them, along with the category code, to route each result.
     */
    private static final int REQUEST_CODE_TAGS = 16;
    private static final int REQUEST_CODE_CAMERA = 13;

    /**
     * Shared error sink for every stream that can fail; it forwards to the inherited error handler
     * only while a view is bound.
     */
    public Consumer<Throwable> errorConsumer;
    public final IDataInteractor dataInteractor;
    public final IReceiptInteractor receiptInteractor;
    public final IUserInteractor userInteractor;
    public final AmountValidator amountValidator;
    public final AmountFormatter amountFormatter;
    public final DateFormatter dateFormatter;
    public final ResourcesProvider resourcesProvider;
    public final Navigator navigator;
    public final EditCache editCache;
    public final OneTapCamera.Params cameraParams;
    public final Picasso picasso;
    public final Tracker tracker;
    public final PermissionsManager permissionsManager;
    /**
     * Null while creating a new receipt and set from the loaded receipt in applyReceipt. The done
     * action, image click, delete flow and warning dismissal all check it to choose the edit
     * branch.
     */
    public String receiptUuid;
    /**
     * First file picked on the camera screen, handed unchanged to createReceiptManually.
     */
    public ResultFile pendingResultFile;

    @Inject
    public EditPresenter(IDataInteractor dataInteractor,
                          IReceiptInteractor receiptInteractor,
                          IUserInteractor userInteractor,
                          AmountValidator amountValidator,
                          AmountFormatter amountFormatter,
                          DateFormatter dateFormatter,
                          ResourcesProvider resourcesProvider,
                          Navigator navigator,
                          EditCache editCache,
                          OneTapCamera.Params cameraParams,
                          Picasso picasso,
                          Tracker tracker,
                          PermissionsManager permissionsManager) {
        super(navigator, resourcesProvider, dataInteractor);
        errorConsumer = this::handleError;
        this.dataInteractor = dataInteractor;
        this.receiptInteractor = receiptInteractor;
        this.userInteractor = userInteractor;
        this.amountValidator = amountValidator;
        this.amountFormatter = amountFormatter;
        this.dateFormatter = dateFormatter;
        this.resourcesProvider = resourcesProvider;
        this.navigator = navigator;
        this.editCache = editCache;
        this.cameraParams = cameraParams;
        this.picasso = picasso;
        this.tracker = tracker;
        this.permissionsManager = permissionsManager;
        // Both start null, so a fresh presenter takes the create branches until a receipt loads.
        receiptUuid = null;
        pendingResultFile = null;
    }

    @Override
    public void unbindView() {
        super.unbindView();
        // receiptUuid is cleared before discardChanges, so dismissExtractionWarnings inside it
        // sees no uuid and sends nothing; here only the cache is invalidated.
        receiptUuid = null;
        pendingResultFile = null;
        discardChanges();
    }

    @Override
    public void bindView(@NonNull EditMvpView view) {
        super.bindView(view);

        // The VAT hint is resolved for the locale reported by the user interactor.
        view.setVatInputHint(resourcesProvider.getLocalizedString(userInteractor.getLocale(), R.string.vat));

        // Click and text streams are wired on every bind, and their subscriptions go into the
        // inherited subscriptions container.
        bindClicks();
        bindInputChanges();
    }

    private ObservableSource<Integer> fetchScansLeft(PReceipt receipt) throws Exception {
        // Ignores the created receipt and takes only the first scans-left value, so the
        // add-receipt event is tracked once per creation.
        return dataInteractor.getScansLeft().take(1);
    }

    private void trackReceiptAdded(Integer scansLeft) throws Exception {
        tracker.trackAddReceipt("Manual", 1, scansLeft);
    }

    /**
     * The success consumers for create, update and warning dismissal do nothing; failures still
     * reach errorConsumer.
     */
    public static void onReceiptCreated(Integer numOfScansLeft) throws Exception {
        // Do nothing
    }

    private boolean hasReceiptUuid(Object o) throws Exception {
        // Filter for delete confirmations: it ignores the event and lets it through only when an
        // existing receipt is open, so confirming on a new form does nothing.
        return receiptUuid != null;
    }

    private ObservableSource<PReceipt> fetchReceiptForDelete(Object o) throws Exception {
        // Refetches the open receipt and takes one emission, so trashReceipt runs once per
        // confirmation.
        return receiptInteractor.getReceipt(receiptUuid).take(1);
    }

    private void trackReceiptDeleted(Boolean result) throws Exception {
        tracker.trackReceiptDeleted("More action");
    }

    public static void onReceiptUpdated(Boolean receipt) throws Exception {
        // Do nothing
    }

    private boolean isValidForUpdate(PReceipt receipt) throws Exception {
        // Used by the update stream, so failing checks show field errors.
        return validateForm(false);
    }

    private boolean isValidSilently(PReceipt receipt) throws Exception {
        // Used by the tracking stream: the same checks run, but no error texts are set, so errors
        // are not shown twice.
        return validateForm(true);
    }

    public static void onWarningsDismissed(PReceipt receipt) throws Exception {
        //Do nothing
    }

    private void onSuggestedTagsVisibility(Boolean isVisible) throws Exception {
        view.displaySuggestedTags(isVisible);
    }

    private void onDateClicked(Object event) throws Exception {
        // Defaults to today when no date is cached. The month stays Calendar's zero-based value
        // (March is 2), and onDateSet writes it back into Calendar.MONTH unchanged.
        Calendar dateCalendar = Calendar.getInstance();
        if (editCache.getDate() != null) {
            dateCalendar.setTime(editCache.getDate());
        }
        view.displayDateSelector(
                dateCalendar.get(Calendar.YEAR),
                dateCalendar.get(Calendar.MONTH),
                dateCalendar.get(Calendar.DATE)
        );
    }

    private void onCategoryClicked(Object event) throws Exception {
        // The current slug is passed so the category screen can preselect it; the chosen slug
        // comes back through onActivityResult.
        navigator.startCategoryActivity(REQUEST_CODE_CATEGORY, editCache.getCategorySlug());
    }

    private void onTagListClicked(Object event) throws Exception {
        tracker.trackAddTagsScreenOpened("Edit Receipt screen");
        // The list passed to the tag screen holds the names of the cached tags.
        ArrayList<String> uuid = tagNames(editCache.getTags());
        navigator.startAddTagsActivity(REQUEST_CODE_TAGS,
                true,
                uuid,
                receiptUuid);
    }

    private void onImageAddClicked(Object event) throws Exception {
        if (view == null) {
            return;
        }

        // For an existing receipt the image area opens a preview of the stored image. Only a new
        // receipt offers the image selector, whose result comes back under REQUEST_CODE_CAMERA.
        if (receiptUuid != null) {
            tracker.trackReceiptImageViewed("Receipt detail screen");
            navigator.startReceiptPreviewActivity(-1, editCache.getSupplierName(), receiptUuid, false);
        } else {
            view.displayImageSelector(cameraParams, REQUEST_CODE_CAMERA);
        }
    }

    private void onUnlimitedScansClicked(Object event) throws Exception {
        tracker.trackViewedPrime("Edit receipt screen");
        navigator.startPrimeSubscriptionActivity();
    }

    private void onNoteChanged(String note) throws Exception {
        // The cache is written first, then the view is echoed; every note edit from the text
        // stream passes through here.
        editCache.setNote(note);
        view.setNote(note);
    }

    private void onReceiptDeleted(Boolean result) throws Exception {
        if (view != null) {
            view.close();
        }
    }

    private void onSupplierNameChanged(String supplierName) throws Exception {
        editCache.setSupplierName(supplierName);
        view.setSupplierName(supplierName);
    }

    private void onTotalChanged(String totalText) throws Exception {
        // The validator receives the previous value in local format together with the new text.
        // Whatever it returns is stored as the raw total and rendered back in local format, which
        // keeps the field and the cache in step.
        editCache.setRawTotal(validateAmount(editCache.getRawTotal(), totalText));
        view.setTotalAmount(amountFormatter.toLocalAmount(editCache.getRawTotal()));
    }

    private void onSplitAmountChanged(String splitAmountText) throws Exception {
        // Same pattern as the total, applied to the split amount.
        editCache.setRawSplitAmount(validateAmount(editCache.getRawSplitAmount(), splitAmountText));
        view.setSplitAmount(amountFormatter.toLocalAmount(editCache.getRawSplitAmount()));
    }

    private void onVatAmountChanged(String vatAmountText) throws Exception {
        // Same pattern as the total, applied to the VAT amount.
        editCache.setRawVatAmount(validateAmount(editCache.getRawVatAmount(), vatAmountText));
        view.setVatAmount(amountFormatter.toLocalAmount(editCache.getRawVatAmount()));
    }

    private void handleFeatures(PFeatures features) throws Exception {
        // When uncategorized receipts are allowed, the row shows a prompt and the slug stays null;
        // isValidForSave fills in the other slug at save time.
        if (features.isUncategorizedAllowed()) {
            setCategoryView(resourcesProvider.getString(R.string.assign_category), null);
        } else {
            // fall back to the "other" category when uncategorized receipts are not allowed
            PCategory otherCategory = dataInteractor.getCategory("other");
            editCache.setCategorySlug(otherCategory.getSlug());
            setCategoryView(otherCategory.getName(), otherCategory.getThumbUrl());
        }
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The slug is cached before the category lookup, so the cache holds it even when no view
        // is bound. The category is resolved synchronously for tracking and display.
        if (requestCode == REQUEST_CODE_CATEGORY && resultCode == Activity.RESULT_OK) {
            String slug = data.getStringExtra("slug");
            editCache.setCategorySlug(slug);

            PCategory category = dataInteractor.getCategory(slug);
            tracker.trackCategorySelected(category.getName());

            if (view != null) {
                setCategoryView(category.getName(), category.getThumbUrl());
            }
        } else if (requestCode == REQUEST_CODE_TAGS && resultCode == Activity.RESULT_OK) {
            // Tag ids arrive as strings, are parsed to longs and resolved in one batch. A
            // non-numeric id fails the stream into errorConsumer and leaves the cached tags
            // unchanged.
            ArrayList<String> tags = data.getStringArrayListExtra("tags");
            subscriptions.add(Observable.fromIterable(tags)
                    .map(Long::parseLong)
                    .toList()
                    .map(dataInteractor::getTagsById)
                    .subscribe(this::applyTags, errorConsumer));
        } else if (requestCode == REQUEST_CODE_CAMERA) {
            // camera result codes: 2 = files selected, 3 = failure
            switch (resultCode) {
                case 2:
                    List<ResultFile> files = data.getParcelableArrayListExtra("onetap_camera_selected_files");
                    // Only the first selected file is kept; an empty or missing list leaves the
                    // earlier image in place. Its path and MIME type go into the cache, which lets
                    // isValidForSave reject an image that has no type.
                    if (files != null && files.size() > 0) {
                        pendingResultFile = files.get(0);
                        String uri = pendingResultFile.getImagePath().toString();
                        editCache.setImageUri(uri);
                        editCache.setImageMimeType(pendingResultFile.getMimeType());
                        if (view != null) {
                            view.setImageSelectorVisible(false);
                            view.setImage(uri);
                        }
                    }
                    break;
                case 3:
                    if (view != null) {
                        view.showError(data.getStringExtra("onetap_camera_failure_message"));
                    }
                    break;
            }
        }
    }

    private void applyTags(List<PTag> tags) throws Exception {
        // Replaces the cached list outright, unlike replaceTags, which refills the existing list
        // in place.
        editCache.setTags(tags);

        if (view != null) {
            view.setTags(tagNames(tags));
        }
    }

    private void applyReceipt(PReceipt receipt) throws Exception {
        // Tags always come from the loaded receipt, even when the other cached edits are kept.
        replaceTags(receipt.getTags());

        // When the cache is not valid it is filled from the loaded receipt, and cacheReceipt marks
        // it cached. Otherwise its values are written onto the receipt, so they take precedence
        // over the loaded ones.
        if (!editCache.isValid()) {
            cacheReceipt(receipt);
        } else {
            // there might be edit cache
            receipt = applyEditsToReceipt(receipt);
        }

        receiptUuid = receipt.getUuid();

        showReceipt(receipt);
    }

    private void handleError(Throwable throwable) throws Exception {
        if (view != null) {
            // Errors that arrive after the view is unbound are dropped.
            errorHandler.handle(throwable);
        }
    }

    public final BigDecimal parseAmount(final @Nullable String rawAmount) {
        // Null or empty text becomes zero; for example null gives 0 and "12.50" gives 12.50. Any
        // other non-numeric text throws NumberFormatException.
        return new BigDecimal(TextUtils.isEmpty(rawAmount) ? "0" : rawAmount);
    }

    public boolean onMenuAction(int actionId) {
        switch (actionId) {
            case R.id.action_delete:
                requestDelete();
                return true;
            case R.id.action_split:
                // Focus moves to the split field before the dialog opens; the dialog reports back
                // through onAmountSplit.
                view.focusSplitAmount();
                view.displaySplitDialog();
                return true;
            case R.id.action_add_note:
                view.setNoteVisible(true);
                view.setMenuItemVisible(R.id.action_add_note, false);
                view.focusNote();
                return true;
            case R.id.action_share:
                shareReceipt();
                return true;
            case R.id.action_done:
                // An existing receipt is updated and its extraction warnings are dismissed
                // straight away, without waiting for the update. A new receipt goes through
                // createNewReceipt.
                if (receiptUuid != null) {
                    updateExistingReceipt();
                    dismissExtractionWarnings();
                } else {
                    createNewReceipt();
                }
                return true;

            default:
                // Unhandled ids return false so the caller can process them itself.
                return false;
        }
    }

    public void handleArguments(Bundle extras) {
        // Null extras leave the screen without any receipt or feature data.
        if (extras != null) {
            String uuid = extras.getString(EXTRA_ARG_RECEIPT_UUID);
            boolean showScansLeft = extras.getBoolean(EXTRA_ARG_SHOW_SCANS_LEFT, false);
            long scansLeft = extras.getLong(EXTRA_ARG_SCANS_LEFT, 0);
            boolean showUnlimited = extras.getBoolean(EXTRA_ARG_SHOW_UNLIMITED, false);
            if (view != null) {
                view.setScansLeftViewVisible(showScansLeft);
                view.setScansLeftViewContent(scansLeft, showUnlimited);
            }
            // Feature updates toggle the VAT field for both new and existing receipts.
            subscriptions.add(dataInteractor.observeFeatures().subscribe(features -> applyFeatureVisibility(features), errorConsumer));
            // An absent or empty uuid opens the blank create form.
            if (!TextUtils.isEmpty(uuid)) {
                loadReceipt(uuid);
            } else {
                showNewReceiptForm();
            }
        }
    }

    public final boolean isSplitExceedingTotal() {
        // True when the total is below the split; for example total 10.00 with split 12.50 gives
        // true, while equal values pass. Both raw values must be plain decimal strings, because a
        // null or malformed one throws.
        return new BigDecimal(editCache.getRawTotal()).compareTo(new BigDecimal(editCache.getRawSplitAmount())) < 0;
    }

    public void shareReceipt() {
        // These values are read from the cache on the calling thread before the work moves to the
        // io scheduler.
        final String uri = editCache.getImageUri();
        final String supplierName = editCache.getSupplierName();
        final String receiptDate = dateFormatter.toLocalDate(editCache.getDate(), DateFormatter.Format.MEDIUM);
        // The bitmap is loaded and written on an io thread, because subscribeOn applies to the
        // whole chain wherever it sits. The chooser starts on the main thread, and any failure
        // goes to showShareError.
        subscriptions.add(Observable.fromCallable(() -> loadBitmap(uri))
                .map(bitmap -> saveShareBitmap(supplierName, bitmap))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(file -> startShareReceipt(supplierName, receiptDate, file), this::showShareError));
    }

    public void closeEditor() {
        // Unlike unbindView, receiptUuid is still set here, so pending extraction warnings are
        // dismissed as part of discarding.
        discardChanges();
        if (view != null) {
            view.close();
        }
    }

    public void discardChanges() {
        // Once the cache is invalidated, the next applyReceipt reseeds it from the loaded receipt.
        editCache.invalidate();
        dismissExtractionWarnings();
    }

    public void createNewReceipt() {
        // A missing total is stored as "0" before validation, so the create call never gets a null
        // total.
        editCache.setRawTotal(editCache.getRawTotal() == null ? "0" : editCache.getRawTotal());

        if (isValidForSave()) {
            String name = editCache.getSupplierName();
            // A blank supplier is saved under the localized unknown-supplier text, and a missing
            // date as the current moment.
            name = TextUtils.isEmpty(name) ? resourcesProvider.getString(R.string.unknown_supplier) : name;
            Date date = editCache.getDate() == null ? new Date() : editCache.getDate();

            // Creation, one scans-left read and the add-receipt event run as a single chain. The
            // screen closes right after subscribing, without waiting for the result.
            subscriptions.add(receiptInteractor.createReceiptManually(name, editCache.getCategorySlug(), date, editCache.getRawTotal(), editCache.getRawSplitAmount(), editCache.getNote(), pendingResultFile, editCache.getTags(), editCache.getRawVatAmount())
                .take(1)
                .flatMap(this::fetchScansLeft)
                .doOnNext(this::trackReceiptAdded)
                .subscribe(EditPresenter::onReceiptCreated, errorConsumer));

            if (view != null) {
                view.close();
            }
        }
    }

    public void requestDelete() {
        if (view != null) {
            view.displayDeleteConfirmation();
        }
    }

    public void onBackPressed() {
        discardChanges();
    }

    public void dismissExtractionWarnings() {
        // Only a receipt with a uuid can have warnings to dismiss.
        if (receiptUuid != null) {
            // if we had extract warnings, acknowledge them on the API as well ...
            subscriptions.add(receiptInteractor.dismissExtractionWarnings(receiptUuid)
                    .subscribe(EditPresenter::onWarningsDismissed, errorConsumer));
        }
    }

    public void onPermissionResult(final int requestCode, final int[] grantResults) {
    }

    public final void loadReceipt(@Nullable String uuid) {
        if (view != null) {
            // Suggested tags are requested for the uuid before the receipt stream is subscribed.
            view.loadSuggestedTags(uuid);
        }
        // There is no take(1) here, so every emission of the receipt stream runs applyReceipt and
        // repaints the form.
        subscriptions.add(
                receiptInteractor.getReceipt(uuid)
                        .subscribe(this::applyReceipt, errorConsumer)
        );
    }

    public final void bindInputChanges() {
        if (view == null) {
            return;
        }

        // The text streams have no error consumer; each handler writes the cache before updating
        // the view.
        subscriptions.add(view.supplierNameChanges()
                .subscribe(this::onSupplierNameChanged));

        subscriptions.add(view.totalAmountChanges()
                .subscribe(this::onTotalChanged));

        subscriptions.add(view.splitAmountChanges()
                .subscribe(this::onSplitAmountChanged));

        subscriptions.add(view.vatAmountChanges()
                .subscribe(this::onVatAmountChanged));

        subscriptions.add(view.noteChanges()
                .subscribe(this::onNoteChanged));

        // Delete flow: a confirmation with an open receipt refetches it, trashes it, tracks the
        // deletion and closes the screen.
        subscriptions.add(view.deleteConfirmations()
                .filter(this::hasReceiptUuid)
                .flatMap(this::fetchReceiptForDelete)
                .flatMap(receiptInteractor::trashReceipt)
                .doOnNext(this::trackReceiptDeleted)
                .subscribe(this::onReceiptDeleted, errorConsumer));
        subscriptions.add(view.suggestedTagsVisibility()
                .subscribe(this::onSuggestedTagsVisibility));
    }

    public final void bindClicks() {
        if (view == null) {
            return;
        }

        // Each click stream drives one of the private handlers above, and none has an error
        // consumer.
        subscriptions.add(view.dateClicks()
                .subscribe(this::onDateClicked));
        subscriptions.add(view.categoryClicks()
                .subscribe(this::onCategoryClicked));
        subscriptions.add(view.tagListClicks()
                .subscribe(this::onTagListClicked));
        subscriptions.add(view.imageAddClicks()
                .subscribe(this::onImageAddClicked));
        subscriptions.add(view.unlimitedScansClicks()
                .subscribe(this::onUnlimitedScansClicked));
    }

    public final void setCategoryView(final String categoryTitle, final @Nullable String categoryIconUrl) {
        if (view != null) {
            view.setCategory(categoryTitle);
            view.setCategoryIcon(categoryIconUrl);
        }
    }

    /**
     * Mutates and returns the same receipt. Vendor, date, category, total, note and file path are
     * always overwritten from the cache, even with null. Split and VAT are set only when the cache
     * holds a non-empty value, so blank cached values leave the receipt's own values.
     */
    public final PReceipt applyEditsToReceipt(final PReceipt receipt) {
        receipt.setVendorName(editCache.getSupplierName());
        receipt.setDate(editCache.getDate());
        receipt.setCategory(dataInteractor.getCategory(editCache.getCategorySlug()));
        receipt.setExpenseTotal(editCache.getRawTotal());
        if (!TextUtils.isEmpty(editCache.getRawSplitAmount())) {
            // A cached split always marks the receipt as split by amount, even if the dialog used
            // a percentage, because onAmountSplit stores the computed amount.
            receipt.setSplit(true);
            receipt.setSplitAmount(editCache.getRawSplitAmount());
            receipt.setSplitType(PSplitType.AMOUNT);
        }

        if (!TextUtils.isEmpty(editCache.getRawVatAmount())) {
            receipt.setSalesTaxTotal(editCache.getRawVatAmount());
        }
        receipt.setDescription(editCache.getNote());
        receipt.setFilePath(editCache.getImageUri());

        return receipt;
    }

    private void showShareError(final Throwable error) throws Exception {
        // Logs the cause, then shows the generic share-failure text.
        Timber.e(error, "Error saving receipt bitmap");
        view.showError(resourcesProvider.getString(R.string.failed_to_share));
    }

    private Bitmap loadBitmap(String uri) throws Exception {
        // Picasso's synchronous get blocks and is not allowed on the main thread, so it must run
        // on the io thread, as shareReceipt arranges.
        return picasso.load(uri).get();
    }

    private File saveShareBitmap(final String name, final Bitmap bitmap) throws Exception {
        // path separators in the supplier name must not leave the share directory
        File destination = new File(resourcesProvider.getSharableDestination(), String.valueOf(name).replace('/', '_') + ".jpg");
        // An older file with the same name is removed first, so a share always sends the latest
        // image. For example, supplier "A/B" is written as "A_B.jpg", and a null name becomes
        // "null.jpg".
        if (destination.exists()) {
            destination.delete();
        }
        try {
            FileOutputStream out = new FileOutputStream(destination);
            // Written as JPEG at quality 100. Checked exceptions are wrapped by
            // Exceptions.propagate, so they travel as runtime errors to showShareError.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            out.close();

            return destination;
        } catch (Exception e) {
            throw Exceptions.propagate(e);
        }
    }

    private void startShareReceipt(final String supplier, final String date, final File sharable) throws Exception {
        // The body comes from an HTML asset filled with the supplier and the formatted date. It is
        // passed to the navigator with the subject, chooser title, file and no-app text.
        String content = AssetUtils.getShareReceiptHtml(
                resourcesProvider,
                "share-receipt-opt.html",
                supplier,
                date);
        final String noShareAppDesc = resourcesProvider.getString(R.string.no_app_found_to_share_receipt);
        navigator.startShareReceiptChooser(
                resourcesProvider.getString(R.string.email_subject),
                content,
                resourcesProvider.getString(R.string.share),
                sharable,
                noShareAppDesc);
    }

    public final void applyFeatureVisibility(PFeatures features) {
        if (view != null) {
            // VAT state 0 hides the field, 1 shows it read-only, and any other value shows it
            // editable.
            view.setVatAmountVisible(features.getVatState() != 0);
            view.setVatAmountReadOnly(features.getVatState() == 1);
        }
    }

    /**
     * Resets every field to its defaults: unknown supplier, today's date, zero amounts, split and
     * note hidden, and the delete, share and split menu items hidden.
     */
    public final void showNewReceiptForm() {
        if (view == null) {
            return;
        }
        view.setToolbarTitle(resourcesProvider.getString(R.string.add_receipt));
        view.setEditingEnabled(true);
        view.setMenuItemVisible(R.id.action_delete, false);
        view.setMenuItemVisible(R.id.action_share, false);
        view.setMenuItemVisible(R.id.action_split, false);
        view.setClassifierWarningVisible(false);
        view.setUnclaimableVisible(false);
        view.setSupplierName(resourcesProvider.getString(R.string.unknown_supplier));
        view.setDate(dateFormatter.toLocalDate(new Date(), DateFormatter.Format.MEDIUM));
        // make sure total is never blank
        view.setTotalAmount(amountFormatter.toLocalAmount("0"));
        view.setSplitAmount(amountFormatter.toLocalAmount("0"));
        view.setVatAmount(amountFormatter.toLocalAmount("0"));
        view.setSplitAmountVisible(false);
        view.setNoteVisible(false);
        view.setImageClickable(true);
        view.setImageSelectorVisible(true);
        view.setImageSelectorContent(
                R.drawable.ic_receipt_image_add,
                resourcesProvider.getColor(R.color.color_accent),
                resourcesProvider.getString(R.string.add_image));

        // Feature values also set the initial category, either a prompt or the fallback other
        // category.
        subscriptions.add(dataInteractor.observeFeatures()
                .subscribe(this::handleFeatures, errorConsumer));
    }

    public final void cacheReceipt(PReceipt receipt) {
        // Marks the cache as filled, then copies each receipt field; a missing category stores a
        // null slug.
        editCache.setCached(true);
        editCache.setSupplierName(receipt.getVendorName());
        editCache.setDate(receipt.getDate());
        editCache.setCategorySlug(receipt.getCategory() != null ? receipt.getCategory().getSlug() : null);
        editCache.setRawTotal(receipt.getExpenseTotal());
        // Empty split and VAT values leave any earlier cached value in place.
        if (!TextUtils.isEmpty(receipt.getSplitAmount())) {
            editCache.setRawSplitAmount(receipt.getSplitAmount());
        }
        if (!TextUtils.isEmpty(receipt.getSalesTaxTotal())) {
            editCache.setRawVatAmount(receipt.getSalesTaxTotal());
        }
        editCache.setNote(receipt.getDescription());
        editCache.setImageUri(receipt.getFilePath());
        editCache.setImageMimeType(receipt.getFileContentType());
    }

    public final void showReceipt(PReceipt receipt) {
        if (view == null) {
            return;
        }
        view.setToolbarTitle(resourcesProvider.getString(R.string.edit_receipt));
        // Unclaimable receipts are read-only, and further down they also lose the split, share and
        // note menu items.
        view.setEditingEnabled(!receipt.isUnclaimable());
        view.setClassifierWarningVisible(receipt.getExtractWarning() != null);
        if (receipt.getExtractWarning() != null) {
            view.setClassifierWarningText(receipt.getExtractWarning().getDescription());
        }
        view.setUnclaimableVisible(receipt.isUnclaimable());

        view.setSupplierName(receipt.getVendorName());

        PCategory category = receipt.getCategory();
        if (category != null) {
            setCategoryView(category.getName(), category.getThumbUrl());
        } else {
            setCategoryView(resourcesProvider.getString(R.string.assign_category), null);
        }
        if (receipt.getDate() != null) {
            view.setDate(dateFormatter.toLocalDate(receipt.getDate(), DateFormatter.Format.MEDIUM));
        }
        // Missing split and VAT amounts show as zero. The split field is visible only for split
        // receipts, and the split action only for unsplit ones.
        view.setTotalAmount(amountFormatter.toLocalAmount(receipt.getExpenseTotal()));
        view.setSplitAmountVisible(receipt.isSplit());
        view.setSplitAmount(amountFormatter.toLocalAmount(TextUtils.isEmpty(receipt.getSplitAmount()) ? "0" : receipt.getSplitAmount()));

        view.setMenuItemVisible(R.id.action_split, !receipt.isSplit());

        view.setVatAmount(amountFormatter.toLocalAmount(!TextUtils.isEmpty(receipt.getSalesTaxTotal()) ? receipt.getSalesTaxTotal() : "0"));

        // The add-note action is offered only while there is no note.
        boolean hasNote = !TextUtils.isEmpty(receipt.getDescription());

        view.setNote(receipt.getDescription());
        view.setMenuItemVisible(R.id.action_add_note, !hasNote);
        if (hasNote) {
            view.setNoteVisible(true);
        }

        view.setTags(tagNames(receipt.getTags()));

        // A stored file path makes the image clickable for preview and hides the selector. Without
        // one, share is hidden and a no-image placeholder appears.
        boolean hasImage = !TextUtils.isEmpty(receipt.getFilePath());
        view.setImageClickable(hasImage);
        view.setImageSelectorVisible(!hasImage);
        if (hasImage) {
            view.setImage(receipt.getFilePath());
        } else {
            view.setMenuItemVisible(R.id.action_share, false);
            view.setImageSelectorContent(
                    R.drawable.ic_receipt_image_empty,
                    resourcesProvider.getColor(R.color.edit_receipt_icon_text),
                    resourcesProvider.getString(R.string.no_image));
        }
        if (receipt.isUnclaimable()) {
            view.setMenuItemVisible(R.id.action_split, false);
            view.setMenuItemVisible(R.id.action_share, false);
            view.setMenuItemVisible(R.id.action_add_note, false);
        }

    }

    public final void replaceTags(List<PTag> tags) {
        // Refills the cache's own list in place, so the cache must return a mutable list.
        editCache.getTags().clear();
        editCache.getTags().addAll(tags);
    }

    public final ArrayList<String> tagNames(List<PTag> tags) {
        ArrayList<String> names = new ArrayList<>();
        // Names keep the input order, and duplicates are kept.
        for (PTag tag : tags) {
            names.add(tag.getName());
        }
        return names;
    }

    public final boolean isValidForSave() {
        // Save checks run in order: category, image type, then split, and the first failure stops
        // with its error. A missing category is set to the other slug when uncategorized receipts
        // are allowed, and is flagged otherwise.
        if (editCache.getCategorySlug() == null) {
            if (dataInteractor.getFeatures().isUncategorizedAllowed()) {
                editCache.setCategorySlug("other");
            } else {
                view.setCategoryError(resourcesProvider.getString(R.string.mandatory_category));
                return false;
            }
        }

        // An image path without a MIME type blocks saving.
        if (editCache.getImageUri() != null && editCache.getImageMimeType() == null) {
            view.showError(resourcesProvider.getString(R.string.broken_image_error));
            return false;
        }

        if (!TextUtils.isEmpty(editCache.getRawSplitAmount()) && isSplitExceedingTotal()) {
            view.setSplitAmountError(resourcesProvider.getString(R.string.invalid_split_amount));
            return false;
        }

        return true;
    }

    public final void trackAmountChange(final BigDecimal oldAmount, final BigDecimal newAmount, final String field) {
        // Compares by value, so "10" against "10.00" counts as unchanged, while 10.00 to 10.01 is
        // tracked.
        if (oldAmount.compareTo(newAmount) != 0) {
            tracker.trackReceiptEdited(field);
        }
    }

    public final <T> void trackValueChange(final T oldValue, final T newValue, final String field) {
        // Null-safe inequality: null to null is no change, while null to a value or a value to
        // null counts as a change.
        final boolean hasChanged = (oldValue != null && !oldValue.equals(newValue)) ||
                (newValue != null && !newValue.equals(oldValue));
        if (hasChanged) {
            tracker.trackReceiptEdited(field);
        }
    }

    /**
     * Returns false when no view is bound. With noUiError true, failing checks set no error text,
     * but passing checks still clear their errors. Checks run in the order supplier, split,
     * category and stop at the first failure, so later fields keep their old error state.
     */
    public final boolean validateForm(final boolean noUiError) {
        if (view == null) {
            return false;
        }

        if (TextUtils.isEmpty(editCache.getSupplierName())) {
            if (!noUiError) {
                view.setSupplierError(resourcesProvider.getString(R.string.invalid_vendor));
            }
            return false;
        } else {
            view.setSupplierError(null);
        }

        if (!TextUtils.isEmpty(editCache.getRawSplitAmount()) && isSplitExceedingTotal()) {
            if (!noUiError) {
                view.setSplitAmountError(resourcesProvider.getString(R.string.invalid_split_amount));
            }
            return false;
        } else {
            view.setSplitAmountError(null);
        }

        if (!dataInteractor.getFeatures().isUncategorizedAllowed() && editCache.getCategorySlug() == null) {
            if (!noUiError) {
                view.setCategoryError(resourcesProvider.getString(R.string.mandatory_category));
            }
            return false;
        } else {
            view.setCategoryError(null);
        }

        return true;
    }

    public final String validateAmount(final String cachedAmount, final String enteredAmount) {
        // A blank cached amount falls back to "0", so the validator always gets a formatted
        // previous value.
        String fallback = TextUtils.isEmpty(cachedAmount) ? "0" : cachedAmount;

        String localAmount = amountFormatter.toLocalAmount(fallback);

        return amountValidator.validate(localAmount, enteredAmount);
    }

    public final void updateExistingReceipt() {
        // The same receipt stream is subscribed twice, each taking one emission. The first
        // validates with errors shown, merges the cache and saves. The second validates silently,
        // tracks field changes against the fetched receipt and then closes the screen.
        Observable<PReceipt> o = receiptInteractor.getReceipt(receiptUuid);
        subscriptions.add(
                o.take(1)
                .filter(this::isValidForUpdate)
                .map(this::applyEditsToReceipt)
                .flatMap(receiptInteractor::updateReceipt)
                .subscribe(EditPresenter::onReceiptUpdated, errorConsumer)
        );
        subscriptions.add(
                o.take(1)
                .filter(this::isValidSilently)
                .subscribe(this::trackReceiptChanges, errorConsumer)
        );
    }

    private void trackReceiptChanges(PReceipt oldReceipt) throws Exception {
        /* compare the stored receipt with the edit cache and track each changed field */
        trackValueChange(oldReceipt.getVendorName(), editCache.getSupplierName(), "Vendor");
        trackValueChange(oldReceipt.getDate(), editCache.getDate(), "Date");
        trackValueChange(oldReceipt.getCategory() != null ? oldReceipt.getCategory().getSlug() : null, editCache.getCategorySlug(), "Category");
        trackAmountChange(parseAmount(oldReceipt.getExpenseTotal()), parseAmount(editCache.getRawTotal()), "Total");
        // The split is tracked under the label Self-assessment and the VAT under Tax rate; missing
        // amounts count as zero through parseAmount.
        trackAmountChange(parseAmount(oldReceipt.getSplitAmount()), parseAmount(editCache.getRawSplitAmount()), "Self-assessment");
        trackAmountChange(parseAmount(oldReceipt.getSalesTaxTotal()), parseAmount(editCache.getRawVatAmount()), "Tax rate");
        trackValueChange(oldReceipt.getDescription(), editCache.getNote(), "Note");

        // The screen closes only here, after tracking, so closing depends on this stream passing
        // silent validation.
        if (view != null) {
            view.close();
        }
    }

    @Override
    public void onAmountSplit(final String amount, final PSplitType type) {
        if (view == null) {
            return;
        }

        // The cached raw total must be a plain decimal string; it is the base for both split
        // types.
        BigDecimal total = new BigDecimal(editCache.getRawTotal());

        BigDecimal calculatedSplit;
        if (type == PSplitType.PERCENTAGE) {
            // Percent text is stripped of percent signs, whitespace and plus signs, then divided
            // by 100 at 7 significant digits. For example, "25 %" on a total of 80.00 gives 0.25 ×
            // 80.00 = 20.0000.
            BigDecimal percentage = (new BigDecimal(amount.replaceAll("[%\\s+]", "")).divide(new BigDecimal(100), MathContext.DECIMAL32));
            calculatedSplit = total.multiply(percentage);
        } else {
            // A fixed amount is converted from local format and rejected with an error when it
            // exceeds the total, leaving the cache unchanged. For example, 60 on a total of 50
            // fails and 50 passes.
            final String amountNormalised = amountFormatter.fromLocalAmount(amount);
            calculatedSplit = new BigDecimal(amountNormalised);

            final boolean isValidSplitAmount = total.compareTo(calculatedSplit) >= 0;

            if (!isValidSplitAmount) {
                view.showError(resourcesProvider.getString(R.string.invalid_split_amount));
                return;
            }
        }

        // The computed split is stored as plain text with no exponent and shown in local format.
        // The split action is then hidden because the receipt now has a split.
        editCache.setRawSplitAmount(calculatedSplit.toPlainString());
        view.setSplitAmount(amountFormatter.toLocalAmount(editCache.getRawSplitAmount()));
        view.setMenuItemVisible(R.id.action_split, false);
        view.setSplitAmountVisible(true);
        tracker.trackReceiptSplit("Edit Receipt screen");
    }

    @Override
    public void onDateSet(final DatePickerDialog datePickerDialog, final int year, final int month, final int day) {
        // Starts from now and overwrites only year, month and day, so the stored date keeps the
        // current time of day.
        final Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.YEAR, year);
        calendar.set(Calendar.MONTH, month);
        calendar.set(Calendar.DATE, day);
        editCache.setDate(calendar.getTime());
        if (view != null) {
            view.setDate(dateFormatter.toLocalDate(calendar.getTime(), DateFormatter.Format.MEDIUM));
        }
    }

}
