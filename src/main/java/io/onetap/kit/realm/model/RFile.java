/*
 * Describes a stored file by its content type and two URL strings, keyed by a uuid, and exposes
 * the URLs as android Uri values through the File interface. Only uuid, content_type, _url and
 * _thumb_url are persisted. The Uri getters parse the stored strings on each call, and the Uri
 * setters convert back with toString. The @Ignore fields data, url and thumb_url live only on the
 * Java object and are never written to Realm, yet they take part in equals and hashCode.
 */
package io.onetap.kit.realm.model;

import android.net.Uri;

import io.onetap.kit.data.model.receipts.File;
import io.onetap.kit.realm.annotations.Default;
import io.onetap.kit.realm.annotations.Unique;
import io.onetap.kit.realm.defaultvalue.UuidProvider;
import io.realm.RFileRealmProxyInterface;
import io.realm.RealmObject;
import io.realm.annotations.Ignore;
import io.realm.annotations.PrimaryKey;
import io.realm.internal.RealmObjectProxy;

import java.util.Objects;

import rx.Observable;

@SuppressWarnings("unused")
public class RFile extends RealmObject implements File, RFileRealmProxyInterface {

    /**
     * Primary key, so a Realm table cannot hold two RFile rows with the same uuid.
     */
    @PrimaryKey
    @Default(provider = UuidProvider.class)
    public String uuid;
    /**
     * Not persisted by Realm: it is set and read only on this Java instance and is lost when the
     * object is read again from the database.
     */
    @Ignore
    public String data;
    public String content_type;
    @Unique
    public String _url;
    public String _thumb_url;
    /**
     * Not persisted, and not read by getUrl, which parses _url instead.
     */
    @Ignore
    public Uri url;
    @Ignore
    public Uri thumb_url;

    public RFile() {
        // Managed proxies need their Realm context set up on creation
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    @Override
    public Observable<File> observe() {
        //noinspection unchecked,CastCanBeRemovedNarrowingVariableType
        return (Observable<File>) (Observable<? extends File>)
                RealmObject.asObservable(this);
    }

    public String getUuid() {
        return realmGet$uuid();
    }

    public void setUuid(String uuid) {
        realmSet$uuid(uuid);
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    public String getContent_type() {
        return realmGet$content_type();
    }

    public void setContent_type(String content_type) {
        realmSet$content_type(content_type);
    }

    @Override
    public String getContentType() {
        return getContent_type();
    }

    public String get_url() {
        return realmGet$_url();
    }

    public void set_url(String _url) {
        realmSet$_url(_url);
    }

    public String get_thumb_url() {
        return realmGet$_thumb_url();
    }

    public void set_thumb_url(String _thumb_url) {
        realmSet$_thumb_url(_thumb_url);
    }

    /**
     * Parses the stored _url string on each call; a null string yields null rather than an empty
     * Uri.
     */
    @Override
    public Uri getUrl() {
        String url = get_url();
        if (url == null) {
            return null;
        } else {
            return Uri.parse(url);
        }
    }

    @Override
    public Uri getThumbUrl() {
        return getThumb_url();
    }

    /**
     * Stores url.toString() in _url, the column that getUrl reads; a null Uri stores null.
     */
    public void setUrl(Uri url) {
        set_url(url == null ? null : url.toString());
    }

    public void setThumb_url(Uri thumb_url) {
        set_thumb_url(thumb_url == null ? null : thumb_url.toString());
    }

    /**
     * Same parse-or-null logic as getUrl, applied to _thumb_url; getThumbUrl forwards here.
     */
    public Uri getThumb_url() {
        String thumbUrl = get_thumb_url();
        if (thumbUrl == null) {
            return null;
        } else {
            return Uri.parse(thumbUrl);
        }
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        RFile rFile = (RFile) o;
        // Mixes persisted columns with the three ignored in-memory fields, so a freshly loaded
        // copy and an instance whose data was set in memory compare unequal even when their stored
        // columns match.
        return Objects.equals(realmGet$uuid(), rFile.realmGet$uuid()) &&
                Objects.equals(realmGet$_url(), rFile.realmGet$_url()) &&
                Objects.equals(realmGet$_thumb_url(), rFile.realmGet$_thumb_url()) &&
                Objects.equals(realmGet$content_type(), rFile.realmGet$content_type()) &&
                Objects.equals(data, rFile.data) &&
                Objects.equals(url, rFile.url) &&
                Objects.equals(thumb_url, rFile.thumb_url);
    }

    @Override
    public int hashCode() {
        return Objects.hash(realmGet$uuid(), realmGet$_url(), realmGet$_thumb_url(), realmGet$content_type(), data, url,
                thumb_url);
    }

    @Override
    public String realmGet$_thumb_url() {
        return _thumb_url;
    }

    @Override
    public String realmGet$_url() {
        return _url;
    }

    @Override
    public String realmGet$content_type() {
        return content_type;
    }

    @Override
    public String realmGet$uuid() {
        return uuid;
    }

    @Override
    public void realmSet$_thumb_url(String _thumb_url) {
        this._thumb_url = _thumb_url;
    }

    @Override
    public void realmSet$_url(String _url) {
        this._url = _url;
    }

    @Override
    public void realmSet$content_type(String content_type) {
        this.content_type = content_type;
    }

    @Override
    public void realmSet$uuid(String uuid) {
        this.uuid = uuid;
    }
}
