/*
 * Realm object implementing LocaleInfo with a uuid key and a VAT name. getVatName forwards to
 * getVat_name, and equals and hashCode both work over the same two fields.
 */
package io.onetap.kit.realm.model;

import io.onetap.kit.data.model.receipts.LocaleInfo;
import io.onetap.kit.realm.annotations.Default;
import io.onetap.kit.realm.annotations.Unique;
import io.onetap.kit.realm.defaultvalue.UuidProvider;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.util.Objects;

import rx.Observable;

public class RLocaleInfo extends RealmObject implements LocaleInfo {

    @PrimaryKey
    @Unique
    @Default(provider = UuidProvider.class)
    public String uuid;
    public String vat_name;

    @Override
    public Observable<LocaleInfo> observe() {
        return asObservable(this);
    }

    @Override
    public String getUuid() {
        return uuid;
    }

    @Override
    public String getVatName() {
        return getVat_name();
    }

    public String getVat_name() {
        return vat_name;
    }

    public RLocaleInfo() {
    }

    public void setVat_name(String vatNumberName) {
        this.vat_name = vatNumberName;
    }

    public void setUuid(String localeInfoUuid) {
        this.uuid = localeInfoUuid;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;

        if (o == null || getClass() != o.getClass())
            return false;

        RLocaleInfo that = (RLocaleInfo) o;
        // True only when both uuid and vat_name match, with two nulls counting as equal; objects
        // of a subclass never match because of the getClass check.
        return !(
            !Objects.equals(this.uuid, that.uuid)
            || !Objects.equals(this.vat_name, that.vat_name)
        );
    }

    @Override
    public int hashCode() {
        // Hashes the same two fields that equals compares, so equal objects get equal hashes.
        return Objects.hash(
            uuid,
            vat_name
        );
    }

}
