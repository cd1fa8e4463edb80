/*
 * Queryable, observable invoice model whose setters cover only id, description, total, client
 * name, date and reference number, while processing, upload, file, currency and timestamp data are
 * read-only.
 */
package io.onetap.kit.data.model;

import androidx.annotation.Nullable;

import io.onetap.kit.data.model.receipts.File;
import io.onetap.kit.data.model.receipts.ProcessingStatus;
import io.onetap.kit.data.model.receipts.UploadStatus;
import io.onetap.kit.data.store.Observable;
import io.onetap.kit.data.store.Queryable;

import java.util.Date;

/**
 * Public interface for an invoice.
 */
public interface Invoice extends Queryable, Observable<Invoice> {

    /**
     * Field key strings; CREATED_AT and DATE use the same text as InvoiceOrder's wire values.
     */
    String CREATED_AT = "created_at";
    String DATE = "date";
    String PERIOD_KEY = "period_key";
    String PROCESSING_STATUS = "processing_status";

    Long getId();

    void setId(Long id);

    String getUuid();

    Long getUserId();

    ProcessingStatus getProcessingStatus();

    SubmissionMethod getSubmissionMethod();

    void setDescription(String description);

    String getDescription();

    void setTotal(String total);

    String getTotal();

    String getCurrency();

    void setClientName(String clientName);

    String getClientName();

    UploadStatus getUploadStatus();

    File getFile();

    Date getDate();

    void setDate(Date date);

    Date getCreatedAt();

    Date getCreatedAtLocal();

    Date getDeletedAt();

    String getReferenceNumber();

    void setReferenceNumber(String referenceNumber);

    /**
     * May return null, so check the result before setting fields on it.
     */
    @Nullable
    Invoice edit();

}
