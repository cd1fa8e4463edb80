/*
 * Binds the RUser model to one row of a Realm table, so each realmGet$ and realmSet$ accessor
 * reads or writes a column of the row held in proxyState. Column indexes come from the RUser
 * object schema and are looked up once into RUserColumnInfo. The static methods move RUser data
 * into the database along several routes: copy, copyOrUpdate and update for object graphs; JSON
 * objects and JSON streams; and insert and insertOrUpdate, which write through native table calls.
 * createDetachedCopy reads an unmanaged copy back out, up to a depth limit. Links to RAddress and
 * RAbTests, and the RTag and RPrimeSubscription lists, are handed to those types' proxies together
 * with the same cache map, so an object reached twice resolves to one row. Setters branch on
 * proxyState.isUnderConstruction(), and the field order in FIELD_NAMES, RUserColumnInfo and
 * createExpectedObjectSchemaInfo is the same in all three.
 */
package io.realm;

import android.annotation.TargetApi;
import android.util.JsonReader;
import android.util.JsonToken;

import io.onetap.kit.realm.model.RAbTests;
import io.onetap.kit.realm.model.RAddress;
import io.onetap.kit.realm.model.RPrimeSubscription;
import io.onetap.kit.realm.model.RTag;
import io.onetap.kit.realm.model.RUser;
import io.realm.exceptions.RealmException;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsList;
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

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Managed subclass of RUser: it overrides each realmGet$ and realmSet$ accessor so that values
 * live in a Realm row instead of Java fields, and it exposes its row and Realm through
 * realmGet$proxyState for the static copy and insert helpers.
 */
