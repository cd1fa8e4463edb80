/*
 * Stores one saving entry in Realm, with amount, text, currency and an image URL, and exposes it
 * as a Saving. The URL is persisted only as the string _image_url. The Uri accessors convert on
 * each call: reads parse that string, and writes store the Uri's string form.
 */
package io.onetap.kit.realm.model;

import android.net.Uri;

import io.onetap.kit.data.model.receipts.Saving;
import io.realm.RealmObject;
import io.realm.annotations.Ignore;

import java.util.Objects;

import rx.Observable;

public class RSaving extends RealmObject implements Saving {

    public String amount;
    public String text;
    public String currency;
    public String _image_url;
    @Ignore
    public Uri image_url;

    public RSaving() {
    }

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public String get_image_url() {
        return _image_url;
    }

    public void set_image_url(String _image_url) {
        this._image_url = _image_url;
    }

    public Uri getImage_url() {
        String vImageUrl = get_image_url();
        // A null stored string stays null, and any other value is parsed into a new Uri on every
        // call.
        return vImageUrl == null ? null : Uri.parse(vImageUrl);
    }

    @Override
    public Uri getImageUrl() {
        return getImage_url();
    }

    public void setImage_url(Uri image_url) {
        // The argument must be non-null; only its string form is stored, and the ignored image_url
        // field is left as it was.
        set_image_url(image_url.toString());
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        RSaving saving = (RSaving) o;
        // Compares the persisted fields plus the ignored image_url field.
        return Objects.equals(amount, saving.amount) &&
                Objects.equals(currency, saving.currency) &&
                Objects.equals(text, saving.text) &&
                Objects.equals(_image_url, saving._image_url) &&
                Objects.equals(image_url, saving.image_url);
    }

    @Override
    public int hashCode() {
        return Objects.hash(amount, currency, text, _image_url, image_url);
    }

    @Override
    public Observable<Saving> observe() {
        return asObservable(this);
    }
}
