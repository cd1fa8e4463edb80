/*
 * Maps the RFeatures model onto a Realm table with ten columns, and each column holds an optional
 * link to one feature object such as scanning, vat or ui_home_screen. RFeaturesColumnInfo looks up
 * the column keys from a schema. Each proxy instance reads those keys, together with the Realm and
 * row held in proxyState, inside its realmGet$ and realmSet$ accessors. The static methods move
 * whole object graphs: JSON objects and streams become managed rows, and unmanaged objects are
 * copied or inserted using a cache that maps each source object to its managed copy or row key.
 * createDetachedCopy turns managed objects back into unmanaged ones, up to a depth limit. Each
 * link step hands off to the matching feature proxy's method of the same kind, and all of them
 * share one cache, so every source object gets a single result.
 */
package io.realm;

import android.annotation.TargetApi;
import android.os.Build;
import android.util.JsonReader;
import android.util.JsonToken;

import io.onetap.kit.realm.model.RFeatures;
import io.onetap.kit.realm.model.features.RCategorizationFeature;
import io.onetap.kit.realm.model.features.RExpensesFeature;
import io.onetap.kit.realm.model.features.RHomeScreenFeature;
import io.onetap.kit.realm.model.features.RProfileFeature;
import io.onetap.kit.realm.model.features.RReferAFriendFeature;
import io.onetap.kit.realm.model.features.RScanningFeature;
import io.onetap.kit.realm.model.features.RSelfAssessmentFormFeature;
import io.onetap.kit.realm.model.features.RSettingsFeature;
import io.onetap.kit.realm.model.features.RStorageFeature;
import io.onetap.kit.realm.model.features.RVatFeature;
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
 * Managed view of one RFeatures row. The realmGet$ and realmSet$ methods here override the model's
 * own accessors and read or write the row through proxyState. They work only after
 * realm$injectObjectContext has filled columnInfo and proxyState.
 */
