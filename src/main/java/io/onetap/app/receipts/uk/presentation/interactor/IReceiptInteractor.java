package io.onetap.app.receipts.uk.presentation.interactor;

import com.norderen.android.rbcamera.ResultFile;

import io.onetap.app.receipts.uk.presentation.model.PCategory;
import io.onetap.app.receipts.uk.presentation.model.PReceipt;
import io.onetap.app.receipts.uk.presentation.model.PTag;
import io.onetap.app.receipts.uk.util.RetryFileWrapper;
import io.reactivex.Observable;

import java.util.Collection;
import java.util.Date;
import java.util.List;

/**
 * getReceipt is overloaded: a long selects the server receipt id and a String selects the local
 * uuid. The argument's static type therefore decides which lookup runs. getReceipts(Collection)
 * takes ids as Strings, and report ids are Strings for retryReceiptUpload and
 * dismissExtractionWarnings but a long for fetchReceipt. fetchReceipt also caches what it
 * retrieves. getReceipts() and getCategories() return cached lists without loading. loadReceipts
 * takes a type nested in ReceiptInteractor, so this interface depends on that class. The manual
 * receipt total is passed as a String.
 */
public interface IReceiptInteractor {

    /**
     * Updates a receipt.
     *
     * @return the result of the update.
     */
    Observable<Boolean> updateReceipt(PReceipt receipt);

    /**
     * Trashes a receipt.
     *
     * @return true if the trash task was successful.
     */
    Observable<Boolean> trashReceipt(PReceipt receipt);

    /**
     * Updates a receipt in its category.
     *
     * @return the result of the update.
     */
    Observable<Boolean> updateReceiptInCategory(PReceipt receipt);

    /**
     * Add tag names to a receipt.
     */
    Observable<?> addTagNamesToReceipt(String tagNames, List<String> tags);

    /**
     * Dismisses all the extraction warnings loaded with a receipt.
     */
    Observable<PReceipt> dismissExtractionWarnings(String reportId);

    /**
     * Loads the receipts.
     *
     * @param type The type of loading to be performed.
     *
     * @return the loaded receipts.
     */
    Observable<List<PReceipt>> loadReceipts(ReceiptInteractor.ReceiptLoadingType type);

    /**
     * Retries the upload of a saved receipt.
     *
     * @return the receipt.
     */
    Observable<PReceipt> retryReceiptUpload(String reportId);

    /**
     * @return the cached receipts.
     */
    List<PReceipt> getReceipts();

    /**
     * Observes the ready receipts that have been categorised.
     *
     * @return the categorised receipts.
     */
    Observable<List<PReceipt>> getReceiptsByCategory(String categorySlug, String receiptsOnly);

    /**
     * Observes the uncategorised receipts.
     *
     * @return the uncategorised receipts.
     */
    Observable<List<PReceipt>> getUncategorisedReceipts(String receiptsOnly);

    /**
     * @return the number of processed receipts.
     */
    int getNumberOfProcessedReceipts();

    /**
     * @return the cached categories.
     */
    List<PCategory> getCategories();

    /**
     * Retrieves the receipt with the given id asynchronously.
     *
     * @param receiptId the receipt id.
     *
     * @return the target receipt.
     */
    Observable<PReceipt> getReceiptByIdInCategories(long receiptId);

    /**
     * Get the receipt with the given receiptId.
     *
     * @param receiptId the receipt id.
     *
     * @return the target receipt.
     */
    Observable<PReceipt> getReceipt(long receiptId);

    /**
     * Retrieves the receipt with the given uuid
     *
     * @param uuid the receipt local guid.
     *
     * @return the target receipt.
     */
    Observable<PReceipt> getReceipt(String uuid);

    /**
     * Retrieves and caches the receipt with the given id.
     *
     * @param reportId the receipt id.
     *
     * @return the target receipt.
     */
    Observable<PReceipt> fetchReceipt(long reportId);

    /**
     * Retrieves the {@link PReceipt} with the given ids.
     *
     * @param receiptIds the receipt ids.
     *
     * @return the target receipts.
     */
    Observable<List<PReceipt>> getReceipts(Collection<String> receiptIds);

    /**
     * Creates a new receipt from a file.
     *
     * @param file the file to be uploaded as a receipt.
     * @param fileName the latitude where the photo was taken, or null (the kit's lat).
     * @param fileType the longitude where the photo was taken, or null (the kit's lng).
     *
     * @return a {@link PReceipt} object.
     */
    Observable<PReceipt> createReceipt(RetryFileWrapper file, String fileName, String fileType);

    /**
     * Creates a new receipt manually.
     *
     * @param file the file to be uploaded with the receipt.
     *
     * @return a {@link PReceipt} object.
     */
    Observable<PReceipt> createReceiptManually(String companyName, String fromLocale, Date receiptDate, String receiptTotal, String categorySlug, String receiptNote, ResultFile file, List<PTag> tags, String citingLink);

    /**
     * Get the mime type for an extension.
     */
    String getMimeTypeFromExtension(String extension);

    /**
     * Returns whether a receipt should be tried to upload again.
     */
    boolean isReceiptRetriable(PReceipt otkReceipt);
}
