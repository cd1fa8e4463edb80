/*
 * Stores one invoice as a Realm object and exposes it through the Invoice interface. The public
 * snake_case fields hold the stored values. The camelCase interface getters and setters forward to
 * snake_case accessors, so both spellings read and write the same field. observe() wraps this
 * object in an rx Observable, and edit() asks RealmStore for an editable copy. equals and hashCode
 * cover every stored field, including the nested file, processing status and upload status
 * objects.
 */
package io.onetap.kit.realm.model;

import androidx.annotation.Nullable;

import io.onetap.kit.data.model.Invoice;
import io.onetap.kit.data.model.SubmissionMethod;
import io.onetap.kit.data.model.receipts.ProcessingStatus;
import io.onetap.kit.realm.RealmStore;
import io.onetap.kit.realm.annotations.Default;
import io.onetap.kit.realm.annotations.Unique;
import io.onetap.kit.realm.defaultvalue.UuidProvider;
import io.realm.RealmObject;
import io.realm.annotations.Index;
import io.realm.annotations.PrimaryKey;

import java.util.Date;
import java.util.Objects;

import rx.Observable;

public class RInvoice extends RealmObject implements Invoice {

    @PrimaryKey
    @Default(provider = UuidProvider.class)
    public String uuid;
    @Unique
    @Index
    public Long id;
    public String upload_uuid;
    public Date date;
    public String total;
    public String currency;
    public Boolean currency_converted;
    public String client_name;
    public String reference_number;
    public String description;
    public Long user_id;
    public Date created_at;
    public Date deleted_at;
    @Default("now")
    public Date createdAtLocal;

    @Default("{}")
    public RFile file;
    public RProcessingStatus processing_status;
    public String period_key;
    /**
     * Kept as raw text; getSubmissionMethod converts it with SubmissionMethod.fromString on every
     * call, and the typed value is never stored.
     */
    public String submission_method;
    @Default("{}")
    public RUploadStatus uploadStatus;

    @Override
    public Observable<Invoice> observe() {
        // Uses asObservable from RealmObject to emit this invoice; the Observable is typed as
        // Invoice, so subscribers see only the interface.
        return asObservable(this);
    }

    @Override
    @Nullable
    public RInvoice edit() {
        return RealmStore.editableCopy(this);
    }

    @Override
    public RFile getFile() {
        return file;
    }

    @Override
    public RUploadStatus getUploadStatus() {
        return uploadStatus;
    }

    @Override
    public String getUuid() {
        return uuid;
    }

    @Override
    public Long getId() {
        return id;
    }

    @Override
    public String getTotal() {
        return total;
    }

    @Override
    public String getCurrency() {
        return currency;
    }

    public Boolean getCurrency_converted() {
        return currency_converted;
    }

    /**
     * Forwards to getClient_name, so overriding the snake_case getter also changes getClientName;
     * the same forwarding holds for reference number, user id, created_at, deleted_at and
     * processing status.
     */
    @Override
    public String getClientName() {
        return getClient_name();
    }

    public String getClient_name() {
        return client_name;
    }

    @Override
    public String getReferenceNumber() {
        return getReference_number();
    }

    public String getReference_number() {
        return reference_number;
    }

    @Override
    public String getDescription() {
        return description;
    }

    @Override
    public Long getUserId() {
        return getUser_id();
    }

    public Long getUser_id() {
        return user_id;
    }

    @Override
    public Date getCreatedAt() {
        return getCreated_at();
    }

    public Date getCreated_at() {
        return created_at;
    }

    @Override
    public Date getDeletedAt() {
        return getDeleted_at();
    }

    public Date getDeleted_at() {
        return deleted_at;
    }

    @Override
    public Date getCreatedAtLocal() {
        return createdAtLocal;
    }

    @Override
    public Date getDate() {
        return date;
    }

    @Override
    public ProcessingStatus getProcessingStatus() {
        return getProcessing_status();
    }

    public RProcessingStatus getProcessing_status() {
        return processing_status;
    }

    public String getPeriod_key() {
        return period_key;
    }

    /**
     * The result depends on how SubmissionMethod.fromString handles the stored string, including a
     * null submission_method.
     */
    @Override
    public SubmissionMethod getSubmissionMethod() {
        return SubmissionMethod.fromString(getSubmission_method());
    }

