/*
 * Realm model for an accountant: a code, logo URL, name, type and a list of contacts, exposed
 * through the Accountant interface. All getters and setters go through realmGet$/realmSet$
 * accessors rather than the fields directly. equals and hashCode compare the same five values, and
 * toJson turns the record, including each contact's email and default flag, into a JSON string.
 */
package io.onetap.kit.realm.model;

import android.net.Uri;

import androidx.annotation.Nullable;

import io.onetap.kit.data.model.Accountant;
import io.onetap.kit.json.JsonArray;
import io.onetap.kit.json.JsonException;
import io.onetap.kit.json.JsonObject;
import io.realm.RAccountantRealmProxyInterface;
import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.Index;

import java.util.List;
import java.util.Objects;

import rx.Observable;

public class RAccountant extends RealmObject implements Accountant, RAccountantRealmProxyInterface {
    /**
     * Indexes code so that queries filtering on it can use the index.
     */
    @Index
    public String code;
    public String logo_url;
    public String name;
    public String type;
    public RealmList<RAccountantContact> contacts;

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        RAccountant that = (RAccountant) o;
        // The ternary yields false as soon as any of the five values differs and true only when
        // all of them match; contacts are compared as whole lists with Objects.equals.
        return
                !Objects.equals(this.realmGet$code(), that.realmGet$code()) ||
                !Objects.equals(this.realmGet$logo_url(), that.realmGet$logo_url()) ||
                !Objects.equals(this.realmGet$name(), that.realmGet$name()) ||
                !Objects.equals(this.realmGet$type(), that.realmGet$type()) ||
                !Objects.equals(this.realmGet$contacts(), that.realmGet$contacts()) ? false : true;
    }

    @Override
    public String getCode() {
        return realmGet$code();
    }

    @Nullable
    @Override
    public List<RAccountantContact> getContacts() {
        return realmGet$contacts();
    }

    @Override
    public Uri getImageUrl() {
        // A null logo URL gives a null Uri instead of being parsed, so callers must handle a
        // missing image.
        return realmGet$logo_url() != null ? Uri.parse(realmGet$logo_url()) : null;
    }

    public String getLogo_url() {
        return realmGet$logo_url();
    }

    @Override
    public String getName() {
        return realmGet$name();
    }

    @Override
    public String getType() {
        return realmGet$type();
    }

    @Override
    public int hashCode() {
        // Hashes the same five values that equals compares, so equal accountants get equal hashes.
        return Objects.hash(realmGet$code(), realmGet$logo_url(), realmGet$name(), realmGet$type(), realmGet$contacts());
    }

    @Override
    public Observable<Accountant> observe() {
        // Wraps this record with RealmObject.asObservable so subscribers receive it as an
        // Accountant stream.
        return RealmObject.asObservable(this);
    }

    public void setCode(String code) {
        realmSet$code(code);
    }

    public void setContacts(RealmList<RAccountantContact> contacts) {
        realmSet$contacts(contacts);
    }

    public void setLogo_url(String logo_url) {
        realmSet$logo_url(logo_url);
    }

    public void setName(String name) {
        realmSet$name(name);
    }

    public void setType(String type) {
        realmSet$type(type);
    }

    @Override
    public String realmGet$code() {
        return code;
    }

    @Override
    public RealmList realmGet$contacts() {
        return contacts;
    }

    @Override
    public String realmGet$logo_url() {
        return logo_url;
    }

    @Override
    public String realmGet$name() {
        return name;
    }

    @Override
    public String realmGet$type() {
        return type;
    }

    @Override
    public void realmSet$code(String code) {
        this.code = code;
    }

    @Override
    public void realmSet$contacts(RealmList contacts) {
        this.contacts = contacts;
    }

    @Override
    public void realmSet$logo_url(String logo_url) {
        this.logo_url = logo_url;
    }

    @Override
    public void realmSet$name(String name) {
        this.name = name;
    }

    @Override
    public void realmSet$type(String type) {
        this.type = type;
    }

    @Override
    public String toJson() {
        JsonObject object = new JsonObject();
        try {
            object.put("code", getCode());
            object.put("logo_url", realmGet$logo_url());
            object.put("name", getName());
            object.put("type", getType());

            JsonArray contacts = new JsonArray();
            // The null check sits in the loop condition, so a missing contacts list yields an
            // empty JSON array instead of throwing. With two contacts, the loop runs for i equal
            // to 0 and 1.
            for (int i = 0; realmGet$contacts() != null && i < realmGet$contacts().size(); i++) {
                JsonObject contact = new JsonObject();
                contact.put("email", ((RAccountantContact) realmGet$contacts().get(i)).getEmail());
                contact.put("is_default", ((RAccountantContact) realmGet$contacts().get(i)).realmGet$is_default());
                contacts.put(contact);
            }

            object.put("contacts", contacts);
        } catch (JsonException e) {
            // A JsonException is only printed, and the object built so far is still returned as a
            // string.
            e.printStackTrace();
        }

        return object.toString();
    }
}
