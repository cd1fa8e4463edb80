/*
 * Declares getter and setter pairs for the twenty-nine properties of a receipt record: scalar
 * values, four Date fields, three RealmList collections and five single references to other model
 * types. Each accessor is named realmGet$ or realmSet$ plus the property name exactly as written,
 * which mixes snake_case and camelCase names.
 */
package io.realm;

import io.onetap.kit.realm.model.RCreatedLocation;
import io.onetap.kit.realm.model.RExtractionWarning;
import io.onetap.kit.realm.model.RFile;
import io.onetap.kit.realm.model.RProcessingStatus;
import io.onetap.kit.realm.model.RSuggestedTagName;
import io.onetap.kit.realm.model.RTag;
import io.onetap.kit.realm.model.RUploadStatus;
import io.onetap.kit.realm.model.RUserSelectedLocation;

import java.util.Date;

public interface RReceiptRealmProxyInterface {
    /**
     * Numeric and flag properties use boxed Long, Integer or Boolean, so each may be null; none is
     * a primitive.
     */
    public Long realmGet$id();
    public void realmSet$id(Long value);
    public Date realmGet$date();
    public void realmSet$date(Date value);
    public RFile realmGet$file();
    public void realmSet$file(RFile value);
    public String realmGet$description();
    public void realmSet$description(String value);
    /**
     * Amounts such as expense_total, expense_claimable and sales_tax_total are held as String, not
     * a numeric type, so callers must parse them before any arithmetic.
     */
    public String realmGet$expense_total();
    public void realmSet$expense_total(String value);
    public String realmGet$uuid();
    public void realmSet$uuid(String value);
    /**
     * created_at, deleted_at and createdAtLocal are separate Date properties alongside date, each
     * with its own accessor pair.
     */
    public Date realmGet$created_at();
    public void realmSet$created_at(Date value);
    public Date realmGet$deleted_at();
    public void realmSet$deleted_at(Date value);
    public String realmGet$category_slug();
    public void realmSet$category_slug(String value);
    public Long realmGet$user_id();
    public void realmSet$user_id(Long value);
    public String realmGet$expense_claimable();
    public void realmSet$expense_claimable(String value);
    public String realmGet$currency();
    public void realmSet$currency(String value);
    public String realmGet$sales_tax_total();
    public void realmSet$sales_tax_total(String value);
    /**
     * tags, suggested_tag_names and context_extract_warnings are the three list properties, and
     * their setters take a whole RealmList.
     */
    public RealmList<RTag> realmGet$tags();
    public void realmSet$tags(RealmList<RTag> value);
    public RUserSelectedLocation realmGet$user_selected_location();
    public void realmSet$user_selected_location(RUserSelectedLocation value);
    /**
     * user_selected_location and created_location are separate properties with distinct model
     * types.
     */
    public RCreatedLocation realmGet$created_location();
    public void realmSet$created_location(RCreatedLocation value);
    public String realmGet$vendor_name();
    public void realmSet$vendor_name(String value);
    public String realmGet$split_string();
    public void realmSet$split_string(String value);
    public Date realmGet$createdAtLocal();
    public void realmSet$createdAtLocal(Date value);
    public String realmGet$submission_method();
    public void realmSet$submission_method(String value);
    public String realmGet$upload_uuid();
    public void realmSet$upload_uuid(String value);
    public String realmGet$period_key();
    public void realmSet$period_key(String value);
    public Integer realmGet$periodOrder();
    public void realmSet$periodOrder(Integer value);
    /**
     * uploadStatus and processing_status hold references to model objects, not enum or String
     * values.
     */
    public RUploadStatus realmGet$uploadStatus();
    public void realmSet$uploadStatus(RUploadStatus value);
    public RealmList<RSuggestedTagName> realmGet$suggested_tag_names();
    public void realmSet$suggested_tag_names(RealmList<RSuggestedTagName> value);
    public RealmList<RExtractionWarning> realmGet$context_extract_warnings();
    public void realmSet$context_extract_warnings(RealmList<RExtractionWarning> value);
    public RProcessingStatus realmGet$processing_status();
    public void realmSet$processing_status(RProcessingStatus value);
    public Boolean realmGet$unclaimable();
    public void realmSet$unclaimable(Boolean value);
    public Boolean realmGet$currency_converted();
    public void realmSet$currency_converted(Boolean value);
}