public class RUserRealmProxy extends RUser
    implements RealmObjectProxy {

    /**
     * Holds the column index of every persisted RUser property, resolved by name against the
     * object schema, so accessors can address a column by a stored long instead of looking up its
     * name on each call.
     */
    public static final class RUserColumnInfo extends ColumnInfo {
        /**
         * Each field below is a column index filled by addColumnDetails in the schema constructor,
         * or copied from another instance by copy; the JSON or schema name each one maps to is
         * given in that constructor.
         */
        public long idColumn;
        public long firstNameColumn;
        public long lastNameColumn;
        public long emailColumn;
        public long emailInColumn;
        public long phoneNumberColumn;
        public long tradingNameColumn;
        public long countryColumn;
        public long currencyColumn;
        public long industryColumn;
        public long professionColumn;
        public long vatRegisteredColumn;
        public long avatarUrlColumn;
        public long invalidColumn;
        public long addressColumn;
        public long newSignUpColumn;
        public long emailInFlowCompletedColumn;
        public long taxPeriodStartDateColumn;
        public long businessTypeColumn;
        public long onboardingFlowCompletedColumn;
        public long localeColumn;
        public long abTestsColumn;
        public long tagsColumn;
        public long subscriptionsColumn;

        /**
         * Builds the index table from the live schema. Each addColumnDetails call takes the
         * snake_case property name used in the schema, not the Java field name, so renaming a
         * schema property means changing the string here as well.
         */
        public RUserColumnInfo(OsSchemaInfo schemaInfo) {
            // 24 is the number of columns registered below, matching the 24 names in FIELD_NAMES
            // and the 24 properties declared in createExpectedObjectSchemaInfo; adding a property
            // means raising this count too.
            super(24);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("RUser");
            this.idColumn = addColumnDetails("id", objectSchemaInfo);
            this.firstNameColumn = addColumnDetails("first_name", objectSchemaInfo);
            this.lastNameColumn = addColumnDetails("last_name", objectSchemaInfo);
            this.emailColumn = addColumnDetails("email", objectSchemaInfo);
            this.emailInColumn = addColumnDetails("email_in", objectSchemaInfo);
            this.phoneNumberColumn = addColumnDetails("phone_number", objectSchemaInfo);
            this.tradingNameColumn = addColumnDetails("trading_name", objectSchemaInfo);
            this.countryColumn = addColumnDetails("country", objectSchemaInfo);
            this.currencyColumn = addColumnDetails("currency", objectSchemaInfo);
            this.industryColumn = addColumnDetails("industry", objectSchemaInfo);
            this.professionColumn = addColumnDetails("profession", objectSchemaInfo);
            this.vatRegisteredColumn = addColumnDetails("vat_registered", objectSchemaInfo);
            this.avatarUrlColumn = addColumnDetails("avatar_url", objectSchemaInfo);
            this.invalidColumn = addColumnDetails("invalid", objectSchemaInfo);
            this.addressColumn = addColumnDetails("address", objectSchemaInfo);
            this.newSignUpColumn = addColumnDetails("new_sign_up", objectSchemaInfo);
            this.emailInFlowCompletedColumn = addColumnDetails("email_in_flow_completed", objectSchemaInfo);
            this.taxPeriodStartDateColumn = addColumnDetails("tax_period_start_date", objectSchemaInfo);
            this.businessTypeColumn = addColumnDetails("business_type", objectSchemaInfo);
            this.onboardingFlowCompletedColumn = addColumnDetails("onboarding_flow_completed", objectSchemaInfo);
            this.localeColumn = addColumnDetails("locale", objectSchemaInfo);
            this.abTestsColumn = addColumnDetails("ab_tests", objectSchemaInfo);
            this.tagsColumn = addColumnDetails("_tags", objectSchemaInfo);
            this.subscriptionsColumn = addColumnDetails("_subscriptions", objectSchemaInfo);
        }

        /**
         * Copy constructor used by copy(boolean): the superclass takes the mutability flag, then
         * every per-column index is duplicated from the source by the two-argument copy.
         */
        public RUserColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        @Override
        public final ColumnInfo copy(boolean mutable) {
            return new RUserColumnInfo(this, mutable);
        }

        @Override
        public final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final RUserColumnInfo src = (RUserColumnInfo) rawSrc;
            final RUserColumnInfo dst = (RUserColumnInfo) rawDst;
            dst.idColumn = src.idColumn;
            dst.firstNameColumn = src.firstNameColumn;
            dst.lastNameColumn = src.lastNameColumn;
            dst.emailColumn = src.emailColumn;
            dst.emailInColumn = src.emailInColumn;
            dst.phoneNumberColumn = src.phoneNumberColumn;
            dst.tradingNameColumn = src.tradingNameColumn;
            dst.countryColumn = src.countryColumn;
            dst.currencyColumn = src.currencyColumn;
            dst.industryColumn = src.industryColumn;
            dst.professionColumn = src.professionColumn;
            dst.vatRegisteredColumn = src.vatRegisteredColumn;
            dst.avatarUrlColumn = src.avatarUrlColumn;
            dst.invalidColumn = src.invalidColumn;
            dst.addressColumn = src.addressColumn;
            dst.newSignUpColumn = src.newSignUpColumn;
            dst.emailInFlowCompletedColumn = src.emailInFlowCompletedColumn;
            dst.taxPeriodStartDateColumn = src.taxPeriodStartDateColumn;
            dst.businessTypeColumn = src.businessTypeColumn;
            dst.onboardingFlowCompletedColumn = src.onboardingFlowCompletedColumn;
            dst.localeColumn = src.localeColumn;
            dst.abTestsColumn = src.abTestsColumn;
            dst.tagsColumn = src.tagsColumn;
            dst.subscriptionsColumn = src.subscriptionsColumn;
        }
    }

    /**
     * Schema the code expects for RUser, built once when the class loads.
     * createExpectedObjectSchemaInfo uses only literals, so it does not depend on FIELD_NAMES,
     * which is assigned later in the static block.
     */
    public static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();
    /**
     * Column indexes of the Realm that owns this object; injected from the object context together
     * with proxyState and read by every accessor.
     */
    public RUserColumnInfo columnInfo;
    /**
     * Holds the Realm, the row, the accept-default flag and the excluded field names of this
     * object. Accessors reach the row only through it, so it must be set before any accessor runs.
     */
    public ProxyState<RUser> proxyState;
    /**
     * Lazily created live view of the _tags link list for this row. realmGet$_tags fills it on
     * first call and returns the same instance afterwards.
     */
    public RealmList<RTag> tagsRealmList;
    /**
     * Lazily created live view of the _subscriptions link list, filled and cached by
     * realmGet$_subscriptions in the same way as tagsRealmList.
     */
    public RealmList<RPrimeSubscription> subscriptionsRealmList;
    /**
     * Property names of RUser in schema order, using the stored snake_case names rather than the
     * Java accessor names.
     */
    public static final List<String> FIELD_NAMES;
    static {
        List<String> fieldNames = new ArrayList<>();
        fieldNames.add("id");
        fieldNames.add("first_name");
        fieldNames.add("last_name");
        fieldNames.add("email");
        fieldNames.add("email_in");
        fieldNames.add("phone_number");
        fieldNames.add("trading_name");
        fieldNames.add("country");
        fieldNames.add("currency");
        fieldNames.add("industry");
        fieldNames.add("profession");
        fieldNames.add("vat_registered");
        fieldNames.add("avatar_url");
        fieldNames.add("invalid");
        fieldNames.add("address");
        fieldNames.add("new_sign_up");
        fieldNames.add("email_in_flow_completed");
        fieldNames.add("tax_period_start_date");
        fieldNames.add("business_type");
        fieldNames.add("onboarding_flow_completed");
        fieldNames.add("locale");
        fieldNames.add("ab_tests");
        fieldNames.add("_tags");
        fieldNames.add("_subscriptions");
        // Wrapped as unmodifiable so that callers of getFieldNames cannot change the shared list.
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }

    /**
     * Marks construction finished, so later setter calls skip the construction branch and go
     * through the validity-checked row writes. It reads proxyState, which has to be set by
     * realm$injectObjectContext before this line runs.
     */
    public RUserRealmProxy() {
        proxyState.setConstructionFinished();
    }

    @SuppressWarnings("cast")
    public void realm$injectObjectContext() {
        // A proxy that already has its state is left alone, so repeated calls do not rebind it to
        // whatever row the context holds at the time.
        if (this.proxyState != null) {
            return;
        }

        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        // The cast assumes the context was filled with the RUser column info, as the callers in
        // this class do via realm.getSchema().getColumnInfo(RUser.class).
        this.columnInfo = (RUserColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<RUser>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        // Captured once here; the construction branch of every setter consults this flag to decide
        // whether RUser's own initial values are written into the row.
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    @SuppressWarnings("cast")
    public long realmGet$id() {
        proxyState.getRealm$realm().checkIfValid();
        return (long) proxyState.getRow$realm().getLong(columnInfo.idColumn);
    }

    public void realmSet$id(long value) {
        // While the row is being created its primary key is already fixed by createObjectInternal,
        // so any value the RUser constructor tries to assign to id is dropped here.
        if (proxyState.isUnderConstruction()) {
            // default value of the primary key is always ignored.
            return;
        }

        // Once construction is over, any attempt to change the key fails, even with the same
        // value: the validity check runs first, then the exception is thrown unconditionally.
        proxyState.getRealm$realm().checkIfValid();
        throw new RealmException("Primary key field 'id' cannot be changed after object was created.");
    }

    @SuppressWarnings("cast")
    public String realmGet$first_name() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.firstNameColumn);
    }

    public void realmSet$first_name(String value) {
        // Construction branch: it runs while RUser's own initialisation calls this setter during
        // row creation, before setConstructionFinished.
        if (proxyState.isUnderConstruction()) {
            // When the creator asked to ignore default values, such as copy and the update path of
            // copyOrUpdate, the value set by RUser's initialisation is dropped and the column
            // keeps what the row was created with.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // Writes through the table with the row's index instead of through proxyState's row
            // methods, and skips checkIfValid, because the object is still being set up inside the
            // creating call.
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                // A null initial value is written as an explicit null, since the column is
                // declared nullable in the schema.
                row.getTable().setNull(columnInfo.firstNameColumn, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.firstNameColumn, row.getIndex(), value, true);
            return;
        }

        // Normal branch: the Realm is checked first, then the row is written directly, so an
        // invalid object raises an error before any column changes.
        proxyState.getRealm$realm().checkIfValid();
        // Null clears the column through setNull; setString is used only for a non-null value.
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.firstNameColumn);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.firstNameColumn, value);
    }

    @SuppressWarnings("cast")
    public String realmGet$last_name() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.lastNameColumn);
    }

    public void realmSet$last_name(String value) {
        // Same two-branch scheme as realmSet$first_name, writing the last_name column; the
        // construction write is skipped unless default values are accepted.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.lastNameColumn, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.lastNameColumn, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.lastNameColumn);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.lastNameColumn, value);
    }

    @SuppressWarnings("cast")
    public String realmGet$email() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.emailColumn);
    }

    public void realmSet$email(String value) {
        // Writes the email column: during construction it honours the accept-default flag, and
        // afterwards it checks validity and sets the string or null.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.emailColumn, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.emailColumn, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.emailColumn);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.emailColumn, value);
    }

    @SuppressWarnings("cast")
    public String realmGet$email_in() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.emailInColumn);
    }

    public void realmSet$email_in(String value) {
        // Writes email_in with the same construction and managed branches; null is stored as a
        // real null, not as an empty string.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.emailInColumn, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.emailInColumn, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.emailInColumn);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.emailInColumn, value);
    }

    @SuppressWarnings("cast")
    public String realmGet$phone_number() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.phoneNumberColumn);
    }

    public void realmSet$phone_number(String value) {
        // Writes phone_number; the value is stored exactly as given, with null clearing the
        // column.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.phoneNumberColumn, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.phoneNumberColumn, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.phoneNumberColumn);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.phoneNumberColumn, value);
    }

    @SuppressWarnings("cast")
    public String realmGet$trading_name() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.tradingNameColumn);
    }

    public void realmSet$trading_name(String value) {
        // Writes trading_name following the shared setter rules: default-value gating during
        // construction, validity check afterwards.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.tradingNameColumn, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.tradingNameColumn, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.tradingNameColumn);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.tradingNameColumn, value);
    }

    @SuppressWarnings("cast")
    public String realmGet$country() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.countryColumn);
    }

    public void realmSet$country(String value) {
        // Writes the country column; the code does not check the value against any list.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.countryColumn, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.countryColumn, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.countryColumn);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.countryColumn, value);
    }

    @SuppressWarnings("cast")
    public String realmGet$currency() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.currencyColumn);
    }

    public void realmSet$currency(String value) {
        // Writes the currency column with the standard null handling of the string setters.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.currencyColumn, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.currencyColumn, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.currencyColumn);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.currencyColumn, value);
    }

    @SuppressWarnings("cast")
    public String realmGet$industry() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.industryColumn);
    }

    public void realmSet$industry(String value) {
        // Writes the industry column following the same branches as the other string setters.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.industryColumn, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.industryColumn, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.industryColumn);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.industryColumn, value);
    }

    @SuppressWarnings("cast")
    public String realmGet$profession() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.professionColumn);
    }

    public void realmSet$profession(String value) {
        // Writes the profession column; null during construction becomes an explicit null in the
        // row.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.professionColumn, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.professionColumn, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.professionColumn);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.professionColumn, value);
    }

    @SuppressWarnings("cast")
    public Boolean realmGet$vat_registered() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.vatRegisteredColumn)) {
            return null;
        }
        return (java.lang.Boolean) proxyState.getRow$realm().getBoolean(columnInfo.vatRegisteredColumn);
    }

    public void realmSet$vat_registered(Boolean value) {
        // Writes the nullable boolean vat_registered: Boolean.TRUE and FALSE are stored as
        // booleans and null as an explicit column null, both during construction and afterwards.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.vatRegisteredColumn, row.getIndex(), true);
                return;
            }
            row.getTable().setBoolean(columnInfo.vatRegisteredColumn, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.vatRegisteredColumn);
            return;
        }
        proxyState.getRow$realm().setBoolean(columnInfo.vatRegisteredColumn, value);
    }

    @SuppressWarnings("cast")
    public String realmGet$avatar_url() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.avatarUrlColumn);
    }

    public void realmSet$avatar_url(String value) {
        // Writes avatar_url with the standard string setter branches.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.avatarUrlColumn, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.avatarUrlColumn, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.avatarUrlColumn);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.avatarUrlColumn, value);
    }

    @SuppressWarnings("cast")
    public Boolean realmGet$invalid() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.invalidColumn)) {
            return null;
        }
        return (java.lang.Boolean) proxyState.getRow$realm().getBoolean(columnInfo.invalidColumn);
    }

    public void realmSet$invalid(Boolean value) {
        // Writes the nullable boolean invalid column; this is a stored field of RUser and has no
        // effect on the proxy's own validity checks.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.invalidColumn, row.getIndex(), true);
                return;
            }
            row.getTable().setBoolean(columnInfo.invalidColumn, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.invalidColumn);
            return;
        }
        proxyState.getRow$realm().setBoolean(columnInfo.invalidColumn, value);
    }

    @SuppressWarnings("cast")
    public RAddress realmGet$address() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNullLink(columnInfo.addressColumn)) {
            return null;
        }
        return (RAddress) proxyState.getRealm$realm().get(RAddress.class, proxyState.getRow$realm().getLink(columnInfo.addressColumn), false, Collections.<String>emptyList());
    }

    public void realmSet$address(RAddress value) {
        // Construction branch for the address link. Unlike the scalar setters, it also honours
        // excluded fields and may copy the value into the Realm.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // createOrUpdateUsingJsonObject lists address here when the JSON carries it, so
            // RUser's initial address is not copied into the Realm only to be overwritten moments
            // later.
            if (proxyState.getExcludeFields$realm().contains("address")) {
                return;
            }
            // An unmanaged RAddress is copied into this Realm first, because a link can only point
            // at a row; the copy then replaces value for the checks below.
            if (value != null && !RealmObject.isManaged(value)) {
                final Realm realm$realm = (Realm) proxyState.getRealm$realm();
                value = realm$realm.copyToRealm(value);
            }

            final Row row = proxyState.getRow$realm();
            if (value == null) {
                // A null initial value leaves the link empty.
                row.nullifyLink(columnInfo.addressColumn);
                return;
            }
            // A managed value must also be valid, that is not deleted or closed; otherwise the
            // exception after this block is thrown.
            if (RealmObject.isValid(value)) {
                final RealmObjectProxy linkedObject = (RealmObjectProxy) value;
                // Links may only join rows of the same Realm instance, compared by reference; an
                // object from another instance, even of the same file, is rejected.
                if (linkedObject.realmGet$proxyState().getRealm$realm() != proxyState.getRealm$realm()) {
                    throw new IllegalArgumentException("'value' belongs to a different Realm.");
                }
                // Stores the target's row index in the address column of this row.
                row.getTable().setLink(columnInfo.addressColumn, row.getIndex(), linkedObject.realmGet$proxyState().getRow$realm().getIndex(), true);
                return;
            }
            throw new IllegalArgumentException("'value' is not a valid managed object.");
        }

        // Managed branch: the Realm is checked first, then null clears the link without further
        // checks.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().nullifyLink(columnInfo.addressColumn);
            return;
        }
        // After construction, the setter does not copy unmanaged objects into the Realm; the
        // caller must pass an already managed, valid RAddress or get an IllegalArgumentException.
        if (!(RealmObject.isManaged(value) && RealmObject.isValid(value))) {
            throw new IllegalArgumentException("'value' is not a valid managed object.");
        }
        final RealmObjectProxy linkedObject = (RealmObjectProxy) value;
        if (linkedObject.realmGet$proxyState().getRealm$realm() != proxyState.getRealm$realm()) {
            throw new IllegalArgumentException("'value' belongs to a different Realm.");
        }
        // Points the link at the target's row index only after both checks have passed, so a
        // rejected value leaves the old link in place.
        proxyState.getRow$realm().setLink(columnInfo.addressColumn, linkedObject.realmGet$proxyState().getRow$realm().getIndex());
    }

    @SuppressWarnings("cast")
    public Boolean realmGet$new_sign_up() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.newSignUpColumn)) {
            return null;
        }
        return (java.lang.Boolean) proxyState.getRow$realm().getBoolean(columnInfo.newSignUpColumn);
    }

    public void realmSet$new_sign_up(Boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.newSignUpColumn, row.getIndex(), true);
                return;
            }
            row.getTable().setBoolean(columnInfo.newSignUpColumn, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.newSignUpColumn);
            return;
        }
        proxyState.getRow$realm().setBoolean(columnInfo.newSignUpColumn, value);
    }

    @SuppressWarnings("cast")
    public Boolean realmGet$email_in_flow_completed() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.emailInFlowCompletedColumn)) {
            return null;
        }
        return (java.lang.Boolean) proxyState.getRow$realm().getBoolean(columnInfo.emailInFlowCompletedColumn);
    }

    public void realmSet$email_in_flow_completed(Boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.emailInFlowCompletedColumn, row.getIndex(), true);
                return;
            }
            row.getTable().setBoolean(columnInfo.emailInFlowCompletedColumn, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.emailInFlowCompletedColumn);
            return;
        }
        proxyState.getRow$realm().setBoolean(columnInfo.emailInFlowCompletedColumn, value);
    }

    @SuppressWarnings("cast")
    public String realmGet$tax_period_start_date() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.taxPeriodStartDateColumn);
    }

    public void realmSet$tax_period_start_date(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.taxPeriodStartDateColumn, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.taxPeriodStartDateColumn, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.taxPeriodStartDateColumn);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.taxPeriodStartDateColumn, value);
    }

    @SuppressWarnings("cast")
    public String realmGet$business_type() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.businessTypeColumn);
    }

    public void realmSet$business_type(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.businessTypeColumn, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.businessTypeColumn, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.businessTypeColumn);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.businessTypeColumn, value);
    }

    @SuppressWarnings("cast")
    public Boolean realmGet$onboarding_flow_completed() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.onboardingFlowCompletedColumn)) {
            return null;
        }
        return (java.lang.Boolean) proxyState.getRow$realm().getBoolean(columnInfo.onboardingFlowCompletedColumn);
    }

    public void realmSet$onboarding_flow_completed(Boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.onboardingFlowCompletedColumn, row.getIndex(), true);
                return;
            }
            row.getTable().setBoolean(columnInfo.onboardingFlowCompletedColumn, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.onboardingFlowCompletedColumn);
            return;
        }
        proxyState.getRow$realm().setBoolean(columnInfo.onboardingFlowCompletedColumn, value);
    }

    @SuppressWarnings("cast")
    public String realmGet$locale() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.localeColumn);
    }

    public void realmSet$locale(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.localeColumn, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.localeColumn, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.localeColumn);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.localeColumn, value);
    }

    @SuppressWarnings("cast")
    public RAbTests realmGet$ab_tests() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNullLink(columnInfo.abTestsColumn)) {
            return null;
        }
        return (RAbTests) proxyState.getRealm$realm().get(RAbTests.class, proxyState.getRow$realm().getLink(columnInfo.abTestsColumn), false, Collections.<String>emptyList());
    }

    public void realmSet$ab_tests(RAbTests value) {
        // Construction branch for the ab_tests link, with the same steps as realmSet$address:
        // accept-default gate, exclusion check, copy of an unmanaged value, then same-Realm check.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // Excluded when JSON import supplies ab_tests itself, so the default from RUser's
            // initialisation is not persisted and then replaced.
            if (proxyState.getExcludeFields$realm().contains("ab_tests")) {
                return;
            }
            if (value != null && !RealmObject.isManaged(value)) {
                final Realm realm$realm = (Realm) proxyState.getRealm$realm();
                value = realm$realm.copyToRealm(value);
            }

            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.nullifyLink(columnInfo.abTestsColumn);
                return;
            }
            if (RealmObject.isValid(value)) {
                final RealmObjectProxy linkedObject = (RealmObjectProxy) value;
                if (linkedObject.realmGet$proxyState().getRealm$realm() != proxyState.getRealm$realm()) {
                    throw new IllegalArgumentException("'value' belongs to a different Realm.");
                }
                row.getTable().setLink(columnInfo.abTestsColumn, row.getIndex(), linkedObject.realmGet$proxyState().getRow$realm().getIndex(), true);
                return;
            }
            throw new IllegalArgumentException("'value' is not a valid managed object.");
        }

        // Managed branch: the value must already be a valid managed RAbTests in this same Realm
        // instance; null empties the link.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().nullifyLink(columnInfo.abTestsColumn);
            return;
        }
        if (!(RealmObject.isManaged(value) && RealmObject.isValid(value))) {
            throw new IllegalArgumentException("'value' is not a valid managed object.");
        }
        final RealmObjectProxy linkedObject = (RealmObjectProxy) value;
        if (linkedObject.realmGet$proxyState().getRealm$realm() != proxyState.getRealm$realm()) {
            throw new IllegalArgumentException("'value' belongs to a different Realm.");
        }
        proxyState.getRow$realm().setLink(columnInfo.abTestsColumn, linkedObject.realmGet$proxyState().getRow$realm().getIndex());
    }

    @SuppressWarnings("cast")
    public RealmList<RTag> realmGet$_tags() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (tagsRealmList != null) {
            return tagsRealmList;
        } else {
            // getLinkList gives the native list for this row and column; the RealmList built from
            // it reads and writes through to the database.
            OsList osList = proxyState.getRow$realm().getLinkList(columnInfo.tagsColumn);
            tagsRealmList = new RealmList<RTag>(RTag.class, osList, proxyState.getRealm$realm());
            return tagsRealmList;
        }
    }

    public void realmSet$_tags(RealmList<RTag> value) {
        // Construction branch for _tags. Unlike the link setters, it does not return after
        // preparing value; execution falls through to the managed code below, which does the
        // actual write.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // Excluded when JSON import supplies _tags, so the default list from RUser's
            // initialisation is not written first and then cleared.
            if (proxyState.getExcludeFields$realm().contains("_tags")) {
                return;
            }
            // An unmanaged list is rebuilt as a new list in which every unmanaged RTag is replaced
            // by its managed copy, while null and managed elements are kept as they are, so the
            // loop below receives managed objects.
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<RTag> original = value;
                value = new RealmList<RTag>();
                for (RTag item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        // Both branches reach this point. The existing links are removed before anything is added,
        // so the call replaces the list rather than appending to it.
        proxyState.getRealm$realm().checkIfValid();
        OsList links = proxyState.getRow$realm().getLinkList(columnInfo.tagsColumn);
        links.removeAll();
        // A null list leaves the row with no _tags links.
        if (value == null) {
            return;
        }
        // Each element is checked before its row is added; a failure partway through leaves the
        // rows already added in place, after the clear above.
        for (RealmModel linkedObject : (RealmList<? extends RealmModel>) value) {
            if (!(RealmObject.isManaged(linkedObject) && RealmObject.isValid(linkedObject))) {
                throw new IllegalArgumentException("Each element of 'value' must be a valid managed object.");
            }
            if (((RealmObjectProxy) linkedObject).realmGet$proxyState().getRealm$realm() != proxyState.getRealm$realm()) {
                throw new IllegalArgumentException("Each element of 'value' must belong to the same Realm.");
            }
            // Adds the element's row index to the link list, keeping the order of the given list
            // and any duplicates.
            links.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
        }
    }

    @SuppressWarnings("cast")
    public RealmList<RPrimeSubscription> realmGet$_subscriptions() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (subscriptionsRealmList != null) {
            return subscriptionsRealmList;
        } else {
            OsList osList = proxyState.getRow$realm().getLinkList(columnInfo.subscriptionsColumn);
            subscriptionsRealmList = new RealmList<RPrimeSubscription>(RPrimeSubscription.class, osList, proxyState.getRealm$realm());
            return subscriptionsRealmList;
        }
    }

    public void realmSet$_subscriptions(RealmList<RPrimeSubscription> value) {
        // Construction branch for _subscriptions, mirroring realmSet$_tags: it copies unmanaged
        // elements into the Realm, then falls through to the clear-and-add code.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("_subscriptions")) {
                return;
            }
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<RPrimeSubscription> original = value;
                value = new RealmList<RPrimeSubscription>();
                for (RPrimeSubscription item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        // Clears all current links, then adds each element after checking that it is managed,
        // valid and from the same Realm instance; null leaves the list empty.
        proxyState.getRealm$realm().checkIfValid();
        OsList links = proxyState.getRow$realm().getLinkList(columnInfo.subscriptionsColumn);
        links.removeAll();
        if (value == null) {
            return;
        }
        for (RealmModel linkedObject : (RealmList<? extends RealmModel>) value) {
            if (!(RealmObject.isManaged(linkedObject) && RealmObject.isValid(linkedObject))) {
                throw new IllegalArgumentException("Each element of 'value' must be a valid managed object.");
            }
            if (((RealmObjectProxy) linkedObject).realmGet$proxyState().getRealm$realm() != proxyState.getRealm$realm()) {
                throw new IllegalArgumentException("Each element of 'value' must belong to the same Realm.");
            }
            links.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
        }
    }

    @Override
    @SuppressWarnings("cast")
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    @Override
    public String toString() {
        // A deleted or closed object prints a fixed marker, because the accessors below would fail
        // their validity checks.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("RUser = proxy[");
        {
            stringBuilder.append("{id:");
            // The id is a primitive long, so it is appended without the null test used for the
            // other fields.
            stringBuilder.append(realmGet$id());
            stringBuilder.append("}");
            stringBuilder.append(",");
            stringBuilder.append("{first_name:");
            stringBuilder.append(realmGet$first_name() != null ? realmGet$first_name() : "null");
            stringBuilder.append("}");
            stringBuilder.append(",");
            stringBuilder.append("{last_name:");
            stringBuilder.append(realmGet$last_name() != null ? realmGet$last_name() : "null");
            stringBuilder.append("}");
            stringBuilder.append(",");
            stringBuilder.append("{email:");
            stringBuilder.append(realmGet$email() != null ? realmGet$email() : "null");
            stringBuilder.append("}");
            stringBuilder.append(",");
            stringBuilder.append("{email_in:");
            stringBuilder.append(realmGet$email_in() != null ? realmGet$email_in() : "null");
            stringBuilder.append("}");
            stringBuilder.append(",");
            stringBuilder.append("{phone_number:");
            stringBuilder.append(realmGet$phone_number() != null ? realmGet$phone_number() : "null");
            stringBuilder.append("}");
            stringBuilder.append(",");
            stringBuilder.append("{trading_name:");
            stringBuilder.append(realmGet$trading_name() != null ? realmGet$trading_name() : "null");
            stringBuilder.append("}");
            stringBuilder.append(",");
            stringBuilder.append("{country:");
            stringBuilder.append(realmGet$country() != null ? realmGet$country() : "null");
            stringBuilder.append("}");
            stringBuilder.append(",");
            stringBuilder.append("{currency:");
            stringBuilder.append(realmGet$currency() != null ? realmGet$currency() : "null");
            stringBuilder.append("}");
            stringBuilder.append(",");
            stringBuilder.append("{industry:");
            stringBuilder.append(realmGet$industry() != null ? realmGet$industry() : "null");
            stringBuilder.append("}");
            stringBuilder.append(",");
            stringBuilder.append("{profession:");
            stringBuilder.append(realmGet$profession() != null ? realmGet$profession() : "null");
            stringBuilder.append("}");
            stringBuilder.append(",");
            stringBuilder.append("{vat_registered:");
            stringBuilder.append(realmGet$vat_registered() != null ? realmGet$vat_registered() : "null");
            stringBuilder.append("}");
            stringBuilder.append(",");
            stringBuilder.append("{avatar_url:");
            stringBuilder.append(realmGet$avatar_url() != null ? realmGet$avatar_url() : "null");
            stringBuilder.append("}");
            stringBuilder.append(",");
            stringBuilder.append("{invalid:");
            stringBuilder.append(realmGet$invalid() != null ? realmGet$invalid() : "null");
            stringBuilder.append("}");
            stringBuilder.append(",");
            stringBuilder.append("{address:");
            // Only whether an address exists is shown, not its contents, which keeps the output
            // short and avoids walking into linked objects.
            stringBuilder.append(realmGet$address() != null ? "RAddress" : "null");
            stringBuilder.append("}");
            stringBuilder.append(",");
            stringBuilder.append("{new_sign_up:");
            stringBuilder.append(realmGet$new_sign_up() != null ? realmGet$new_sign_up() : "null");
            stringBuilder.append("}");
            stringBuilder.append(",");
            stringBuilder.append("{email_in_flow_completed:");
            stringBuilder.append(realmGet$email_in_flow_completed() != null ? realmGet$email_in_flow_completed() : "null");
            stringBuilder.append("}");
            stringBuilder.append(",");
            stringBuilder.append("{tax_period_start_date:");
            stringBuilder.append(realmGet$tax_period_start_date() != null ? realmGet$tax_period_start_date() : "null");
            stringBuilder.append("}");
            stringBuilder.append(",");
            stringBuilder.append("{business_type:");
            stringBuilder.append(realmGet$business_type() != null ? realmGet$business_type() : "null");
            stringBuilder.append("}");
            stringBuilder.append(",");
            stringBuilder.append("{onboarding_flow_completed:");
            stringBuilder.append(realmGet$onboarding_flow_completed() != null ? realmGet$onboarding_flow_completed() : "null");
            stringBuilder.append("}");
            stringBuilder.append(",");
            stringBuilder.append("{locale:");
            stringBuilder.append(realmGet$locale() != null ? realmGet$locale() : "null");
            stringBuilder.append("}");
            stringBuilder.append(",");
            stringBuilder.append("{ab_tests:");
            stringBuilder.append(realmGet$ab_tests() != null ? "RAbTests" : "null");
            stringBuilder.append("}");
            stringBuilder.append(",");
            stringBuilder.append("{_tags:");
            // For example, a user with three tags prints as {_tags:RealmList<RTag>[3]}; the lists
            // are fetched through the cached live views.
            stringBuilder.append("RealmList<RTag>[").append(realmGet$_tags().size()).append("]");
            stringBuilder.append("}");
            stringBuilder.append(",");
            stringBuilder.append("{_subscriptions:");
            stringBuilder.append("RealmList<RPrimeSubscription>[").append(realmGet$_subscriptions().size()).append("]");
            stringBuilder.append("}");
        }
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    public static String getTableName() {
        // Name of the underlying table for RUser, returned as a fixed string.
        return "class_RUser";
    }

    public static List<String> getFieldNames() {
        // Returns the shared unmodifiable list of stored property names built in the static
        // initializer.
        return FIELD_NAMES;
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        // Returns the schema built once at class load, not a new instance.
        return expectedObjectSchemaInfo;
    }

    public static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // Declares the RUser schema in the same order as FIELD_NAMES. The three booleans of
        // addPersistedProperty are primary key, indexed and required; link properties instead name
        // their target class.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("RUser");
        // id is the only integer property and the only one flagged primary key, indexed and
        // required, which is why realmSet$id refuses changes and the importers insist on it.
        builder.addPersistedProperty("id", RealmFieldType.INTEGER, true, true, true);
        // All string and boolean properties below are declared with three false flags, so they are
        // optional and can hold null, matching the setNull paths in the setters.
        builder.addPersistedProperty("first_name", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("last_name", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("email", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("email_in", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("phone_number", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("trading_name", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("country", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("currency", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("industry", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("profession", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("vat_registered", RealmFieldType.BOOLEAN, false, false, false);
        builder.addPersistedProperty("avatar_url", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("invalid", RealmFieldType.BOOLEAN, false, false, false);
        // Single-object link to RAddress; a null link is allowed, and realmSet$address handles it
        // with nullifyLink.
        builder.addPersistedLinkProperty("address", RealmFieldType.OBJECT, "RAddress");
        builder.addPersistedProperty("new_sign_up", RealmFieldType.BOOLEAN, false, false, false);
        builder.addPersistedProperty("email_in_flow_completed", RealmFieldType.BOOLEAN, false, false, false);
        builder.addPersistedProperty("tax_period_start_date", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("business_type", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("onboarding_flow_completed", RealmFieldType.BOOLEAN, false, false, false);
        builder.addPersistedProperty("locale", RealmFieldType.STRING, false, false, false);
        builder.addPersistedLinkProperty("ab_tests", RealmFieldType.OBJECT, "RAbTests");
        // _tags and _subscriptions are declared as LIST links to RTag and RPrimeSubscription,
        // backed at runtime by the OsList views returned from their getters.
        builder.addPersistedLinkProperty("_tags", RealmFieldType.LIST, "RTag");
        builder.addPersistedLinkProperty("_subscriptions", RealmFieldType.LIST, "RPrimeSubscription");
        return builder.build();
    }

    @SuppressWarnings("cast")
    public static RUserColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new RUserColumnInfo(schemaInfo);
    }

    /**
     * Creates a new managed RUser row from newObject and fills it field by field. Links and list
     * elements are resolved through cache or copied with copyOrUpdate, passing the same update
     * flag down.
     */
    public static RUser copy(Realm realm, RUser newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        // An object already handled in this copy run returns its managed counterpart, so a graph
        // where several links reach the same RUser produces one row.
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (RUser) cachedRealmObject;
        }

        // Creates the row with the key taken from newObject, with default values disabled; RUser's
        // own initial values are therefore not written, and every field is set explicitly below.
        RUser realmObject = realm.createObjectInternal(RUser.class, newObject.realmGet$id(), false, Collections.<String>emptyList());
        // The new object is cached before any link is followed, so a cycle that leads back to this
        // user finds the cached row instead of copying it again.
        cache.put(newObject, (RealmObjectProxy) realmObject);

        // These setter calls happen after construction has finished, so each one takes the
        // validity-checked managed branch.
        realmObject.realmSet$first_name(newObject.realmGet$first_name());
        realmObject.realmSet$last_name(newObject.realmGet$last_name());
        realmObject.realmSet$email(newObject.realmGet$email());
        realmObject.realmSet$email_in(newObject.realmGet$email_in());
        realmObject.realmSet$phone_number(newObject.realmGet$phone_number());
        realmObject.realmSet$trading_name(newObject.realmGet$trading_name());
        realmObject.realmSet$country(newObject.realmGet$country());
        realmObject.realmSet$currency(newObject.realmGet$currency());
        realmObject.realmSet$industry(newObject.realmGet$industry());
        realmObject.realmSet$profession(newObject.realmGet$profession());
        realmObject.realmSet$vat_registered(newObject.realmGet$vat_registered());
        realmObject.realmSet$avatar_url(newObject.realmGet$avatar_url());
        realmObject.realmSet$invalid(newObject.realmGet$invalid());

        // A null address clears the link; otherwise the cached managed copy is reused if there is
        // one, or the address is copied or updated through RAddressRealmProxy.
        RAddress addressObj = newObject.realmGet$address();
        if (addressObj == null) {
            realmObject.realmSet$address(null);
        } else {
            RAddress cacheaddress = (RAddress) cache.get(addressObj);
            if (cacheaddress != null) {
                realmObject.realmSet$address(cacheaddress);
            } else {
                // Hands the whole cache to the address proxy, so objects shared between this user
                // and its address are resolved to the same rows.
                realmObject.realmSet$address(RAddressRealmProxy.copyOrUpdate(realm, addressObj, update, cache));
            }
        }
        realmObject.realmSet$new_sign_up(newObject.realmGet$new_sign_up());
        realmObject.realmSet$email_in_flow_completed(newObject.realmGet$email_in_flow_completed());
        realmObject.realmSet$tax_period_start_date(newObject.realmGet$tax_period_start_date());
        realmObject.realmSet$business_type(newObject.realmGet$business_type());
        realmObject.realmSet$onboarding_flow_completed(newObject.realmGet$onboarding_flow_completed());
        realmObject.realmSet$locale(newObject.realmGet$locale());

        RAbTests ab_testsObj = newObject.realmGet$ab_tests();
        if (ab_testsObj == null) {
            realmObject.realmSet$ab_tests(null);
        } else {
            RAbTests cacheab_tests = (RAbTests) cache.get(ab_testsObj);
            if (cacheab_tests != null) {
                realmObject.realmSet$ab_tests(cacheab_tests);
            } else {
                realmObject.realmSet$ab_tests(RAbTestsRealmProxy.copyOrUpdate(realm, ab_testsObj, update, cache));
            }
        }

        // A null source list leaves the new row's list as it was. A non-null list is cleared
        // first, then each element is appended as its cached counterpart or a fresh copy, keeping
        // the source order.
        RealmList<RTag> _tagsList = newObject.realmGet$_tags();
        if (_tagsList != null) {
            RealmList<RTag> _tagsRealmList = realmObject.realmGet$_tags();
            // Clears the managed list before filling it; the row was just created, so this removes
            // nothing unless earlier steps added elements.
            _tagsRealmList.clear();
            for (int i = 0; i < _tagsList.size(); i++) {
                RTag _tagsItem = _tagsList.get(i);
                RTag cache_tags = (RTag) cache.get(_tagsItem);
                if (cache_tags != null) {
                    _tagsRealmList.add(cache_tags);
                } else {
                    _tagsRealmList.add(RTagRealmProxy.copyOrUpdate(realm, _tagsItem, update, cache));
                }
            }
        }

        // Same treatment for subscriptions: every RPrimeSubscription is taken from cache or copied
        // with the given update flag, then appended in order.
        RealmList<RPrimeSubscription> _subscriptionsList = newObject.realmGet$_subscriptions();
        if (_subscriptionsList != null) {
            RealmList<RPrimeSubscription> _subscriptionsRealmList = realmObject.realmGet$_subscriptions();
            _subscriptionsRealmList.clear();
            for (int i = 0; i < _subscriptionsList.size(); i++) {
                RPrimeSubscription _subscriptionsItem = _subscriptionsList.get(i);
                RPrimeSubscription cache_subscriptions = (RPrimeSubscription) cache.get(_subscriptionsItem);
                if (cache_subscriptions != null) {
                    _subscriptionsRealmList.add(cache_subscriptions);
                } else {
                    _subscriptionsRealmList.add(RPrimeSubscriptionRealmProxy.copyOrUpdate(realm, _subscriptionsItem, update, cache));
                }
            }
        }

        // Returns the managed object, which is also the value stored in cache for newObject.
        return realmObject;
    }

    /**
     * Entry point for putting an RUser into this Realm. It returns the object as is when it
     * already belongs to a Realm with the same path, otherwise copies it; with update true and an
     * existing row for its id, it overwrites that row instead.
     */
    public static RUser copyOrUpdate(Realm realm, RUser object, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        // Only a managed proxy has a non-null Realm in its state; a plain unmanaged RUser skips
        // this block.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null) {
            final BaseRealm otherRealm = ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm();
            // Objects from a Realm opened on another thread are rejected before any data is read
            // from them.
            if (otherRealm.threadId != realm.threadId) {
                throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
            }
            // Same path means the object is already stored in this database, so it is returned
            // without copying.
            if (otherRealm.getPath().equals(realm.getPath())) {
                return object;
            }
        }
        // Fetched before the cache lookup so that the update branch can place the found row into
        // the context before constructing the proxy.
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // An object met earlier in this run returns its cached counterpart, which avoids a second
        // copy and endless recursion on cycles.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (RUser) cachedRealmObject;
        }

        RUserRealmProxy realmObject = null;
        // Starts out equal to update, and drops to false when no row with this id exists, so
        // update mode on a new key falls back to a plain copy.
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.getTable(RUser.class);
            // Looks up the existing row by primary key; for example, id 42 with a row already
            // holding 42 gives that row's index, otherwise -1.
            long rowIndex = table.findFirstLong(table.getPrimaryKey(), object.realmGet$id());
            if (rowIndex == -1L) {
                canUpdate = false;
            } else {
                try {
                    // The context is filled with the found row, this Realm's RUser column info,
                    // default values disabled and nothing excluded, so the proxy built next binds
                    // to that row without RUser's initial values overwriting stored data.
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(RUser.class), false, Collections.<String>emptyList());
                    // The new proxy is cached right away, so links back to this user during update
                    // reuse it.
                    realmObject = new RUserRealmProxy();
                    cache.put(object, realmObject);
                } finally {
                    // The context is cleared in finally, so a failed construction does not leave a
                    // stale row for the next proxy built on this context.
                    objectContext.clear();
                }
            }
        }

        // The existing row is overwritten by update, or a new one is made by copy; both receive
        // the same cache.
        return (canUpdate) ? update(realm, realmObject, object, cache) : copy(realm, object, update, cache);
    }

    @SuppressWarnings("cast")
    public static RUser createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // Collects the link and list names present in the JSON; they are passed to
        // createObjectInternal so RUser's own initial values for those fields are not persisted
        // before the JSON values replace them.
        final List<String> excludeFields = new ArrayList<String>(4);
        RUserRealmProxy obj = null;
        // In update mode, an existing row with the JSON id is reused; without one, or with a null
        // id, the code falls through to creating a new row.
        if (update) {
            Table table = realm.getTable(RUser.class);
            long pkColumnIndex = table.getPrimaryKey();
            long rowIndex = -1L;
            // A null or missing id skips the lookup; getLong runs only for a non-null id.
            if (!json.isNull("id")) {
                rowIndex = table.findFirstLong(pkColumnIndex, json.getLong("id"));
            }
            if (rowIndex != -1L) {
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                try {
                    // Same context handling as copyOrUpdate: the found row is bound with default
                    // values off, and the context is cleared in finally.
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(RUser.class), false, Collections.<String>emptyList());
                    obj = new RUserRealmProxy();
                } finally {
                    objectContext.clear();
                }
            }
        }
        // Reached when no existing row was found or update is false; a new row is created with
        // default values accepted except for the excluded fields.
        if (obj == null) {
            if (json.has("address")) {
                excludeFields.add("address");
            }
            if (json.has("ab_tests")) {
                excludeFields.add("ab_tests");
            }
            if (json.has("_tags")) {
                excludeFields.add("_tags");
            }
            if (json.has("_subscriptions")) {
                excludeFields.add("_subscriptions");
            }
            // The primary key must be present as a key. A JSON null id is passed through as null
            // and left to createObjectInternal to accept or reject.
            if (json.has("id")) {
                if (json.isNull("id")) {
                    obj = (RUserRealmProxy) realm.createObjectInternal(RUser.class, null, true, excludeFields);
                } else {
                    obj = (RUserRealmProxy) realm.createObjectInternal(RUser.class, json.getLong("id"), true, excludeFields);
                }
            } else {
                // A JSON object without "id" is refused before any field is written.
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'id'.");
            }
        }
        // Each scalar key is written only when present: "first_name": null stores null, while a
        // missing key leaves the field as created or, when updating, as already stored.
        if (json.has("first_name")) {
            if (json.isNull("first_name")) {
                obj.realmSet$first_name(null);
            } else {
                obj.realmSet$first_name(json.getString("first_name"));
            }
        }
        if (json.has("last_name")) {
            if (json.isNull("last_name")) {
                obj.realmSet$last_name(null);
            } else {
                obj.realmSet$last_name(json.getString("last_name"));
            }
        }
        if (json.has("email")) {
            if (json.isNull("email")) {
                obj.realmSet$email(null);
            } else {
                obj.realmSet$email(json.getString("email"));
            }
        }
        if (json.has("email_in")) {
            if (json.isNull("email_in")) {
                obj.realmSet$email_in(null);
            } else {
                obj.realmSet$email_in(json.getString("email_in"));
            }
        }
        if (json.has("phone_number")) {
            if (json.isNull("phone_number")) {
                obj.realmSet$phone_number(null);
            } else {
                obj.realmSet$phone_number(json.getString("phone_number"));
            }
        }
        if (json.has("trading_name")) {
            if (json.isNull("trading_name")) {
                obj.realmSet$trading_name(null);
            } else {
                obj.realmSet$trading_name(json.getString("trading_name"));
            }
        }
        if (json.has("country")) {
            if (json.isNull("country")) {
                obj.realmSet$country(null);
            } else {
                obj.realmSet$country(json.getString("country"));
            }
        }
        if (json.has("currency")) {
            if (json.isNull("currency")) {
                obj.realmSet$currency(null);
            } else {
                obj.realmSet$currency(json.getString("currency"));
            }
        }
        if (json.has("industry")) {
            if (json.isNull("industry")) {
                obj.realmSet$industry(null);
            } else {
                obj.realmSet$industry(json.getString("industry"));
            }
        }
        if (json.has("profession")) {
            if (json.isNull("profession")) {
                obj.realmSet$profession(null);
            } else {
                obj.realmSet$profession(json.getString("profession"));
            }
        }
        if (json.has("vat_registered")) {
            if (json.isNull("vat_registered")) {
                obj.realmSet$vat_registered(null);
            } else {
                // getBoolean accepts the JSON boolean for vat_registered; org.json also converts
                // the strings "true" and "false", and throws JSONException for other values.
                obj.realmSet$vat_registered(json.getBoolean("vat_registered"));
            }
        }
        if (json.has("avatar_url")) {
            if (json.isNull("avatar_url")) {
                obj.realmSet$avatar_url(null);
            } else {
                obj.realmSet$avatar_url(json.getString("avatar_url"));
            }
        }
        if (json.has("invalid")) {
            if (json.isNull("invalid")) {
                obj.realmSet$invalid(null);
            } else {
                obj.realmSet$invalid(json.getBoolean("invalid"));
            }
        }
        // A nested address object is created or updated through RAddressRealmProxy and then
        // linked; the result is managed, so the managed branch of realmSet$address accepts it.
        if (json.has("address")) {
            if (json.isNull("address")) {
                obj.realmSet$address(null);
            } else {
                RAddress addressObj = RAddressRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("address"), update);
                obj.realmSet$address(addressObj);
            }
        }
        if (json.has("new_sign_up")) {
            if (json.isNull("new_sign_up")) {
                obj.realmSet$new_sign_up(null);
            } else {
                obj.realmSet$new_sign_up(json.getBoolean("new_sign_up"));
            }
        }
        if (json.has("email_in_flow_completed")) {
            if (json.isNull("email_in_flow_completed")) {
                obj.realmSet$email_in_flow_completed(null);
            } else {
                obj.realmSet$email_in_flow_completed(json.getBoolean("email_in_flow_completed"));
            }
        }
        if (json.has("tax_period_start_date")) {
            if (json.isNull("tax_period_start_date")) {
                obj.realmSet$tax_period_start_date(null);
            } else {
                obj.realmSet$tax_period_start_date(json.getString("tax_period_start_date"));
            }
        }
        if (json.has("business_type")) {
            if (json.isNull("business_type")) {
                obj.realmSet$business_type(null);
            } else {
                obj.realmSet$business_type(json.getString("business_type"));
            }
        }
        if (json.has("onboarding_flow_completed")) {
            if (json.isNull("onboarding_flow_completed")) {
                obj.realmSet$onboarding_flow_completed(null);
            } else {
                obj.realmSet$onboarding_flow_completed(json.getBoolean("onboarding_flow_completed"));
            }
        }
        if (json.has("locale")) {
            if (json.isNull("locale")) {
                obj.realmSet$locale(null);
            } else {
                obj.realmSet$locale(json.getString("locale"));
            }
        }
        if (json.has("ab_tests")) {
            if (json.isNull("ab_tests")) {
                obj.realmSet$ab_tests(null);
            } else {
                RAbTests ab_testsObj = RAbTestsRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("ab_tests"), update);
                obj.realmSet$ab_tests(ab_testsObj);
            }
        }
        // A JSON null for _tags empties the list through the setter, while an array replaces the
        // list contents.
        if (json.has("_tags")) {
            if (json.isNull("_tags")) {
                obj.realmSet$_tags(null);
            } else {
                // The existing list is cleared first, so on update the stored tags are replaced by
                // the array's elements rather than merged with them.
                obj.realmGet$_tags().clear();
                JSONArray array = json.getJSONArray("_tags");
                for (int i = 0; i < array.length(); i++) {
                    // Each array element must be a JSON object and is imported through
                    // RTagRealmProxy with the same update flag; elements keep the array order.
                    RTag item = RTagRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    obj.realmGet$_tags().add(item);
                }
            }
        }
        // _subscriptions follows the same rule as _tags: null empties the list, and an array
        // clears it and then appends each imported RPrimeSubscription.
        if (json.has("_subscriptions")) {
            if (json.isNull("_subscriptions")) {
                obj.realmSet$_subscriptions(null);
            } else {
                obj.realmGet$_subscriptions().clear();
                JSONArray array = json.getJSONArray("_subscriptions");
                for (int i = 0; i < array.length(); i++) {
                    RPrimeSubscription item = RPrimeSubscriptionRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    obj.realmGet$_subscriptions().add(item);
                }
            }
        }
        // Returns the managed proxy bound to the created or updated row.
        return obj;
    }

    /**
     * JsonReader exists on Android from API 11, hence the annotation. The stream is read into an
     * unmanaged RUser, which is copied into the Realm only at the end, so a failure while reading
     * leaves nothing written by this method itself.
     */
    @TargetApi(11)
    public static RUser createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        // Set once an "id" key has been read; checked after the object ends, because keys may come
        // in any order.
        boolean jsonHasPrimaryKey = false;
        // A plain RUser rather than a proxy, so the setters below store Java values and none of
        // the managed checks apply until copyToRealm.
        final RUser obj = new RUser();
        // Consumes the opening brace; the loop then handles one name and its value per pass until
        // the object's end.
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("id")) {
                // peek decides the branch before a value is consumed, so the reader stays aligned
                // with the next name in every case.
                if (reader.peek() != JsonToken.NULL) {
                    obj.realmSet$id(reader.nextLong());
                } else {
                    // The null id is consumed before throwing, which leaves the reader past the
                    // value when the exception is raised.
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'id' to null.");
                }
                jsonHasPrimaryKey = true;
            } else if (name.equals("first_name")) {
                if (reader.peek() != JsonToken.NULL) {
                    obj.realmSet$first_name(reader.nextString());
                } else {
                    reader.skipValue();
                    obj.realmSet$first_name(null);
                }
            } else if (name.equals("last_name")) {
                if (reader.peek() != JsonToken.NULL) {
                    obj.realmSet$last_name(reader.nextString());
                } else {
                    reader.skipValue();
                    obj.realmSet$last_name(null);
                }
            } else if (name.equals("email")) {
                if (reader.peek() != JsonToken.NULL) {
                    obj.realmSet$email(reader.nextString());
                } else {
                    reader.skipValue();
                    obj.realmSet$email(null);
                }
            } else if (name.equals("email_in")) {
                if (reader.peek() != JsonToken.NULL) {
                    obj.realmSet$email_in(reader.nextString());
                } else {
                    reader.skipValue();
                    obj.realmSet$email_in(null);
                }
            } else if (name.equals("phone_number")) {
                if (reader.peek() != JsonToken.NULL) {
                    obj.realmSet$phone_number(reader.nextString());
                } else {
                    reader.skipValue();
                    obj.realmSet$phone_number(null);
                }
            } else if (name.equals("trading_name")) {
                if (reader.peek() != JsonToken.NULL) {
                    obj.realmSet$trading_name(reader.nextString());
                } else {
                    reader.skipValue();
                    obj.realmSet$trading_name(null);
                }
            } else if (name.equals("country")) {
                if (reader.peek() != JsonToken.NULL) {
                    obj.realmSet$country(reader.nextString());
                } else {
                    reader.skipValue();
                    obj.realmSet$country(null);
                }
            } else if (name.equals("currency")) {
                if (reader.peek() != JsonToken.NULL) {
                    obj.realmSet$currency(reader.nextString());
                } else {
                    reader.skipValue();
                    obj.realmSet$currency(null);
                }
            } else if (name.equals("industry")) {
                if (reader.peek() != JsonToken.NULL) {
                    obj.realmSet$industry(reader.nextString());
                } else {
                    reader.skipValue();
                    obj.realmSet$industry(null);
                }
            } else if (name.equals("profession")) {
                if (reader.peek() != JsonToken.NULL) {
                    obj.realmSet$profession(reader.nextString());
                } else {
                    reader.skipValue();
                    obj.realmSet$profession(null);
                }
            } else if (name.equals("vat_registered")) {
                if (reader.peek() != JsonToken.NULL) {
                    // nextBoolean is used for the boolean keys; a value of another type makes the
                    // reader throw.
                    obj.realmSet$vat_registered(reader.nextBoolean());
                } else {
                    reader.skipValue();
                    obj.realmSet$vat_registered(null);
                }
            } else if (name.equals("avatar_url")) {
                if (reader.peek() != JsonToken.NULL) {
                    obj.realmSet$avatar_url(reader.nextString());
                } else {
                    reader.skipValue();
                    obj.realmSet$avatar_url(null);
                }
            } else if (name.equals("invalid")) {
                if (reader.peek() != JsonToken.NULL) {
                    obj.realmSet$invalid(reader.nextBoolean());
                } else {
                    reader.skipValue();
                    obj.realmSet$invalid(null);
                }
            } else if (name.equals("address")) {
                // A nested address object is parsed in place by RAddressRealmProxy from the same
                // reader, which leaves the reader just past that object.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.realmSet$address(null);
                } else {
                    RAddress addressObj = RAddressRealmProxy.createUsingJsonStream(realm, reader);
                    obj.realmSet$address(addressObj);
                }
            } else if (name.equals("new_sign_up")) {
                if (reader.peek() != JsonToken.NULL) {
                    obj.realmSet$new_sign_up(reader.nextBoolean());
                } else {
                    reader.skipValue();
                    obj.realmSet$new_sign_up(null);
                }
            } else if (name.equals("email_in_flow_completed")) {
                if (reader.peek() != JsonToken.NULL) {
                    obj.realmSet$email_in_flow_completed(reader.nextBoolean());
                } else {
                    reader.skipValue();
                    obj.realmSet$email_in_flow_completed(null);
                }
            } else if (name.equals("tax_period_start_date")) {
                if (reader.peek() != JsonToken.NULL) {
                    obj.realmSet$tax_period_start_date(reader.nextString());
                } else {
                    reader.skipValue();
                    obj.realmSet$tax_period_start_date(null);
                }
            } else if (name.equals("business_type")) {
                if (reader.peek() != JsonToken.NULL) {
                    obj.realmSet$business_type(reader.nextString());
                } else {
                    reader.skipValue();
                    obj.realmSet$business_type(null);
                }
            } else if (name.equals("onboarding_flow_completed")) {
                if (reader.peek() != JsonToken.NULL) {
                    obj.realmSet$onboarding_flow_completed(reader.nextBoolean());
                } else {
                    reader.skipValue();
                    obj.realmSet$onboarding_flow_completed(null);
                }
            } else if (name.equals("locale")) {
                if (reader.peek() != JsonToken.NULL) {
                    obj.realmSet$locale(reader.nextString());
                } else {
                    reader.skipValue();
                    obj.realmSet$locale(null);
                }
            } else if (name.equals("ab_tests")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.realmSet$ab_tests(null);
                } else {
                    RAbTests ab_testsObj = RAbTestsRealmProxy.createUsingJsonStream(realm, reader);
                    obj.realmSet$ab_tests(ab_testsObj);
                }
            } else if (name.equals("_tags")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.realmSet$_tags(null);
                } else {
                    // A fresh unmanaged list is set on the plain RUser, then each array element is
                    // parsed from the stream by RTagRealmProxy and appended in order.
                    obj.realmSet$_tags(new RealmList<RTag>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        RTag item = RTagRealmProxy.createUsingJsonStream(realm, reader);
                        obj.realmGet$_tags().add(item);
                    }
                    // Consumes the closing bracket so the outer loop continues with the next name.
                    reader.endArray();
                }
            } else if (name.equals("_subscriptions")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.realmSet$_subscriptions(null);
                } else {
                    obj.realmSet$_subscriptions(new RealmList<RPrimeSubscription>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        RPrimeSubscription item = RPrimeSubscriptionRealmProxy.createUsingJsonStream(realm, reader);
                        obj.realmGet$_subscriptions().add(item);
                    }
                    reader.endArray();
                }
            } else {
                // Unknown keys are skipped along with their whole value, including nested objects
                // or arrays, so extra fields in the input are ignored.
                reader.skipValue();
            }
        }
        reader.endObject();
        // The key check happens only after the whole object has been read, so a stream without
        // "id" still ends fully consumed for this object.
        if (!jsonHasPrimaryKey) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'id'.");
        }
        // copyToRealm writes the assembled unmanaged object, and its links and lists, into the
        // Realm and returns the managed copy.
        return realm.copyToRealm(obj);
    }

    /**
     * Writes one RUser into a fresh row through native table calls without building proxies and
     * returns the row index. An existing row with the same id raises a duplicate-key exception
     * instead of being overwritten.
     */
    public static long insert(Realm realm, RUser object, Map<RealmModel, Long> cache) {
        // An object already stored in a Realm with the same path is not written again; its
        // existing row index is returned.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(RUser.class);
        long tableNativePtr = table.getNativePtr();
        // Column indexes come from this Realm's schema, not from any proxy, because the object
        // being inserted may be unmanaged.
        RUserColumnInfo columnInfo = (RUserColumnInfo) realm.getSchema().getColumnInfo(RUser.class);
        long pkColumnIndex = table.getPrimaryKey();
        Long primaryKeyValue = object.realmGet$id();
        long rowIndex = -1L;
        if (primaryKeyValue != null) {
            // Looks up the id in the primary key column; -1 means no row holds it yet.
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, object.realmGet$id());
        }
        if (rowIndex == -1L) {
            // Creates the row with the given primary key in one step, so the key is set before any
            // other column.
            rowIndex = OsObject.createRowWithPrimaryKey(table, object.realmGet$id());
        } else {
            // A hit means the key is already taken, and insert treats that as an error rather than
            // an update.
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // The row index is cached before links are followed, so a linked object that points back
        // to this user reuses this row.
        cache.put(object, rowIndex);

        String realmGet$first_name = object.realmGet$first_name();
        // Null values are not written here; the row is brand new, so those columns keep whatever
        // the new row starts with.
        if (realmGet$first_name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.firstNameColumn, rowIndex, realmGet$first_name, false);
        }
        String realmGet$last_name = object.realmGet$last_name();
        if (realmGet$last_name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.lastNameColumn, rowIndex, realmGet$last_name, false);
        }
        String realmGet$email = object.realmGet$email();
        if (realmGet$email != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.emailColumn, rowIndex, realmGet$email, false);
        }
        String realmGet$email_in = object.realmGet$email_in();
        if (realmGet$email_in != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.emailInColumn, rowIndex, realmGet$email_in, false);
        }
        String realmGet$phone_number = object.realmGet$phone_number();
        if (realmGet$phone_number != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.phoneNumberColumn, rowIndex, realmGet$phone_number, false);
        }
        String realmGet$trading_name = object.realmGet$trading_name();
        if (realmGet$trading_name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.tradingNameColumn, rowIndex, realmGet$trading_name, false);
        }
        String realmGet$country = object.realmGet$country();
        if (realmGet$country != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.countryColumn, rowIndex, realmGet$country, false);
        }
        String realmGet$currency = object.realmGet$currency();
        if (realmGet$currency != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.currencyColumn, rowIndex, realmGet$currency, false);
        }
        String realmGet$industry = object.realmGet$industry();
        if (realmGet$industry != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.industryColumn, rowIndex, realmGet$industry, false);
        }
        String realmGet$profession = object.realmGet$profession();
        if (realmGet$profession != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.professionColumn, rowIndex, realmGet$profession, false);
        }
        Boolean realmGet$vat_registered = object.realmGet$vat_registered();
        if (realmGet$vat_registered != null) {
            Table.nativeSetBoolean(tableNativePtr, columnInfo.vatRegisteredColumn, rowIndex, realmGet$vat_registered, false);
        }
        String realmGet$avatar_url = object.realmGet$avatar_url();
        if (realmGet$avatar_url != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.avatarUrlColumn, rowIndex, realmGet$avatar_url, false);
        }
        Boolean realmGet$invalid = object.realmGet$invalid();
        if (realmGet$invalid != null) {
            Table.nativeSetBoolean(tableNativePtr, columnInfo.invalidColumn, rowIndex, realmGet$invalid, false);
        }

        // A linked address is inserted once per cache: a hit reuses the row index already written,
        // and a miss inserts it with RAddressRealmProxy.insert before the link is set.
        RAddress addressObj = object.realmGet$address();
        if (addressObj != null) {
            Long cacheaddress = cache.get(addressObj);
            if (cacheaddress == null) {
                cacheaddress = RAddressRealmProxy.insert(realm, addressObj, cache);
            }
            // Sets the link column to the address row index through the native table pointer.
            Table.nativeSetLink(tableNativePtr, columnInfo.addressColumn, rowIndex, cacheaddress, false);
        }
        Boolean realmGet$new_sign_up = object.realmGet$new_sign_up();
        if (realmGet$new_sign_up != null) {
            Table.nativeSetBoolean(tableNativePtr, columnInfo.newSignUpColumn, rowIndex, realmGet$new_sign_up, false);
        }
        Boolean realmGet$email_in_flow_completed = object.realmGet$email_in_flow_completed();
        if (realmGet$email_in_flow_completed != null) {
            Table.nativeSetBoolean(tableNativePtr, columnInfo.emailInFlowCompletedColumn, rowIndex, realmGet$email_in_flow_completed, false);
        }
        String realmGet$tax_period_start_date = object.realmGet$tax_period_start_date();
        if (realmGet$tax_period_start_date != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.taxPeriodStartDateColumn, rowIndex, realmGet$tax_period_start_date, false);
        }
        String realmGet$business_type = object.realmGet$business_type();
        if (realmGet$business_type != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.businessTypeColumn, rowIndex, realmGet$business_type, false);
        }
        Boolean realmGet$onboarding_flow_completed = object.realmGet$onboarding_flow_completed();
        if (realmGet$onboarding_flow_completed != null) {
            Table.nativeSetBoolean(tableNativePtr, columnInfo.onboardingFlowCompletedColumn, rowIndex, realmGet$onboarding_flow_completed, false);
        }
        String realmGet$locale = object.realmGet$locale();
        if (realmGet$locale != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.localeColumn, rowIndex, realmGet$locale, false);
        }

        RAbTests ab_testsObj = object.realmGet$ab_tests();
        if (ab_testsObj != null) {
            Long cacheab_tests = cache.get(ab_testsObj);
            if (cacheab_tests == null) {
                cacheab_tests = RAbTestsRealmProxy.insert(realm, ab_testsObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.abTestsColumn, rowIndex, cacheab_tests, false);
        }

        // A non-null tags list is written element by element into the new row's link list; each
        // RTag is taken from cache or inserted first, so repeated tags point at one row.
        RealmList<RTag> _tagsList = object.realmGet$_tags();
        if (_tagsList != null) {
            // Wraps the link list of the newly created row; the row is fetched unchecked because
            // its index came from the create call above.
            OsList _tagsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.tagsColumn);
            for (RTag _tagsItem : _tagsList) {
                Long cacheItemIndex_tags = cache.get(_tagsItem);
                if (cacheItemIndex_tags == null) {
                    cacheItemIndex_tags = RTagRealmProxy.insert(realm, _tagsItem, cache);
                }
                // Appends in source order, including repeats of the same tag.
                _tagsOsList.addRow(cacheItemIndex_tags);
            }
        }

        RealmList<RPrimeSubscription> _subscriptionsList = object.realmGet$_subscriptions();
        if (_subscriptionsList != null) {
            OsList _subscriptionsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.subscriptionsColumn);
            for (RPrimeSubscription _subscriptionsItem : _subscriptionsList) {
                Long cacheItemIndex_subscriptions = cache.get(_subscriptionsItem);
                if (cacheItemIndex_subscriptions == null) {
                    cacheItemIndex_subscriptions = RPrimeSubscriptionRealmProxy.insert(realm, _subscriptionsItem, cache);
                }
                _subscriptionsOsList.addRow(cacheItemIndex_subscriptions);
            }
        }
        // Returns the new row index, the same value stored in cache for this object.
        return rowIndex;
    }

    /**
     * Bulk form of insert: the table, pointer, columns and key column are fetched once, then each
     * object is written as in the single-object insert, sharing one cache across the whole batch.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(RUser.class);
        long tableNativePtr = table.getNativePtr();
        RUserColumnInfo columnInfo = (RUserColumnInfo) realm.getSchema().getColumnInfo(RUser.class);
        long pkColumnIndex = table.getPrimaryKey();
        while (objects.hasNext()) {
            RUser object = (RUser) objects.next();
            // Objects already inserted in this batch, directly or as a link target of an earlier
            // object, are skipped.
            if (cache.containsKey(object)) {
                continue;
            }
            // Objects already stored in a Realm with the same path are only recorded in cache with
            // their existing row index, so later links to them resolve without a write.
            if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getIndex());
                continue;
            }
            Long primaryKeyValue = object.realmGet$id();
            long rowIndex = -1L;
            if (primaryKeyValue != null) {
                rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, object.realmGet$id());
            }
            if (rowIndex == -1L) {
                rowIndex = OsObject.createRowWithPrimaryKey(table, object.realmGet$id());
            } else {
                // As in the single-object form, a key already present in the table is an error for
                // insert.
                Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
            }
            cache.put(object, rowIndex);

            String realmGet$first_name = object.realmGet$first_name();
            if (realmGet$first_name != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.firstNameColumn, rowIndex, realmGet$first_name, false);
            }
            String realmGet$last_name = object.realmGet$last_name();
            if (realmGet$last_name != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.lastNameColumn, rowIndex, realmGet$last_name, false);
            }
            String realmGet$email = object.realmGet$email();
            if (realmGet$email != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.emailColumn, rowIndex, realmGet$email, false);
            }
            String realmGet$email_in = object.realmGet$email_in();
            if (realmGet$email_in != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.emailInColumn, rowIndex, realmGet$email_in, false);
            }
            String realmGet$phone_number = object.realmGet$phone_number();
            if (realmGet$phone_number != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.phoneNumberColumn, rowIndex, realmGet$phone_number, false);
            }
            String realmGet$trading_name = object.realmGet$trading_name();
            if (realmGet$trading_name != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.tradingNameColumn, rowIndex, realmGet$trading_name, false);
            }
            String realmGet$country = object.realmGet$country();
            if (realmGet$country != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.countryColumn, rowIndex, realmGet$country, false);
            }
            String realmGet$currency = object.realmGet$currency();
            if (realmGet$currency != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.currencyColumn, rowIndex, realmGet$currency, false);
            }
            String realmGet$industry = object.realmGet$industry();
            if (realmGet$industry != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.industryColumn, rowIndex, realmGet$industry, false);
            }
            String realmGet$profession = object.realmGet$profession();
            if (realmGet$profession != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.professionColumn, rowIndex, realmGet$profession, false);
            }
            Boolean realmGet$vat_registered = object.realmGet$vat_registered();
            if (realmGet$vat_registered != null) {
                Table.nativeSetBoolean(tableNativePtr, columnInfo.vatRegisteredColumn, rowIndex, realmGet$vat_registered, false);
            }
            String realmGet$avatar_url = object.realmGet$avatar_url();
            if (realmGet$avatar_url != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.avatarUrlColumn, rowIndex, realmGet$avatar_url, false);
            }
            Boolean realmGet$invalid = object.realmGet$invalid();
            if (realmGet$invalid != null) {
                Table.nativeSetBoolean(tableNativePtr, columnInfo.invalidColumn, rowIndex, realmGet$invalid, false);
            }

            RAddress addressObj = object.realmGet$address();
            if (addressObj != null) {
                Long cacheaddress = cache.get(addressObj);
                if (cacheaddress == null) {
                    cacheaddress = RAddressRealmProxy.insert(realm, addressObj, cache);
                }
                // The bulk path sets links through table.setLink, while the single-object path
                // calls Table.nativeSetLink directly; both write the cached or newly inserted row
                // index.
                table.setLink(columnInfo.addressColumn, rowIndex, cacheaddress, false);
            }
            Boolean realmGet$new_sign_up = object.realmGet$new_sign_up();
            if (realmGet$new_sign_up != null) {
                Table.nativeSetBoolean(tableNativePtr, columnInfo.newSignUpColumn, rowIndex, realmGet$new_sign_up, false);
            }
            Boolean realmGet$email_in_flow_completed = object.realmGet$email_in_flow_completed();
            if (realmGet$email_in_flow_completed != null) {
                Table.nativeSetBoolean(tableNativePtr, columnInfo.emailInFlowCompletedColumn, rowIndex, realmGet$email_in_flow_completed, false);
            }
            String realmGet$tax_period_start_date = object.realmGet$tax_period_start_date();
            if (realmGet$tax_period_start_date != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.taxPeriodStartDateColumn, rowIndex, realmGet$tax_period_start_date, false);
            }
            String realmGet$business_type = object.realmGet$business_type();
            if (realmGet$business_type != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.businessTypeColumn, rowIndex, realmGet$business_type, false);
            }
            Boolean realmGet$onboarding_flow_completed = object.realmGet$onboarding_flow_completed();
            if (realmGet$onboarding_flow_completed != null) {
                Table.nativeSetBoolean(tableNativePtr, columnInfo.onboardingFlowCompletedColumn, rowIndex, realmGet$onboarding_flow_completed, false);
            }
            String realmGet$locale = object.realmGet$locale();
            if (realmGet$locale != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.localeColumn, rowIndex, realmGet$locale, false);
            }

            RAbTests ab_testsObj = object.realmGet$ab_tests();
            if (ab_testsObj != null) {
                Long cacheab_tests = cache.get(ab_testsObj);
                if (cacheab_tests == null) {
                    cacheab_tests = RAbTestsRealmProxy.insert(realm, ab_testsObj, cache);
                }
                table.setLink(columnInfo.abTestsColumn, rowIndex, cacheab_tests, false);
            }

            RealmList<RTag> _tagsList = object.realmGet$_tags();
            if (_tagsList != null) {
                OsList _tagsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.tagsColumn);
                for (RTag _tagsItem : _tagsList) {
                    Long cacheItemIndex_tags = cache.get(_tagsItem);
                    if (cacheItemIndex_tags == null) {
                        cacheItemIndex_tags = RTagRealmProxy.insert(realm, _tagsItem, cache);
                    }
                    _tagsOsList.addRow(cacheItemIndex_tags);
                }
            }

            RealmList<RPrimeSubscription> _subscriptionsList = object.realmGet$_subscriptions();
            if (_subscriptionsList != null) {
                OsList _subscriptionsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.subscriptionsColumn);
                for (RPrimeSubscription _subscriptionsItem : _subscriptionsList) {
                    Long cacheItemIndex_subscriptions = cache.get(_subscriptionsItem);
                    if (cacheItemIndex_subscriptions == null) {
                        cacheItemIndex_subscriptions = RPrimeSubscriptionRealmProxy.insert(realm, _subscriptionsItem, cache);
                    }
                    _subscriptionsOsList.addRow(cacheItemIndex_subscriptions);
                }
            }
        }
    }

    /**
     * Like insert, but an existing row with the same id is overwritten. Every column is written,
     * with nulls stored as nulls, so the row ends up matching the object exactly.
     */
    public static long insertOrUpdate(Realm realm, RUser object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(RUser.class);
        long tableNativePtr = table.getNativePtr();
        RUserColumnInfo columnInfo = (RUserColumnInfo) realm.getSchema().getColumnInfo(RUser.class);
        long pkColumnIndex = table.getPrimaryKey();
        Long primaryKeyValue = object.realmGet$id();
        long rowIndex = -1L;
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, object.realmGet$id());
        }
        // Only a missing key creates a row; a found row is reused, which is the difference from
        // insert.
        if (rowIndex == -1L) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, object.realmGet$id());
        }
        cache.put(object, rowIndex);

        String realmGet$first_name = object.realmGet$first_name();
        if (realmGet$first_name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.firstNameColumn, rowIndex, realmGet$first_name, false);
        } else {
            // Unlike insert, a null value is written explicitly here, because the row may be an
            // existing one holding an older value that must be cleared.
            Table.nativeSetNull(tableNativePtr, columnInfo.firstNameColumn, rowIndex, false);
        }
        String realmGet$last_name = object.realmGet$last_name();
        if (realmGet$last_name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.lastNameColumn, rowIndex, realmGet$last_name, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.lastNameColumn, rowIndex, false);
        }
        String realmGet$email = object.realmGet$email();
        if (realmGet$email != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.emailColumn, rowIndex, realmGet$email, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.emailColumn, rowIndex, false);
        }
        String realmGet$email_in = object.realmGet$email_in();
        if (realmGet$email_in != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.emailInColumn, rowIndex, realmGet$email_in, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.emailInColumn, rowIndex, false);
        }
        String realmGet$phone_number = object.realmGet$phone_number();
        if (realmGet$phone_number != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.phoneNumberColumn, rowIndex, realmGet$phone_number, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.phoneNumberColumn, rowIndex, false);
        }
        String realmGet$trading_name = object.realmGet$trading_name();
        if (realmGet$trading_name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.tradingNameColumn, rowIndex, realmGet$trading_name, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.tradingNameColumn, rowIndex, false);
        }
        String realmGet$country = object.realmGet$country();
        if (realmGet$country != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.countryColumn, rowIndex, realmGet$country, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.countryColumn, rowIndex, false);
        }
        String realmGet$currency = object.realmGet$currency();
        if (realmGet$currency != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.currencyColumn, rowIndex, realmGet$currency, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.currencyColumn, rowIndex, false);
        }
        String realmGet$industry = object.realmGet$industry();
        if (realmGet$industry != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.industryColumn, rowIndex, realmGet$industry, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.industryColumn, rowIndex, false);
        }
        String realmGet$profession = object.realmGet$profession();
        if (realmGet$profession != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.professionColumn, rowIndex, realmGet$profession, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.professionColumn, rowIndex, false);
        }
        Boolean realmGet$vat_registered = object.realmGet$vat_registered();
        if (realmGet$vat_registered != null) {
            Table.nativeSetBoolean(tableNativePtr, columnInfo.vatRegisteredColumn, rowIndex, realmGet$vat_registered, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.vatRegisteredColumn, rowIndex, false);
        }
        String realmGet$avatar_url = object.realmGet$avatar_url();
        if (realmGet$avatar_url != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.avatarUrlColumn, rowIndex, realmGet$avatar_url, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.avatarUrlColumn, rowIndex, false);
        }
        Boolean realmGet$invalid = object.realmGet$invalid();
        if (realmGet$invalid != null) {
            Table.nativeSetBoolean(tableNativePtr, columnInfo.invalidColumn, rowIndex, realmGet$invalid, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.invalidColumn, rowIndex, false);
        }

        RAddress addressObj = object.realmGet$address();
        if (addressObj != null) {
            Long cacheaddress = cache.get(addressObj);
            if (cacheaddress == null) {
                cacheaddress = RAddressRealmProxy.insertOrUpdate(realm, addressObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.addressColumn, rowIndex, cacheaddress, false);
        } else {
            // A null address removes any link the existing row had.
            Table.nativeNullifyLink(tableNativePtr, columnInfo.addressColumn, rowIndex);
        }
        Boolean realmGet$new_sign_up = object.realmGet$new_sign_up();
        if (realmGet$new_sign_up != null) {
            Table.nativeSetBoolean(tableNativePtr, columnInfo.newSignUpColumn, rowIndex, realmGet$new_sign_up, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.newSignUpColumn, rowIndex, false);
        }
        Boolean realmGet$email_in_flow_completed = object.realmGet$email_in_flow_completed();
        if (realmGet$email_in_flow_completed != null) {
            Table.nativeSetBoolean(tableNativePtr, columnInfo.emailInFlowCompletedColumn, rowIndex, realmGet$email_in_flow_completed, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.emailInFlowCompletedColumn, rowIndex, false);
        }
        String realmGet$tax_period_start_date = object.realmGet$tax_period_start_date();
        if (realmGet$tax_period_start_date != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.taxPeriodStartDateColumn, rowIndex, realmGet$tax_period_start_date, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.taxPeriodStartDateColumn, rowIndex, false);
        }
        String realmGet$business_type = object.realmGet$business_type();
        if (realmGet$business_type != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.businessTypeColumn, rowIndex, realmGet$business_type, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.businessTypeColumn, rowIndex, false);
        }
        Boolean realmGet$onboarding_flow_completed = object.realmGet$onboarding_flow_completed();
        if (realmGet$onboarding_flow_completed != null) {
            Table.nativeSetBoolean(tableNativePtr, columnInfo.onboardingFlowCompletedColumn, rowIndex, realmGet$onboarding_flow_completed, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.onboardingFlowCompletedColumn, rowIndex, false);
        }
        String realmGet$locale = object.realmGet$locale();
        if (realmGet$locale != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.localeColumn, rowIndex, realmGet$locale, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.localeColumn, rowIndex, false);
        }

        RAbTests ab_testsObj = object.realmGet$ab_tests();
        if (ab_testsObj != null) {
            Long cacheab_tests = cache.get(ab_testsObj);
            if (cacheab_tests == null) {
                // Linked objects are written with insertOrUpdate too, so nested rows with matching
                // keys are also overwritten rather than rejected.
                cacheab_tests = RAbTestsRealmProxy.insertOrUpdate(realm, ab_testsObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.abTestsColumn, rowIndex, cacheab_tests, false);
        } else {
            Table.nativeNullifyLink(tableNativePtr, columnInfo.abTestsColumn, rowIndex);
        }

        // The list is cleared before filling, even when the object's list is null, so an update
        // with a null list leaves the row with no tags.
        OsList _tagsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.tagsColumn);
        _tagsOsList.removeAll();
        RealmList<RTag> _tagsList = object.realmGet$_tags();
        if (_tagsList != null) {
            for (RTag _tagsItem : _tagsList) {
                Long cacheItemIndex_tags = cache.get(_tagsItem);
                if (cacheItemIndex_tags == null) {
                    // Cache misses are written with RTagRealmProxy.insertOrUpdate, and each
                    // resulting row index is appended in order.
                    cacheItemIndex_tags = RTagRealmProxy.insertOrUpdate(realm, _tagsItem, cache);
                }
                _tagsOsList.addRow(cacheItemIndex_tags);
            }
        }

        // Subscriptions get the same clear-then-append treatment as tags, replacing whatever the
        // existing row linked to.
        OsList _subscriptionsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.subscriptionsColumn);
        _subscriptionsOsList.removeAll();
        RealmList<RPrimeSubscription> _subscriptionsList = object.realmGet$_subscriptions();
        if (_subscriptionsList != null) {
            for (RPrimeSubscription _subscriptionsItem : _subscriptionsList) {
                Long cacheItemIndex_subscriptions = cache.get(_subscriptionsItem);
                if (cacheItemIndex_subscriptions == null) {
                    cacheItemIndex_subscriptions = RPrimeSubscriptionRealmProxy.insertOrUpdate(realm, _subscriptionsItem, cache);
                }
                _subscriptionsOsList.addRow(cacheItemIndex_subscriptions);
            }
        }
        // Returns the row index, whether the row was created now or already existed.
        return rowIndex;
    }

    /**
     * Bulk form of insertOrUpdate: it skips objects already in cache, records same-path managed
     * objects without writing, and for each other object reuses or creates its row and overwrites
     * every column and list.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(RUser.class);
        long tableNativePtr = table.getNativePtr();
        RUserColumnInfo columnInfo = (RUserColumnInfo) realm.getSchema().getColumnInfo(RUser.class);
        long pkColumnIndex = table.getPrimaryKey();
        while (objects.hasNext()) {
            RUser object = (RUser) objects.next();
            if (cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getIndex());
                continue;
            }
            Long primaryKeyValue = object.realmGet$id();
            long rowIndex = -1L;
            if (primaryKeyValue != null) {
                rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, object.realmGet$id());
            }
            if (rowIndex == -1L) {
                // No duplicate check here; an existing row index is kept and its contents are
                // replaced below.
                rowIndex = OsObject.createRowWithPrimaryKey(table, object.realmGet$id());
            }
            cache.put(object, rowIndex);

            String realmGet$first_name = object.realmGet$first_name();
            if (realmGet$first_name != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.firstNameColumn, rowIndex, realmGet$first_name, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.firstNameColumn, rowIndex, false);
            }
            String realmGet$last_name = object.realmGet$last_name();
            if (realmGet$last_name != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.lastNameColumn, rowIndex, realmGet$last_name, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.lastNameColumn, rowIndex, false);
            }
            String realmGet$email = object.realmGet$email();
            if (realmGet$email != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.emailColumn, rowIndex, realmGet$email, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.emailColumn, rowIndex, false);
            }
            String realmGet$email_in = object.realmGet$email_in();
            if (realmGet$email_in != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.emailInColumn, rowIndex, realmGet$email_in, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.emailInColumn, rowIndex, false);
            }
            String realmGet$phone_number = object.realmGet$phone_number();
            if (realmGet$phone_number != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.phoneNumberColumn, rowIndex, realmGet$phone_number, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.phoneNumberColumn, rowIndex, false);
            }
            String realmGet$trading_name = object.realmGet$trading_name();
            if (realmGet$trading_name != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.tradingNameColumn, rowIndex, realmGet$trading_name, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.tradingNameColumn, rowIndex, false);
            }
            String realmGet$country = object.realmGet$country();
            if (realmGet$country != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.countryColumn, rowIndex, realmGet$country, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.countryColumn, rowIndex, false);
            }
            String realmGet$currency = object.realmGet$currency();
            if (realmGet$currency != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.currencyColumn, rowIndex, realmGet$currency, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.currencyColumn, rowIndex, false);
            }
            String realmGet$industry = object.realmGet$industry();
            if (realmGet$industry != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.industryColumn, rowIndex, realmGet$industry, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.industryColumn, rowIndex, false);
            }
            String realmGet$profession = object.realmGet$profession();
            if (realmGet$profession != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.professionColumn, rowIndex, realmGet$profession, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.professionColumn, rowIndex, false);
            }
            Boolean realmGet$vat_registered = object.realmGet$vat_registered();
            if (realmGet$vat_registered != null) {
                Table.nativeSetBoolean(tableNativePtr, columnInfo.vatRegisteredColumn, rowIndex, realmGet$vat_registered, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.vatRegisteredColumn, rowIndex, false);
            }
            String realmGet$avatar_url = object.realmGet$avatar_url();
            if (realmGet$avatar_url != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.avatarUrlColumn, rowIndex, realmGet$avatar_url, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.avatarUrlColumn, rowIndex, false);
            }
            Boolean realmGet$invalid = object.realmGet$invalid();
            if (realmGet$invalid != null) {
                Table.nativeSetBoolean(tableNativePtr, columnInfo.invalidColumn, rowIndex, realmGet$invalid, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.invalidColumn, rowIndex, false);
            }

            RAddress addressObj = object.realmGet$address();
            if (addressObj != null) {
                Long cacheaddress = cache.get(addressObj);
                if (cacheaddress == null) {
                    cacheaddress = RAddressRealmProxy.insertOrUpdate(realm, addressObj, cache);
                }
                Table.nativeSetLink(tableNativePtr, columnInfo.addressColumn, rowIndex, cacheaddress, false);
            } else {
                Table.nativeNullifyLink(tableNativePtr, columnInfo.addressColumn, rowIndex);
            }
            Boolean realmGet$new_sign_up = object.realmGet$new_sign_up();
            if (realmGet$new_sign_up != null) {
                Table.nativeSetBoolean(tableNativePtr, columnInfo.newSignUpColumn, rowIndex, realmGet$new_sign_up, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.newSignUpColumn, rowIndex, false);
            }
            Boolean realmGet$email_in_flow_completed = object.realmGet$email_in_flow_completed();
            if (realmGet$email_in_flow_completed != null) {
                Table.nativeSetBoolean(tableNativePtr, columnInfo.emailInFlowCompletedColumn, rowIndex, realmGet$email_in_flow_completed, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.emailInFlowCompletedColumn, rowIndex, false);
            }
            String realmGet$tax_period_start_date = object.realmGet$tax_period_start_date();
            if (realmGet$tax_period_start_date != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.taxPeriodStartDateColumn, rowIndex, realmGet$tax_period_start_date, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.taxPeriodStartDateColumn, rowIndex, false);
            }
            String realmGet$business_type = object.realmGet$business_type();
            if (realmGet$business_type != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.businessTypeColumn, rowIndex, realmGet$business_type, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.businessTypeColumn, rowIndex, false);
            }
            Boolean realmGet$onboarding_flow_completed = object.realmGet$onboarding_flow_completed();
            if (realmGet$onboarding_flow_completed != null) {
                Table.nativeSetBoolean(tableNativePtr, columnInfo.onboardingFlowCompletedColumn, rowIndex, realmGet$onboarding_flow_completed, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.onboardingFlowCompletedColumn, rowIndex, false);
            }
            String realmGet$locale = object.realmGet$locale();
            if (realmGet$locale != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.localeColumn, rowIndex, realmGet$locale, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.localeColumn, rowIndex, false);
            }

            RAbTests ab_testsObj = object.realmGet$ab_tests();
            if (ab_testsObj != null) {
                Long cacheab_tests = cache.get(ab_testsObj);
                if (cacheab_tests == null) {
                    cacheab_tests = RAbTestsRealmProxy.insertOrUpdate(realm, ab_testsObj, cache);
                }
                Table.nativeSetLink(tableNativePtr, columnInfo.abTestsColumn, rowIndex, cacheab_tests, false);
            } else {
                Table.nativeNullifyLink(tableNativePtr, columnInfo.abTestsColumn, rowIndex);
            }

            // The tags list is emptied first, so a batch update replaces the stored tags instead
            // of appending to them.
            OsList _tagsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.tagsColumn);
            _tagsOsList.removeAll();
            RealmList<RTag> _tagsList = object.realmGet$_tags();
            if (_tagsList != null) {
                for (RTag _tagsItem : _tagsList) {
                    Long cacheItemIndex_tags = cache.get(_tagsItem);
                    if (cacheItemIndex_tags == null) {
                        cacheItemIndex_tags = RTagRealmProxy.insertOrUpdate(realm, _tagsItem, cache);
                    }
                    _tagsOsList.addRow(cacheItemIndex_tags);
                }
            }

            // Same replacement for subscriptions: clear, then append each cached or newly upserted
            // row index.
            OsList _subscriptionsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.subscriptionsColumn);
            _subscriptionsOsList.removeAll();
            RealmList<RPrimeSubscription> _subscriptionsList = object.realmGet$_subscriptions();
            if (_subscriptionsList != null) {
                for (RPrimeSubscription _subscriptionsItem : _subscriptionsList) {
                    Long cacheItemIndex_subscriptions = cache.get(_subscriptionsItem);
                    if (cacheItemIndex_subscriptions == null) {
                        cacheItemIndex_subscriptions = RPrimeSubscriptionRealmProxy.insertOrUpdate(realm, _subscriptionsItem, cache);
                    }
                    _subscriptionsOsList.addRow(cacheItemIndex_subscriptions);
                }
            }
        }
    }

    /**
     * Builds an unmanaged RUser from a managed one, following links and lists down to maxDepth.
     * The cache maps each managed object to its copy and the shallowest depth it was copied at, so
     * shared objects are copied once.
     */
    public static RUser createDetachedCopy(RUser realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        // Beyond the depth limit, or for a null input, the result is null, which also ends the
        // recursion along each link.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        final CacheData<RealmModel> cachedObject = cache.get(realmObject);
        final RUser unmanagedObject;
        // The first visit creates the copy and caches it at this depth before any field is copied,
        // so a cycle back to this user returns the cached copy.
        if (cachedObject == null) {
            unmanagedObject = new RUser();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // An earlier copy made at the same or a shallower depth already reached at least as
            // far, so it is returned as is; for example, a copy cached at depth 1 is reused when
            // met again at depth 2.
            if (currentDepth >= cachedObject.minDepth) {
                return (RUser) cachedObject.object;
            }
            unmanagedObject = (RUser) cachedObject.object;
            // Met now at a shallower depth, for example 1 after 2, the same copy is refilled so it
            // reaches deeper, and the recorded depth is lowered to match.
            cachedObject.minDepth = currentDepth;
        }
        // Scalars are copied at every depth, so even an object at maxDepth carries all its own
        // values.
        unmanagedObject.realmSet$id(realmObject.realmGet$id());
        unmanagedObject.realmSet$first_name(realmObject.realmGet$first_name());
        unmanagedObject.realmSet$last_name(realmObject.realmGet$last_name());
        unmanagedObject.realmSet$email(realmObject.realmGet$email());
        unmanagedObject.realmSet$email_in(realmObject.realmGet$email_in());
        unmanagedObject.realmSet$phone_number(realmObject.realmGet$phone_number());
        unmanagedObject.realmSet$trading_name(realmObject.realmGet$trading_name());
        unmanagedObject.realmSet$country(realmObject.realmGet$country());
        unmanagedObject.realmSet$currency(realmObject.realmGet$currency());
        unmanagedObject.realmSet$industry(realmObject.realmGet$industry());
        unmanagedObject.realmSet$profession(realmObject.realmGet$profession());
        unmanagedObject.realmSet$vat_registered(realmObject.realmGet$vat_registered());
        unmanagedObject.realmSet$avatar_url(realmObject.realmGet$avatar_url());
        unmanagedObject.realmSet$invalid(realmObject.realmGet$invalid());
        // Deep copy of address
        unmanagedObject.realmSet$address(RAddressRealmProxy.createDetachedCopy(realmObject.realmGet$address(), currentDepth + 1, maxDepth, cache));
        // The address was copied at currentDepth + 1; with currentDepth 0 and maxDepth 1 it gets
        // its own fields, but anything it links to is one level past the limit.
        unmanagedObject.realmSet$new_sign_up(realmObject.realmGet$new_sign_up());
        unmanagedObject.realmSet$email_in_flow_completed(realmObject.realmGet$email_in_flow_completed());
        unmanagedObject.realmSet$tax_period_start_date(realmObject.realmGet$tax_period_start_date());
        unmanagedObject.realmSet$business_type(realmObject.realmGet$business_type());
        unmanagedObject.realmSet$onboarding_flow_completed(realmObject.realmGet$onboarding_flow_completed());
        unmanagedObject.realmSet$locale(realmObject.realmGet$locale());
        // Deep copy of ab_tests
        unmanagedObject.realmSet$ab_tests(RAbTestsRealmProxy.createDetachedCopy(realmObject.realmGet$ab_tests(), currentDepth + 1, maxDepth, cache));

        // At the depth limit the lists are set to null instead of being copied, so for maxDepth 0
        // the top-level copy has no _tags or _subscriptions.
        if (currentDepth == maxDepth) {
            unmanagedObject.realmSet$_tags(null);
        } else {
            // Below the limit, a new unmanaged list is attached first and then filled with
            // detached copies of each tag made one level deeper, in the original order.
            final RealmList<RTag> managed_tagsRealmList = realmObject.realmGet$_tags();
            final RealmList<RTag> unmanaged_tagsRealmList = new RealmList<RTag>();
            unmanagedObject.realmSet$_tags(unmanaged_tagsRealmList);
            // For example, with currentDepth 0 and maxDepth 2, the tags are copied at depth 1, and
            // their own links at depth 2.
            int nextDepth = currentDepth + 1;
            int size = managed_tagsRealmList.size();
            for (int i = 0; i < size; i++) {
                RTag item = RTagRealmProxy.createDetachedCopy(managed_tagsRealmList.get(i), nextDepth, maxDepth, cache);
                unmanaged_tagsRealmList.add(item);
            }
        }

        if (currentDepth == maxDepth) {
            unmanagedObject.realmSet$_subscriptions(null);
        } else {
            // Subscriptions follow the tags rule: an unmanaged list of detached copies made one
            // level deeper, or null at the depth limit.
            final RealmList<RPrimeSubscription> managed_subscriptionsRealmList = realmObject.realmGet$_subscriptions();
            final RealmList<RPrimeSubscription> unmanaged_subscriptionsRealmList = new RealmList<RPrimeSubscription>();
            unmanagedObject.realmSet$_subscriptions(unmanaged_subscriptionsRealmList);
            int nextDepth = currentDepth + 1;
            int size = managed_subscriptionsRealmList.size();
            for (int i = 0; i < size; i++) {
                RPrimeSubscription item = RPrimeSubscriptionRealmProxy.createDetachedCopy(managed_subscriptionsRealmList.get(i), nextDepth, maxDepth, cache);
                unmanaged_subscriptionsRealmList.add(item);
            }
        }

        // The returned object is the same instance stored in cache for realmObject.
        return unmanagedObject;
    }

    /**
     * Overwrites every non-key field of the managed realmObject with newObject's values; the key
     * stays as it is. Links and list elements are resolved through cache or copyOrUpdate with
     * update forced to true.
     */
    public static RUser update(Realm realm, RUser realmObject, RUser newObject, Map<RealmModel, RealmObjectProxy> cache) {
        // Each setter here takes the managed branch, so a null in newObject clears the stored
        // value rather than leaving it.
        realmObject.realmSet$first_name(newObject.realmGet$first_name());
        realmObject.realmSet$last_name(newObject.realmGet$last_name());
        realmObject.realmSet$email(newObject.realmGet$email());
        realmObject.realmSet$email_in(newObject.realmGet$email_in());
        realmObject.realmSet$phone_number(newObject.realmGet$phone_number());
        realmObject.realmSet$trading_name(newObject.realmGet$trading_name());
        realmObject.realmSet$country(newObject.realmGet$country());
        realmObject.realmSet$currency(newObject.realmGet$currency());
        realmObject.realmSet$industry(newObject.realmGet$industry());
        realmObject.realmSet$profession(newObject.realmGet$profession());
        realmObject.realmSet$vat_registered(newObject.realmGet$vat_registered());
        realmObject.realmSet$avatar_url(newObject.realmGet$avatar_url());
        realmObject.realmSet$invalid(newObject.realmGet$invalid());
        // A null address clears the link, a cached counterpart is linked directly, and otherwise
        // the address is copied or updated with update set to true.
        RAddress addressObj = newObject.realmGet$address();
        if (addressObj == null) {
            realmObject.realmSet$address(null);
        } else {
            RAddress cacheaddress = (RAddress) cache.get(addressObj);
            if (cacheaddress != null) {
                realmObject.realmSet$address(cacheaddress);
            } else {
                // update is passed as true, unlike copy, which passes its own flag, so nested
                // objects with existing keys are overwritten too.
                realmObject.realmSet$address(RAddressRealmProxy.copyOrUpdate(realm, addressObj, true, cache));
            }
        }
        realmObject.realmSet$new_sign_up(newObject.realmGet$new_sign_up());
        realmObject.realmSet$email_in_flow_completed(newObject.realmGet$email_in_flow_completed());
        realmObject.realmSet$tax_period_start_date(newObject.realmGet$tax_period_start_date());
        realmObject.realmSet$business_type(newObject.realmGet$business_type());
        realmObject.realmSet$onboarding_flow_completed(newObject.realmGet$onboarding_flow_completed());
        realmObject.realmSet$locale(newObject.realmGet$locale());
        RAbTests ab_testsObj = newObject.realmGet$ab_tests();
        if (ab_testsObj == null) {
            realmObject.realmSet$ab_tests(null);
        } else {
            RAbTests cacheab_tests = (RAbTests) cache.get(ab_testsObj);
            if (cacheab_tests != null) {
                realmObject.realmSet$ab_tests(cacheab_tests);
            } else {
                realmObject.realmSet$ab_tests(RAbTestsRealmProxy.copyOrUpdate(realm, ab_testsObj, true, cache));
            }
        }
        // Both lists are read before clearing, because the managed list has to be emptied even
        // when newObject's list is null.
        RealmList<RTag> _tagsList = newObject.realmGet$_tags();
        RealmList<RTag> _tagsRealmList = realmObject.realmGet$_tags();
        // Clearing first makes the result replace the old tags: after the update the list holds
        // exactly newObject's tags in order, or none when that list is null.
        _tagsRealmList.clear();
        if (_tagsList != null) {
            for (int i = 0; i < _tagsList.size(); i++) {
                RTag _tagsItem = _tagsList.get(i);
                RTag cache_tags = (RTag) cache.get(_tagsItem);
                if (cache_tags != null) {
                    _tagsRealmList.add(cache_tags);
                } else {
                    // Tags not yet handled in this run are copied or updated by key through
                    // RTagRealmProxy with update true, then appended.
                    _tagsRealmList.add(RTagRealmProxy.copyOrUpdate(realm, _tagsItem, true, cache));
                }
            }
        }
        RealmList<RPrimeSubscription> _subscriptionsList = newObject.realmGet$_subscriptions();
        RealmList<RPrimeSubscription> _subscriptionsRealmList = realmObject.realmGet$_subscriptions();
        // Subscriptions are replaced the same way: cleared unconditionally, then refilled from
        // newObject's list if there is one.
        _subscriptionsRealmList.clear();
        if (_subscriptionsList != null) {
            for (int i = 0; i < _subscriptionsList.size(); i++) {
                RPrimeSubscription _subscriptionsItem = _subscriptionsList.get(i);
                RPrimeSubscription cache_subscriptions = (RPrimeSubscription) cache.get(_subscriptionsItem);
                if (cache_subscriptions != null) {
                    _subscriptionsRealmList.add(cache_subscriptions);
                } else {
                    _subscriptionsRealmList.add(RPrimeSubscriptionRealmProxy.copyOrUpdate(realm, _subscriptionsItem, true, cache));
                }
            }
        }
        // Returns the same managed instance that was passed in, now holding newObject's values.
        return realmObject;
    }
}