    public String getSubmission_method() {
        return submission_method;
    }

    public String getUpload_uuid() {
        return upload_uuid;
    }

    public RInvoice() {
    }

    /**
     * Only setId, setDate, setTotal, setClientName, setReferenceNumber and setDescription
     * implement Invoice; the other setters exist only on this class, so code holding an Invoice
     * cannot call them.
     */
    @Override
    public void setId(Long id) {
        this.id = id;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public void setFile(RFile file) {
        this.file = file;
    }

    public void setUploadStatus(RUploadStatus uploadStatus) {
        this.uploadStatus = uploadStatus;
    }

    public void setUpload_uuid(String upload_uuid) {
        this.upload_uuid = upload_uuid;
    }

    @Override
    public void setDate(Date date) {
        this.date = date;
    }

    @Override
    public void setTotal(String total) {
        this.total = total;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public void setCurrency_converted(Boolean currency_converted) {
        this.currency_converted = currency_converted;
    }

    public void setClient_name(String client_name) {
        this.client_name = client_name;
    }

    @Override
    public void setClientName(String clientName) {
        setClient_name(clientName);
    }

    @Override
    public void setReferenceNumber(String referenceNumber) {
        setReference_number(referenceNumber);
    }

    public void setReference_number(String reference_number) {
        this.reference_number = reference_number;
    }

    @Override
    public void setDescription(String description) {
        this.description = description;
    }

    public void setUser_id(Long user_id) {
        this.user_id = user_id;
    }

    public void setCreated_at(Date created_at) {
        this.created_at = created_at;
    }

    public void setDeleted_at(Date deleted_at) {
        this.deleted_at = deleted_at;
    }

    public void setCreatedAtLocal(Date createdAtLocal) {
        this.createdAtLocal = createdAtLocal;
    }

    public void setProcessing_status(RProcessingStatus processing_status) {
        this.processing_status = processing_status;
    }

    public void setPeriod_key(String period_key) {
        this.period_key = period_key;
    }

    public void setSubmission_method(String submission_method) {
        this.submission_method = submission_method;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;

        // Compares with getClass rather than instanceof, so an instance of any subclass never
        // equals a plain RInvoice, even when every field matches.
        if (o == null || getClass() != o.getClass())
            return false;

        RInvoice that = (RInvoice) o;
        // The double negation means the result is true only if every field pair matches, and
        // evaluation stops at the first pair that differs. Objects.equals counts two nulls as
        // equal. Nested RFile, RProcessingStatus and RUploadStatus values are compared with their
        // own equals.
        return !(
            !Objects.equals(this.uuid, that.uuid)
            || !Objects.equals(this.id, that.id)
            || !Objects.equals(this.upload_uuid, that.upload_uuid)
            || !Objects.equals(this.date, that.date)
            || !Objects.equals(this.total, that.total)
            || !Objects.equals(this.currency, that.currency)
            || !Objects.equals(this.currency_converted, that.currency_converted)
            || !Objects.equals(this.client_name, that.client_name)
            || !Objects.equals(this.reference_number, that.reference_number)
            || !Objects.equals(this.description, that.description)
            || !Objects.equals(this.user_id, that.user_id)
            || !Objects.equals(this.created_at, that.created_at)
            || !Objects.equals(this.deleted_at, that.deleted_at)
            || !Objects.equals(this.createdAtLocal, that.createdAtLocal)
            || !Objects.equals(this.file, that.file)
            || !Objects.equals(this.period_key, that.period_key)
            || !Objects.equals(this.processing_status, that.processing_status)
            || !Objects.equals(this.submission_method, that.submission_method)
            || !Objects.equals(this.uploadStatus, that.uploadStatus)
        );
    }

    @Override
    public int hashCode() {
        // Hashes the same nineteen fields that equals compares, so equal invoices get equal
        // hashes; a field added to one method must be added to the other.
        return Objects.hash(
            uuid,
            id,
            upload_uuid,
            date,
            total,
            currency,
            currency_converted,
            client_name,
            reference_number,
            description,
            user_id,
            created_at,
            deleted_at,
            createdAtLocal,
            file,
            period_key,
            processing_status,
            submission_method,
            uploadStatus
        );
    }

}