public class RFeaturesRealmProxy extends io.onetap.kit.realm.model.RFeatures
        implements RealmObjectProxy {

    /**
     * Holds the native column key of each of the ten link properties. The keys are looked up once
     * by the property names the schema uses, so the accessors can reach a column by key instead of
     * resolving a name on every call.
     */
    public static final class RFeaturesColumnInfo extends ColumnInfo {
        public long scanningColumn;
        public long storageColumn;
        public long vatColumn;
        public long expensesColumn;
        public long selfAssessmentFormColumn;
        public long uiSettingsColumn;
        public long uiProfileColumn;
        public long referAFriendColumn;
        public long categorizationColumn;
        public long uiHomeScreenColumn;

        /**
         * Resolves the keys against a live schema. super(10) sizes the base class for ten columns,
         * and each addColumnDetails call finds the named property in the RFeatures object schema
         * and returns its column key. The names must stay in step with
         * createExpectedObjectSchemaInfo and FIELD_NAMES, because all three describe the same ten
         * properties.
         */
        public RFeaturesColumnInfo(OsSchemaInfo schemaInfo) {
            super(10);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("RFeatures");
            this.scanningColumn = addColumnDetails("scanning", objectSchemaInfo);
            this.storageColumn = addColumnDetails("storage", objectSchemaInfo);
            this.vatColumn = addColumnDetails("vat", objectSchemaInfo);
            this.expensesColumn = addColumnDetails("expenses", objectSchemaInfo);
            this.selfAssessmentFormColumn = addColumnDetails("self_assessment_form", objectSchemaInfo);
            this.uiSettingsColumn = addColumnDetails("ui_settings", objectSchemaInfo);
            this.uiProfileColumn = addColumnDetails("ui_profile", objectSchemaInfo);
            this.referAFriendColumn = addColumnDetails("refer_a_friend", objectSchemaInfo);
            this.categorizationColumn = addColumnDetails("categorization", objectSchemaInfo);
            this.uiHomeScreenColumn = addColumnDetails("ui_home_screen", objectSchemaInfo);
        }

        /**
         * Copy constructor. The base class takes over src's state and the mutable flag, then copy
         * fills the ten key fields. src must be an RFeaturesColumnInfo, or the cast inside copy
         * throws ClassCastException.
         */
        public RFeaturesColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        /**
         * Returns a new column info holding the same ten keys, with the mutable flag passed on to
         * the base class.
         */
        @Override
        public final ColumnInfo copy(boolean mutable) {
            return new RFeaturesColumnInfo(this, mutable);
        }

        /**
         * Copies every key field from rawSrc to rawDst. Both arguments must be
         * RFeaturesColumnInfo, because the casts below throw otherwise. A property added to the
         * schema also has to be added here, or copies would leave its field at the Java default.
         */
        @Override
        public final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final RFeaturesColumnInfo src = (RFeaturesColumnInfo) rawSrc;
            final RFeaturesColumnInfo dst = (RFeaturesColumnInfo) rawDst;
            dst.scanningColumn = src.scanningColumn;
            dst.storageColumn = src.storageColumn;
            dst.vatColumn = src.vatColumn;
            dst.expensesColumn = src.expensesColumn;
            dst.selfAssessmentFormColumn = src.selfAssessmentFormColumn;
            dst.uiSettingsColumn = src.uiSettingsColumn;
            dst.uiProfileColumn = src.uiProfileColumn;
            dst.referAFriendColumn = src.referAFriendColumn;
            dst.categorizationColumn = src.categorizationColumn;
            dst.uiHomeScreenColumn = src.uiHomeScreenColumn;
        }
    }

    /**
     * Built once when the class loads. It is declared before the static block and so is
     * initialised first, which does no harm because the builder reads none of the other statics.
     */
    public static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();
    /**
     * The ten property names in schema order. They match the names used for column lookup, JSON
     * keys and default exclusions. The list is wrapped as unmodifiable, so callers of
     * getFieldNames cannot change it.
     */
    public static final List<String> FIELD_NAMES;
    static {
        List<String> fieldNames = new ArrayList<>();
        fieldNames.add("scanning");
        fieldNames.add("storage");
        fieldNames.add("vat");
        fieldNames.add("expenses");
        fieldNames.add("self_assessment_form");
        fieldNames.add("ui_settings");
        fieldNames.add("ui_profile");
        fieldNames.add("refer_a_friend");
        fieldNames.add("categorization");
        fieldNames.add("ui_home_screen");
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }

    /**
     * Column keys for the Realm this object belongs to. Only realm$injectObjectContext sets it,
     * and every accessor reads it.
     */
    public RFeaturesColumnInfo columnInfo;
    /**
     * Holds this proxy's Realm, row, default-value flag and excluded fields. It stays null until
     * realm$injectObjectContext runs, and the constructor body below already relies on it being
     * set.
     */
    public ProxyState<io.onetap.kit.realm.model.RFeatures> proxyState;

    /**
     * Expects proxyState to be filled already by realm$injectObjectContext. Marking construction
     * finished moves every setter from its under-construction branch, which only stores defaults,
     * to the checked branch that validates each value.
     */
    public RFeaturesRealmProxy() {
        proxyState.setConstructionFinished();
    }

    /**
     * Fills columnInfo and proxyState from the per-thread object context that the Realm prepares
     * before it builds a proxy for a row. The null check makes the call run at most once, so a
     * later call keeps the first Realm and row.
     */
    @Override
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }

        // The context is thread-local, so this must run on the same thread that set the context up
        // for this row.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (RFeaturesColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<io.onetap.kit.realm.model.RFeatures>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        // These two settings control the constructor-time calls to the setters: whether defaults
        // are stored at all, and which property names to skip.
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    /**
     * Returns the linked RScanningFeature as a managed object, or null when the link column is
     * empty. checkIfValid runs first, so a closed Realm or a call from the wrong thread is
     * reported before the row is read. The non-null case asks the Realm for an object of the
     * target row index, with no default values accepted and no fields excluded.
     */
    @Override
    @SuppressWarnings("cast")
    public RScanningFeature realmGet$scanning() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNullLink(columnInfo.scanningColumn)) {
            return null;
        }
        return proxyState.getRealm$realm().get(RScanningFeature.class,
                proxyState.getRow$realm().getLink(columnInfo.scanningColumn),
                false,
                Collections.<String>emptyList());
    }

    /**
     * Works in two modes. While proxyState reports the object as under construction, the value is
     * treated as a default: it is stored only if defaults are accepted and "scanning" is not
     * excluded, and an unmanaged default is first copied into the Realm. After construction only
     * null, or a valid managed object from this same Realm, is accepted; anything else throws
     * IllegalArgumentException.
     */
    @Override
    public void realmSet$scanning(RScanningFeature value) {
        if (proxyState.isUnderConstruction()) {
            // Callers that create the row with acceptDefaultValue false, such as copy, store
            // nothing here, so the link stays empty as the row was created.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // An excluded field is about to be set explicitly, for example from a JSON key in
            // createOrUpdateUsingJsonObject, so writing a default first would only add work, and
            // an unmanaged default would add a row.
            if (proxyState.getExcludeFields$realm().contains("scanning")) {
                return;
            }
            // A link can only point at a row in this Realm, so an unmanaged default becomes a new
            // managed row before it is linked. The cast needs this object's Realm to be a Realm
            // instance.
            if (value != null && !RealmObject.isManaged(value)) {
                Realm realm = (Realm) proxyState.getRealm$realm();
                value = realm.copyToRealm(value);
            }

            // Fetched after the possible copy. From here value is either null or a managed object.
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.nullifyLink(columnInfo.scanningColumn);
                return;
            }
            // Checked after the copy, so a managed default whose row was deleted, or whose Realm
            // was closed, is still rejected.
            if (!RealmObject.isValid(value)) {
                throw new IllegalArgumentException("'value' is not a valid managed object.");
            }
            // Compared by reference with this object's Realm instance, so a value managed by any
            // other instance is refused.
            if (((RealmObjectProxy) value).realmGet$proxyState().getRealm$realm() != proxyState.getRealm$realm()) {
                throw new IllegalArgumentException("'value' belongs to a different Realm.");
            }
            // Writes through the table with the last argument true, which marks the link as a
            // default value rather than an explicit assignment.
            Table table = row.getTable();
            long targetIndex = row.getIndex();
            long linkTargetRowIndex = ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getIndex();
            table.setLink(columnInfo.scanningColumn, targetIndex, linkTargetRowIndex, true);

            return;
        }

        // Checked path: it fails fast on a closed Realm or a call from the wrong thread, before
        // the argument is examined.
        proxyState.getRealm$realm().checkIfValid();

        // Null only clears the link. The previously linked RScanningFeature row stays in its own
        // table.
        if (value == null) {
            proxyState.getRow$realm().nullifyLink(columnInfo.scanningColumn);
            return;
        }
        // Unlike the construction branch, this branch never copies an unmanaged value in. The
        // caller has to add it to the Realm first, or the call throws.
        if (!(RealmObject.isManaged(value) && RealmObject.isValid(value))) {
            throw new IllegalArgumentException("'value' is not a valid managed object.");
        }
        if (((RealmObjectProxy) value).realmGet$proxyState().getRealm$realm() != proxyState.getRealm$realm()) {
            throw new IllegalArgumentException("'value' belongs to a different Realm.");
        }
        // Stores the target's row index in this row's scanning column.
        proxyState.getRow$realm().setLink(columnInfo.scanningColumn, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getIndex());
    }

    /**
     * Same lookup as the scanning getter, done on storageColumn. It returns null when no
     * RStorageFeature is linked, so callers must check for null before using it.
     */
    @Override
    @SuppressWarnings("cast")
    public RStorageFeature realmGet$storage() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNullLink(columnInfo.storageColumn)) {
            return null;
        }
        return proxyState.getRealm$realm().get(RStorageFeature.class,
                proxyState.getRow$realm().getLink(columnInfo.storageColumn),
                false,
                Collections.<String>emptyList());
    }

    /**
     * Setter for the storage link. Under construction it honours acceptDefaultValue and the
     * "storage" exclusion, and copies an unmanaged default into the Realm. Afterwards it accepts
     * only null or a valid managed RStorageFeature from this Realm.
     */
    @Override
    public void realmSet$storage(RStorageFeature value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // The string must equal the property name used in FIELD_NAMES and in the JSON pass, or
            // the exclusion never matches and a default would be written before the JSON value
            // replaces it.
            if (proxyState.getExcludeFields$realm().contains("storage")) {
                return;
            }
            if (value != null && !RealmObject.isManaged(value)) {
                Realm realm = (Realm) proxyState.getRealm$realm();
                // copyToRealm returns the managed copy, and the local variable is reassigned so
                // the checks and the link below use that copy, not the original.
                value = realm.copyToRealm(value);
            }

            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.nullifyLink(columnInfo.storageColumn);
                return;
            }
            if (!RealmObject.isValid(value)) {
                throw new IllegalArgumentException("'value' is not a valid managed object.");
            }
            if (((RealmObjectProxy) value).realmGet$proxyState().getRealm$realm() != proxyState.getRealm$realm()) {
                throw new IllegalArgumentException("'value' belongs to a different Realm.");
            }
            Table table = row.getTable();
            long targetIndex = row.getIndex();
            long linkTargetRowIndex = ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getIndex();
            // The flag true records this as a default value. The checked path below uses the row's
            // setLink, which takes no such flag.
            table.setLink(columnInfo.storageColumn, targetIndex, linkTargetRowIndex, true);

            return;
        }

        // From this point the call counts as an explicit assignment made after construction.
        proxyState.getRealm$realm().checkIfValid();

        if (value == null) {
            proxyState.getRow$realm().nullifyLink(columnInfo.storageColumn);
            return;
        }
        // Both halves are needed: isManaged rejects plain objects, and isValid rejects managed
        // ones whose row or Realm is gone.
        if (!(RealmObject.isManaged(value) && RealmObject.isValid(value))) {
            throw new IllegalArgumentException("'value' is not a valid managed object.");
        }
        if (((RealmObjectProxy) value).realmGet$proxyState().getRealm$realm() != proxyState.getRealm$realm()) {
            throw new IllegalArgumentException("'value' belongs to a different Realm.");
        }
        // Links this row to the storage target by that target's row index.
        proxyState.getRow$realm().setLink(columnInfo.storageColumn, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getIndex());
    }

    /**
     * Returns the linked RVatFeature or null. The Realm check comes before the null-link test, so
     * even an empty link on a closed Realm throws rather than returning null.
     */
    @Override
    @SuppressWarnings("cast")
    public RVatFeature realmGet$vat() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNullLink(columnInfo.vatColumn)) {
            return null;
        }
        return proxyState.getRealm$realm().get(RVatFeature.class,
                proxyState.getRow$realm().getLink(columnInfo.vatColumn),
                false,
                Collections.<String>emptyList());
    }

    /**
     * Stores the vat link. A call during construction writes only a default, subject to
     * acceptDefaultValue and the "vat" exclusion. A later call validates first and throws
     * IllegalArgumentException for an unmanaged, invalid or foreign value.
     */
    @Override
    public void realmSet$vat(RVatFeature value) {
        if (proxyState.isUnderConstruction()) {
            // Returning here leaves the vat column as the row was created.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("vat")) {
                return;
            }
            // A managed default is linked directly; only an unmanaged one gets copied in.
            if (value != null && !RealmObject.isManaged(value)) {
                Realm realm = (Realm) proxyState.getRealm$realm();
                value = realm.copyToRealm(value);
            }

            final Row row = proxyState.getRow$realm();
            // A null default clears the link and skips the Realm checks, since there is no target
            // to validate.
            if (value == null) {
                row.nullifyLink(columnInfo.vatColumn);
                return;
            }
            if (!RealmObject.isValid(value)) {
                throw new IllegalArgumentException("'value' is not a valid managed object.");
            }
            // A default that is already managed, but by another Realm instance, is rejected here
            // instead of being copied.
            if (((RealmObjectProxy) value).realmGet$proxyState().getRealm$realm() != proxyState.getRealm$realm()) {
                throw new IllegalArgumentException("'value' belongs to a different Realm.");
            }
            Table table = row.getTable();
            long targetIndex = row.getIndex();
            long linkTargetRowIndex = ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getIndex();
            // targetIndex is this RFeatures row and linkTargetRowIndex is the vat row; the link
            // runs from the first to the second.
            table.setLink(columnInfo.vatColumn, targetIndex, linkTargetRowIndex, true);

            return;
        }

        proxyState.getRealm$realm().checkIfValid();

        if (value == null) {
            proxyState.getRow$realm().nullifyLink(columnInfo.vatColumn);
            return;
        }
        // An unmanaged RVatFeature fails here. The construction path copies such a value in, but
        // this path does not.
        if (!(RealmObject.isManaged(value) && RealmObject.isValid(value))) {
            throw new IllegalArgumentException("'value' is not a valid managed object.");
        }
        if (((RealmObjectProxy) value).realmGet$proxyState().getRealm$realm() != proxyState.getRealm$realm()) {
            throw new IllegalArgumentException("'value' belongs to a different Realm.");
        }
        // The row call takes the column key and the target row index, and writes the link at once.
        proxyState.getRow$realm().setLink(columnInfo.vatColumn, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getIndex());
    }

    /**
     * Returns the expenses link as a managed RExpensesFeature, or null when it is empty.
     */
    @Override
    @SuppressWarnings("cast")
    public RExpensesFeature realmGet$expenses() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNullLink(columnInfo.expensesColumn)) {
            return null;
        }
        return proxyState.getRealm$realm().get(RExpensesFeature.class,
                proxyState.getRow$realm().getLink(columnInfo.expensesColumn),
                false,
                Collections.<String>emptyList());
    }

    /**
     * Setter for the expenses link. Its construction branch can add a row by copying an unmanaged
     * default, while its checked branch never adds rows and only links existing ones from this
     * Realm.
     */
    @Override
    public void realmSet$expenses(RExpensesFeature value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // Skipped when the caller has listed expenses as a field it will set itself.
            if (proxyState.getExcludeFields$realm().contains("expenses")) {
                return;
            }
            // After this copy the value is a managed object, so the casts to RealmObjectProxy
            // below succeed.
            if (value != null && !RealmObject.isManaged(value)) {
                Realm realm = (Realm) proxyState.getRealm$realm();
                value = realm.copyToRealm(value);
            }

            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.nullifyLink(columnInfo.expensesColumn);
                return;
            }
            // Runs only after the null check, so isValid always receives a real object here.
            if (!RealmObject.isValid(value)) {
                throw new IllegalArgumentException("'value' is not a valid managed object.");
            }
            // The link must stay inside one Realm, because a row index is only meaningful within
            // its own table set.
            if (((RealmObjectProxy) value).realmGet$proxyState().getRealm$realm() != proxyState.getRealm$realm()) {
                throw new IllegalArgumentException("'value' belongs to a different Realm.");
            }
            Table table = row.getTable();
            long targetIndex = row.getIndex();
            long linkTargetRowIndex = ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getIndex();
            // Uses the table-level write because it accepts the default flag, which the plain row
            // setLink used at the end of this method does not.
            table.setLink(columnInfo.expensesColumn, targetIndex, linkTargetRowIndex, true);

            return;
        }

        proxyState.getRealm$realm().checkIfValid();

        if (value == null) {
            proxyState.getRow$realm().nullifyLink(columnInfo.expensesColumn);
            return;
        }
        // Same rule as in the other setters: only managed, still-valid objects can be linked after
        // construction.
        if (!(RealmObject.isManaged(value) && RealmObject.isValid(value))) {
            throw new IllegalArgumentException("'value' is not a valid managed object.");
        }
        if (((RealmObjectProxy) value).realmGet$proxyState().getRealm$realm() != proxyState.getRealm$realm()) {
            throw new IllegalArgumentException("'value' belongs to a different Realm.");
        }
        // Writes the expenses link from the target's current row index.
        proxyState.getRow$realm().setLink(columnInfo.expensesColumn, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getIndex());
    }

    /**
     * Reads self_assessment_form through the selfAssessmentFormColumn key, then returns null for
     * an empty link or a managed RSelfAssessmentFormFeature otherwise.
     */
    @Override
    @SuppressWarnings("cast")
    public RSelfAssessmentFormFeature realmGet$self_assessment_form() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNullLink(columnInfo.selfAssessmentFormColumn)) {
            return null;
        }
        return proxyState.getRealm$realm().get(RSelfAssessmentFormFeature.class,
                proxyState.getRow$realm().getLink(columnInfo.selfAssessmentFormColumn),
                false,
                Collections.<String>emptyList());
    }

    /**
     * Setter for self_assessment_form. Its exclusion name is the schema name with underscores, the
     * same as the JSON key, not the Java name of the column-info field.
     */
    @Override
    public void realmSet$self_assessment_form(RSelfAssessmentFormFeature value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // A JSON input carrying this key puts "self_assessment_form" in the exclusion list, so
            // no default is stored before the JSON value.
            if (proxyState.getExcludeFields$realm().contains("self_assessment_form")) {
                return;
            }
            if (value != null && !RealmObject.isManaged(value)) {
                Realm realm = (Realm) proxyState.getRealm$realm();
                // The copy is made in the same Realm as this row, which is why the foreign-Realm
                // test further down passes for copied defaults.
                value = realm.copyToRealm(value);
            }

            final Row row = proxyState.getRow$realm();
            if (value == null) {
                // A null default is written as an empty link instead of being skipped.
                row.nullifyLink(columnInfo.selfAssessmentFormColumn);
                return;
            }
            if (!RealmObject.isValid(value)) {
                throw new IllegalArgumentException("'value' is not a valid managed object.");
            }
            if (((RealmObjectProxy) value).realmGet$proxyState().getRealm$realm() != proxyState.getRealm$realm()) {
                throw new IllegalArgumentException("'value' belongs to a different Realm.");
            }
            Table table = row.getTable();
            long targetIndex = row.getIndex();
            long linkTargetRowIndex = ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getIndex();
            // Marked as a default, like every link written in this branch.
            table.setLink(columnInfo.selfAssessmentFormColumn, targetIndex, linkTargetRowIndex, true);

            return;
        }

        proxyState.getRealm$realm().checkIfValid();

        if (value == null) {
            proxyState.getRow$realm().nullifyLink(columnInfo.selfAssessmentFormColumn);
            return;
        }
        // Rejects values that are unmanaged, or whose row was removed or whose Realm was closed.
        if (!(RealmObject.isManaged(value) && RealmObject.isValid(value))) {
            throw new IllegalArgumentException("'value' is not a valid managed object.");
        }
        // A managed value from another Realm instance cannot be linked even when its type matches.
        if (((RealmObjectProxy) value).realmGet$proxyState().getRealm$realm() != proxyState.getRealm$realm()) {
            throw new IllegalArgumentException("'value' belongs to a different Realm.");
        }
        // Links this row to the self_assessment_form target row.
        proxyState.getRow$realm().setLink(columnInfo.selfAssessmentFormColumn, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getIndex());
    }

    /**
     * Returns the RSettingsFeature behind the ui_settings link, or null. Each call reads the row
     * again, so it reflects the current committed state of the link.
     */
    @Override
    @SuppressWarnings("cast")
    public RSettingsFeature realmGet$ui_settings() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNullLink(columnInfo.uiSettingsColumn)) {
            return null;
        }
        return proxyState.getRealm$realm().get(RSettingsFeature.class,
                proxyState.getRow$realm().getLink(columnInfo.uiSettingsColumn),
                false,
                Collections.<String>emptyList());
    }

    /**
     * Links an RSettingsFeature under the ui_settings property. During construction it follows the
     * default rules, and afterwards it enforces the managed, valid, same-Realm checks.
     */
    @Override
    public void realmSet$ui_settings(RSettingsFeature value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // The exclusion name "ui_settings" must match the JSON key and the FIELD_NAMES entry
            // exactly.
            if (proxyState.getExcludeFields$realm().contains("ui_settings")) {
                return;
            }
            if (value != null && !RealmObject.isManaged(value)) {
                Realm realm = (Realm) proxyState.getRealm$realm();
                // Adds the unmanaged settings default as a new row so it can be linked.
                value = realm.copyToRealm(value);
            }

            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.nullifyLink(columnInfo.uiSettingsColumn);
                return;
            }
            if (!RealmObject.isValid(value)) {
                throw new IllegalArgumentException("'value' is not a valid managed object.");
            }
            // Guards the construction branch against defaults that are already managed by a
            // different Realm instance.
            if (((RealmObjectProxy) value).realmGet$proxyState().getRealm$realm() != proxyState.getRealm$realm()) {
                throw new IllegalArgumentException("'value' belongs to a different Realm.");
            }
            Table table = row.getTable();
            long targetIndex = row.getIndex();
            long linkTargetRowIndex = ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getIndex();
            // Records the ui_settings link and marks it as a default value.
            table.setLink(columnInfo.uiSettingsColumn, targetIndex, linkTargetRowIndex, true);

            return;
        }

        // The normal write path: every call from here on is checked against the Realm state.
        proxyState.getRealm$realm().checkIfValid();

        if (value == null) {
            proxyState.getRow$realm().nullifyLink(columnInfo.uiSettingsColumn);
            return;
        }
        // An unmanaged settings object has to be added to the Realm before it is assigned here.
        if (!(RealmObject.isManaged(value) && RealmObject.isValid(value))) {
            throw new IllegalArgumentException("'value' is not a valid managed object.");
        }
        if (((RealmObjectProxy) value).realmGet$proxyState().getRealm$realm() != proxyState.getRealm$realm()) {
            throw new IllegalArgumentException("'value' belongs to a different Realm.");
        }
        // Points ui_settings at the target's row index.
        proxyState.getRow$realm().setLink(columnInfo.uiSettingsColumn, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getIndex());
    }

    /**
     * Returns the RProfileFeature linked as ui_profile, or null. Reading needs a valid Realm on
     * the calling thread.
     */
    @Override
    @SuppressWarnings("cast")
    public RProfileFeature realmGet$ui_profile() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNullLink(columnInfo.uiProfileColumn)) {
            return null;
        }
        return proxyState.getRealm$realm().get(RProfileFeature.class,
                proxyState.getRow$realm().getLink(columnInfo.uiProfileColumn),
                false,
                Collections.<String>emptyList());
    }

    /**
     * Setter for ui_profile with the same two-phase behaviour: construction-time defaults pass
     * through the acceptDefaultValue and exclusion filters, and later assignments must be null or
     * a managed RProfileFeature of this Realm.
     */
    @Override
    public void realmSet$ui_profile(RProfileFeature value) {
        if (proxyState.isUnderConstruction()) {
            // With defaults turned off, the constructor's value for ui_profile is ignored
            // completely.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("ui_profile")) {
                return;
            }
            if (value != null && !RealmObject.isManaged(value)) {
                Realm realm = (Realm) proxyState.getRealm$realm();
                // Unmanaged default: copyToRealm adds it to the same Realm, and the managed copy
                // replaces value.
                value = realm.copyToRealm(value);
            }

            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.nullifyLink(columnInfo.uiProfileColumn);
                return;
            }
            if (!RealmObject.isValid(value)) {
                throw new IllegalArgumentException("'value' is not a valid managed object.");
            }
            if (((RealmObjectProxy) value).realmGet$proxyState().getRealm$realm() != proxyState.getRealm$realm()) {
                // Compared by reference against this object's own Realm instance.
                throw new IllegalArgumentException("'value' belongs to a different Realm.");
            }
            Table table = row.getTable();
            long targetIndex = row.getIndex();
            long linkTargetRowIndex = ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getIndex();
            // Sets the ui_profile link from this row to the profile row, as a default.
            table.setLink(columnInfo.uiProfileColumn, targetIndex, linkTargetRowIndex, true);

            return;
        }

        proxyState.getRealm$realm().checkIfValid();

        if (value == null) {
            proxyState.getRow$realm().nullifyLink(columnInfo.uiProfileColumn);
            return;
        }
        // Rejects unmanaged or no-longer-valid profile objects.
        if (!(RealmObject.isManaged(value) && RealmObject.isValid(value))) {
            throw new IllegalArgumentException("'value' is not a valid managed object.");
        }
        if (((RealmObjectProxy) value).realmGet$proxyState().getRealm$realm() != proxyState.getRealm$realm()) {
            throw new IllegalArgumentException("'value' belongs to a different Realm.");
        }
        // Writes the ui_profile link using the target's row index.
        proxyState.getRow$realm().setLink(columnInfo.uiProfileColumn, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getIndex());
    }

    /**
     * Returns the RReferAFriendFeature linked as refer_a_friend, or null.
     */
    @Override
    @SuppressWarnings("cast")
    public RReferAFriendFeature realmGet$refer_a_friend() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNullLink(columnInfo.referAFriendColumn)) {
            return null;
        }
        return proxyState.getRealm$realm().get(RReferAFriendFeature.class,
                proxyState.getRow$realm().getLink(columnInfo.referAFriendColumn),
                false,
                Collections.<String>emptyList());
    }

    /**
     * Setter for refer_a_friend, which follows the same rules as the other link setters: defaults
     * during construction are filtered by acceptDefaultValue and the "refer_a_friend" exclusion,
     * and later values must be managed and valid in this Realm.
     */
    @Override
    public void realmSet$refer_a_friend(RReferAFriendFeature value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // Skipped when refer_a_friend is in the exclusion list handed to the object at
            // creation.
            if (proxyState.getExcludeFields$realm().contains("refer_a_friend")) {
                return;
            }
            if (value != null && !RealmObject.isManaged(value)) {
                Realm realm = (Realm) proxyState.getRealm$realm();
                // Copies an unmanaged refer_a_friend default into the Realm before linking it.
                value = realm.copyToRealm(value);
            }

            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.nullifyLink(columnInfo.referAFriendColumn);
                return;
            }
            if (!RealmObject.isValid(value)) {
                throw new IllegalArgumentException("'value' is not a valid managed object.");
            }
            if (((RealmObjectProxy) value).realmGet$proxyState().getRealm$realm() != proxyState.getRealm$realm()) {
                // The target must belong to the same Realm instance as this object.
                throw new IllegalArgumentException("'value' belongs to a different Realm.");
            }
            Table table = row.getTable();
            long targetIndex = row.getIndex();
            long linkTargetRowIndex = ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getIndex();
            // Writes the link from this row to the refer_a_friend row and flags it as a default.
            table.setLink(columnInfo.referAFriendColumn, targetIndex, linkTargetRowIndex, true);

            return;
        }

        proxyState.getRealm$realm().checkIfValid();

        if (value == null) {
            proxyState.getRow$realm().nullifyLink(columnInfo.referAFriendColumn);
            return;
        }
        // Only a managed object that is still valid can be linked at this point.
        if (!(RealmObject.isManaged(value) && RealmObject.isValid(value))) {
            throw new IllegalArgumentException("'value' is not a valid managed object.");
        }
        if (((RealmObjectProxy) value).realmGet$proxyState().getRealm$realm() != proxyState.getRealm$realm()) {
            throw new IllegalArgumentException("'value' belongs to a different Realm.");
        }
        // Stores the target row index in the referAFriendColumn.
        proxyState.getRow$realm().setLink(columnInfo.referAFriendColumn, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getIndex());
    }

    /**
     * Returns the linked RCategorizationFeature, or null when the categorization link is empty.
     */
    @Override
    @SuppressWarnings("cast")
    public RCategorizationFeature realmGet$categorization() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNullLink(columnInfo.categorizationColumn)) {
            return null;
        }
        return proxyState.getRealm$realm().get(RCategorizationFeature.class,
                proxyState.getRow$realm().getLink(columnInfo.categorizationColumn),
                false,
                Collections.<String>emptyList());
    }

    /**
     * Setter for categorization, working in two modes. The under-construction mode stores a
     * filtered default, copying unmanaged values in. The later mode validates and throws
     * IllegalArgumentException for any unmanaged, invalid or foreign categorization object.
     */
    @Override
    public void realmSet$categorization(RCategorizationFeature value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // The exclusion check runs before any copy, so excluded defaults never add rows.
            if (proxyState.getExcludeFields$realm().contains("categorization")) {
                return;
            }
            if (value != null && !RealmObject.isManaged(value)) {
                Realm realm = (Realm) proxyState.getRealm$realm();
                // The default categorization object becomes a managed row here, if it is not one
                // already.
                value = realm.copyToRealm(value);
            }

            final Row row = proxyState.getRow$realm();
            if (value == null) {
                // Null clears the categorization link.
                row.nullifyLink(columnInfo.categorizationColumn);
                return;
            }
            if (!RealmObject.isValid(value)) {
                throw new IllegalArgumentException("'value' is not a valid managed object.");
            }
            if (((RealmObjectProxy) value).realmGet$proxyState().getRealm$realm() != proxyState.getRealm$realm()) {
                // Refuses a target managed by another Realm instance.
                throw new IllegalArgumentException("'value' belongs to a different Realm.");
            }
            Table table = row.getTable();
            long targetIndex = row.getIndex();
            long linkTargetRowIndex = ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getIndex();
            // Writes the default categorization link.
            table.setLink(columnInfo.categorizationColumn, targetIndex, linkTargetRowIndex, true);

            return;
        }

        proxyState.getRealm$realm().checkIfValid();

        if (value == null) {
            proxyState.getRow$realm().nullifyLink(columnInfo.categorizationColumn);
            return;
        }
        // Rejects an unmanaged or invalid categorization value outside construction.
        if (!(RealmObject.isManaged(value) && RealmObject.isValid(value))) {
            throw new IllegalArgumentException("'value' is not a valid managed object.");
        }
        if (((RealmObjectProxy) value).realmGet$proxyState().getRealm$realm() != proxyState.getRealm$realm()) {
            throw new IllegalArgumentException("'value' belongs to a different Realm.");
        }
        // Links categorization to the target's row index.
        proxyState.getRow$realm().setLink(columnInfo.categorizationColumn, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getIndex());
    }

    /**
     * Returns the linked RHomeScreenFeature for ui_home_screen, or null.
     */
    @Override
    @SuppressWarnings("cast")
    public RHomeScreenFeature realmGet$ui_home_screen() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNullLink(columnInfo.uiHomeScreenColumn)) {
            return null;
        }
        return proxyState.getRealm$realm().get(RHomeScreenFeature.class,
                proxyState.getRow$realm().getLink(columnInfo.uiHomeScreenColumn),
                false,
                Collections.<String>emptyList());
    }

    /**
     * Setter for ui_home_screen, the last of the ten links, with the same default handling and
     * checks as the others: during construction a filtered default, afterwards only null or a
     * valid managed RHomeScreenFeature from this Realm.
     */
    @Override
    public void realmSet$ui_home_screen(RHomeScreenFeature value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // Skipped when the exclusion list contains "ui_home_screen".
            if (proxyState.getExcludeFields$realm().contains("ui_home_screen")) {
                return;
            }
            if (value != null && !RealmObject.isManaged(value)) {
                Realm realm = (Realm) proxyState.getRealm$realm();
                // An unmanaged home-screen default is copied in first, so the link has a row to
                // point at.
                value = realm.copyToRealm(value);
            }

            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.nullifyLink(columnInfo.uiHomeScreenColumn);
                return;
            }
            if (!RealmObject.isValid(value)) {
                throw new IllegalArgumentException("'value' is not a valid managed object.");
            }
            if (((RealmObjectProxy) value).realmGet$proxyState().getRealm$realm() != proxyState.getRealm$realm()) {
                // A target managed by any other Realm instance throws before anything is written.
                throw new IllegalArgumentException("'value' belongs to a different Realm.");
            }
            Table table = row.getTable();
            long targetIndex = row.getIndex();
            long linkTargetRowIndex = ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getIndex();
            // Writes ui_home_screen as a default link.
            table.setLink(columnInfo.uiHomeScreenColumn, targetIndex, linkTargetRowIndex, true);

            return;
        }

        proxyState.getRealm$realm().checkIfValid();

        if (value == null) {
            proxyState.getRow$realm().nullifyLink(columnInfo.uiHomeScreenColumn);
            return;
        }
        // An unmanaged home-screen object is refused after construction.
        if (!(RealmObject.isManaged(value) && RealmObject.isValid(value))) {
            throw new IllegalArgumentException("'value' is not a valid managed object.");
        }
        if (((RealmObjectProxy) value).realmGet$proxyState().getRealm$realm() != proxyState.getRealm$realm()) {
            throw new IllegalArgumentException("'value' belongs to a different Realm.");
        }
        // Links ui_home_screen to the target row.
        proxyState.getRow$realm().setLink(columnInfo.uiHomeScreenColumn, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getIndex());
    }

    /**
     * Builds a managed RFeatures from a JSONObject in two passes. First, every property key
     * present in json, even with a null value, goes into excludeFields, so creation skips the
     * defaults for those fields. Second, each present key is applied: JSON null clears the link,
     * and an object is passed to the matching feature proxy, whose managed result gets linked. For
     * example, {"vat":null,"storage":{...}} gives excludeFields [storage, vat]; vat is cleared,
     * storage is built, and the other eight fields keep their defaults. update is only passed to
     * the nested calls, and this row is always new.
     */
    @SuppressWarnings("cast")
    public static RFeatures createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
            throws JSONException {
        // Capacity ten, one slot for each possible property key.
        final List<String> excludeFields = new ArrayList<String>(10);
        if (json.has("scanning")) {
            excludeFields.add("scanning");
        }
        if (json.has("storage")) {
            excludeFields.add("storage");
        }
        if (json.has("vat")) {
            excludeFields.add("vat");
        }
        if (json.has("expenses")) {
            excludeFields.add("expenses");
        }
        if (json.has("self_assessment_form")) {
            excludeFields.add("self_assessment_form");
        }
        if (json.has("ui_settings")) {
            excludeFields.add("ui_settings");
        }
        if (json.has("ui_profile")) {
            excludeFields.add("ui_profile");
        }
        if (json.has("refer_a_friend")) {
            excludeFields.add("refer_a_friend");
        }
        if (json.has("categorization")) {
            excludeFields.add("categorization");
        }
        if (json.has("ui_home_screen")) {
            excludeFields.add("ui_home_screen");
        }
        // acceptDefaultValue is true, so creation stores the defaults for every field not
        // collected above, and the exclusion list keeps the JSON-supplied fields from getting a
        // default first.
        io.onetap.kit.realm.model.RFeatures obj = realm.createObjectInternal(RFeatures.class, true, excludeFields);

        if (json.has("scanning")) {
            // json.has is also true for an explicit null, so isNull decides between clearing the
            // link and building a nested object.
            if (json.isNull("scanning")) {
                ((RFeaturesRealmProxyInterface) obj).realmSet$scanning(null);
            } else {
                // getJSONObject throws JSONException when the value is not an object, for example
                // a string or a number. The nested call returns a managed object, which the
                // checked setter below accepts.
                RScanningFeature scanningObj = RScanningFeatureRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("scanning"), update);
                ((RFeaturesRealmProxyInterface) obj).realmSet$scanning(scanningObj);
            }
        }
        // The nested object is created before it is linked, because after construction the setter
        // accepts only managed values.
        if (json.has("storage")) {
            if (json.isNull("storage")) {
                ((RFeaturesRealmProxyInterface) obj).realmSet$storage(null);
            } else {
                // RStorageFeatureRealmProxy parses the storage sub-object and adds it to this
                // Realm.
                RStorageFeature storageObj = RStorageFeatureRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("storage"), update);
                ((RFeaturesRealmProxyInterface) obj).realmSet$storage(storageObj);
            }
        }
        // A vat key with a JSON null removes the link; a key that is absent leaves the constructor
        // default in place.
        if (json.has("vat")) {
            if (json.isNull("vat")) {
                ((RFeaturesRealmProxyInterface) obj).realmSet$vat(null);
            } else {
                // The vat sub-object is turned into a managed row by its own proxy, and update is
                // passed along unchanged.
                RVatFeature vatObj = RVatFeatureRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("vat"), update);
                ((RFeaturesRealmProxyInterface) obj).realmSet$vat(vatObj);
            }
        }
        // Only keys that are present are applied, so a partial JSON object touches only its own
        // fields.
        if (json.has("expenses")) {
            if (json.isNull("expenses")) {
                ((RFeaturesRealmProxyInterface) obj).realmSet$expenses(null);
            } else {
                // Builds the managed expenses object, which is then linked through the checked
                // setter.
                RExpensesFeature expensesObj = RExpensesFeatureRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("expenses"), update);
                ((RFeaturesRealmProxyInterface) obj).realmSet$expenses(expensesObj);
            }
        }
        // The schema name self_assessment_form is used both as the JSON key and as the exclusion
        // name above.
        if (json.has("self_assessment_form")) {
            if (json.isNull("self_assessment_form")) {
                ((RFeaturesRealmProxyInterface) obj).realmSet$self_assessment_form(null);
            } else {
                // The nested proxy receives the same Realm and update flag as this call.
                RSelfAssessmentFormFeature self_assessment_formObj = RSelfAssessmentFormFeatureRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("self_assessment_form"), update);
                ((RFeaturesRealmProxyInterface) obj).realmSet$self_assessment_form(self_assessment_formObj);
            }
        }
        // The ui_settings key is looked up exactly as written, so keys in other cases are ignored.
        if (json.has("ui_settings")) {
            if (json.isNull("ui_settings")) {
                ((RFeaturesRealmProxyInterface) obj).realmSet$ui_settings(null);
            } else {
                // Creates the settings object from its JSON sub-object.
                RSettingsFeature ui_settingsObj = RSettingsFeatureRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("ui_settings"), update);
                ((RFeaturesRealmProxyInterface) obj).realmSet$ui_settings(ui_settingsObj);
            }
        }
        // Handles ui_profile the same way: null clears it, and an object is built and linked.
        if (json.has("ui_profile")) {
            if (json.isNull("ui_profile")) {
                ((RFeaturesRealmProxyInterface) obj).realmSet$ui_profile(null);
            } else {
                // The nested proxy returns a managed RProfileFeature in this Realm.
                RProfileFeature ui_profileObj = RProfileFeatureRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("ui_profile"), update);
                ((RFeaturesRealmProxyInterface) obj).realmSet$ui_profile(ui_profileObj);
            }
        }
        // refer_a_friend is handled like the other nine keys.
        if (json.has("refer_a_friend")) {
            if (json.isNull("refer_a_friend")) {
                ((RFeaturesRealmProxyInterface) obj).realmSet$refer_a_friend(null);
            } else {
                // Builds the refer_a_friend object from its sub-object.
                RReferAFriendFeature refer_a_friendObj = RReferAFriendFeatureRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("refer_a_friend"), update);
                ((RFeaturesRealmProxyInterface) obj).realmSet$refer_a_friend(refer_a_friendObj);
            }
        }
        // Clears or builds categorization according to the JSON value.
        if (json.has("categorization")) {
            if (json.isNull("categorization")) {
                ((RFeaturesRealmProxyInterface) obj).realmSet$categorization(null);
            } else {
                // The created categorization object is linked right after it is built.
                RCategorizationFeature categorizationObj = RCategorizationFeatureRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("categorization"), update);
                ((RFeaturesRealmProxyInterface) obj).realmSet$categorization(categorizationObj);
            }
        }
        // Last key; after this block every property present in json has been applied.
        if (json.has("ui_home_screen")) {
            if (json.isNull("ui_home_screen")) {
                ((RFeaturesRealmProxyInterface) obj).realmSet$ui_home_screen(null);
            } else {
                // Builds the home-screen object and links it.
                RHomeScreenFeature ui_home_screenObj = RHomeScreenFeatureRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("ui_home_screen"), update);
                ((RFeaturesRealmProxyInterface) obj).realmSet$ui_home_screen(ui_home_screenObj);
            }
        }
        // The returned object is managed and still inside the caller's write transaction.
        return obj;
    }

    /**
     * Reads one JSON object from the stream into a plain unmanaged RFeatures, then adds it to the
     * Realm with one copyToRealm call. No default or exclusion handling happens here. Each nested
     * value is parsed by its feature proxy's stream method, which consumes the whole sub-object
     * from the reader. Keys other than the ten properties are skipped, so extra fields in the
     * input are ignored.
     */
    @SuppressWarnings("cast")
    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public static RFeatures createUsingJsonStream(Realm realm, JsonReader reader)
            throws IOException {
        // The instance is not a proxy, so the realmSet$ calls below run the model's own accessors
        // and none of this class's Realm checks.
        RFeatures obj = new RFeatures();
        // The reader must be positioned at an object start, or beginObject throws.
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("scanning")) {
                // A JSON null has to be consumed with skipValue, or the next nextName call would
                // meet the null token instead of a name.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((RFeaturesRealmProxyInterface) obj).realmSet$scanning(null);
                } else {
                    // Parses the scanning sub-object in place, leaving the reader at the next name
                    // in this object.
                    RScanningFeature scanningObj = RScanningFeatureRealmProxy.createUsingJsonStream(realm, reader);
                    ((RFeaturesRealmProxyInterface) obj).realmSet$scanning(scanningObj);
                }
            } else if (name.equals("storage")) {
                // Same null handling for storage: skip the token, then store null.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((RFeaturesRealmProxyInterface) obj).realmSet$storage(null);
                } else {
                    // The storage value is read by its own proxy's stream parser.
                    RStorageFeature storageObj = RStorageFeatureRealmProxy.createUsingJsonStream(realm, reader);
                    ((RFeaturesRealmProxyInterface) obj).realmSet$storage(storageObj);
                }
            } else if (name.equals("vat")) {
                // Checks the next token for null before reading the vat value.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((RFeaturesRealmProxyInterface) obj).realmSet$vat(null);
                } else {
                    // Parses vat from the stream.
                    RVatFeature vatObj = RVatFeatureRealmProxy.createUsingJsonStream(realm, reader);
                    ((RFeaturesRealmProxyInterface) obj).realmSet$vat(vatObj);
                }
            } else if (name.equals("expenses")) {
                // A null expenses value is consumed and stored as null.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((RFeaturesRealmProxyInterface) obj).realmSet$expenses(null);
                } else {
                    // Parses expenses from the stream.
                    RExpensesFeature expensesObj = RExpensesFeatureRealmProxy.createUsingJsonStream(realm, reader);
                    ((RFeaturesRealmProxyInterface) obj).realmSet$expenses(expensesObj);
                }
            } else if (name.equals("self_assessment_form")) {
                // Matches the schema key self_assessment_form exactly.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((RFeaturesRealmProxyInterface) obj).realmSet$self_assessment_form(null);
                } else {
                    // Parses the self_assessment_form sub-object.
                    RSelfAssessmentFormFeature self_assessment_formObj = RSelfAssessmentFormFeatureRealmProxy.createUsingJsonStream(realm, reader);
                    ((RFeaturesRealmProxyInterface) obj).realmSet$self_assessment_form(self_assessment_formObj);
                }
            } else if (name.equals("ui_settings")) {
                // Handles a null ui_settings token.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((RFeaturesRealmProxyInterface) obj).realmSet$ui_settings(null);
                } else {
                    // Parses ui_settings from the stream.
                    RSettingsFeature ui_settingsObj = RSettingsFeatureRealmProxy.createUsingJsonStream(realm, reader);
                    ((RFeaturesRealmProxyInterface) obj).realmSet$ui_settings(ui_settingsObj);
                }
            } else if (name.equals("ui_profile")) {
                // Handles a null ui_profile token.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((RFeaturesRealmProxyInterface) obj).realmSet$ui_profile(null);
                } else {
                    // Parses ui_profile from the stream.
                    RProfileFeature ui_profileObj = RProfileFeatureRealmProxy.createUsingJsonStream(realm, reader);
                    ((RFeaturesRealmProxyInterface) obj).realmSet$ui_profile(ui_profileObj);
                }
            } else if (name.equals("refer_a_friend")) {
                // Handles a null refer_a_friend token.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((RFeaturesRealmProxyInterface) obj).realmSet$refer_a_friend(null);
                } else {
                    // Parses refer_a_friend from the stream.
                    RReferAFriendFeature refer_a_friendObj = RReferAFriendFeatureRealmProxy.createUsingJsonStream(realm, reader);
                    ((RFeaturesRealmProxyInterface) obj).realmSet$refer_a_friend(refer_a_friendObj);
                }
            } else if (name.equals("categorization")) {
                // Handles a null categorization token.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((RFeaturesRealmProxyInterface) obj).realmSet$categorization(null);
                } else {
                    // Parses categorization from the stream.
                    RCategorizationFeature categorizationObj = RCategorizationFeatureRealmProxy.createUsingJsonStream(realm, reader);
                    ((RFeaturesRealmProxyInterface) obj).realmSet$categorization(categorizationObj);
                }
            } else if (name.equals("ui_home_screen")) {
                // Handles a null ui_home_screen token.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((RFeaturesRealmProxyInterface) obj).realmSet$ui_home_screen(null);
                } else {
                    // Parses ui_home_screen from the stream.
                    RHomeScreenFeature ui_home_screenObj = RHomeScreenFeatureRealmProxy.createUsingJsonStream(realm, reader);
                    ((RFeaturesRealmProxyInterface) obj).realmSet$ui_home_screen(ui_home_screenObj);
                }
            } else {
                // Any other key is skipped whole, including nested objects or arrays, so the loop
                // stays aligned on names.
                reader.skipValue();
            }
        }
        // Consumes the closing brace, leaving the caller's reader just after this object.
        reader.endObject();
        // Only now does the object enter the Realm. The returned value is the managed copy, not
        // obj.
        return realm.copyToRealm(obj);
    }

    /**
     * Returns object unchanged if a Realm with the same file path already manages it. Throws
     * IllegalArgumentException if its Realm belongs to another thread. Otherwise returns the
     * cached managed copy, or makes one with copy. Sharing the cache across a call chain maps
     * repeated references to one source object onto a single managed object.
     */
    public static RFeatures copyOrUpdate(Realm realm, RFeatures object, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null) {
            final BaseRealm otherRealm = ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm();
            // Checked before the path, so an object from another thread is rejected even when it
            // refers to the same file.
            if (otherRealm.threadId != realm.threadId) {
                throw new IllegalArgumentException("Objects which belong to Realm instances in other" +
                        " threads cannot be copied into this Realm instance.");
            }
            // A matching path means the object already lives in this Realm file, so no copy is
            // made. A managed object from a different file falls through and is copied.
            if (otherRealm.getPath().equals(realm.getPath())) {
                return object;
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The source object itself is the key; a hit means it was copied earlier in this same call
        // chain.
        Object cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (RFeatures) cachedRealmObject;
        } else {
            return copy(realm, object, update, cache);
        }
    }

    /**
     * Creates a new managed row and fills each link from newObject, depth first. The cache entry
     * is added right after the row is created, before any child is copied, so a child pointing
     * back at newObject resolves to this row instead of recursing without end. For each link: null
     * clears it, a cached child is linked directly, and otherwise the child's copyOrUpdate
     * produces the managed target.
     */
    public static RFeatures copy(Realm realm, RFeatures newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (RFeatures) cachedRealmObject;
        } else {
            // Default values are not accepted when creating the managed copy.
            io.onetap.kit.realm.model.RFeatures realmObject = realm.createObjectInternal(io.onetap.kit.realm.model.RFeatures.class, false, Collections.<String>emptyList());
            // Must come before the deep copies below; see the cycle rule in the method comment.
            cache.put(newObject, (RealmObjectProxy) realmObject);

            // Deep copy of scanning
            RScanningFeature scanningObj = ((RFeaturesRealmProxyInterface) newObject).realmGet$scanning();
            // An empty source link is written as an empty link on the new row.
            if (scanningObj == null) {
                ((RFeaturesRealmProxyInterface) realmObject).realmSet$scanning(null);
            } else {
                // The cast assumes the cache maps a scanning source object to an RScanningFeature
                // result.
                RScanningFeature cachescanning = (RScanningFeature) cache.get(scanningObj);
                if (cachescanning != null) {
                    ((RFeaturesRealmProxyInterface) realmObject).realmSet$scanning(cachescanning);
                } else {
                    ((RFeaturesRealmProxyInterface) realmObject).realmSet$scanning(RScanningFeatureRealmProxy.copyOrUpdate(realm, scanningObj, update, cache));
                }
            }

            // Deep copy of storage
            RStorageFeature storageObj = ((RFeaturesRealmProxyInterface) newObject).realmGet$storage();
            // A null storage in the source clears the storage link on the copy.
            if (storageObj == null) {
                ((RFeaturesRealmProxyInterface) realmObject).realmSet$storage(null);
            } else {
                // A storage object shared with an earlier part of the graph reuses its managed
                // copy.
                RStorageFeature cachestorage = (RStorageFeature) cache.get(storageObj);
                if (cachestorage != null) {
                    ((RFeaturesRealmProxyInterface) realmObject).realmSet$storage(cachestorage);
                } else {
                    ((RFeaturesRealmProxyInterface) realmObject).realmSet$storage(RStorageFeatureRealmProxy.copyOrUpdate(realm, storageObj, update, cache));
                }
            }

            // Deep copy of vat
            RVatFeature vatObj = ((RFeaturesRealmProxyInterface) newObject).realmGet$vat();
            // A null vat in the source clears vat on the copy.
            if (vatObj == null) {
                ((RFeaturesRealmProxyInterface) realmObject).realmSet$vat(null);
            } else {
                // Reuses an earlier copy of this vat object, if there is one.
                RVatFeature cachevat = (RVatFeature) cache.get(vatObj);
                if (cachevat != null) {
                    ((RFeaturesRealmProxyInterface) realmObject).realmSet$vat(cachevat);
                } else {
                    ((RFeaturesRealmProxyInterface) realmObject).realmSet$vat(RVatFeatureRealmProxy.copyOrUpdate(realm, vatObj, update, cache));
                }
            }

            // Deep copy of expenses
            RExpensesFeature expensesObj = ((RFeaturesRealmProxyInterface) newObject).realmGet$expenses();
            // A null expenses link is copied as null.
            if (expensesObj == null) {
                ((RFeaturesRealmProxyInterface) realmObject).realmSet$expenses(null);
            } else {
                // Looks up expenses in the shared cache before copying it.
                RExpensesFeature cacheexpenses = (RExpensesFeature) cache.get(expensesObj);
                if (cacheexpenses != null) {
                    ((RFeaturesRealmProxyInterface) realmObject).realmSet$expenses(cacheexpenses);
                } else {
                    ((RFeaturesRealmProxyInterface) realmObject).realmSet$expenses(RExpensesFeatureRealmProxy.copyOrUpdate(realm, expensesObj, update, cache));
                }
            }

            // Deep copy of self_assessment_form
            RSelfAssessmentFormFeature self_assessment_formObj = ((RFeaturesRealmProxyInterface) newObject).realmGet$self_assessment_form();
            // A null self_assessment_form link is copied as null.
            if (self_assessment_formObj == null) {
                ((RFeaturesRealmProxyInterface) realmObject).realmSet$self_assessment_form(null);
            } else {
                // Reuses an already copied self_assessment_form object.
                RSelfAssessmentFormFeature cacheself_assessment_form = (RSelfAssessmentFormFeature) cache.get(self_assessment_formObj);
                if (cacheself_assessment_form != null) {
                    ((RFeaturesRealmProxyInterface) realmObject).realmSet$self_assessment_form(cacheself_assessment_form);
                } else {
                    ((RFeaturesRealmProxyInterface) realmObject).realmSet$self_assessment_form(RSelfAssessmentFormFeatureRealmProxy.copyOrUpdate(realm, self_assessment_formObj, update, cache));
                }
            }

            // Deep copy of ui_settings
            RSettingsFeature ui_settingsObj = ((RFeaturesRealmProxyInterface) newObject).realmGet$ui_settings();
            // A null ui_settings link is copied as null.
            if (ui_settingsObj == null) {
                ((RFeaturesRealmProxyInterface) realmObject).realmSet$ui_settings(null);
            } else {
                // Looks up ui_settings in the shared cache.
                RSettingsFeature cacheui_settings = (RSettingsFeature) cache.get(ui_settingsObj);
                if (cacheui_settings != null) {
                    ((RFeaturesRealmProxyInterface) realmObject).realmSet$ui_settings(cacheui_settings);
                } else {
                    ((RFeaturesRealmProxyInterface) realmObject).realmSet$ui_settings(RSettingsFeatureRealmProxy.copyOrUpdate(realm, ui_settingsObj, update, cache));
                }
            }

            // Deep copy of ui_profile
            RProfileFeature ui_profileObj = ((RFeaturesRealmProxyInterface) newObject).realmGet$ui_profile();
            // A null ui_profile link is copied as null.
            if (ui_profileObj == null) {
                ((RFeaturesRealmProxyInterface) realmObject).realmSet$ui_profile(null);
            } else {
                // Reuses an already copied ui_profile object.
                RProfileFeature cacheui_profile = (RProfileFeature) cache.get(ui_profileObj);
                if (cacheui_profile != null) {
                    ((RFeaturesRealmProxyInterface) realmObject).realmSet$ui_profile(cacheui_profile);
                } else {
                    ((RFeaturesRealmProxyInterface) realmObject).realmSet$ui_profile(RProfileFeatureRealmProxy.copyOrUpdate(realm, ui_profileObj, update, cache));
                }
            }

            // Deep copy of refer_a_friend
            RReferAFriendFeature refer_a_friendObj = ((RFeaturesRealmProxyInterface) newObject).realmGet$refer_a_friend();
            // A null refer_a_friend link is copied as null.
            if (refer_a_friendObj == null) {
                ((RFeaturesRealmProxyInterface) realmObject).realmSet$refer_a_friend(null);
            } else {
                // Looks up refer_a_friend in the shared cache.
                RReferAFriendFeature cacherefer_a_friend = (RReferAFriendFeature) cache.get(refer_a_friendObj);
                if (cacherefer_a_friend != null) {
                    ((RFeaturesRealmProxyInterface) realmObject).realmSet$refer_a_friend(cacherefer_a_friend);
                } else {
                    ((RFeaturesRealmProxyInterface) realmObject).realmSet$refer_a_friend(RReferAFriendFeatureRealmProxy.copyOrUpdate(realm, refer_a_friendObj, update, cache));
                }
            }

            // Deep copy of categorization
            RCategorizationFeature categorizationObj = ((RFeaturesRealmProxyInterface) newObject).realmGet$categorization();
            // A null categorization link is copied as null.
            if (categorizationObj == null) {
                ((RFeaturesRealmProxyInterface) realmObject).realmSet$categorization(null);
            } else {
                // Reuses an already copied categorization object.
                RCategorizationFeature cachecategorization = (RCategorizationFeature) cache.get(categorizationObj);
                if (cachecategorization != null) {
                    ((RFeaturesRealmProxyInterface) realmObject).realmSet$categorization(cachecategorization);
                } else {
                    ((RFeaturesRealmProxyInterface) realmObject).realmSet$categorization(RCategorizationFeatureRealmProxy.copyOrUpdate(realm, categorizationObj, update, cache));
                }
            }

            // Deep copy of ui_home_screen
            RHomeScreenFeature ui_home_screenObj = ((RFeaturesRealmProxyInterface) newObject).realmGet$ui_home_screen();
            // A null ui_home_screen link is copied as null.
            if (ui_home_screenObj == null) {
                ((RFeaturesRealmProxyInterface) realmObject).realmSet$ui_home_screen(null);
            } else {
                // Looks up ui_home_screen in the shared cache, the last of the ten links.
                RHomeScreenFeature cacheui_home_screen = (RHomeScreenFeature) cache.get(ui_home_screenObj);
                if (cacheui_home_screen != null) {
                    ((RFeaturesRealmProxyInterface) realmObject).realmSet$ui_home_screen(cacheui_home_screen);
                } else {
                    ((RFeaturesRealmProxyInterface) realmObject).realmSet$ui_home_screen(RHomeScreenFeatureRealmProxy.copyOrUpdate(realm, ui_home_screenObj, update, cache));
                }
            }

            // Returns the managed object, not newObject; callers should use this result from here
            // on.
            return realmObject;
        }
    }

    /**
     * Adds object as a new row and returns the row key, without building managed objects. If a
     * Realm with the same path already manages object, its row index is returned and nothing is
     * written. Only non-null links are set; null ones stay empty as the row was created. Children
     * are inserted through their own proxies with the shared cache, so a child reached twice gets
     * one row.
     */
    public static long insert(Realm realm, RFeatures object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null
                && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        }
        // The table, its native pointer and the column keys are fetched once and reused for all
        // ten links.
        Table table = realm.getTable(RFeatures.class);
        long tableNativePtr = table.getNativePtr();
        RFeaturesColumnInfo columnInfo = (RFeaturesColumnInfo) realm.getSchema().getColumnInfo(RFeatures.class);
        // The entry is cached right after the row exists and before any child is inserted, so a
        // link back to object finds this key instead of inserting it again.
        long objKey = OsObject.createRow(table);
        cache.put(object, objKey);

        RScanningFeature scanningObj = ((RFeaturesRealmProxyInterface) object).realmGet$scanning();
        if (scanningObj != null) {
            // A cached key means this child was already inserted in this call chain, so its row is
            // reused instead of duplicated.
            Long cachescanning = cache.get(scanningObj);
            if (cachescanning == null) {
                // The child's insert returns the row key that becomes the link target.
                cachescanning = RScanningFeatureRealmProxy.insert(realm, scanningObj, cache);
            }
            // Writes the link through the native table pointer; false marks it as an explicit
            // value, not a default.
            Table.nativeSetLink(tableNativePtr, columnInfo.scanningColumn, objKey, cachescanning, false);
        }

        RStorageFeature storageObj = ((RFeaturesRealmProxyInterface) object).realmGet$storage();
        if (storageObj != null) {
            // A storage object shared with another parent links to the same row.
            Long cachestorage = cache.get(storageObj);
            if (cachestorage == null) {
                cachestorage = RStorageFeatureRealmProxy.insert(realm, storageObj, cache);
            }
            // Links storage to the child row key.
            Table.nativeSetLink(tableNativePtr, columnInfo.storageColumn, objKey, cachestorage, false);
        }

        RVatFeature vatObj = ((RFeaturesRealmProxyInterface) object).realmGet$vat();
        if (vatObj != null) {
            // Reuses the vat row if it is already inserted.
            Long cachevat = cache.get(vatObj);
            if (cachevat == null) {
                cachevat = RVatFeatureRealmProxy.insert(realm, vatObj, cache);
            }
            // Links vat to its row key.
            Table.nativeSetLink(tableNativePtr, columnInfo.vatColumn, objKey, cachevat, false);
        }

        RExpensesFeature expensesObj = ((RFeaturesRealmProxyInterface) object).realmGet$expenses();
        if (expensesObj != null) {
            // Reuses the expenses row if it is already inserted.
            Long cacheexpenses = cache.get(expensesObj);
            if (cacheexpenses == null) {
                cacheexpenses = RExpensesFeatureRealmProxy.insert(realm, expensesObj, cache);
            }
            // Links expenses to its row key.
            Table.nativeSetLink(tableNativePtr, columnInfo.expensesColumn, objKey, cacheexpenses, false);
        }

        RSelfAssessmentFormFeature self_assessment_formObj = ((RFeaturesRealmProxyInterface) object).realmGet$self_assessment_form();
        if (self_assessment_formObj != null) {
            // Reuses the self_assessment_form row if it is already inserted.
            Long cacheself_assessment_form = cache.get(self_assessment_formObj);
            if (cacheself_assessment_form == null) {
                cacheself_assessment_form = RSelfAssessmentFormFeatureRealmProxy.insert(realm, self_assessment_formObj, cache);
            }
            // Links self_assessment_form to its row key.
            Table.nativeSetLink(tableNativePtr, columnInfo.selfAssessmentFormColumn, objKey, cacheself_assessment_form, false);
        }

        RSettingsFeature ui_settingsObj = ((RFeaturesRealmProxyInterface) object).realmGet$ui_settings();
        if (ui_settingsObj != null) {
            // Reuses the ui_settings row if it is already inserted.
            Long cacheui_settings = cache.get(ui_settingsObj);
            if (cacheui_settings == null) {
                cacheui_settings = RSettingsFeatureRealmProxy.insert(realm, ui_settingsObj, cache);
            }
            // Links ui_settings to its row key.
            Table.nativeSetLink(tableNativePtr, columnInfo.uiSettingsColumn, objKey, cacheui_settings, false);
        }

        RProfileFeature ui_profileObj = ((RFeaturesRealmProxyInterface) object).realmGet$ui_profile();
        if (ui_profileObj != null) {
            // Reuses the ui_profile row if it is already inserted.
            Long cacheui_profile = cache.get(ui_profileObj);
            if (cacheui_profile == null) {
                cacheui_profile = RProfileFeatureRealmProxy.insert(realm, ui_profileObj, cache);
            }
            // Links ui_profile to its row key.
            Table.nativeSetLink(tableNativePtr, columnInfo.uiProfileColumn, objKey, cacheui_profile, false);
        }

        RReferAFriendFeature refer_a_friendObj = ((RFeaturesRealmProxyInterface) object).realmGet$refer_a_friend();
        if (refer_a_friendObj != null) {
            // Reuses the refer_a_friend row if it is already inserted.
            Long cacherefer_a_friend = cache.get(refer_a_friendObj);
            if (cacherefer_a_friend == null) {
                cacherefer_a_friend = RReferAFriendFeatureRealmProxy.insert(realm, refer_a_friendObj, cache);
            }
            // Links refer_a_friend to its row key.
            Table.nativeSetLink(tableNativePtr, columnInfo.referAFriendColumn, objKey, cacherefer_a_friend, false);
        }

        RCategorizationFeature categorizationObj = ((RFeaturesRealmProxyInterface) object).realmGet$categorization();
        if (categorizationObj != null) {
            // Reuses the categorization row if it is already inserted.
            Long cachecategorization = cache.get(categorizationObj);
            if (cachecategorization == null) {
                cachecategorization = RCategorizationFeatureRealmProxy.insert(realm, categorizationObj, cache);
            }
            // Links categorization to its row key.
            Table.nativeSetLink(tableNativePtr, columnInfo.categorizationColumn, objKey, cachecategorization, false);
        }

        RHomeScreenFeature ui_home_screenObj = ((RFeaturesRealmProxyInterface) object).realmGet$ui_home_screen();
        if (ui_home_screenObj != null) {
            // Reuses the ui_home_screen row if it is already inserted.
            Long cacheui_home_screen = cache.get(ui_home_screenObj);
            if (cacheui_home_screen == null) {
                cacheui_home_screen = RHomeScreenFeatureRealmProxy.insert(realm, ui_home_screenObj, cache);
            }
            // Links ui_home_screen, the last link, to its row key.
            Table.nativeSetLink(tableNativePtr, columnInfo.uiHomeScreenColumn, objKey, cacheui_home_screen, false);
        }

        // The new row's key, which a parent can store as its link target.
        return objKey;
    }

    /**
     * Batch form of insert. Each element is cast to RFeatures, so an iterator mixing in other
     * types throws ClassCastException. Elements already in the cache are skipped, and managed
     * objects from the same Realm path only have their row index cached. Every other element gets
     * a new row with its links set as in the single insert. Nothing is returned; the cache holds
     * each processed object's row key.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(RFeatures.class);
        long tableNativePtr = table.getNativePtr();
        RFeaturesColumnInfo columnInfo = (RFeaturesColumnInfo) realm.getSchema().getColumnInfo(RFeatures.class);
        RealmModel object = null;
        while (objects.hasNext()) {
            object = (RFeatures) objects.next();
            // Skips repeated elements, and objects already inserted as a child of an earlier
            // element.
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null
                        && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    // Caching the existing index lets later links to this object point at its
                    // current row.
                    cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
                // New row for an unmanaged or foreign object, cached before its children for the
                // same cycle reason as in the single insert.
                long objKey = OsObject.createRow(table);
                cache.put(object, objKey);

                RScanningFeature scanningObj = ((RFeaturesRealmProxyInterface) object).realmGet$scanning();
                if (scanningObj != null) {
                    Long cachescanning = cache.get(scanningObj);
                    if (cachescanning == null) {
                        // Inserts the child with the single-object insert of its proxy, sharing
                        // the batch cache.
                        cachescanning = RScanningFeatureRealmProxy.insert(realm, scanningObj, cache);
                    }
                    // Sets the link through the Table object, with the default flag false.
                    table.setLink(columnInfo.scanningColumn, objKey, cachescanning, false);
                }

                RStorageFeature storageObj = ((RFeaturesRealmProxyInterface) object).realmGet$storage();
                if (storageObj != null) {
                    Long cachestorage = cache.get(storageObj);
                    if (cachestorage == null) {
                        cachestorage = RStorageFeatureRealmProxy.insert(realm, storageObj, cache);
                    }
                    // Links storage on the new row.
                    table.setLink(columnInfo.storageColumn, objKey, cachestorage, false);
                }

                RVatFeature vatObj = ((RFeaturesRealmProxyInterface) object).realmGet$vat();
                if (vatObj != null) {
                    Long cachevat = cache.get(vatObj);
                    if (cachevat == null) {
                        cachevat = RVatFeatureRealmProxy.insert(realm, vatObj, cache);
                    }
                    // Links vat on the new row.
                    table.setLink(columnInfo.vatColumn, objKey, cachevat, false);
                }

                RExpensesFeature expensesObj = ((RFeaturesRealmProxyInterface) object).realmGet$expenses();
                if (expensesObj != null) {
                    Long cacheexpenses = cache.get(expensesObj);
                    if (cacheexpenses == null) {
                        cacheexpenses = RExpensesFeatureRealmProxy.insert(realm, expensesObj, cache);
                    }
                    // Links expenses on the new row.
                    table.setLink(columnInfo.expensesColumn, objKey, cacheexpenses, false);
                }

                RSelfAssessmentFormFeature self_assessment_formObj = ((RFeaturesRealmProxyInterface) object).realmGet$self_assessment_form();
                if (self_assessment_formObj != null) {
                    Long cacheself_assessment_form = cache.get(self_assessment_formObj);
                    if (cacheself_assessment_form == null) {
                        cacheself_assessment_form = RSelfAssessmentFormFeatureRealmProxy.insert(realm, self_assessment_formObj, cache);
                    }
                    // Links self_assessment_form on the new row.
                    table.setLink(columnInfo.selfAssessmentFormColumn, objKey, cacheself_assessment_form, false);
                }

                RSettingsFeature ui_settingsObj = ((RFeaturesRealmProxyInterface) object).realmGet$ui_settings();
                if (ui_settingsObj != null) {
                    Long cacheui_settings = cache.get(ui_settingsObj);
                    if (cacheui_settings == null) {
                        cacheui_settings = RSettingsFeatureRealmProxy.insert(realm, ui_settingsObj, cache);
                    }
                    // Links ui_settings on the new row.
                    table.setLink(columnInfo.uiSettingsColumn, objKey, cacheui_settings, false);
                }

                RProfileFeature ui_profileObj = ((RFeaturesRealmProxyInterface) object).realmGet$ui_profile();
                if (ui_profileObj != null) {
                    Long cacheui_profile = cache.get(ui_profileObj);
                    if (cacheui_profile == null) {
                        cacheui_profile = RProfileFeatureRealmProxy.insert(realm, ui_profileObj, cache);
                    }
                    // Links ui_profile on the new row.
                    table.setLink(columnInfo.uiProfileColumn, objKey, cacheui_profile, false);
                }

                RReferAFriendFeature refer_a_friendObj = ((RFeaturesRealmProxyInterface) object).realmGet$refer_a_friend();
                if (refer_a_friendObj != null) {
                    Long cacherefer_a_friend = cache.get(refer_a_friendObj);
                    if (cacherefer_a_friend == null) {
                        cacherefer_a_friend = RReferAFriendFeatureRealmProxy.insert(realm, refer_a_friendObj, cache);
                    }
                    // Links refer_a_friend on the new row.
                    table.setLink(columnInfo.referAFriendColumn, objKey, cacherefer_a_friend, false);
                }

                RCategorizationFeature categorizationObj = ((RFeaturesRealmProxyInterface) object).realmGet$categorization();
                if (categorizationObj != null) {
                    Long cachecategorization = cache.get(categorizationObj);
                    if (cachecategorization == null) {
                        cachecategorization = RCategorizationFeatureRealmProxy.insert(realm, categorizationObj, cache);
                    }
                    // Links categorization on the new row.
                    table.setLink(columnInfo.categorizationColumn, objKey, cachecategorization, false);
                }

                RHomeScreenFeature ui_home_screenObj = ((RFeaturesRealmProxyInterface) object).realmGet$ui_home_screen();
                if (ui_home_screenObj != null) {
                    Long cacheui_home_screen = cache.get(ui_home_screenObj);
                    if (cacheui_home_screen == null) {
                        cacheui_home_screen = RHomeScreenFeatureRealmProxy.insert(realm, ui_home_screenObj, cache);
                    }
                    // Links ui_home_screen on the new row; null links in this batch are left
                    // empty, not cleared.
                    table.setLink(columnInfo.uiHomeScreenColumn, objKey, cacheui_home_screen, false);
                }

            }
        }
    }

    /**
     * Like insert, but every link column is written: a null field calls nativeNullifyLink instead
     * of being skipped, and children go through their proxies' insertOrUpdate. The schema here
     * gives RFeatures no primary key, so there is no existing row to match. A new row is created
     * unless a Realm at the same path already manages object, in which case its row index is
     * returned unchanged.
     */
    public static long insertOrUpdate(Realm realm, RFeatures object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null
                && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(RFeatures.class);
        long tableNativePtr = table.getNativePtr();
        RFeaturesColumnInfo columnInfo = (RFeaturesColumnInfo) realm.getSchema().getColumnInfo(RFeatures.class);
        long objKey = OsObject.createRow(table);
        // Cached before the children, so a link back to object reuses this key.
        cache.put(object, objKey);

        RScanningFeature scanningObj = ((RFeaturesRealmProxyInterface) object).realmGet$scanning();
        if (scanningObj != null) {
            Long cachescanning = cache.get(scanningObj);
            if (cachescanning == null) {
                // Uses the child proxy's insertOrUpdate, so the child's own update rules apply.
                cachescanning = RScanningFeatureRealmProxy.insertOrUpdate(realm, scanningObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.scanningColumn, objKey, cachescanning, false);
        } else {
            // A null source field is written as an empty link instead of being skipped.
            Table.nativeNullifyLink(tableNativePtr, columnInfo.scanningColumn, objKey);
        }

        RStorageFeature storageObj = ((RFeaturesRealmProxyInterface) object).realmGet$storage();
        if (storageObj != null) {
            Long cachestorage = cache.get(storageObj);
            if (cachestorage == null) {
                // insertOrUpdate on the storage child, sharing this cache.
                cachestorage = RStorageFeatureRealmProxy.insertOrUpdate(realm, storageObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.storageColumn, objKey, cachestorage, false);
        } else {
            // Clears storage when the source has none.
            Table.nativeNullifyLink(tableNativePtr, columnInfo.storageColumn, objKey);
        }

        RVatFeature vatObj = ((RFeaturesRealmProxyInterface) object).realmGet$vat();
        if (vatObj != null) {
            Long cachevat = cache.get(vatObj);
            if (cachevat == null) {
                // insertOrUpdate on the vat child.
                cachevat = RVatFeatureRealmProxy.insertOrUpdate(realm, vatObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.vatColumn, objKey, cachevat, false);
        } else {
            // Clears vat when the source has none.
            Table.nativeNullifyLink(tableNativePtr, columnInfo.vatColumn, objKey);
        }

        RExpensesFeature expensesObj = ((RFeaturesRealmProxyInterface) object).realmGet$expenses();
        if (expensesObj != null) {
            Long cacheexpenses = cache.get(expensesObj);
            if (cacheexpenses == null) {
                // insertOrUpdate on the expenses child.
                cacheexpenses = RExpensesFeatureRealmProxy.insertOrUpdate(realm, expensesObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.expensesColumn, objKey, cacheexpenses, false);
        } else {
            // Clears expenses when the source has none.
            Table.nativeNullifyLink(tableNativePtr, columnInfo.expensesColumn, objKey);
        }

        RSelfAssessmentFormFeature self_assessment_formObj = ((RFeaturesRealmProxyInterface) object).realmGet$self_assessment_form();
        if (self_assessment_formObj != null) {
            Long cacheself_assessment_form = cache.get(self_assessment_formObj);
            if (cacheself_assessment_form == null) {
                // insertOrUpdate on the self_assessment_form child.
                cacheself_assessment_form = RSelfAssessmentFormFeatureRealmProxy.insertOrUpdate(realm, self_assessment_formObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.selfAssessmentFormColumn, objKey, cacheself_assessment_form, false);
        } else {
            // Clears self_assessment_form when the source has none.
            Table.nativeNullifyLink(tableNativePtr, columnInfo.selfAssessmentFormColumn, objKey);
        }

        RSettingsFeature ui_settingsObj = ((RFeaturesRealmProxyInterface) object).realmGet$ui_settings();
        if (ui_settingsObj != null) {
            Long cacheui_settings = cache.get(ui_settingsObj);
            if (cacheui_settings == null) {
                // insertOrUpdate on the ui_settings child.
                cacheui_settings = RSettingsFeatureRealmProxy.insertOrUpdate(realm, ui_settingsObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.uiSettingsColumn, objKey, cacheui_settings, false);
        } else {
            // Clears ui_settings when the source has none.
            Table.nativeNullifyLink(tableNativePtr, columnInfo.uiSettingsColumn, objKey);
        }

        RProfileFeature ui_profileObj = ((RFeaturesRealmProxyInterface) object).realmGet$ui_profile();
        if (ui_profileObj != null) {
            Long cacheui_profile = cache.get(ui_profileObj);
            if (cacheui_profile == null) {
                // insertOrUpdate on the ui_profile child.
                cacheui_profile = RProfileFeatureRealmProxy.insertOrUpdate(realm, ui_profileObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.uiProfileColumn, objKey, cacheui_profile, false);
        } else {
            // Clears ui_profile when the source has none.
            Table.nativeNullifyLink(tableNativePtr, columnInfo.uiProfileColumn, objKey);
        }

        RReferAFriendFeature refer_a_friendObj = ((RFeaturesRealmProxyInterface) object).realmGet$refer_a_friend();
        if (refer_a_friendObj != null) {
            Long cacherefer_a_friend = cache.get(refer_a_friendObj);
            if (cacherefer_a_friend == null) {
                // insertOrUpdate on the refer_a_friend child.
                cacherefer_a_friend = RReferAFriendFeatureRealmProxy.insertOrUpdate(realm, refer_a_friendObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.referAFriendColumn, objKey, cacherefer_a_friend, false);
        } else {
            // Clears refer_a_friend when the source has none.
            Table.nativeNullifyLink(tableNativePtr, columnInfo.referAFriendColumn, objKey);
        }

        RCategorizationFeature categorizationObj = ((RFeaturesRealmProxyInterface) object).realmGet$categorization();
        if (categorizationObj != null) {
            Long cachecategorization = cache.get(categorizationObj);
            if (cachecategorization == null) {
                // insertOrUpdate on the categorization child.
                cachecategorization = RCategorizationFeatureRealmProxy.insertOrUpdate(realm, categorizationObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.categorizationColumn, objKey, cachecategorization, false);
        } else {
            // Clears categorization when the source has none.
            Table.nativeNullifyLink(tableNativePtr, columnInfo.categorizationColumn, objKey);
        }

        RHomeScreenFeature ui_home_screenObj = ((RFeaturesRealmProxyInterface) object).realmGet$ui_home_screen();
        if (ui_home_screenObj != null) {
            Long cacheui_home_screen = cache.get(ui_home_screenObj);
            if (cacheui_home_screen == null) {
                // insertOrUpdate on the ui_home_screen child.
                cacheui_home_screen = RHomeScreenFeatureRealmProxy.insertOrUpdate(realm, ui_home_screenObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.uiHomeScreenColumn, objKey, cacheui_home_screen, false);
        } else {
            // Clears ui_home_screen when the source has none.
            Table.nativeNullifyLink(tableNativePtr, columnInfo.uiHomeScreenColumn, objKey);
        }

        // Key of the row that was written.
        return objKey;
    }

    /**
     * Batch form of insertOrUpdate. It follows the same skip rules as the batch insert, but each
     * new row gets all ten links written, with null ones cleared, and children pass through
     * insertOrUpdate.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(RFeatures.class);
        long tableNativePtr = table.getNativePtr();
        RFeaturesColumnInfo columnInfo = (RFeaturesColumnInfo) realm.getSchema().getColumnInfo(RFeatures.class);
        RealmModel object = null;
        while (objects.hasNext()) {
            object = (RFeatures) objects.next();
            // An element seen earlier in this batch, directly or as a child, is not written again.
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null
                        && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    // A managed object from this Realm path is recorded by its current row index
                    // and left as it is.
                    cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
                // Otherwise a new row is created and cached before its links are filled.
                long objKey = OsObject.createRow(table);
                cache.put(object, objKey);

                RScanningFeature scanningObj = ((RFeaturesRealmProxyInterface) object).realmGet$scanning();
                if (scanningObj != null) {
                    Long cachescanning = cache.get(scanningObj);
                    if (cachescanning == null) {
                        cachescanning = RScanningFeatureRealmProxy.insertOrUpdate(realm, scanningObj, cache);
                    }
                    Table.nativeSetLink(tableNativePtr, columnInfo.scanningColumn, objKey, cachescanning, false);
                } else {
                    // An empty scanning field is written as an empty link.
                    Table.nativeNullifyLink(tableNativePtr, columnInfo.scanningColumn, objKey);
                }

                RStorageFeature storageObj = ((RFeaturesRealmProxyInterface) object).realmGet$storage();
                if (storageObj != null) {
                    Long cachestorage = cache.get(storageObj);
                    if (cachestorage == null) {
                        cachestorage = RStorageFeatureRealmProxy.insertOrUpdate(realm, storageObj, cache);
                    }
                    Table.nativeSetLink(tableNativePtr, columnInfo.storageColumn, objKey, cachestorage, false);
                } else {
                    // An empty storage field is written as an empty link.
                    Table.nativeNullifyLink(tableNativePtr, columnInfo.storageColumn, objKey);
                }

                RVatFeature vatObj = ((RFeaturesRealmProxyInterface) object).realmGet$vat();
                if (vatObj != null) {
                    Long cachevat = cache.get(vatObj);
                    if (cachevat == null) {
                        cachevat = RVatFeatureRealmProxy.insertOrUpdate(realm, vatObj, cache);
                    }
                    Table.nativeSetLink(tableNativePtr, columnInfo.vatColumn, objKey, cachevat, false);
                } else {
                    // An empty vat field is written as an empty link.
                    Table.nativeNullifyLink(tableNativePtr, columnInfo.vatColumn, objKey);
                }

                RExpensesFeature expensesObj = ((RFeaturesRealmProxyInterface) object).realmGet$expenses();
                if (expensesObj != null) {
                    Long cacheexpenses = cache.get(expensesObj);
                    if (cacheexpenses == null) {
                        cacheexpenses = RExpensesFeatureRealmProxy.insertOrUpdate(realm, expensesObj, cache);
                    }
                    Table.nativeSetLink(tableNativePtr, columnInfo.expensesColumn, objKey, cacheexpenses, false);
                } else {
                    // An empty expenses field is written as an empty link.
                    Table.nativeNullifyLink(tableNativePtr, columnInfo.expensesColumn, objKey);
                }

                RSelfAssessmentFormFeature self_assessment_formObj = ((RFeaturesRealmProxyInterface) object).realmGet$self_assessment_form();
                if (self_assessment_formObj != null) {
                    Long cacheself_assessment_form = cache.get(self_assessment_formObj);
                    if (cacheself_assessment_form == null) {
                        cacheself_assessment_form = RSelfAssessmentFormFeatureRealmProxy.insertOrUpdate(realm, self_assessment_formObj, cache);
                    }
                    Table.nativeSetLink(tableNativePtr, columnInfo.selfAssessmentFormColumn, objKey, cacheself_assessment_form, false);
                } else {
                    // An empty self_assessment_form field is written as an empty link.
                    Table.nativeNullifyLink(tableNativePtr, columnInfo.selfAssessmentFormColumn, objKey);
                }

                RSettingsFeature ui_settingsObj = ((RFeaturesRealmProxyInterface) object).realmGet$ui_settings();
                if (ui_settingsObj != null) {
                    Long cacheui_settings = cache.get(ui_settingsObj);
                    if (cacheui_settings == null) {
                        cacheui_settings = RSettingsFeatureRealmProxy.insertOrUpdate(realm, ui_settingsObj, cache);
                    }
                    Table.nativeSetLink(tableNativePtr, columnInfo.uiSettingsColumn, objKey, cacheui_settings, false);
                } else {
                    // An empty ui_settings field is written as an empty link.
                    Table.nativeNullifyLink(tableNativePtr, columnInfo.uiSettingsColumn, objKey);
                }

                RProfileFeature ui_profileObj = ((RFeaturesRealmProxyInterface) object).realmGet$ui_profile();
                if (ui_profileObj != null) {
                    Long cacheui_profile = cache.get(ui_profileObj);
                    if (cacheui_profile == null) {
                        cacheui_profile = RProfileFeatureRealmProxy.insertOrUpdate(realm, ui_profileObj, cache);
                    }
                    Table.nativeSetLink(tableNativePtr, columnInfo.uiProfileColumn, objKey, cacheui_profile, false);
                } else {
                    // An empty ui_profile field is written as an empty link.
                    Table.nativeNullifyLink(tableNativePtr, columnInfo.uiProfileColumn, objKey);
                }

                RReferAFriendFeature refer_a_friendObj = ((RFeaturesRealmProxyInterface) object).realmGet$refer_a_friend();
                if (refer_a_friendObj != null) {
                    Long cacherefer_a_friend = cache.get(refer_a_friendObj);
                    if (cacherefer_a_friend == null) {
                        cacherefer_a_friend = RReferAFriendFeatureRealmProxy.insertOrUpdate(realm, refer_a_friendObj, cache);
                    }
                    Table.nativeSetLink(tableNativePtr, columnInfo.referAFriendColumn, objKey, cacherefer_a_friend, false);
                } else {
                    // An empty refer_a_friend field is written as an empty link.
                    Table.nativeNullifyLink(tableNativePtr, columnInfo.referAFriendColumn, objKey);
                }

                RCategorizationFeature categorizationObj = ((RFeaturesRealmProxyInterface) object).realmGet$categorization();
                if (categorizationObj != null) {
                    Long cachecategorization = cache.get(categorizationObj);
                    if (cachecategorization == null) {
                        cachecategorization = RCategorizationFeatureRealmProxy.insertOrUpdate(realm, categorizationObj, cache);
                    }
                    Table.nativeSetLink(tableNativePtr, columnInfo.categorizationColumn, objKey, cachecategorization, false);
                } else {
                    // An empty categorization field is written as an empty link.
                    Table.nativeNullifyLink(tableNativePtr, columnInfo.categorizationColumn, objKey);
                }

                RHomeScreenFeature ui_home_screenObj = ((RFeaturesRealmProxyInterface) object).realmGet$ui_home_screen();
                if (ui_home_screenObj != null) {
                    Long cacheui_home_screen = cache.get(ui_home_screenObj);
                    if (cacheui_home_screen == null) {
                        cacheui_home_screen = RHomeScreenFeatureRealmProxy.insertOrUpdate(realm, ui_home_screenObj, cache);
                    }
                    Table.nativeSetLink(tableNativePtr, columnInfo.uiHomeScreenColumn, objKey, cacheui_home_screen, false);
                } else {
                    // An empty ui_home_screen field is written as an empty link, which completes
                    // this element's row.
                    Table.nativeNullifyLink(tableNativePtr, columnInfo.uiHomeScreenColumn, objKey);
                }

            }
        }
    }

    /**
     * Builds an unmanaged copy of realmObject and, recursively, of its linked features down to
     * maxDepth; links past the limit come out null. currentDepth counts from the object the caller
     * started with. The cache maps each managed object to its copy and to the smallest depth at
     * which it was copied. An object met again at the same or a deeper depth is reused as it is,
     * and one met at a shallower depth is refilled. Example: with maxDepth 1, this object at depth
     * 0 copies its ten features at depth 1, and their links at depth 2 become null.
     */
    public static RFeatures createDetachedCopy(RFeatures realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        // This also stops the recursion: children are called with currentDepth + 1, and a null
        // link returns null before the cache is touched.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        RFeatures unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new RFeatures();
            // First visit: the new copy is registered before it is filled, so a cycle back to this
            // object returns the same copy.
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                // Already copied at this depth or a shallower one, so the copy already holds at
                // least as much of the graph.
                return (RFeatures)cachedObject.object;
            }
            // Reached at a shallower depth than before. The same unmanaged instance is kept, so
            // earlier references stay valid, and its links are refilled below to reach deeper.
            // Example: first seen at depth 2 with maxDepth 2, its children were cut to null; seen
            // again at depth 1, they are now copied at depth 2.
            unmanagedObject = (RFeatures) cachedObject.object;
            // Recording the new depth stops a later visit at this same depth from refilling the
            // copy again.
            cachedObject.minDepth = currentDepth;
        }

        // Deep copy of scanning
        ((RFeaturesRealmProxyInterface) unmanagedObject).realmSet$scanning(RScanningFeatureRealmProxy.createDetachedCopy(((RFeaturesRealmProxyInterface) realmObject).realmGet$scanning(), currentDepth + 1, maxDepth, cache));

        // Deep copy of storage
        ((RFeaturesRealmProxyInterface) unmanagedObject).realmSet$storage(RStorageFeatureRealmProxy.createDetachedCopy(((RFeaturesRealmProxyInterface) realmObject).realmGet$storage(), currentDepth + 1, maxDepth, cache));

        // Deep copy of vat
        ((RFeaturesRealmProxyInterface) unmanagedObject).realmSet$vat(RVatFeatureRealmProxy.createDetachedCopy(((RFeaturesRealmProxyInterface) realmObject).realmGet$vat(), currentDepth + 1, maxDepth, cache));

        // Deep copy of expenses
        ((RFeaturesRealmProxyInterface) unmanagedObject).realmSet$expenses(RExpensesFeatureRealmProxy.createDetachedCopy(((RFeaturesRealmProxyInterface) realmObject).realmGet$expenses(), currentDepth + 1, maxDepth, cache));

        // Deep copy of self_assessment_form
        ((RFeaturesRealmProxyInterface) unmanagedObject).realmSet$self_assessment_form(RSelfAssessmentFormFeatureRealmProxy.createDetachedCopy(((RFeaturesRealmProxyInterface) realmObject).realmGet$self_assessment_form(), currentDepth + 1, maxDepth, cache));

        // Deep copy of ui_settings
        ((RFeaturesRealmProxyInterface) unmanagedObject).realmSet$ui_settings(RSettingsFeatureRealmProxy.createDetachedCopy(((RFeaturesRealmProxyInterface) realmObject).realmGet$ui_settings(), currentDepth + 1, maxDepth, cache));

        // Deep copy of ui_profile
        ((RFeaturesRealmProxyInterface) unmanagedObject).realmSet$ui_profile(RProfileFeatureRealmProxy.createDetachedCopy(((RFeaturesRealmProxyInterface) realmObject).realmGet$ui_profile(), currentDepth + 1, maxDepth, cache));

        // Deep copy of refer_a_friend
        ((RFeaturesRealmProxyInterface) unmanagedObject).realmSet$refer_a_friend(RReferAFriendFeatureRealmProxy.createDetachedCopy(((RFeaturesRealmProxyInterface) realmObject).realmGet$refer_a_friend(), currentDepth + 1, maxDepth, cache));

        // Deep copy of categorization
        ((RFeaturesRealmProxyInterface) unmanagedObject).realmSet$categorization(RCategorizationFeatureRealmProxy.createDetachedCopy(((RFeaturesRealmProxyInterface) realmObject).realmGet$categorization(), currentDepth + 1, maxDepth, cache));

        // Deep copy of ui_home_screen
        ((RFeaturesRealmProxyInterface) unmanagedObject).realmSet$ui_home_screen(RHomeScreenFeatureRealmProxy.createDetachedCopy(((RFeaturesRealmProxyInterface) realmObject).realmGet$ui_home_screen(), currentDepth + 1, maxDepth, cache));

        // Every link is reassigned above, even on a refill, so links cut off on an earlier, deeper
        // visit are replaced.
        return unmanagedObject;
    }

    /**
     * Shows which links are set by naming the linked type or null, instead of printing the linked
     * objects. Example: "RFeatures = proxy[{scanning:RScanningFeature},{storage:null},...]", with
     * one brace group per property in schema order. An object whose row was deleted or whose Realm
     * was closed gives "Invalid object" before any getter runs.
     */
    @Override
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        // The getters below still check the Realm, so this must run on the Realm's thread.
        StringBuilder stringBuilder = new StringBuilder("RFeatures = proxy[");
        stringBuilder.append("{scanning:");
        stringBuilder.append(realmGet$scanning() != null ? "RScanningFeature" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{storage:");
        stringBuilder.append(realmGet$storage() != null ? "RStorageFeature" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{vat:");
        stringBuilder.append(realmGet$vat() != null ? "RVatFeature" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{expenses:");
        stringBuilder.append(realmGet$expenses() != null ? "RExpensesFeature" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{self_assessment_form:");
        stringBuilder.append(realmGet$self_assessment_form() != null ? "RSelfAssessmentFormFeature" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{ui_settings:");
        stringBuilder.append(realmGet$ui_settings() != null ? "RSettingsFeature" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{ui_profile:");
        stringBuilder.append(realmGet$ui_profile() != null ? "RProfileFeature" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{refer_a_friend:");
        stringBuilder.append(realmGet$refer_a_friend() != null ? "RReferAFriendFeature" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{categorization:");
        stringBuilder.append(realmGet$categorization() != null ? "RCategorizationFeature" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{ui_home_screen:");
        stringBuilder.append(realmGet$ui_home_screen() != null ? "RHomeScreenFeature" : "null");
        stringBuilder.append("}");
        // Closes the list opened by the prefix; there is no trailing comma after the last group.
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Exposes proxyState so other code can see which Realm and row this object belongs to, as the
     * setters above do with their argument.
     */
    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Returns the schema description built when the class loaded; it is shared, not rebuilt on
     * each call.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Makes a new column info from the given schema. Its key values come from that schema, so each
     * schema needs its own instance.
     */
    public static RFeaturesColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new RFeaturesColumnInfo(schemaInfo);
    }

    /**
     * Name of the table behind this class: the model name with the class_ prefix.
     */
    public static String getTableName() {
        return "class_RFeatures";
    }

    /**
     * Returns the shared unmodifiable list, ordered as the properties are declared in the schema.
     */
    public static List<String> getFieldNames() {
        return FIELD_NAMES;
    }

    /**
     * Describes the table this code expects: ten persisted links, each a single optional link to
     * the named feature class rather than a list. These property names are also the column names,
     * the JSON keys and the exclusion names used throughout this class, so renaming one means
     * changing all of them together.
     */
    public static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        final OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("RFeatures");
        builder.addPersistedLinkProperty("scanning", RealmFieldType.OBJECT, "RScanningFeature");
        builder.addPersistedLinkProperty("storage", RealmFieldType.OBJECT, "RStorageFeature");
        builder.addPersistedLinkProperty("vat", RealmFieldType.OBJECT, "RVatFeature");
        builder.addPersistedLinkProperty("expenses", RealmFieldType.OBJECT, "RExpensesFeature");
        builder.addPersistedLinkProperty("self_assessment_form", RealmFieldType.OBJECT, "RSelfAssessmentFormFeature");
        builder.addPersistedLinkProperty("ui_settings", RealmFieldType.OBJECT, "RSettingsFeature");
        builder.addPersistedLinkProperty("ui_profile", RealmFieldType.OBJECT, "RProfileFeature");
        builder.addPersistedLinkProperty("refer_a_friend", RealmFieldType.OBJECT, "RReferAFriendFeature");
        builder.addPersistedLinkProperty("categorization", RealmFieldType.OBJECT, "RCategorizationFeature");
        builder.addPersistedLinkProperty("ui_home_screen", RealmFieldType.OBJECT, "RHomeScreenFeature");
        return builder.build();
    }
}
