/*
 * Maps the RTips model onto a storage table whose thirteen columns are each a nullable link to an
 * RTip row, and moves RTips objects into and out of that table. RTipsColumnInfo caches the column
 * index for each link name, and every instance accessor reads or writes the current row through
 * proxyState using those indices. The static methods cover the other ways in and out: building
 * rows from a JSONObject or a streaming JsonReader, copying unmanaged graphs in with an identity
 * cache, bulk inserting rows through table calls, and producing detached copies down to a depth
 * limit. Each nested RTip is handed to the matching RTipRealmProxy method along with the same
 * cache map, which this class checks before recursing.
 */
package io.realm;

import android.annotation.TargetApi;
import android.os.Build;
import android.util.JsonReader;
import android.util.JsonToken;

import io.onetap.kit.realm.model.RTip;
import io.onetap.kit.realm.model.RTips;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.internal.Table;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stands in for RTips when an object is managed. The realmGet$ and realmSet$ accessors are
 * overridden to go through the storage row held in proxyState, and implementing RealmObjectProxy
 * lets other code reach that state. The static helpers alongside handle schema setup, JSON import,
 * copying and inserting RTips graphs.
 */
public class RTipsRealmProxy extends RTips
    implements RealmObjectProxy {

  /**
   * Caches the numeric column index of each of the thirteen link properties, resolved once by name
   * from the schema, so the accessors can address columns by number instead of looking a name up
   * on every read or write.
   */
  public static final class RTipsColumnInfo extends ColumnInfo {
    /**
     * Each index field here is filled by addColumnDetails in the schema constructor and copied
     * one-for-one by copy; its value is whatever position the schema reports for that name, not
     * the order these fields are declared in.
     */
    public long homeProjectedIndex;
    public long taxCategoriesRentIndex;
    public long taxCategoriesRepairsIndex;
    public long taxCategoriesStaffIndex;
    public long taxCategoriesLegalIndex;
    public long taxCategoriesFinancialIndex;
    public long taxCategoriesGoodsIndex;
    public long taxCategoriesOtherIndex;
    public long taxCategoriesOfficeIndex;
    public long taxCategoriesTravelIndex;
    public long taxRateIndex;
    public long homeCurrentIndex;
    public long receiptSavedIndex;

    /**
     * Resolves every link column by its stored snake_case name. The 13 passed to super matches the
     * number of addColumnDetails calls below; adding or removing a property means keeping the two
     * in step, together with FIELD_NAMES and createExpectedObjectSchemaInfo.
     */
    public RTipsColumnInfo(OsSchemaInfo schemaInfo) {
      super(13);
      // The names looked up in this entry must match the ones registered under RTips in
      // createExpectedObjectSchemaInfo, since both describe the same table.
      OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("RTips");
      this.homeProjectedIndex = addColumnDetails("home_projected", objectSchemaInfo);
      this.taxCategoriesRentIndex = addColumnDetails("tax_categories_rent", objectSchemaInfo);
      this.taxCategoriesRepairsIndex = addColumnDetails("tax_categories_repairs", objectSchemaInfo);
      this.taxCategoriesStaffIndex = addColumnDetails("tax_categories_staff", objectSchemaInfo);
      this.taxCategoriesLegalIndex = addColumnDetails("tax_categories_legal", objectSchemaInfo);
      this.taxCategoriesFinancialIndex = addColumnDetails("tax_categories_financial", objectSchemaInfo);
      this.taxCategoriesGoodsIndex = addColumnDetails("tax_categories_goods", objectSchemaInfo);
      this.taxCategoriesOtherIndex = addColumnDetails("tax_categories_other", objectSchemaInfo);
      this.taxCategoriesOfficeIndex = addColumnDetails("tax_categories_office", objectSchemaInfo);
      this.taxCategoriesTravelIndex = addColumnDetails("tax_categories_travel", objectSchemaInfo);
      this.taxRateIndex = addColumnDetails("tax_rate", objectSchemaInfo);
      this.homeCurrentIndex = addColumnDetails("home_current", objectSchemaInfo);
      this.receiptSavedIndex = addColumnDetails("receipt_saved", objectSchemaInfo);
    }

    /**
     * Clones another column info with the requested mutability: the base constructor handles the
     * shared part, and copy then moves over the thirteen indices that belong to this class.
     */
    public RTipsColumnInfo(ColumnInfo src, boolean mutable) {
      super(src, mutable);
      copy(src, this);
    }

    @Override
    public final ColumnInfo copy(boolean mutable) {
      // Returns a new instance instead of this one, so a mutable copy can be changed without
      // affecting the original.
      return new RTipsColumnInfo(this, mutable);
    }

    @Override
    public final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
      // Both arguments are cast to RTipsColumnInfo, so passing any other ColumnInfo subtype throws
      // ClassCastException before any index is copied.
      final RTipsColumnInfo src = (RTipsColumnInfo) rawSrc;
      final RTipsColumnInfo dst = (RTipsColumnInfo) rawDst;
      dst.homeProjectedIndex = src.homeProjectedIndex;
      dst.taxCategoriesRentIndex = src.taxCategoriesRentIndex;
      dst.taxCategoriesRepairsIndex = src.taxCategoriesRepairsIndex;
      dst.taxCategoriesStaffIndex = src.taxCategoriesStaffIndex;
      dst.taxCategoriesLegalIndex = src.taxCategoriesLegalIndex;
      dst.taxCategoriesFinancialIndex = src.taxCategoriesFinancialIndex;
      dst.taxCategoriesGoodsIndex = src.taxCategoriesGoodsIndex;
      dst.taxCategoriesOtherIndex = src.taxCategoriesOtherIndex;
      dst.taxCategoriesOfficeIndex = src.taxCategoriesOfficeIndex;
      dst.taxCategoriesTravelIndex = src.taxCategoriesTravelIndex;
      dst.taxRateIndex = src.taxRateIndex;
      dst.homeCurrentIndex = src.homeCurrentIndex;
      dst.receiptSavedIndex = src.receiptSavedIndex;
    }
  }

  /**
   * Built once when the class loads. Static initialisers run in source order, so this schema
   * already exists when the FIELD_NAMES block below executes.
   */
  public static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();
  /**
   * Read-only list of the thirteen stored property names, kept in the same order as the schema
   * builder and the column-info constructor.
   */
  public static final List<String> FIELD_NAMES;
  /**
   * Set by realm$injectObjectContext; every accessor indexes columns through it, so it has to be
   * injected before any get or set on a managed instance.
   */
  public RTipsColumnInfo columnInfo;
  /**
   * Holds this object's realm, row, default-value flag and excluded-field list. It stays null
   * until realm$injectObjectContext runs, and a second call to that method leaves it as it is.
   */
  public ProxyState<RTips> proxyState;
  static {
    // Filled as a mutable list and then wrapped, so callers of getFieldNames receive a view that
    // rejects add and remove.
    List<String> fieldNames = new ArrayList<String>();
    fieldNames.add("home_projected");
    fieldNames.add("tax_categories_rent");
    fieldNames.add("tax_categories_repairs");
    fieldNames.add("tax_categories_staff");
    fieldNames.add("tax_categories_legal");
    fieldNames.add("tax_categories_financial");
    fieldNames.add("tax_categories_goods");
    fieldNames.add("tax_categories_other");
    fieldNames.add("tax_categories_office");
    fieldNames.add("tax_categories_travel");
    fieldNames.add("tax_rate");
    fieldNames.add("home_current");
    fieldNames.add("receipt_saved");
    FIELD_NAMES = Collections.unmodifiableList(fieldNames);
  }

  /**
   * Marks construction as finished, so setter calls from now on take the managed path that
   * validates the value and writes straight to the row. proxyState has to be non-null by this
   * point; realm$injectObjectContext is the method in this class that sets it.
   */
  public RTipsRealmProxy() {
    proxyState.setConstructionFinished();
  }

  @Override
  public void realm$injectObjectContext() {
    // Returns early once injected, so a repeated call keeps the first realm and row instead of
    // picking up whatever context is current at that moment.
    if (this.proxyState != null) {
      return;
    }
    // The shared object context supplies the realm, row, column info, default-value flag and
    // excluded fields prepared for the object now being built; all five are copied out below.
    final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
    // The cast assumes the context was prepared for RTips; column info for another model type
    // would fail here with ClassCastException.
    this.columnInfo = (RTipsColumnInfo) context.getColumnInfo();
    // The ProxyState is created first and then filled in, so the setter calls that follow must
    // come after this line.
    this.proxyState = new ProxyState<RTips>(this);
    proxyState.setRealm$realm(context.getRealm());
    proxyState.setRow$realm(context.getRow());
    // These two values decide, in the setters, whether an assignment made during construction is
    // written at all, and for which fields.
    proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
    proxyState.setExcludeFields$realm(context.getExcludeFields());
  }

  /**
   * Returns a managed RTip for the linked row, or null when the home_projected column holds no
   * link. The realm is checked before the row is touched, so an unusable realm fails at the check
   * rather than partway through the row read.
   */
  @Override
  @SuppressWarnings("cast")
  public RTip realmGet$home_projected() {
    proxyState.getRealm$realm().checkIfValid();
    if (proxyState.getRow$realm().isNullLink(columnInfo.homeProjectedIndex)) {
      return null;
    }
    // getLink yields the target row index and get wraps it in a managed RTip; the false and empty
    // list are the default-value flag and excluded-field list handed to that new proxy, the same
    // pair realm$injectObjectContext reads.
    return proxyState.getRealm$realm().get(RTip.class,
        proxyState.getRow$realm().getLink(columnInfo.homeProjectedIndex), false, Collections.<String>emptyList());
  }

  /**
   * Writes the home_projected link in one of two modes. Once construction is finished, value must
   * be null or a valid managed RTip of this same realm instance, and the row links to its row
   * index. During construction the write happens only if default values are accepted and the field
   * is not excluded, and an unmanaged RTip is first copied into the realm.
   */
  @Override
  public void realmSet$home_projected(RTip value) {
    // isUnderConstruction stays true until the constructor calls setConstructionFinished, so
    // assignments made while the object is being built go to the else branch further down.
    if (!proxyState.isUnderConstruction()) {
      proxyState.getRealm$realm().checkIfValid();
      // Null empties the link column and returns without any of the checks that follow.
      if (value == null) {
        proxyState.getRow$realm().nullifyLink(columnInfo.homeProjectedIndex);
        return;
      }
      // An unmanaged or deleted RTip is rejected, so outside construction a caller must put the
      // value into this realm before assigning it.
      if (RealmObject.isManaged(value) && RealmObject.isValid(value)) {
        RealmObjectProxy proxy = (RealmObjectProxy) value;
        // Realm instances are compared by reference, so the value must come from this exact
        // instance; a different instance is refused even if it opens the same file.
        if (proxy.realmGet$proxyState().getRealm$realm() != proxyState.getRealm$realm()) {
          throw new IllegalArgumentException("'value' belongs to a different Realm.");
        }
        // Only the target's row index is stored; the link refers to that row of the RTip table,
        // not to the Java object passed in.
        proxyState.getRow$realm().setLink(columnInfo.homeProjectedIndex, proxy.realmGet$proxyState().getRow$realm().getIndex());
      } else {
        throw new IllegalArgumentException("'value' is not a valid managed object.");
      }
    } else if (proxyState.getAcceptDefaultValue$realm()) {
      // Excluded fields are skipped so that a value the caller will set itself afterwards, as
      // createOrUpdateUsingJsonObject does for every key present in its JSON, is not first written
      // here as a default.
      if (!proxyState.getExcludeFields$realm().contains("home_projected")) {
        RTip realmObject = null;
        if (value != null) {
          realmObject = value;
          if (!RealmObject.isManaged(value)) {
            // An unmanaged RTip is copied into this realm so it has a row to link to; from here on
            // the managed copy, not value, is what gets linked.
            realmObject = ((Realm) proxyState.getRealm$realm()).copyToRealm(value);
          }
        }
        Row row = proxyState.getRow$realm();
        if (realmObject == null) {
          row.nullifyLink(columnInfo.homeProjectedIndex);
        } else {
          // Validity and realm are checked only now because, on this path, a managed value passed
          // in was not validated earlier.
          if (!RealmObject.isValid(realmObject)) {
            throw new IllegalArgumentException("'value' is not a valid managed object.");
          }
          if (((RealmObjectProxy) realmObject).realmGet$proxyState().getRealm$realm() != proxyState.getRealm$realm()) {
            throw new IllegalArgumentException("'value' belongs to a different Realm.");
          }
          // Writes through the table using this row's own index. The trailing true marks the write
          // as a default value, unlike the false passed by the insert methods further down.
          row.getTable().setLink(columnInfo.homeProjectedIndex, row.getIndex(), ((RealmObjectProxy) realmObject).realmGet$proxyState().getRow$realm().getIndex(), true);
        }
      }
    }
  }

  /**
   * Same read path as realmGet$home_projected, for the tax_categories_rent column: null when the
   * link is empty, otherwise a managed RTip for the linked row.
   */
  @Override
  @SuppressWarnings("cast")
  public RTip realmGet$tax_categories_rent() {
    proxyState.getRealm$realm().checkIfValid();
    if (proxyState.getRow$realm().isNullLink(columnInfo.taxCategoriesRentIndex)) {
      return null;
    }
    return proxyState.getRealm$realm().get(RTip.class,
        proxyState.getRow$realm().getLink(columnInfo.taxCategoriesRentIndex), false, Collections.<String>emptyList());
  }

  /**
   * Same two-mode logic as realmSet$home_projected, for tax_categories_rent: a validated direct
   * link after construction, and a default-value write with an optional copyToRealm during it.
   */
  @Override
  public void realmSet$tax_categories_rent(RTip value) {
    if (!proxyState.isUnderConstruction()) {
      proxyState.getRealm$realm().checkIfValid();
      if (value == null) {
        proxyState.getRow$realm().nullifyLink(columnInfo.taxCategoriesRentIndex);
        return;
      }
      if (RealmObject.isManaged(value) && RealmObject.isValid(value)) {
        RealmObjectProxy proxy = (RealmObjectProxy) value;
        if (proxy.realmGet$proxyState().getRealm$realm() != proxyState.getRealm$realm()) {
          throw new IllegalArgumentException("'value' belongs to a different Realm.");
        }
        // Replaces whatever this column linked to before; the new target is identified only by its
        // row index in the RTip table.
        proxyState.getRow$realm().setLink(columnInfo.taxCategoriesRentIndex, proxy.realmGet$proxyState().getRow$realm().getIndex());
      } else {
        throw new IllegalArgumentException("'value' is not a valid managed object.");
      }
    } else if (proxyState.getAcceptDefaultValue$realm()) {
      // The literal checked against the excluded list is the stored name tax_categories_rent,
      // matching FIELD_NAMES, so renaming the property means updating this string as well.
      if (!proxyState.getExcludeFields$realm().contains("tax_categories_rent")) {
        RTip realmObject = null;
        if (value != null) {
          realmObject = value;
          if (!RealmObject.isManaged(value)) {
            realmObject = ((Realm) proxyState.getRealm$realm()).copyToRealm(value);
          }
        }
        Row row = proxyState.getRow$realm();
        if (realmObject == null) {
          row.nullifyLink(columnInfo.taxCategoriesRentIndex);
        } else {
          if (!RealmObject.isValid(realmObject)) {
            throw new IllegalArgumentException("'value' is not a valid managed object.");
          }
          if (((RealmObjectProxy) realmObject).realmGet$proxyState().getRealm$realm() != proxyState.getRealm$realm()) {
            throw new IllegalArgumentException("'value' belongs to a different Realm.");
          }
          row.getTable().setLink(columnInfo.taxCategoriesRentIndex, row.getIndex(), ((RealmObjectProxy) realmObject).realmGet$proxyState().getRow$realm().getIndex(), true);
        }
      }
    }
  }

  /**
   * Reads the tax_categories_repairs link. A fresh get call is made on every read, so nothing
   * about the linked RTip is held on this proxy between reads.
   */
  @Override
  @SuppressWarnings("cast")
  public RTip realmGet$tax_categories_repairs() {
    proxyState.getRealm$realm().checkIfValid();
    if (proxyState.getRow$realm().isNullLink(columnInfo.taxCategoriesRepairsIndex)) {
      return null;
    }
    return proxyState.getRealm$realm().get(RTip.class,
        proxyState.getRow$realm().getLink(columnInfo.taxCategoriesRepairsIndex), false, Collections.<String>emptyList());
  }

  /**
   * Sets tax_categories_repairs with the shared link-setter rules. After construction the checks
   * run in a fixed order: null clears, then managed-and-valid is required, then same realm
   * instance, the last two throwing IllegalArgumentException.
   */
  @Override
  public void realmSet$tax_categories_repairs(RTip value) {
    if (!proxyState.isUnderConstruction()) {
      proxyState.getRealm$realm().checkIfValid();
      if (value == null) {
        proxyState.getRow$realm().nullifyLink(columnInfo.taxCategoriesRepairsIndex);
        return;
      }
      if (RealmObject.isManaged(value) && RealmObject.isValid(value)) {
        RealmObjectProxy proxy = (RealmObjectProxy) value;
        if (proxy.realmGet$proxyState().getRealm$realm() != proxyState.getRealm$realm()) {
          throw new IllegalArgumentException("'value' belongs to a different Realm.");
        }
        proxyState.getRow$realm().setLink(columnInfo.taxCategoriesRepairsIndex, proxy.realmGet$proxyState().getRow$realm().getIndex());
      } else {
        throw new IllegalArgumentException("'value' is not a valid managed object.");
      }
    } else if (proxyState.getAcceptDefaultValue$realm()) {
      // During construction this field is written only when it is absent from the excluded list
      // and default values are accepted.
      if (!proxyState.getExcludeFields$realm().contains("tax_categories_repairs")) {
        RTip realmObject = null;
        if (value != null) {
          realmObject = value;
          if (!RealmObject.isManaged(value)) {
            realmObject = ((Realm) proxyState.getRealm$realm()).copyToRealm(value);
          }
        }
        Row row = proxyState.getRow$realm();
        if (realmObject == null) {
          row.nullifyLink(columnInfo.taxCategoriesRepairsIndex);
        } else {
          if (!RealmObject.isValid(realmObject)) {
            throw new IllegalArgumentException("'value' is not a valid managed object.");
          }
          if (((RealmObjectProxy) realmObject).realmGet$proxyState().getRealm$realm() != proxyState.getRealm$realm()) {
            throw new IllegalArgumentException("'value' belongs to a different Realm.");
          }
          row.getTable().setLink(columnInfo.taxCategoriesRepairsIndex, row.getIndex(), ((RealmObjectProxy) realmObject).realmGet$proxyState().getRow$realm().getIndex(), true);
        }
      }
    }
  }

  /**
   * Reads the tax_categories_staff link through columnInfo.taxCategoriesStaffIndex, which is why
   * columnInfo must match the schema of the realm this row belongs to.
   */
  @Override
  @SuppressWarnings("cast")
  public RTip realmGet$tax_categories_staff() {
    proxyState.getRealm$realm().checkIfValid();
    if (proxyState.getRow$realm().isNullLink(columnInfo.taxCategoriesStaffIndex)) {
      return null;
    }
    return proxyState.getRealm$realm().get(RTip.class,
        proxyState.getRow$realm().getLink(columnInfo.taxCategoriesStaffIndex), false, Collections.<String>emptyList());
  }

  /**
   * Sets tax_categories_staff. Example: assigning an unmanaged RTip after construction throws
   * "'value' is not a valid managed object.", while assigning the same RTip during construction
   * with defaults accepted copies it into the realm and links the copy instead.
   */
  @Override
  public void realmSet$tax_categories_staff(RTip value) {
    if (!proxyState.isUnderConstruction()) {
      proxyState.getRealm$realm().checkIfValid();
      if (value == null) {
        proxyState.getRow$realm().nullifyLink(columnInfo.taxCategoriesStaffIndex);
        return;
      }
      if (RealmObject.isManaged(value) && RealmObject.isValid(value)) {
        RealmObjectProxy proxy = (RealmObjectProxy) value;
        if (proxy.realmGet$proxyState().getRealm$realm() != proxyState.getRealm$realm()) {
          throw new IllegalArgumentException("'value' belongs to a different Realm.");
        }
        proxyState.getRow$realm().setLink(columnInfo.taxCategoriesStaffIndex, proxy.realmGet$proxyState().getRow$realm().getIndex());
      } else {
        throw new IllegalArgumentException("'value' is not a valid managed object.");
      }
    } else if (proxyState.getAcceptDefaultValue$realm()) {
      if (!proxyState.getExcludeFields$realm().contains("tax_categories_staff")) {
        RTip realmObject = null;
        if (value != null) {
          realmObject = value;
          if (!RealmObject.isManaged(value)) {
            // copyToRealm adds a new RTip row on each call, so assigning the same unmanaged RTip
            // to two fields during construction links them to two separate copies.
            realmObject = ((Realm) proxyState.getRealm$realm()).copyToRealm(value);
          }
        }
        Row row = proxyState.getRow$realm();
        if (realmObject == null) {
          row.nullifyLink(columnInfo.taxCategoriesStaffIndex);
        } else {
          if (!RealmObject.isValid(realmObject)) {
            throw new IllegalArgumentException("'value' is not a valid managed object.");
          }
          if (((RealmObjectProxy) realmObject).realmGet$proxyState().getRealm$realm() != proxyState.getRealm$realm()) {
            throw new IllegalArgumentException("'value' belongs to a different Realm.");
          }
          row.getTable().setLink(columnInfo.taxCategoriesStaffIndex, row.getIndex(), ((RealmObjectProxy) realmObject).realmGet$proxyState().getRow$realm().getIndex(), true);
        }
      }
    }
  }

  /**
   * Reads the tax_categories_legal link; an empty column yields null rather than an RTip with
   * empty contents.
   */
  @Override
  @SuppressWarnings("cast")
  public RTip realmGet$tax_categories_legal() {
    proxyState.getRealm$realm().checkIfValid();
    if (proxyState.getRow$realm().isNullLink(columnInfo.taxCategoriesLegalIndex)) {
      return null;
    }
    return proxyState.getRealm$realm().get(RTip.class,
        proxyState.getRow$realm().getLink(columnInfo.taxCategoriesLegalIndex), false, Collections.<String>emptyList());
  }

  /**
   * Sets tax_categories_legal under the same rules as the other link setters; null after
   * construction clears the column without checking the realm beyond checkIfValid.
   */
  @Override
  public void realmSet$tax_categories_legal(RTip value) {
    if (!proxyState.isUnderConstruction()) {
      proxyState.getRealm$realm().checkIfValid();
      if (value == null) {
        proxyState.getRow$realm().nullifyLink(columnInfo.taxCategoriesLegalIndex);
        return;
      }
      if (RealmObject.isManaged(value) && RealmObject.isValid(value)) {
        RealmObjectProxy proxy = (RealmObjectProxy) value;
        if (proxy.realmGet$proxyState().getRealm$realm() != proxyState.getRealm$realm()) {
          throw new IllegalArgumentException("'value' belongs to a different Realm.");
        }
        // The setter writes through the row object here, while the construction path below writes
        // through the row's table with an explicit row index.
        proxyState.getRow$realm().setLink(columnInfo.taxCategoriesLegalIndex, proxy.realmGet$proxyState().getRow$realm().getIndex());
      } else {
        throw new IllegalArgumentException("'value' is not a valid managed object.");
      }
    } else if (proxyState.getAcceptDefaultValue$realm()) {
      if (!proxyState.getExcludeFields$realm().contains("tax_categories_legal")) {
        RTip realmObject = null;
        if (value != null) {
          realmObject = value;
          if (!RealmObject.isManaged(value)) {
            realmObject = ((Realm) proxyState.getRealm$realm()).copyToRealm(value);
          }
        }
        Row row = proxyState.getRow$realm();
        if (realmObject == null) {
          row.nullifyLink(columnInfo.taxCategoriesLegalIndex);
        } else {
          if (!RealmObject.isValid(realmObject)) {
            throw new IllegalArgumentException("'value' is not a valid managed object.");
          }
          if (((RealmObjectProxy) realmObject).realmGet$proxyState().getRealm$realm() != proxyState.getRealm$realm()) {
            throw new IllegalArgumentException("'value' belongs to a different Realm.");
          }
          row.getTable().setLink(columnInfo.taxCategoriesLegalIndex, row.getIndex(), ((RealmObjectProxy) realmObject).realmGet$proxyState().getRow$realm().getIndex(), true);
        }
      }
    }
  }

  /**
   * Reads the tax_categories_financial link; checkIfValid runs first so an unusable realm fails
   * before isNullLink is called.
   */
  @Override
  @SuppressWarnings("cast")
  public RTip realmGet$tax_categories_financial() {
    proxyState.getRealm$realm().checkIfValid();
    if (proxyState.getRow$realm().isNullLink(columnInfo.taxCategoriesFinancialIndex)) {
      return null;
    }
    return proxyState.getRealm$realm().get(RTip.class,
        proxyState.getRow$realm().getLink(columnInfo.taxCategoriesFinancialIndex), false, Collections.<String>emptyList());
  }

  /**
   * Sets tax_categories_financial. A managed RTip from a second realm instance is refused on both
   * paths, with the message "'value' belongs to a different Realm.".
   */
  @Override
  public void realmSet$tax_categories_financial(RTip value) {
    if (!proxyState.isUnderConstruction()) {
      proxyState.getRealm$realm().checkIfValid();
      if (value == null) {
        proxyState.getRow$realm().nullifyLink(columnInfo.taxCategoriesFinancialIndex);
        return;
      }
      if (RealmObject.isManaged(value) && RealmObject.isValid(value)) {
        RealmObjectProxy proxy = (RealmObjectProxy) value;
        if (proxy.realmGet$proxyState().getRealm$realm() != proxyState.getRealm$realm()) {
          throw new IllegalArgumentException("'value' belongs to a different Realm.");
        }
        proxyState.getRow$realm().setLink(columnInfo.taxCategoriesFinancialIndex, proxy.realmGet$proxyState().getRow$realm().getIndex());
      } else {
        throw new IllegalArgumentException("'value' is not a valid managed object.");
      }
    } else if (proxyState.getAcceptDefaultValue$realm()) {
      if (!proxyState.getExcludeFields$realm().contains("tax_categories_financial")) {
        // realmObject stays null when value is null, which sends the construction path to
        // nullifyLink instead of setLink.
        RTip realmObject = null;
        if (value != null) {
          realmObject = value;
          if (!RealmObject.isManaged(value)) {
            realmObject = ((Realm) proxyState.getRealm$realm()).copyToRealm(value);
          }
        }
        Row row = proxyState.getRow$realm();
        if (realmObject == null) {
          row.nullifyLink(columnInfo.taxCategoriesFinancialIndex);
        } else {
          if (!RealmObject.isValid(realmObject)) {
            throw new IllegalArgumentException("'value' is not a valid managed object.");
          }
          if (((RealmObjectProxy) realmObject).realmGet$proxyState().getRealm$realm() != proxyState.getRealm$realm()) {
            throw new IllegalArgumentException("'value' belongs to a different Realm.");
          }
          row.getTable().setLink(columnInfo.taxCategoriesFinancialIndex, row.getIndex(), ((RealmObjectProxy) realmObject).realmGet$proxyState().getRow$realm().getIndex(), true);
        }
      }
    }
  }

  /**
   * Reads the tax_categories_goods link by the column index cached for that name when the column
   * info was built.
   */
  @Override
  @SuppressWarnings("cast")
  public RTip realmGet$tax_categories_goods() {
    proxyState.getRealm$realm().checkIfValid();
    if (proxyState.getRow$realm().isNullLink(columnInfo.taxCategoriesGoodsIndex)) {
      return null;
    }
    return proxyState.getRealm$realm().get(RTip.class,
        proxyState.getRow$realm().getLink(columnInfo.taxCategoriesGoodsIndex), false, Collections.<String>emptyList());
  }

  /**
   * Sets tax_categories_goods; during construction nothing happens unless defaults are accepted,
   * so a caller that refuses defaults has to assign this field again after construction.
   */
  @Override
  public void realmSet$tax_categories_goods(RTip value) {
    if (!proxyState.isUnderConstruction()) {
      proxyState.getRealm$realm().checkIfValid();
      if (value == null) {
        proxyState.getRow$realm().nullifyLink(columnInfo.taxCategoriesGoodsIndex);
        return;
      }
      if (RealmObject.isManaged(value) && RealmObject.isValid(value)) {
        RealmObjectProxy proxy = (RealmObjectProxy) value;
        if (proxy.realmGet$proxyState().getRealm$realm() != proxyState.getRealm$realm()) {
          throw new IllegalArgumentException("'value' belongs to a different Realm.");
        }
        proxyState.getRow$realm().setLink(columnInfo.taxCategoriesGoodsIndex, proxy.realmGet$proxyState().getRow$realm().getIndex());
      } else {
        throw new IllegalArgumentException("'value' is not a valid managed object.");
      }
    } else if (proxyState.getAcceptDefaultValue$realm()) {
      if (!proxyState.getExcludeFields$realm().contains("tax_categories_goods")) {
        RTip realmObject = null;
        if (value != null) {
          realmObject = value;
          if (!RealmObject.isManaged(value)) {
            realmObject = ((Realm) proxyState.getRealm$realm()).copyToRealm(value);
          }
        }
        Row row = proxyState.getRow$realm();
        if (realmObject == null) {
          row.nullifyLink(columnInfo.taxCategoriesGoodsIndex);
        } else {
          if (!RealmObject.isValid(realmObject)) {
            throw new IllegalArgumentException("'value' is not a valid managed object.");
          }
          if (((RealmObjectProxy) realmObject).realmGet$proxyState().getRealm$realm() != proxyState.getRealm$realm()) {
            throw new IllegalArgumentException("'value' belongs to a different Realm.");
          }
          row.getTable().setLink(columnInfo.taxCategoriesGoodsIndex, row.getIndex(), ((RealmObjectProxy) realmObject).realmGet$proxyState().getRow$realm().getIndex(), true);
        }
      }
    }
  }

  /**
   * Reads the tax_categories_other link; the returned RTip is managed and bound to the same realm
   * as this object.
   */
  @Override
  @SuppressWarnings("cast")
  public RTip realmGet$tax_categories_other() {
    proxyState.getRealm$realm().checkIfValid();
    if (proxyState.getRow$realm().isNullLink(columnInfo.taxCategoriesOtherIndex)) {
      return null;
    }
    return proxyState.getRealm$realm().get(RTip.class,
        proxyState.getRow$realm().getLink(columnInfo.taxCategoriesOtherIndex), false, Collections.<String>emptyList());
  }

  /**
   * Sets tax_categories_other following the shared two-mode rules for link fields.
   */
  @Override
  public void realmSet$tax_categories_other(RTip value) {
    if (!proxyState.isUnderConstruction()) {
      proxyState.getRealm$realm().checkIfValid();
      if (value == null) {
        proxyState.getRow$realm().nullifyLink(columnInfo.taxCategoriesOtherIndex);
        return;
      }
      if (RealmObject.isManaged(value) && RealmObject.isValid(value)) {
        RealmObjectProxy proxy = (RealmObjectProxy) value;
        if (proxy.realmGet$proxyState().getRealm$realm() != proxyState.getRealm$realm()) {
          throw new IllegalArgumentException("'value' belongs to a different Realm.");
        }
        proxyState.getRow$realm().setLink(columnInfo.taxCategoriesOtherIndex, proxy.realmGet$proxyState().getRow$realm().getIndex());
      } else {
        throw new IllegalArgumentException("'value' is not a valid managed object.");
      }
    } else if (proxyState.getAcceptDefaultValue$realm()) {
      // The exclusion test uses the stored name tax_categories_other; a field excluded by
      // createOrUpdateUsingJsonObject is written later by that method instead.
      if (!proxyState.getExcludeFields$realm().contains("tax_categories_other")) {
        RTip realmObject = null;
        if (value != null) {
          realmObject = value;
          if (!RealmObject.isManaged(value)) {
            realmObject = ((Realm) proxyState.getRealm$realm()).copyToRealm(value);
          }
        }
        Row row = proxyState.getRow$realm();
        if (realmObject == null) {
          row.nullifyLink(columnInfo.taxCategoriesOtherIndex);
        } else {
          if (!RealmObject.isValid(realmObject)) {
            throw new IllegalArgumentException("'value' is not a valid managed object.");
          }
          if (((RealmObjectProxy) realmObject).realmGet$proxyState().getRealm$realm() != proxyState.getRealm$realm()) {
            throw new IllegalArgumentException("'value' belongs to a different Realm.");
          }
          row.getTable().setLink(columnInfo.taxCategoriesOtherIndex, row.getIndex(), ((RealmObjectProxy) realmObject).realmGet$proxyState().getRow$realm().getIndex(), true);
        }
      }
    }
  }

  /**
   * Reads the tax_categories_office link, returning null for an empty column.
   */
  @Override
  @SuppressWarnings("cast")
  public RTip realmGet$tax_categories_office() {
    proxyState.getRealm$realm().checkIfValid();
    if (proxyState.getRow$realm().isNullLink(columnInfo.taxCategoriesOfficeIndex)) {
      return null;
    }
    return proxyState.getRealm$realm().get(RTip.class,
        proxyState.getRow$realm().getLink(columnInfo.taxCategoriesOfficeIndex), false, Collections.<String>emptyList());
  }

  /**
   * Sets tax_categories_office. After construction a deleted RTip fails the isValid check even
   * though it is managed, and is rejected like an unmanaged one.
   */
  @Override
  public void realmSet$tax_categories_office(RTip value) {
    if (!proxyState.isUnderConstruction()) {
      proxyState.getRealm$realm().checkIfValid();
      if (value == null) {
        proxyState.getRow$realm().nullifyLink(columnInfo.taxCategoriesOfficeIndex);
        return;
      }
      if (RealmObject.isManaged(value) && RealmObject.isValid(value)) {
        RealmObjectProxy proxy = (RealmObjectProxy) value;
        if (proxy.realmGet$proxyState().getRealm$realm() != proxyState.getRealm$realm()) {
          throw new IllegalArgumentException("'value' belongs to a different Realm.");
        }
        proxyState.getRow$realm().setLink(columnInfo.taxCategoriesOfficeIndex, proxy.realmGet$proxyState().getRow$realm().getIndex());
      } else {
        throw new IllegalArgumentException("'value' is not a valid managed object.");
      }
    } else if (proxyState.getAcceptDefaultValue$realm()) {
      if (!proxyState.getExcludeFields$realm().contains("tax_categories_office")) {
        RTip realmObject = null;
        if (value != null) {
          realmObject = value;
          if (!RealmObject.isManaged(value)) {
            realmObject = ((Realm) proxyState.getRealm$realm()).copyToRealm(value);
          }
        }
        Row row = proxyState.getRow$realm();
        if (realmObject == null) {
          row.nullifyLink(columnInfo.taxCategoriesOfficeIndex);
        } else {
          if (!RealmObject.isValid(realmObject)) {
            throw new IllegalArgumentException("'value' is not a valid managed object.");
          }
          if (((RealmObjectProxy) realmObject).realmGet$proxyState().getRealm$realm() != proxyState.getRealm$realm()) {
            throw new IllegalArgumentException("'value' belongs to a different Realm.");
          }
          row.getTable().setLink(columnInfo.taxCategoriesOfficeIndex, row.getIndex(), ((RealmObjectProxy) realmObject).realmGet$proxyState().getRow$realm().getIndex(), true);
        }
      }
    }
  }

  /**
   * Reads the tax_categories_travel link through its cached column index.
   */
  @Override
  @SuppressWarnings("cast")
  public RTip realmGet$tax_categories_travel() {
    proxyState.getRealm$realm().checkIfValid();
    if (proxyState.getRow$realm().isNullLink(columnInfo.taxCategoriesTravelIndex)) {
      return null;
    }
    return proxyState.getRealm$realm().get(RTip.class,
        proxyState.getRow$realm().getLink(columnInfo.taxCategoriesTravelIndex), false, Collections.<String>emptyList());
  }

  /**
   * Sets tax_categories_travel with the same rules as the other link setters: null clears, a valid
   * managed RTip of this realm links, anything else throws after construction.
   */
  @Override
  public void realmSet$tax_categories_travel(RTip value) {
    if (!proxyState.isUnderConstruction()) {
      proxyState.getRealm$realm().checkIfValid();
      if (value == null) {
        proxyState.getRow$realm().nullifyLink(columnInfo.taxCategoriesTravelIndex);
        return;
      }
      if (RealmObject.isManaged(value) && RealmObject.isValid(value)) {
        RealmObjectProxy proxy = (RealmObjectProxy) value;
        if (proxy.realmGet$proxyState().getRealm$realm() != proxyState.getRealm$realm()) {
          throw new IllegalArgumentException("'value' belongs to a different Realm.");
        }
        proxyState.getRow$realm().setLink(columnInfo.taxCategoriesTravelIndex, proxy.realmGet$proxyState().getRow$realm().getIndex());
      } else {
        throw new IllegalArgumentException("'value' is not a valid managed object.");
      }
    } else if (proxyState.getAcceptDefaultValue$realm()) {
      if (!proxyState.getExcludeFields$realm().contains("tax_categories_travel")) {
        RTip realmObject = null;
        if (value != null) {
          realmObject = value;
          if (!RealmObject.isManaged(value)) {
            realmObject = ((Realm) proxyState.getRealm$realm()).copyToRealm(value);
          }
        }
        Row row = proxyState.getRow$realm();
        if (realmObject == null) {
          row.nullifyLink(columnInfo.taxCategoriesTravelIndex);
        } else {
          if (!RealmObject.isValid(realmObject)) {
            throw new IllegalArgumentException("'value' is not a valid managed object.");
          }
          if (((RealmObjectProxy) realmObject).realmGet$proxyState().getRealm$realm() != proxyState.getRealm$realm()) {
            throw new IllegalArgumentException("'value' belongs to a different Realm.");
          }
          row.getTable().setLink(columnInfo.taxCategoriesTravelIndex, row.getIndex(), ((RealmObjectProxy) realmObject).realmGet$proxyState().getRow$realm().getIndex(), true);
        }
      }
    }
  }

  /**
   * Reads the tax_rate link. Although the name suggests a number, this column links to an RTip row
   * just like the category columns.
   */
  @Override
  @SuppressWarnings("cast")
  public RTip realmGet$tax_rate() {
    proxyState.getRealm$realm().checkIfValid();
    if (proxyState.getRow$realm().isNullLink(columnInfo.taxRateIndex)) {
      return null;
    }
    return proxyState.getRealm$realm().get(RTip.class,
        proxyState.getRow$realm().getLink(columnInfo.taxRateIndex), false, Collections.<String>emptyList());
  }

  /**
   * Sets the tax_rate link; the value is an RTip, validated and linked exactly as for the other
   * twelve link fields.
   */
  @Override
  public void realmSet$tax_rate(RTip value) {
    if (!proxyState.isUnderConstruction()) {
      proxyState.getRealm$realm().checkIfValid();
      if (value == null) {
        proxyState.getRow$realm().nullifyLink(columnInfo.taxRateIndex);
        return;
      }
      if (RealmObject.isManaged(value) && RealmObject.isValid(value)) {
        RealmObjectProxy proxy = (RealmObjectProxy) value;
        if (proxy.realmGet$proxyState().getRealm$realm() != proxyState.getRealm$realm()) {
          throw new IllegalArgumentException("'value' belongs to a different Realm.");
        }
        proxyState.getRow$realm().setLink(columnInfo.taxRateIndex, proxy.realmGet$proxyState().getRow$realm().getIndex());
      } else {
        throw new IllegalArgumentException("'value' is not a valid managed object.");
      }
    } else if (proxyState.getAcceptDefaultValue$realm()) {
      if (!proxyState.getExcludeFields$realm().contains("tax_rate")) {
        RTip realmObject = null;
        if (value != null) {
          realmObject = value;
          if (!RealmObject.isManaged(value)) {
            realmObject = ((Realm) proxyState.getRealm$realm()).copyToRealm(value);
          }
        }
        Row row = proxyState.getRow$realm();
        if (realmObject == null) {
          row.nullifyLink(columnInfo.taxRateIndex);
        } else {
          if (!RealmObject.isValid(realmObject)) {
            throw new IllegalArgumentException("'value' is not a valid managed object.");
          }
          if (((RealmObjectProxy) realmObject).realmGet$proxyState().getRealm$realm() != proxyState.getRealm$realm()) {
            throw new IllegalArgumentException("'value' belongs to a different Realm.");
          }
          row.getTable().setLink(columnInfo.taxRateIndex, row.getIndex(), ((RealmObjectProxy) realmObject).realmGet$proxyState().getRow$realm().getIndex(), true);
        }
      }
    }
  }

  /**
   * Reads the home_current link, returning null for an empty column.
   */
  @Override
  @SuppressWarnings("cast")
  public RTip realmGet$home_current() {
    proxyState.getRealm$realm().checkIfValid();
    if (proxyState.getRow$realm().isNullLink(columnInfo.homeCurrentIndex)) {
      return null;
    }
    return proxyState.getRealm$realm().get(RTip.class,
        proxyState.getRow$realm().getLink(columnInfo.homeCurrentIndex), false, Collections.<String>emptyList());
  }

  /**
   * Sets home_current; null clears the link on both the managed path and the construction path.
   */
  @Override
  public void realmSet$home_current(RTip value) {
    if (!proxyState.isUnderConstruction()) {
      proxyState.getRealm$realm().checkIfValid();
      if (value == null) {
        proxyState.getRow$realm().nullifyLink(columnInfo.homeCurrentIndex);
        return;
      }
      if (RealmObject.isManaged(value) && RealmObject.isValid(value)) {
        RealmObjectProxy proxy = (RealmObjectProxy) value;
        if (proxy.realmGet$proxyState().getRealm$realm() != proxyState.getRealm$realm()) {
          throw new IllegalArgumentException("'value' belongs to a different Realm.");
        }
        proxyState.getRow$realm().setLink(columnInfo.homeCurrentIndex, proxy.realmGet$proxyState().getRow$realm().getIndex());
      } else {
        throw new IllegalArgumentException("'value' is not a valid managed object.");
      }
    } else if (proxyState.getAcceptDefaultValue$realm()) {
      if (!proxyState.getExcludeFields$realm().contains("home_current")) {
        RTip realmObject = null;
        if (value != null) {
          realmObject = value;
          if (!RealmObject.isManaged(value)) {
            realmObject = ((Realm) proxyState.getRealm$realm()).copyToRealm(value);
          }
        }
        Row row = proxyState.getRow$realm();
        if (realmObject == null) {
          row.nullifyLink(columnInfo.homeCurrentIndex);
        } else {
          if (!RealmObject.isValid(realmObject)) {
            throw new IllegalArgumentException("'value' is not a valid managed object.");
          }
          if (((RealmObjectProxy) realmObject).realmGet$proxyState().getRealm$realm() != proxyState.getRealm$realm()) {
            throw new IllegalArgumentException("'value' belongs to a different Realm.");
          }
          row.getTable().setLink(columnInfo.homeCurrentIndex, row.getIndex(), ((RealmObjectProxy) realmObject).realmGet$proxyState().getRow$realm().getIndex(), true);
        }
      }
    }
  }

  /**
   * Reads the receipt_saved link, the last of the thirteen link columns.
   */
  @Override
  @SuppressWarnings("cast")
  public RTip realmGet$receipt_saved() {
    proxyState.getRealm$realm().checkIfValid();
    if (proxyState.getRow$realm().isNullLink(columnInfo.receiptSavedIndex)) {
      return null;
    }
    return proxyState.getRealm$realm().get(RTip.class,
        proxyState.getRow$realm().getLink(columnInfo.receiptSavedIndex), false, Collections.<String>emptyList());
  }

  /**
   * Sets receipt_saved under the shared link-setter rules; the construction branch checks the
   * excluded list for the literal receipt_saved.
   */
  @Override
  public void realmSet$receipt_saved(RTip value) {
    if (!proxyState.isUnderConstruction()) {
      proxyState.getRealm$realm().checkIfValid();
      if (value == null) {
        proxyState.getRow$realm().nullifyLink(columnInfo.receiptSavedIndex);
        return;
      }
      if (RealmObject.isManaged(value) && RealmObject.isValid(value)) {
        RealmObjectProxy proxy = (RealmObjectProxy) value;
        if (proxy.realmGet$proxyState().getRealm$realm() != proxyState.getRealm$realm()) {
          throw new IllegalArgumentException("'value' belongs to a different Realm.");
        }
        proxyState.getRow$realm().setLink(columnInfo.receiptSavedIndex, proxy.realmGet$proxyState().getRow$realm().getIndex());
      } else {
        throw new IllegalArgumentException("'value' is not a valid managed object.");
      }
    } else if (proxyState.getAcceptDefaultValue$realm()) {
      if (!proxyState.getExcludeFields$realm().contains("receipt_saved")) {
        RTip realmObject = null;
        if (value != null) {
          realmObject = value;
          if (!RealmObject.isManaged(value)) {
            realmObject = ((Realm) proxyState.getRealm$realm()).copyToRealm(value);
          }
        }
        Row row = proxyState.getRow$realm();
        if (realmObject == null) {
          row.nullifyLink(columnInfo.receiptSavedIndex);
        } else {
          if (!RealmObject.isValid(realmObject)) {
            throw new IllegalArgumentException("'value' is not a valid managed object.");
          }
          if (((RealmObjectProxy) realmObject).realmGet$proxyState().getRealm$realm() != proxyState.getRealm$realm()) {
            throw new IllegalArgumentException("'value' belongs to a different Realm.");
          }
          row.getTable().setLink(columnInfo.receiptSavedIndex, row.getIndex(), ((RealmObjectProxy) realmObject).realmGet$proxyState().getRow$realm().getIndex(), true);
        }
      }
    }
  }

  /**
   * Declares the RTips class with thirteen persisted links of type OBJECT, each pointing at the
   * RTip class. The names registered here are the ones RTipsColumnInfo resolves and FIELD_NAMES
   * lists, so all three must change together.
   */
  public static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
    OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("RTips");
    builder.addPersistedLinkProperty("home_projected", RealmFieldType.OBJECT, "RTip");
    builder.addPersistedLinkProperty("tax_categories_rent", RealmFieldType.OBJECT, "RTip");
    builder.addPersistedLinkProperty("tax_categories_repairs", RealmFieldType.OBJECT, "RTip");
    builder.addPersistedLinkProperty("tax_categories_staff", RealmFieldType.OBJECT, "RTip");
    builder.addPersistedLinkProperty("tax_categories_legal", RealmFieldType.OBJECT, "RTip");
    builder.addPersistedLinkProperty("tax_categories_financial", RealmFieldType.OBJECT, "RTip");
    builder.addPersistedLinkProperty("tax_categories_goods", RealmFieldType.OBJECT, "RTip");
    builder.addPersistedLinkProperty("tax_categories_other", RealmFieldType.OBJECT, "RTip");
    builder.addPersistedLinkProperty("tax_categories_office", RealmFieldType.OBJECT, "RTip");
    builder.addPersistedLinkProperty("tax_categories_travel", RealmFieldType.OBJECT, "RTip");
    builder.addPersistedLinkProperty("tax_rate", RealmFieldType.OBJECT, "RTip");
    builder.addPersistedLinkProperty("home_current", RealmFieldType.OBJECT, "RTip");
    builder.addPersistedLinkProperty("receipt_saved", RealmFieldType.OBJECT, "RTip");
    return builder.build();
  }

  /**
   * Returns the schema built once at class load rather than building a new one per call.
   */
  public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
    return expectedObjectSchemaInfo;
  }

  /**
   * Thin factory over the schema constructor of RTipsColumnInfo, so each call resolves the
   * thirteen column indices anew from the schema given.
   */
  public static RTipsColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
    return new RTipsColumnInfo(schemaInfo);
  }

  /**
   * Fixed name of the backing table: the class name with a class_ prefix.
   */
  public static String getTableName() {
    return "class_RTips";
  }

  /**
   * Returns the shared read-only list itself, not a copy.
   */
  public static List<String> getFieldNames() {
    return FIELD_NAMES;
  }

  /**
   * Creates a new RTips row from a JSONObject. Every key that is present, null or not, is first
   * put in excludeFields so creation writes no default for it, and is then set from the JSON;
   * absent keys keep whatever defaults creation wrote. The update flag is only forwarded to the
   * nested RTip calls, and this method itself always creates a new row.
   */
  @SuppressWarnings("cast")
  public static RTips createOrUpdateUsingJsonObject(Realm realm, JSONObject json,
      boolean update) throws JSONException {
    // Sized for the thirteen possible keys. Example: for a JSON object holding tax_rate as null
    // and home_current as an object, the list ends up as tax_rate then home_current, and the other
    // eleven links may receive defaults.
    final List<String> excludeFields = new ArrayList<String>(13);
    if (json.has("home_projected")) {
      excludeFields.add("home_projected");
    }
    if (json.has("tax_categories_rent")) {
      excludeFields.add("tax_categories_rent");
    }
    if (json.has("tax_categories_repairs")) {
      excludeFields.add("tax_categories_repairs");
    }
    if (json.has("tax_categories_staff")) {
      excludeFields.add("tax_categories_staff");
    }
    if (json.has("tax_categories_legal")) {
      excludeFields.add("tax_categories_legal");
    }
    if (json.has("tax_categories_financial")) {
      excludeFields.add("tax_categories_financial");
    }
    if (json.has("tax_categories_goods")) {
      excludeFields.add("tax_categories_goods");
    }
    if (json.has("tax_categories_other")) {
      excludeFields.add("tax_categories_other");
    }
    if (json.has("tax_categories_office")) {
      excludeFields.add("tax_categories_office");
    }
    if (json.has("tax_categories_travel")) {
      excludeFields.add("tax_categories_travel");
    }
    if (json.has("tax_rate")) {
      excludeFields.add("tax_rate");
    }
    if (json.has("home_current")) {
      excludeFields.add("home_current");
    }
    if (json.has("receipt_saved")) {
      excludeFields.add("receipt_saved");
    }
    // true accepts default values for fields not in excludeFields. The object is managed from here
    // on, so the setters below take the validated path, which requires each nested RTip to be a
    // managed object of this realm.
    RTips obj = realm.createObjectInternal(RTips.class, true, excludeFields);

    // The same key test as above: only keys present in the JSON are written, matching exactly the
    // fields that were excluded from defaults.
    if (json.has("home_projected")) {
      // An explicit JSON null clears the link, while an absent key leaves the link as creation
      // left it.
      if (json.isNull("home_projected")) {
        ((RTipsRealmProxyInterface) obj).realmSet$home_projected(null);
      } else {
        // getJSONObject throws JSONException when the value is not an object, such as a string or
        // number; the exception propagates to the caller after the RTips row has been created.
        RTip home_projectedObj = RTipRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("home_projected"), update);
        ((RTipsRealmProxyInterface) obj).realmSet$home_projected(home_projectedObj);
      }
    }
    if (json.has("tax_categories_rent")) {
      if (json.isNull("tax_categories_rent")) {
        ((RTipsRealmProxyInterface) obj).realmSet$tax_categories_rent(null);
      } else {
        RTip tax_categories_rentObj = RTipRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("tax_categories_rent"), update);
        ((RTipsRealmProxyInterface) obj).realmSet$tax_categories_rent(tax_categories_rentObj);
      }
    }
    if (json.has("tax_categories_repairs")) {
      if (json.isNull("tax_categories_repairs")) {
        ((RTipsRealmProxyInterface) obj).realmSet$tax_categories_repairs(null);
      } else {
        RTip tax_categories_repairsObj = RTipRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("tax_categories_repairs"), update);
        ((RTipsRealmProxyInterface) obj).realmSet$tax_categories_repairs(tax_categories_repairsObj);
      }
    }
    if (json.has("tax_categories_staff")) {
      if (json.isNull("tax_categories_staff")) {
        ((RTipsRealmProxyInterface) obj).realmSet$tax_categories_staff(null);
      } else {
        RTip tax_categories_staffObj = RTipRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("tax_categories_staff"), update);
        ((RTipsRealmProxyInterface) obj).realmSet$tax_categories_staff(tax_categories_staffObj);
      }
    }
    if (json.has("tax_categories_legal")) {
      if (json.isNull("tax_categories_legal")) {
        ((RTipsRealmProxyInterface) obj).realmSet$tax_categories_legal(null);
      } else {
        RTip tax_categories_legalObj = RTipRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("tax_categories_legal"), update);
        ((RTipsRealmProxyInterface) obj).realmSet$tax_categories_legal(tax_categories_legalObj);
      }
    }
    if (json.has("tax_categories_financial")) {
      if (json.isNull("tax_categories_financial")) {
        ((RTipsRealmProxyInterface) obj).realmSet$tax_categories_financial(null);
      } else {
        RTip tax_categories_financialObj = RTipRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("tax_categories_financial"), update);
        ((RTipsRealmProxyInterface) obj).realmSet$tax_categories_financial(tax_categories_financialObj);
      }
    }
    if (json.has("tax_categories_goods")) {
      if (json.isNull("tax_categories_goods")) {
        ((RTipsRealmProxyInterface) obj).realmSet$tax_categories_goods(null);
      } else {
        RTip tax_categories_goodsObj = RTipRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("tax_categories_goods"), update);
        ((RTipsRealmProxyInterface) obj).realmSet$tax_categories_goods(tax_categories_goodsObj);
      }
    }
    if (json.has("tax_categories_other")) {
      if (json.isNull("tax_categories_other")) {
        ((RTipsRealmProxyInterface) obj).realmSet$tax_categories_other(null);
      } else {
        RTip tax_categories_otherObj = RTipRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("tax_categories_other"), update);
        ((RTipsRealmProxyInterface) obj).realmSet$tax_categories_other(tax_categories_otherObj);
      }
    }
    if (json.has("tax_categories_office")) {
      if (json.isNull("tax_categories_office")) {
        ((RTipsRealmProxyInterface) obj).realmSet$tax_categories_office(null);
      } else {
        RTip tax_categories_officeObj = RTipRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("tax_categories_office"), update);
        ((RTipsRealmProxyInterface) obj).realmSet$tax_categories_office(tax_categories_officeObj);
      }
    }
    if (json.has("tax_categories_travel")) {
      if (json.isNull("tax_categories_travel")) {
        ((RTipsRealmProxyInterface) obj).realmSet$tax_categories_travel(null);
      } else {
        RTip tax_categories_travelObj = RTipRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("tax_categories_travel"), update);
        ((RTipsRealmProxyInterface) obj).realmSet$tax_categories_travel(tax_categories_travelObj);
      }
    }
    // tax_rate is read as a nested object and turned into an RTip like the category keys, not as a
    // number.
    if (json.has("tax_rate")) {
      if (json.isNull("tax_rate")) {
        ((RTipsRealmProxyInterface) obj).realmSet$tax_rate(null);
      } else {
        RTip tax_rateObj = RTipRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("tax_rate"), update);
        ((RTipsRealmProxyInterface) obj).realmSet$tax_rate(tax_rateObj);
      }
    }
    if (json.has("home_current")) {
      if (json.isNull("home_current")) {
        ((RTipsRealmProxyInterface) obj).realmSet$home_current(null);
      } else {
        RTip home_currentObj = RTipRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("home_current"), update);
        ((RTipsRealmProxyInterface) obj).realmSet$home_current(home_currentObj);
      }
    }
    if (json.has("receipt_saved")) {
      if (json.isNull("receipt_saved")) {
        ((RTipsRealmProxyInterface) obj).realmSet$receipt_saved(null);
      } else {
        RTip receipt_savedObj = RTipRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("receipt_saved"), update);
        ((RTipsRealmProxyInterface) obj).realmSet$receipt_saved(receipt_savedObj);
      }
    }
    // Returns the managed object from createObjectInternal, with only the links named in the JSON
    // set explicitly.
    return obj;
  }

  /**
   * Reads one RTips object from a streaming JsonReader into a plain, unmanaged RTips and then
   * copies it into the realm in one step. The annotation reflects that android.util.JsonReader
   * exists only from Honeycomb onward.
   */
  @SuppressWarnings("cast")
  @TargetApi(Build.VERSION_CODES.HONEYCOMB)
  public static RTips createUsingJsonStream(Realm realm, JsonReader reader) throws IOException {
    // obj is a plain RTips, not this proxy, so the realmSet$ calls below go to the model's own
    // accessors rather than to the row-backed ones above; the realm is only written by copyToRealm
    // at the end.
    RTips obj = new RTips();
    RTipsRealmProxyInterface objProxy = (RTipsRealmProxyInterface) obj;
    // The reader must be positioned at the opening brace of the RTips object.
    reader.beginObject();
    while (reader.hasNext()) {
      String name = reader.nextName();
      if (name.equals("home_projected")) {
        // A JSON null has to be consumed with skipValue before the loop moves on, otherwise the
        // next nextName call would find the null still pending.
        if (reader.peek() == JsonToken.NULL) {
          reader.skipValue();
          objProxy.realmSet$home_projected(null);
        } else {
          // The loop depends on this nested call consuming the entire RTip value so the reader is
          // left at the next name of this object.
          RTip home_projectedObj = RTipRealmProxy.createUsingJsonStream(realm, reader);
          objProxy.realmSet$home_projected(home_projectedObj);
        }
      } else if (name.equals("tax_categories_rent")) {
        if (reader.peek() == JsonToken.NULL) {
          reader.skipValue();
          objProxy.realmSet$tax_categories_rent(null);
        } else {
          RTip tax_categories_rentObj = RTipRealmProxy.createUsingJsonStream(realm, reader);
          objProxy.realmSet$tax_categories_rent(tax_categories_rentObj);
        }
      } else if (name.equals("tax_categories_repairs")) {
        if (reader.peek() == JsonToken.NULL) {
          reader.skipValue();
          objProxy.realmSet$tax_categories_repairs(null);
        } else {
          RTip tax_categories_repairsObj = RTipRealmProxy.createUsingJsonStream(realm, reader);
          objProxy.realmSet$tax_categories_repairs(tax_categories_repairsObj);
        }
      } else if (name.equals("tax_categories_staff")) {
        if (reader.peek() == JsonToken.NULL) {
          reader.skipValue();
          objProxy.realmSet$tax_categories_staff(null);
        } else {
          RTip tax_categories_staffObj = RTipRealmProxy.createUsingJsonStream(realm, reader);
          objProxy.realmSet$tax_categories_staff(tax_categories_staffObj);
        }
      } else if (name.equals("tax_categories_legal")) {
        if (reader.peek() == JsonToken.NULL) {
          reader.skipValue();
          objProxy.realmSet$tax_categories_legal(null);
        } else {
          RTip tax_categories_legalObj = RTipRealmProxy.createUsingJsonStream(realm, reader);
          objProxy.realmSet$tax_categories_legal(tax_categories_legalObj);
        }
      } else if (name.equals("tax_categories_financial")) {
        if (reader.peek() == JsonToken.NULL) {
          reader.skipValue();
          objProxy.realmSet$tax_categories_financial(null);
        } else {
          RTip tax_categories_financialObj = RTipRealmProxy.createUsingJsonStream(realm, reader);
          objProxy.realmSet$tax_categories_financial(tax_categories_financialObj);
        }
      } else if (name.equals("tax_categories_goods")) {
        if (reader.peek() == JsonToken.NULL) {
          reader.skipValue();
          objProxy.realmSet$tax_categories_goods(null);
        } else {
          RTip tax_categories_goodsObj = RTipRealmProxy.createUsingJsonStream(realm, reader);
          objProxy.realmSet$tax_categories_goods(tax_categories_goodsObj);
        }
      } else if (name.equals("tax_categories_other")) {
        if (reader.peek() == JsonToken.NULL) {
          reader.skipValue();
          objProxy.realmSet$tax_categories_other(null);
        } else {
          RTip tax_categories_otherObj = RTipRealmProxy.createUsingJsonStream(realm, reader);
          objProxy.realmSet$tax_categories_other(tax_categories_otherObj);
        }
      } else if (name.equals("tax_categories_office")) {
        if (reader.peek() == JsonToken.NULL) {
          reader.skipValue();
          objProxy.realmSet$tax_categories_office(null);
        } else {
          RTip tax_categories_officeObj = RTipRealmProxy.createUsingJsonStream(realm, reader);
          objProxy.realmSet$tax_categories_office(tax_categories_officeObj);
        }
      } else if (name.equals("tax_categories_travel")) {
        if (reader.peek() == JsonToken.NULL) {
          reader.skipValue();
          objProxy.realmSet$tax_categories_travel(null);
        } else {
          RTip tax_categories_travelObj = RTipRealmProxy.createUsingJsonStream(realm, reader);
          objProxy.realmSet$tax_categories_travel(tax_categories_travelObj);
        }
      } else if (name.equals("tax_rate")) {
        if (reader.peek() == JsonToken.NULL) {
          reader.skipValue();
          objProxy.realmSet$tax_rate(null);
        } else {
          RTip tax_rateObj = RTipRealmProxy.createUsingJsonStream(realm, reader);
          objProxy.realmSet$tax_rate(tax_rateObj);
        }
      } else if (name.equals("home_current")) {
        if (reader.peek() == JsonToken.NULL) {
          reader.skipValue();
          objProxy.realmSet$home_current(null);
        } else {
          RTip home_currentObj = RTipRealmProxy.createUsingJsonStream(realm, reader);
          objProxy.realmSet$home_current(home_currentObj);
        }
      } else if (name.equals("receipt_saved")) {
        if (reader.peek() == JsonToken.NULL) {
          reader.skipValue();
          objProxy.realmSet$receipt_saved(null);
        } else {
          RTip receipt_savedObj = RTipRealmProxy.createUsingJsonStream(realm, reader);
          objProxy.realmSet$receipt_saved(receipt_savedObj);
        }
      } else {
        // Unknown keys are skipped whole, including nested objects or arrays, so extra JSON fields
        // do not disturb the loop.
        reader.skipValue();
      }
    }
    // hasNext has returned false, so the next token is the closing brace of this object.
    reader.endObject();
    // The managed result of copyToRealm is returned, not the unmanaged obj built above.
    return realm.copyToRealm(obj);
  }

  /**
   * Returns a managed RTips for object, reusing rather than copying where it can. A managed object
   * of another thread throws, one of a realm at the same path is returned as is, one already in
   * the cache returns its copy, and anything else goes to copy.
   */
  public static RTips copyOrUpdate(Realm realm, RTips object, boolean update,
      Map<RealmModel,RealmObjectProxy> cache) {
    if (object instanceof RealmObjectProxy) {
      RealmObjectProxy proxy = (RealmObjectProxy) object;
      // A null realm in the proxy state means the object is not attached to any realm, so it falls
      // through to the cache check and copy.
      if (proxy.realmGet$proxyState().getRealm$realm() != null) {
        BaseRealm otherRealm = proxy.realmGet$proxyState().getRealm$realm();
        // Objects from realm instances on other threads are refused before any path comparison.
        if (otherRealm.threadId != realm.threadId) {
          throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
        }
        // Same file path means the object already lives in this realm, so no copy is made.
        // Example: a managed RTips of a realm at another path on the same thread is not returned
        // here but is copied into this one.
        if (otherRealm.getPath().equals(realm.getPath())) {
          return object;
        }
      }
    }
    BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
    // The cache maps source objects to their copies; a hit means this object was already copied
    // earlier in the same operation.
    RealmObjectProxy cachedRealmObject = cache.get(object);
    if (cachedRealmObject != null) {
      return (RTips) cachedRealmObject;
    }

    // copy repeats the cache check itself, so it is also safe to call directly.
    return copy(realm, object, update, cache);
  }

  /**
   * Creates a new managed RTips row and copies the thirteen links from newObject into it. Each
   * link is null, an RTip already copied in this pass, or an RTip passed on to
   * RTipRealmProxy.copyOrUpdate with the same update flag and cache.
   */
  public static RTips copy(Realm realm, RTips newObject, boolean update,
      Map<RealmModel,RealmObjectProxy> cache) {
    RealmObjectProxy cachedRealmObject = cache.get(newObject);
    if (cachedRealmObject != null) {
      return (RTips) cachedRealmObject;
    }

    // false and an empty list create the row without applying default values, which is why every
    // link, null ones included, is set explicitly below.
    RTips realmObject = realm.createObjectInternal(RTips.class, false, Collections.<String>emptyList());
    // Registered before the links are copied, so a later lookup of newObject during the nested
    // copies with the same cache finds this row instead of creating another.
    cache.put(newObject, (RealmObjectProxy) realmObject);

    // The source is read through the RTipsRealmProxyInterface accessors and the copy is written
    // through the same interface, which this proxy implements with the row-backed setters.
    RTipsRealmProxyInterface realmObjectSource = (RTipsRealmProxyInterface) newObject;
    RTipsRealmProxyInterface realmObjectCopy = (RTipsRealmProxyInterface) realmObject;

    // Construction is finished on realmObject, so these setters take the validated path and need
    // each linked RTip to be managed by this realm.
    RTip home_projectedObj = realmObjectSource.realmGet$home_projected();
    if (home_projectedObj == null) {
      realmObjectCopy.realmSet$home_projected(null);
    } else {
      // The cache holds copies of every model type, so the entry is cast to RTip; a cached copy is
      // linked directly without another copyOrUpdate.
      RTip cache$home_projected = (RTip) cache.get(home_projectedObj);
      if (cache$home_projected != null) {
        realmObjectCopy.realmSet$home_projected(cache$home_projected);
      } else {
        // Any RTip not yet in the cache is resolved by RTipRealmProxy.copyOrUpdate, which receives
        // the same cache so shared RTips can be matched across fields.
        realmObjectCopy.realmSet$home_projected(RTipRealmProxy.copyOrUpdate(realm, home_projectedObj, update, cache));
      }
    }

    RTip tax_categories_rentObj = realmObjectSource.realmGet$tax_categories_rent();
    if (tax_categories_rentObj == null) {
      realmObjectCopy.realmSet$tax_categories_rent(null);
    } else {
      RTip cache$tax_categories_rent = (RTip) cache.get(tax_categories_rentObj);
      if (cache$tax_categories_rent != null) {
        realmObjectCopy.realmSet$tax_categories_rent(cache$tax_categories_rent);
      } else {
        realmObjectCopy.realmSet$tax_categories_rent(RTipRealmProxy.copyOrUpdate(realm, tax_categories_rentObj, update, cache));
      }
    }

    RTip tax_categories_repairsObj = realmObjectSource.realmGet$tax_categories_repairs();
    if (tax_categories_repairsObj == null) {
      realmObjectCopy.realmSet$tax_categories_repairs(null);
    } else {
      RTip cache$tax_categories_repairs = (RTip) cache.get(tax_categories_repairsObj);
      if (cache$tax_categories_repairs != null) {
        realmObjectCopy.realmSet$tax_categories_repairs(cache$tax_categories_repairs);
      } else {
        realmObjectCopy.realmSet$tax_categories_repairs(RTipRealmProxy.copyOrUpdate(realm, tax_categories_repairsObj, update, cache));
      }
    }

    RTip tax_categories_staffObj = realmObjectSource.realmGet$tax_categories_staff();
    if (tax_categories_staffObj == null) {
      realmObjectCopy.realmSet$tax_categories_staff(null);
    } else {
      RTip cache$tax_categories_staff = (RTip) cache.get(tax_categories_staffObj);
      if (cache$tax_categories_staff != null) {
        realmObjectCopy.realmSet$tax_categories_staff(cache$tax_categories_staff);
      } else {
        realmObjectCopy.realmSet$tax_categories_staff(RTipRealmProxy.copyOrUpdate(realm, tax_categories_staffObj, update, cache));
      }
    }

    RTip tax_categories_legalObj = realmObjectSource.realmGet$tax_categories_legal();
    if (tax_categories_legalObj == null) {
      realmObjectCopy.realmSet$tax_categories_legal(null);
    } else {
      RTip cache$tax_categories_legal = (RTip) cache.get(tax_categories_legalObj);
      if (cache$tax_categories_legal != null) {
        realmObjectCopy.realmSet$tax_categories_legal(cache$tax_categories_legal);
      } else {
        realmObjectCopy.realmSet$tax_categories_legal(RTipRealmProxy.copyOrUpdate(realm, tax_categories_legalObj, update, cache));
      }
    }

    RTip tax_categories_financialObj = realmObjectSource.realmGet$tax_categories_financial();
    if (tax_categories_financialObj == null) {
      realmObjectCopy.realmSet$tax_categories_financial(null);
    } else {
      RTip cache$tax_categories_financial = (RTip) cache.get(tax_categories_financialObj);
      if (cache$tax_categories_financial != null) {
        realmObjectCopy.realmSet$tax_categories_financial(cache$tax_categories_financial);
      } else {
        realmObjectCopy.realmSet$tax_categories_financial(RTipRealmProxy.copyOrUpdate(realm, tax_categories_financialObj, update, cache));
      }
    }

    RTip tax_categories_goodsObj = realmObjectSource.realmGet$tax_categories_goods();
    if (tax_categories_goodsObj == null) {
      realmObjectCopy.realmSet$tax_categories_goods(null);
    } else {
      RTip cache$tax_categories_goods = (RTip) cache.get(tax_categories_goodsObj);
      if (cache$tax_categories_goods != null) {
        realmObjectCopy.realmSet$tax_categories_goods(cache$tax_categories_goods);
      } else {
        realmObjectCopy.realmSet$tax_categories_goods(RTipRealmProxy.copyOrUpdate(realm, tax_categories_goodsObj, update, cache));
      }
    }

    RTip tax_categories_otherObj = realmObjectSource.realmGet$tax_categories_other();
    if (tax_categories_otherObj == null) {
      realmObjectCopy.realmSet$tax_categories_other(null);
    } else {
      RTip cache$tax_categories_other = (RTip) cache.get(tax_categories_otherObj);
      if (cache$tax_categories_other != null) {
        realmObjectCopy.realmSet$tax_categories_other(cache$tax_categories_other);
      } else {
        realmObjectCopy.realmSet$tax_categories_other(RTipRealmProxy.copyOrUpdate(realm, tax_categories_otherObj, update, cache));
      }
    }

    RTip tax_categories_officeObj = realmObjectSource.realmGet$tax_categories_office();
    if (tax_categories_officeObj == null) {
      realmObjectCopy.realmSet$tax_categories_office(null);
    } else {
      RTip cache$tax_categories_office = (RTip) cache.get(tax_categories_officeObj);
      if (cache$tax_categories_office != null) {
        realmObjectCopy.realmSet$tax_categories_office(cache$tax_categories_office);
      } else {
        realmObjectCopy.realmSet$tax_categories_office(RTipRealmProxy.copyOrUpdate(realm, tax_categories_officeObj, update, cache));
      }
    }

    RTip tax_categories_travelObj = realmObjectSource.realmGet$tax_categories_travel();
    if (tax_categories_travelObj == null) {
      realmObjectCopy.realmSet$tax_categories_travel(null);
    } else {
      RTip cache$tax_categories_travel = (RTip) cache.get(tax_categories_travelObj);
      if (cache$tax_categories_travel != null) {
        realmObjectCopy.realmSet$tax_categories_travel(cache$tax_categories_travel);
      } else {
        realmObjectCopy.realmSet$tax_categories_travel(RTipRealmProxy.copyOrUpdate(realm, tax_categories_travelObj, update, cache));
      }
    }

    RTip tax_rateObj = realmObjectSource.realmGet$tax_rate();
    if (tax_rateObj == null) {
      realmObjectCopy.realmSet$tax_rate(null);
    } else {
      RTip cache$tax_rate = (RTip) cache.get(tax_rateObj);
      if (cache$tax_rate != null) {
        realmObjectCopy.realmSet$tax_rate(cache$tax_rate);
      } else {
        realmObjectCopy.realmSet$tax_rate(RTipRealmProxy.copyOrUpdate(realm, tax_rateObj, update, cache));
      }
    }

    RTip home_currentObj = realmObjectSource.realmGet$home_current();
    if (home_currentObj == null) {
      realmObjectCopy.realmSet$home_current(null);
    } else {
      RTip cache$home_current = (RTip) cache.get(home_currentObj);
      if (cache$home_current != null) {
        realmObjectCopy.realmSet$home_current(cache$home_current);
      } else {
        realmObjectCopy.realmSet$home_current(RTipRealmProxy.copyOrUpdate(realm, home_currentObj, update, cache));
      }
    }

    RTip receipt_savedObj = realmObjectSource.realmGet$receipt_saved();
    if (receipt_savedObj == null) {
      realmObjectCopy.realmSet$receipt_saved(null);
    } else {
      RTip cache$receipt_saved = (RTip) cache.get(receipt_savedObj);
      if (cache$receipt_saved != null) {
        realmObjectCopy.realmSet$receipt_saved(cache$receipt_saved);
      } else {
        realmObjectCopy.realmSet$receipt_saved(RTipRealmProxy.copyOrUpdate(realm, receipt_savedObj, update, cache));
      }
    }

    // Returns the new managed copy, not newObject.
    return realmObject;
  }

  /**
   * Appends one RTips row and returns its row index without building a proxy, inserting linked
   * RTips recursively. Null links are left as createRow left them rather than written.
   */
  public static long insert(Realm realm, RTips object, Map<RealmModel,Long> cache) {
    // An object already managed by a realm at the same path is not copied; its existing row index
    // is returned, and on this path the cache is not updated.
    if (object instanceof RealmObjectProxy
        && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null
        && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
      return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getIndex();
    }
    // The Table and its native pointer are fetched once per call and reused for all thirteen link
    // writes.
    Table table = realm.getTable(RTips.class);
    long tableNativePtr = table.getNativePtr();
    // Column indices come from the realm's schema at call time, not from any proxy's columnInfo
    // field.
    RTipsColumnInfo columnInfo = (RTipsColumnInfo) realm.getSchema().getColumnInfo(RTips.class);
    // The new row's index is what every link write below targets and what the method returns.
    long rowIndex = OsObject.createRow(table);
    // Cached before the links are walked, so a nested insert that meets this object again gets
    // this row index instead of adding a second row.
    cache.put(object, rowIndex);
    RTipsRealmProxyInterface objectSource = (RTipsRealmProxyInterface) object;
    RTip home_projectedObj = objectSource.realmGet$home_projected();
    if (home_projectedObj != null) {
      // A hit means this RTip already has a row from earlier in the same insert. Example: if
      // home_projected and home_current hold the same RTip instance and the first recursion leaves
      // it in the cache at row 7, the second lookup returns 7 and both columns link to row 7.
      Long cache$home_projected = cache.get(home_projectedObj);
      if (cache$home_projected == null) {
        cache$home_projected = RTipRealmProxy.insert(realm, home_projectedObj, cache);
      }
      // The trailing false marks this as an ordinary write, not a default value.
      Table.nativeSetLink(tableNativePtr, columnInfo.homeProjectedIndex, rowIndex, cache$home_projected, false);
    }

    RTip tax_categories_rentObj = objectSource.realmGet$tax_categories_rent();
    if (tax_categories_rentObj != null) {
      Long cache$tax_categories_rent = cache.get(tax_categories_rentObj);
      if (cache$tax_categories_rent == null) {
        cache$tax_categories_rent = RTipRealmProxy.insert(realm, tax_categories_rentObj, cache);
      }
      Table.nativeSetLink(tableNativePtr, columnInfo.taxCategoriesRentIndex, rowIndex, cache$tax_categories_rent, false);
    }

    RTip tax_categories_repairsObj = objectSource.realmGet$tax_categories_repairs();
    if (tax_categories_repairsObj != null) {
      Long cache$tax_categories_repairs = cache.get(tax_categories_repairsObj);
      if (cache$tax_categories_repairs == null) {
        cache$tax_categories_repairs = RTipRealmProxy.insert(realm, tax_categories_repairsObj, cache);
      }
      Table.nativeSetLink(tableNativePtr, columnInfo.taxCategoriesRepairsIndex, rowIndex, cache$tax_categories_repairs, false);
    }

    RTip tax_categories_staffObj = objectSource.realmGet$tax_categories_staff();
    if (tax_categories_staffObj != null) {
      Long cache$tax_categories_staff = cache.get(tax_categories_staffObj);
      if (cache$tax_categories_staff == null) {
        cache$tax_categories_staff = RTipRealmProxy.insert(realm, tax_categories_staffObj, cache);
      }
      Table.nativeSetLink(tableNativePtr, columnInfo.taxCategoriesStaffIndex, rowIndex, cache$tax_categories_staff, false);
    }

    RTip tax_categories_legalObj = objectSource.realmGet$tax_categories_legal();
    if (tax_categories_legalObj != null) {
      Long cache$tax_categories_legal = cache.get(tax_categories_legalObj);
      if (cache$tax_categories_legal == null) {
        cache$tax_categories_legal = RTipRealmProxy.insert(realm, tax_categories_legalObj, cache);
      }
      Table.nativeSetLink(tableNativePtr, columnInfo.taxCategoriesLegalIndex, rowIndex, cache$tax_categories_legal, false);
    }

    RTip tax_categories_financialObj = objectSource.realmGet$tax_categories_financial();
    if (tax_categories_financialObj != null) {
      Long cache$tax_categories_financial = cache.get(tax_categories_financialObj);
      if (cache$tax_categories_financial == null) {
        cache$tax_categories_financial = RTipRealmProxy.insert(realm, tax_categories_financialObj, cache);
      }
      Table.nativeSetLink(tableNativePtr, columnInfo.taxCategoriesFinancialIndex, rowIndex, cache$tax_categories_financial, false);
    }

    RTip tax_categories_goodsObj = objectSource.realmGet$tax_categories_goods();
    if (tax_categories_goodsObj != null) {
      Long cache$tax_categories_goods = cache.get(tax_categories_goodsObj);
      if (cache$tax_categories_goods == null) {
        cache$tax_categories_goods = RTipRealmProxy.insert(realm, tax_categories_goodsObj, cache);
      }
      Table.nativeSetLink(tableNativePtr, columnInfo.taxCategoriesGoodsIndex, rowIndex, cache$tax_categories_goods, false);
    }

    RTip tax_categories_otherObj = objectSource.realmGet$tax_categories_other();
    if (tax_categories_otherObj != null) {
      Long cache$tax_categories_other = cache.get(tax_categories_otherObj);
      if (cache$tax_categories_other == null) {
        cache$tax_categories_other = RTipRealmProxy.insert(realm, tax_categories_otherObj, cache);
      }
      Table.nativeSetLink(tableNativePtr, columnInfo.taxCategoriesOtherIndex, rowIndex, cache$tax_categories_other, false);
    }

    RTip tax_categories_officeObj = objectSource.realmGet$tax_categories_office();
    if (tax_categories_officeObj != null) {
      Long cache$tax_categories_office = cache.get(tax_categories_officeObj);
      if (cache$tax_categories_office == null) {
        cache$tax_categories_office = RTipRealmProxy.insert(realm, tax_categories_officeObj, cache);
      }
      Table.nativeSetLink(tableNativePtr, columnInfo.taxCategoriesOfficeIndex, rowIndex, cache$tax_categories_office, false);
    }

    RTip tax_categories_travelObj = objectSource.realmGet$tax_categories_travel();
    if (tax_categories_travelObj != null) {
      Long cache$tax_categories_travel = cache.get(tax_categories_travelObj);
      if (cache$tax_categories_travel == null) {
        cache$tax_categories_travel = RTipRealmProxy.insert(realm, tax_categories_travelObj, cache);
      }
      Table.nativeSetLink(tableNativePtr, columnInfo.taxCategoriesTravelIndex, rowIndex, cache$tax_categories_travel, false);
    }

    RTip tax_rateObj = objectSource.realmGet$tax_rate();
    if (tax_rateObj != null) {
      Long cache$tax_rate = cache.get(tax_rateObj);
      if (cache$tax_rate == null) {
        cache$tax_rate = RTipRealmProxy.insert(realm, tax_rateObj, cache);
      }
      Table.nativeSetLink(tableNativePtr, columnInfo.taxRateIndex, rowIndex, cache$tax_rate, false);
    }

    RTip home_currentObj = objectSource.realmGet$home_current();
    if (home_currentObj != null) {
      Long cache$home_current = cache.get(home_currentObj);
      if (cache$home_current == null) {
        cache$home_current = RTipRealmProxy.insert(realm, home_currentObj, cache);
      }
      Table.nativeSetLink(tableNativePtr, columnInfo.homeCurrentIndex, rowIndex, cache$home_current, false);
    }

    RTip receipt_savedObj = objectSource.realmGet$receipt_saved();
    if (receipt_savedObj != null) {
      Long cache$receipt_saved = cache.get(receipt_savedObj);
      if (cache$receipt_saved == null) {
        cache$receipt_saved = RTipRealmProxy.insert(realm, receipt_savedObj, cache);
      }
      Table.nativeSetLink(tableNativePtr, columnInfo.receiptSavedIndex, rowIndex, cache$receipt_saved, false);
    }

    // The index is that of the newly created row, usable by a caller to link to it.
    return rowIndex;
  }

  /**
   * Inserts every RTips from the iterator, skipping any object already in the cache. Managed
   * objects of a realm at the same path get no new row; their existing index is only recorded in
   * the cache.
   */
  public static void insert(Realm realm, Iterator<? extends RealmModel> objects,
      Map<RealmModel,Long> cache) {
    // Table, pointer and column info are looked up once for the whole batch instead of once per
    // object.
    Table table = realm.getTable(RTips.class);
    long tableNativePtr = table.getNativePtr();
    RTipsColumnInfo columnInfo = (RTipsColumnInfo) realm.getSchema().getColumnInfo(RTips.class);
    // The cast in the loop assumes every element is an RTips; another model type fails with
    // ClassCastException.
    RTips object = null;
    while (objects.hasNext()) {
      object = (RTips) objects.next();
      // Objects already in the cache, whether from earlier in this batch or from nested inserts,
      // are skipped so no duplicate rows are created.
      if(!cache.containsKey(object)) {
        if (object instanceof RealmObjectProxy
            && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null
            && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
          // Unlike the single-object insert, this path records the existing row index in the cache
          // before moving on.
          cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getIndex());
          continue;
        }
        // From here each object follows the same steps as the single-object insert: new row, cache
        // entry, then links.
        long rowIndex = OsObject.createRow(table);
        cache.put(object, rowIndex);
        RTipsRealmProxyInterface objectSource = (RTipsRealmProxyInterface) object;
        RTip home_projectedObj = objectSource.realmGet$home_projected();
        if (home_projectedObj != null) {
          Long cache$home_projected = cache.get(home_projectedObj);
          if (cache$home_projected == null) {
            cache$home_projected = RTipRealmProxy.insert(realm, home_projectedObj, cache);
          }
          // The batch path writes links through the Table object rather than the static native
          // call used in the single-object insert.
          table.setLink(columnInfo.homeProjectedIndex, rowIndex, cache$home_projected, false);
        }

        RTip tax_categories_rentObj = objectSource.realmGet$tax_categories_rent();
        if (tax_categories_rentObj != null) {
          Long cache$tax_categories_rent = cache.get(tax_categories_rentObj);
          if (cache$tax_categories_rent == null) {
            cache$tax_categories_rent = RTipRealmProxy.insert(realm, tax_categories_rentObj, cache);
          }
          table.setLink(columnInfo.taxCategoriesRentIndex, rowIndex, cache$tax_categories_rent, false);
        }

        RTip tax_categories_repairsObj = objectSource.realmGet$tax_categories_repairs();
        if (tax_categories_repairsObj != null) {
          Long cache$tax_categories_repairs = cache.get(tax_categories_repairsObj);
          if (cache$tax_categories_repairs == null) {
            cache$tax_categories_repairs = RTipRealmProxy.insert(realm, tax_categories_repairsObj, cache);
          }
          table.setLink(columnInfo.taxCategoriesRepairsIndex, rowIndex, cache$tax_categories_repairs, false);
        }

        RTip tax_categories_staffObj = objectSource.realmGet$tax_categories_staff();
        if (tax_categories_staffObj != null) {
          Long cache$tax_categories_staff = cache.get(tax_categories_staffObj);
          if (cache$tax_categories_staff == null) {
            cache$tax_categories_staff = RTipRealmProxy.insert(realm, tax_categories_staffObj, cache);
          }
          table.setLink(columnInfo.taxCategoriesStaffIndex, rowIndex, cache$tax_categories_staff, false);
        }

        RTip tax_categories_legalObj = objectSource.realmGet$tax_categories_legal();
        if (tax_categories_legalObj != null) {
          Long cache$tax_categories_legal = cache.get(tax_categories_legalObj);
          if (cache$tax_categories_legal == null) {
            cache$tax_categories_legal = RTipRealmProxy.insert(realm, tax_categories_legalObj, cache);
          }
          table.setLink(columnInfo.taxCategoriesLegalIndex, rowIndex, cache$tax_categories_legal, false);
        }

        RTip tax_categories_financialObj = objectSource.realmGet$tax_categories_financial();
        if (tax_categories_financialObj != null) {
          Long cache$tax_categories_financial = cache.get(tax_categories_financialObj);
          if (cache$tax_categories_financial == null) {
            cache$tax_categories_financial = RTipRealmProxy.insert(realm, tax_categories_financialObj, cache);
          }
          table.setLink(columnInfo.taxCategoriesFinancialIndex, rowIndex, cache$tax_categories_financial, false);
        }

        RTip tax_categories_goodsObj = objectSource.realmGet$tax_categories_goods();
        if (tax_categories_goodsObj != null) {
          Long cache$tax_categories_goods = cache.get(tax_categories_goodsObj);
          if (cache$tax_categories_goods == null) {
            cache$tax_categories_goods = RTipRealmProxy.insert(realm, tax_categories_goodsObj, cache);
          }
          table.setLink(columnInfo.taxCategoriesGoodsIndex, rowIndex, cache$tax_categories_goods, false);
        }

        RTip tax_categories_otherObj = objectSource.realmGet$tax_categories_other();
        if (tax_categories_otherObj != null) {
          Long cache$tax_categories_other = cache.get(tax_categories_otherObj);
          if (cache$tax_categories_other == null) {
            cache$tax_categories_other = RTipRealmProxy.insert(realm, tax_categories_otherObj, cache);
          }
          table.setLink(columnInfo.taxCategoriesOtherIndex, rowIndex, cache$tax_categories_other, false);
        }

        RTip tax_categories_officeObj = objectSource.realmGet$tax_categories_office();
        if (tax_categories_officeObj != null) {
          Long cache$tax_categories_office = cache.get(tax_categories_officeObj);
          if (cache$tax_categories_office == null) {
            cache$tax_categories_office = RTipRealmProxy.insert(realm, tax_categories_officeObj, cache);
          }
          table.setLink(columnInfo.taxCategoriesOfficeIndex, rowIndex, cache$tax_categories_office, false);
        }

        RTip tax_categories_travelObj = objectSource.realmGet$tax_categories_travel();
        if (tax_categories_travelObj != null) {
          Long cache$tax_categories_travel = cache.get(tax_categories_travelObj);
          if (cache$tax_categories_travel == null) {
            cache$tax_categories_travel = RTipRealmProxy.insert(realm, tax_categories_travelObj, cache);
          }
          table.setLink(columnInfo.taxCategoriesTravelIndex, rowIndex, cache$tax_categories_travel, false);
        }

        RTip tax_rateObj = objectSource.realmGet$tax_rate();
        if (tax_rateObj != null) {
          Long cache$tax_rate = cache.get(tax_rateObj);
          if (cache$tax_rate == null) {
            cache$tax_rate = RTipRealmProxy.insert(realm, tax_rateObj, cache);
          }
          table.setLink(columnInfo.taxRateIndex, rowIndex, cache$tax_rate, false);
        }

        RTip home_currentObj = objectSource.realmGet$home_current();
        if (home_currentObj != null) {
          Long cache$home_current = cache.get(home_currentObj);
          if (cache$home_current == null) {
            cache$home_current = RTipRealmProxy.insert(realm, home_currentObj, cache);
          }
          table.setLink(columnInfo.homeCurrentIndex, rowIndex, cache$home_current, false);
        }

        RTip receipt_savedObj = objectSource.realmGet$receipt_saved();
        if (receipt_savedObj != null) {
          Long cache$receipt_saved = cache.get(receipt_savedObj);
          if (cache$receipt_saved == null) {
            cache$receipt_saved = RTipRealmProxy.insert(realm, receipt_savedObj, cache);
          }
          table.setLink(columnInfo.receiptSavedIndex, rowIndex, cache$receipt_saved, false);
        }

      }
    }
  }

  /**
   * Like insert, but nested RTips go through RTipRealmProxy.insertOrUpdate and a null link is
   * cleared explicitly with nativeNullifyLink. For an unmanaged object it still creates a new
   * RTips row, since nothing here looks an existing RTips row up.
   */
  public static long insertOrUpdate(Realm realm, RTips object, Map<RealmModel,Long> cache) {
    // A managed object of a realm at the same path is returned by its existing row index and
    // nothing is written.
    if (object instanceof RealmObjectProxy
        && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null
        && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
      return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getIndex();
    }
    Table table = realm.getTable(RTips.class);
    long tableNativePtr = table.getNativePtr();
    RTipsColumnInfo columnInfo = (RTipsColumnInfo) realm.getSchema().getColumnInfo(RTips.class);
    // The new row is cached before the links are walked, exactly as in insert, so a nested visit
    // back to this object reuses its index.
    long rowIndex = OsObject.createRow(table);
    cache.put(object, rowIndex);
    RTipsRealmProxyInterface objectSource = (RTipsRealmProxyInterface) object;
    RTip home_projectedObj = objectSource.realmGet$home_projected();
    if (home_projectedObj != null) {
      Long cache$home_projected = cache.get(home_projectedObj);
      if (cache$home_projected == null) {
        // Nested RTips use insertOrUpdate, so the RTip side may update an existing row where the
        // RTip proxy supports it, unlike the plain insert path.
        cache$home_projected = RTipRealmProxy.insertOrUpdate(realm, home_projectedObj, cache);
      }
      Table.nativeSetLink(tableNativePtr, columnInfo.homeProjectedIndex, rowIndex, cache$home_projected, false);
    } else {
      // Clears the column to match the null in the source object; insert skips this write.
      Table.nativeNullifyLink(tableNativePtr, columnInfo.homeProjectedIndex, rowIndex);
    }

    RTip tax_categories_rentObj = objectSource.realmGet$tax_categories_rent();
    if (tax_categories_rentObj != null) {
      Long cache$tax_categories_rent = cache.get(tax_categories_rentObj);
      if (cache$tax_categories_rent == null) {
        cache$tax_categories_rent = RTipRealmProxy.insertOrUpdate(realm, tax_categories_rentObj, cache);
      }
      Table.nativeSetLink(tableNativePtr, columnInfo.taxCategoriesRentIndex, rowIndex, cache$tax_categories_rent, false);
    } else {
      Table.nativeNullifyLink(tableNativePtr, columnInfo.taxCategoriesRentIndex, rowIndex);
    }

    RTip tax_categories_repairsObj = objectSource.realmGet$tax_categories_repairs();
    if (tax_categories_repairsObj != null) {
      Long cache$tax_categories_repairs = cache.get(tax_categories_repairsObj);
      if (cache$tax_categories_repairs == null) {
        cache$tax_categories_repairs = RTipRealmProxy.insertOrUpdate(realm, tax_categories_repairsObj, cache);
      }
      Table.nativeSetLink(tableNativePtr, columnInfo.taxCategoriesRepairsIndex, rowIndex, cache$tax_categories_repairs, false);
    } else {
      Table.nativeNullifyLink(tableNativePtr, columnInfo.taxCategoriesRepairsIndex, rowIndex);
    }

    RTip tax_categories_staffObj = objectSource.realmGet$tax_categories_staff();
    if (tax_categories_staffObj != null) {
      Long cache$tax_categories_staff = cache.get(tax_categories_staffObj);
      if (cache$tax_categories_staff == null) {
        cache$tax_categories_staff = RTipRealmProxy.insertOrUpdate(realm, tax_categories_staffObj, cache);
      }
      Table.nativeSetLink(tableNativePtr, columnInfo.taxCategoriesStaffIndex, rowIndex, cache$tax_categories_staff, false);
    } else {
      Table.nativeNullifyLink(tableNativePtr, columnInfo.taxCategoriesStaffIndex, rowIndex);
    }

    RTip tax_categories_legalObj = objectSource.realmGet$tax_categories_legal();
    if (tax_categories_legalObj != null) {
      Long cache$tax_categories_legal = cache.get(tax_categories_legalObj);
      if (cache$tax_categories_legal == null) {
        cache$tax_categories_legal = RTipRealmProxy.insertOrUpdate(realm, tax_categories_legalObj, cache);
      }
      Table.nativeSetLink(tableNativePtr, columnInfo.taxCategoriesLegalIndex, rowIndex, cache$tax_categories_legal, false);
    } else {
      Table.nativeNullifyLink(tableNativePtr, columnInfo.taxCategoriesLegalIndex, rowIndex);
    }

    RTip tax_categories_financialObj = objectSource.realmGet$tax_categories_financial();
    if (tax_categories_financialObj != null) {
      Long cache$tax_categories_financial = cache.get(tax_categories_financialObj);
      if (cache$tax_categories_financial == null) {
        cache$tax_categories_financial = RTipRealmProxy.insertOrUpdate(realm, tax_categories_financialObj, cache);
      }
      Table.nativeSetLink(tableNativePtr, columnInfo.taxCategoriesFinancialIndex, rowIndex, cache$tax_categories_financial, false);
    } else {
      Table.nativeNullifyLink(tableNativePtr, columnInfo.taxCategoriesFinancialIndex, rowIndex);
    }

    RTip tax_categories_goodsObj = objectSource.realmGet$tax_categories_goods();
    if (tax_categories_goodsObj != null) {
      Long cache$tax_categories_goods = cache.get(tax_categories_goodsObj);
      if (cache$tax_categories_goods == null) {
        cache$tax_categories_goods = RTipRealmProxy.insertOrUpdate(realm, tax_categories_goodsObj, cache);
      }
      Table.nativeSetLink(tableNativePtr, columnInfo.taxCategoriesGoodsIndex, rowIndex, cache$tax_categories_goods, false);
    } else {
      Table.nativeNullifyLink(tableNativePtr, columnInfo.taxCategoriesGoodsIndex, rowIndex);
    }

    RTip tax_categories_otherObj = objectSource.realmGet$tax_categories_other();
    if (tax_categories_otherObj != null) {
      Long cache$tax_categories_other = cache.get(tax_categories_otherObj);
      if (cache$tax_categories_other == null) {
        cache$tax_categories_other = RTipRealmProxy.insertOrUpdate(realm, tax_categories_otherObj, cache);
      }
      Table.nativeSetLink(tableNativePtr, columnInfo.taxCategoriesOtherIndex, rowIndex, cache$tax_categories_other, false);
    } else {
      Table.nativeNullifyLink(tableNativePtr, columnInfo.taxCategoriesOtherIndex, rowIndex);
    }

    RTip tax_categories_officeObj = objectSource.realmGet$tax_categories_office();
    if (tax_categories_officeObj != null) {
      Long cache$tax_categories_office = cache.get(tax_categories_officeObj);
      if (cache$tax_categories_office == null) {
        cache$tax_categories_office = RTipRealmProxy.insertOrUpdate(realm, tax_categories_officeObj, cache);
      }
      Table.nativeSetLink(tableNativePtr, columnInfo.taxCategoriesOfficeIndex, rowIndex, cache$tax_categories_office, false);
    } else {
      Table.nativeNullifyLink(tableNativePtr, columnInfo.taxCategoriesOfficeIndex, rowIndex);
    }

    RTip tax_categories_travelObj = objectSource.realmGet$tax_categories_travel();
    if (tax_categories_travelObj != null) {
      Long cache$tax_categories_travel = cache.get(tax_categories_travelObj);
      if (cache$tax_categories_travel == null) {
        cache$tax_categories_travel = RTipRealmProxy.insertOrUpdate(realm, tax_categories_travelObj, cache);
      }
      Table.nativeSetLink(tableNativePtr, columnInfo.taxCategoriesTravelIndex, rowIndex, cache$tax_categories_travel, false);
    } else {
      Table.nativeNullifyLink(tableNativePtr, columnInfo.taxCategoriesTravelIndex, rowIndex);
    }

    RTip tax_rateObj = objectSource.realmGet$tax_rate();
    if (tax_rateObj != null) {
      Long cache$tax_rate = cache.get(tax_rateObj);
      if (cache$tax_rate == null) {
        cache$tax_rate = RTipRealmProxy.insertOrUpdate(realm, tax_rateObj, cache);
      }
      Table.nativeSetLink(tableNativePtr, columnInfo.taxRateIndex, rowIndex, cache$tax_rate, false);
    } else {
      Table.nativeNullifyLink(tableNativePtr, columnInfo.taxRateIndex, rowIndex);
    }

    RTip home_currentObj = objectSource.realmGet$home_current();
    if (home_currentObj != null) {
      Long cache$home_current = cache.get(home_currentObj);
      if (cache$home_current == null) {
        cache$home_current = RTipRealmProxy.insertOrUpdate(realm, home_currentObj, cache);
      }
      Table.nativeSetLink(tableNativePtr, columnInfo.homeCurrentIndex, rowIndex, cache$home_current, false);
    } else {
      Table.nativeNullifyLink(tableNativePtr, columnInfo.homeCurrentIndex, rowIndex);
    }

    RTip receipt_savedObj = objectSource.realmGet$receipt_saved();
    if (receipt_savedObj != null) {
      Long cache$receipt_saved = cache.get(receipt_savedObj);
      if (cache$receipt_saved == null) {
        cache$receipt_saved = RTipRealmProxy.insertOrUpdate(realm, receipt_savedObj, cache);
      }
      Table.nativeSetLink(tableNativePtr, columnInfo.receiptSavedIndex, rowIndex, cache$receipt_saved, false);
    } else {
      Table.nativeNullifyLink(tableNativePtr, columnInfo.receiptSavedIndex, rowIndex);
    }

    // Returns the index of the newly created RTips row.
    return rowIndex;
  }

  /**
   * Batch form of insertOrUpdate, with the same skip rules as the batch insert: cached objects are
   * skipped and same-path managed objects are only recorded.
   */
  public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects,
      Map<RealmModel,Long> cache) {
    Table table = realm.getTable(RTips.class);
    long tableNativePtr = table.getNativePtr();
    RTipsColumnInfo columnInfo = (RTipsColumnInfo) realm.getSchema().getColumnInfo(RTips.class);
    RTips object = null;
    while (objects.hasNext()) {
      object = (RTips) objects.next();
      // The containsKey test skips objects already handled in this batch or reached by a nested
      // call earlier.
      if(!cache.containsKey(object)) {
        if (object instanceof RealmObjectProxy
            && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null
            && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
          // Records the existing row so later links to this object within the batch resolve to it.
          cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getIndex());
          continue;
        }
        // Each object not already handled gets a fresh RTips row, then its links are written or
        // cleared below.
        long rowIndex = OsObject.createRow(table);
        cache.put(object, rowIndex);
        RTipsRealmProxyInterface objectSource = (RTipsRealmProxyInterface) object;
        RTip home_projectedObj = objectSource.realmGet$home_projected();
        if (home_projectedObj != null) {
          Long cache$home_projected = cache.get(home_projectedObj);
          if (cache$home_projected == null) {
            cache$home_projected = RTipRealmProxy.insertOrUpdate(realm, home_projectedObj, cache);
          }
          Table.nativeSetLink(tableNativePtr, columnInfo.homeProjectedIndex, rowIndex, cache$home_projected, false);
        } else {
          // Null links are cleared explicitly here, matching the single-object insertOrUpdate.
          Table.nativeNullifyLink(tableNativePtr, columnInfo.homeProjectedIndex, rowIndex);
        }

        RTip tax_categories_rentObj = objectSource.realmGet$tax_categories_rent();
        if (tax_categories_rentObj != null) {
          Long cache$tax_categories_rent = cache.get(tax_categories_rentObj);
          if (cache$tax_categories_rent == null) {
            cache$tax_categories_rent = RTipRealmProxy.insertOrUpdate(realm, tax_categories_rentObj, cache);
          }
          Table.nativeSetLink(tableNativePtr, columnInfo.taxCategoriesRentIndex, rowIndex, cache$tax_categories_rent, false);
        } else {
          Table.nativeNullifyLink(tableNativePtr, columnInfo.taxCategoriesRentIndex, rowIndex);
        }

        RTip tax_categories_repairsObj = objectSource.realmGet$tax_categories_repairs();
        if (tax_categories_repairsObj != null) {
          Long cache$tax_categories_repairs = cache.get(tax_categories_repairsObj);
          if (cache$tax_categories_repairs == null) {
            cache$tax_categories_repairs = RTipRealmProxy.insertOrUpdate(realm, tax_categories_repairsObj, cache);
          }
          Table.nativeSetLink(tableNativePtr, columnInfo.taxCategoriesRepairsIndex, rowIndex, cache$tax_categories_repairs, false);
        } else {
          Table.nativeNullifyLink(tableNativePtr, columnInfo.taxCategoriesRepairsIndex, rowIndex);
        }

        RTip tax_categories_staffObj = objectSource.realmGet$tax_categories_staff();
        if (tax_categories_staffObj != null) {
          Long cache$tax_categories_staff = cache.get(tax_categories_staffObj);
          if (cache$tax_categories_staff == null) {
            cache$tax_categories_staff = RTipRealmProxy.insertOrUpdate(realm, tax_categories_staffObj, cache);
          }
          Table.nativeSetLink(tableNativePtr, columnInfo.taxCategoriesStaffIndex, rowIndex, cache$tax_categories_staff, false);
        } else {
          Table.nativeNullifyLink(tableNativePtr, columnInfo.taxCategoriesStaffIndex, rowIndex);
        }

        RTip tax_categories_legalObj = objectSource.realmGet$tax_categories_legal();
        if (tax_categories_legalObj != null) {
          Long cache$tax_categories_legal = cache.get(tax_categories_legalObj);
          if (cache$tax_categories_legal == null) {
            cache$tax_categories_legal = RTipRealmProxy.insertOrUpdate(realm, tax_categories_legalObj, cache);
          }
          Table.nativeSetLink(tableNativePtr, columnInfo.taxCategoriesLegalIndex, rowIndex, cache$tax_categories_legal, false);
        } else {
          Table.nativeNullifyLink(tableNativePtr, columnInfo.taxCategoriesLegalIndex, rowIndex);
        }

        RTip tax_categories_financialObj = objectSource.realmGet$tax_categories_financial();
        if (tax_categories_financialObj != null) {
          Long cache$tax_categories_financial = cache.get(tax_categories_financialObj);
          if (cache$tax_categories_financial == null) {
            cache$tax_categories_financial = RTipRealmProxy.insertOrUpdate(realm, tax_categories_financialObj, cache);
          }
          Table.nativeSetLink(tableNativePtr, columnInfo.taxCategoriesFinancialIndex, rowIndex, cache$tax_categories_financial, false);
        } else {
          Table.nativeNullifyLink(tableNativePtr, columnInfo.taxCategoriesFinancialIndex, rowIndex);
        }

        RTip tax_categories_goodsObj = objectSource.realmGet$tax_categories_goods();
        if (tax_categories_goodsObj != null) {
          Long cache$tax_categories_goods = cache.get(tax_categories_goodsObj);
          if (cache$tax_categories_goods == null) {
            cache$tax_categories_goods = RTipRealmProxy.insertOrUpdate(realm, tax_categories_goodsObj, cache);
          }
          Table.nativeSetLink(tableNativePtr, columnInfo.taxCategoriesGoodsIndex, rowIndex, cache$tax_categories_goods, false);
        } else {
          Table.nativeNullifyLink(tableNativePtr, columnInfo.taxCategoriesGoodsIndex, rowIndex);
        }

        RTip tax_categories_otherObj = objectSource.realmGet$tax_categories_other();
        if (tax_categories_otherObj != null) {
          Long cache$tax_categories_other = cache.get(tax_categories_otherObj);
          if (cache$tax_categories_other == null) {
            cache$tax_categories_other = RTipRealmProxy.insertOrUpdate(realm, tax_categories_otherObj, cache);
          }
          Table.nativeSetLink(tableNativePtr, columnInfo.taxCategoriesOtherIndex, rowIndex, cache$tax_categories_other, false);
        } else {
          Table.nativeNullifyLink(tableNativePtr, columnInfo.taxCategoriesOtherIndex, rowIndex);
        }

        RTip tax_categories_officeObj = objectSource.realmGet$tax_categories_office();
        if (tax_categories_officeObj != null) {
          Long cache$tax_categories_office = cache.get(tax_categories_officeObj);
          if (cache$tax_categories_office == null) {
            cache$tax_categories_office = RTipRealmProxy.insertOrUpdate(realm, tax_categories_officeObj, cache);
          }
          Table.nativeSetLink(tableNativePtr, columnInfo.taxCategoriesOfficeIndex, rowIndex, cache$tax_categories_office, false);
        } else {
          Table.nativeNullifyLink(tableNativePtr, columnInfo.taxCategoriesOfficeIndex, rowIndex);
        }

        RTip tax_categories_travelObj = objectSource.realmGet$tax_categories_travel();
        if (tax_categories_travelObj != null) {
          Long cache$tax_categories_travel = cache.get(tax_categories_travelObj);
          if (cache$tax_categories_travel == null) {
            cache$tax_categories_travel = RTipRealmProxy.insertOrUpdate(realm, tax_categories_travelObj, cache);
          }
          Table.nativeSetLink(tableNativePtr, columnInfo.taxCategoriesTravelIndex, rowIndex, cache$tax_categories_travel, false);
        } else {
          Table.nativeNullifyLink(tableNativePtr, columnInfo.taxCategoriesTravelIndex, rowIndex);
        }

        RTip tax_rateObj = objectSource.realmGet$tax_rate();
        if (tax_rateObj != null) {
          Long cache$tax_rate = cache.get(tax_rateObj);
          if (cache$tax_rate == null) {
            cache$tax_rate = RTipRealmProxy.insertOrUpdate(realm, tax_rateObj, cache);
          }
          Table.nativeSetLink(tableNativePtr, columnInfo.taxRateIndex, rowIndex, cache$tax_rate, false);
        } else {
          Table.nativeNullifyLink(tableNativePtr, columnInfo.taxRateIndex, rowIndex);
        }

        RTip home_currentObj = objectSource.realmGet$home_current();
        if (home_currentObj != null) {
          Long cache$home_current = cache.get(home_currentObj);
          if (cache$home_current == null) {
            cache$home_current = RTipRealmProxy.insertOrUpdate(realm, home_currentObj, cache);
          }
          Table.nativeSetLink(tableNativePtr, columnInfo.homeCurrentIndex, rowIndex, cache$home_current, false);
        } else {
          Table.nativeNullifyLink(tableNativePtr, columnInfo.homeCurrentIndex, rowIndex);
        }

        RTip receipt_savedObj = objectSource.realmGet$receipt_saved();
        if (receipt_savedObj != null) {
          Long cache$receipt_saved = cache.get(receipt_savedObj);
          if (cache$receipt_saved == null) {
            cache$receipt_saved = RTipRealmProxy.insertOrUpdate(realm, receipt_savedObj, cache);
          }
          Table.nativeSetLink(tableNativePtr, columnInfo.receiptSavedIndex, rowIndex, cache$receipt_saved, false);
        } else {
          Table.nativeNullifyLink(tableNativePtr, columnInfo.receiptSavedIndex, rowIndex);
        }

      }
    }
  }

  /**
   * Builds an unmanaged copy of realmObject and its linked RTips, going at most maxDepth levels
   * down from where the copy starts. The cache maps each source to its copy and the shallowest
   * depth it was copied at, so shared or repeated objects map to one copy.
   */
  public static RTips createDetachedCopy(RTips realmObject, int currentDepth, int maxDepth,
      Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
    // Stops the recursion: past maxDepth, or for a null source, the result is null. Example:
    // called with currentDepth 2 and maxDepth 1, this returns null at once without touching the
    // cache.
    if (currentDepth > maxDepth || realmObject == null) {
      return null;
    }
    // A cache hit means this source was reached before, possibly through another link.
    RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
    RTips unmanagedObject;
    // A new copy is registered before its links are filled, so a nested visit back to the same
    // source reuses this copy instead of starting another.
    if (cachedObject == null) {
      unmanagedObject = new RTips();
      // The depth stored is the current one, which later visits compare against minDepth.
      cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, (RTips) unmanagedObject));
    } else {
      // Reuse cached object or recreate it because it was encountered at a lower depth.
      if (currentDepth >= cachedObject.minDepth) {
        // Reached before at this depth or shallower, so the existing copy already has at least as
        // many levels filled in. Example: cached at minDepth 1 and met again at depth 3, it is
        // returned as is; met at depth 0, its links are refilled from depth 1.
        return (RTips)cachedObject.object;
      }
      // The cached copy is reused and its links are filled again from this shallower depth.
      unmanagedObject = (RTips)cachedObject.object;
      // Recording the shallower depth means later visits at this depth or deeper return the copy
      // without another refill.
      cachedObject.minDepth = currentDepth;
    }
    // The copy is filled through the interface accessors of the unmanaged RTips, while the source
    // is read through the row-backed ones.
    RTipsRealmProxyInterface unmanagedCopy = (RTipsRealmProxyInterface) unmanagedObject;
    RTipsRealmProxyInterface realmSource = (RTipsRealmProxyInterface) realmObject;

    // Deep copy of home_projected
    unmanagedCopy.realmSet$home_projected(RTipRealmProxy.createDetachedCopy(realmSource.realmGet$home_projected(), currentDepth + 1, maxDepth, cache));

    // Deep copy of tax_categories_rent
    unmanagedCopy.realmSet$tax_categories_rent(RTipRealmProxy.createDetachedCopy(realmSource.realmGet$tax_categories_rent(), currentDepth + 1, maxDepth, cache));

    // Deep copy of tax_categories_repairs
    unmanagedCopy.realmSet$tax_categories_repairs(RTipRealmProxy.createDetachedCopy(realmSource.realmGet$tax_categories_repairs(), currentDepth + 1, maxDepth, cache));

    // Deep copy of tax_categories_staff
    unmanagedCopy.realmSet$tax_categories_staff(RTipRealmProxy.createDetachedCopy(realmSource.realmGet$tax_categories_staff(), currentDepth + 1, maxDepth, cache));

    // Deep copy of tax_categories_legal
    unmanagedCopy.realmSet$tax_categories_legal(RTipRealmProxy.createDetachedCopy(realmSource.realmGet$tax_categories_legal(), currentDepth + 1, maxDepth, cache));

    // Deep copy of tax_categories_financial
    unmanagedCopy.realmSet$tax_categories_financial(RTipRealmProxy.createDetachedCopy(realmSource.realmGet$tax_categories_financial(), currentDepth + 1, maxDepth, cache));

    // Deep copy of tax_categories_goods
    unmanagedCopy.realmSet$tax_categories_goods(RTipRealmProxy.createDetachedCopy(realmSource.realmGet$tax_categories_goods(), currentDepth + 1, maxDepth, cache));

    // Deep copy of tax_categories_other
    unmanagedCopy.realmSet$tax_categories_other(RTipRealmProxy.createDetachedCopy(realmSource.realmGet$tax_categories_other(), currentDepth + 1, maxDepth, cache));

    // Deep copy of tax_categories_office
    unmanagedCopy.realmSet$tax_categories_office(RTipRealmProxy.createDetachedCopy(realmSource.realmGet$tax_categories_office(), currentDepth + 1, maxDepth, cache));

    // Deep copy of tax_categories_travel
    unmanagedCopy.realmSet$tax_categories_travel(RTipRealmProxy.createDetachedCopy(realmSource.realmGet$tax_categories_travel(), currentDepth + 1, maxDepth, cache));

    // Deep copy of tax_rate
    unmanagedCopy.realmSet$tax_rate(RTipRealmProxy.createDetachedCopy(realmSource.realmGet$tax_rate(), currentDepth + 1, maxDepth, cache));

    // Deep copy of home_current
    unmanagedCopy.realmSet$home_current(RTipRealmProxy.createDetachedCopy(realmSource.realmGet$home_current(), currentDepth + 1, maxDepth, cache));

    // Deep copy of receipt_saved
    unmanagedCopy.realmSet$receipt_saved(RTipRealmProxy.createDetachedCopy(realmSource.realmGet$receipt_saved(), currentDepth + 1, maxDepth, cache));

    // Returns the unmanaged copy; its links are null wherever the nested copy was cut off or the
    // source link was empty.
    return unmanagedObject;
  }

  @Override
  public String toString() {
    // An invalid object yields a fixed string instead of letting the getters below fail.
    if (!RealmObject.isValid(this)) {
      return "Invalid object";
    }
    // Example output when only home_projected is set: RTips =
    // proxy[{home_projected:RTip},{tax_categories_rent:null}, and so on through
    // {receipt_saved:null}].
    StringBuilder stringBuilder = new StringBuilder("RTips = proxy[");
    stringBuilder.append("{home_projected:");
    // Only whether each link is set is shown, as RTip or null; the linked object's contents are
    // not printed, so the string does not grow with the RTip graph.
    stringBuilder.append(realmGet$home_projected() != null ? "RTip" : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{tax_categories_rent:");
    stringBuilder.append(realmGet$tax_categories_rent() != null ? "RTip" : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{tax_categories_repairs:");
    stringBuilder.append(realmGet$tax_categories_repairs() != null ? "RTip" : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{tax_categories_staff:");
    stringBuilder.append(realmGet$tax_categories_staff() != null ? "RTip" : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{tax_categories_legal:");
    stringBuilder.append(realmGet$tax_categories_legal() != null ? "RTip" : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{tax_categories_financial:");
    stringBuilder.append(realmGet$tax_categories_financial() != null ? "RTip" : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{tax_categories_goods:");
    stringBuilder.append(realmGet$tax_categories_goods() != null ? "RTip" : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{tax_categories_other:");
    stringBuilder.append(realmGet$tax_categories_other() != null ? "RTip" : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{tax_categories_office:");
    stringBuilder.append(realmGet$tax_categories_office() != null ? "RTip" : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{tax_categories_travel:");
    stringBuilder.append(realmGet$tax_categories_travel() != null ? "RTip" : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{tax_rate:");
    stringBuilder.append(realmGet$tax_rate() != null ? "RTip" : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{home_current:");
    stringBuilder.append(realmGet$home_current() != null ? "RTip" : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{receipt_saved:");
    stringBuilder.append(realmGet$receipt_saved() != null ? "RTip" : "null");
    stringBuilder.append("}");
    // Closes the bracket opened by the prefix; the thirteen entries are joined by commas with none
    // after the last.
    stringBuilder.append("]");
    return stringBuilder.toString();
  }

  /**
   * Exposes this object's realm and row to other code, as the setters and copy and insert methods
   * here do through realmGet$proxyState on other proxies; returns null before the context is
   * injected.
   */
  @Override
  public ProxyState<?> realmGet$proxyState() {
    return proxyState;
  }

}
