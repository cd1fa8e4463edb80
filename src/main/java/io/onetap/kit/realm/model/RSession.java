/*
 * Stores an authentication session in Realm, keyed by its access token, together with its expiry,
 * its cross-app and refresh tokens, its user and an integer state. The Session interface getters
 * delegate to the snake_case accessors. getAuthorizationToken builds the header value from the
 * access token.
 */
package io.onetap.kit.realm.model;

import io.onetap.kit.data.model.Session;
import io.onetap.kit.realm.annotations.Unique;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.util.Date;
import java.util.Locale;

import rx.Observable;

public class RSession extends RealmObject implements Session {

    /**
     * Codes for the state field; VALID is 0, the default value of an int, so a session whose state
     * is never set reads as VALID.
     */
    public static final int VALID = 0;
    public static final int EXPIRED = 1;
    public static final int INVALID = 2;
    public static final int REFRESHED = 3;

    /**
     * Primary key and unique, so each access token maps to at most one stored session.
     */
    @PrimaryKey
    @Unique
    public String access_token;
    public Date expires_at;
    public String cross_app_token;
    public String refresh_token;
    public RUser user;
    /**
     * Holds one of the four constants above, although the setter accepts any int.
     */
    public int state;

    public RSession() {
    }

    @Override
    public String getAccessToken() {
        return getAccess_token();
    }

    public String getAuthorizationToken() {
        // With token "abc" this returns "Token token=abc". Locale.ENGLISH fixes the formatting
        // locale, and a null token gives "Token token=null".
        return String.format(Locale.ENGLISH, "Token token=%s", getAccess_token());
    }

    @Override
    public String getCrossAppToken() {
        return getCross_app_token();
    }

    @Override
    public String getRefreshToken() {
        return getRefresh_token();
    }

    public RUser getUser() {
        return user;
    }

    public void setUser(RUser user) {
        this.user = user;
    }

    public Date getExpires_at() {
        return expires_at;
    }

    public void setExpires_at(Date expires_at) {
        this.expires_at = expires_at;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public String getCross_app_token() {
        return cross_app_token;
    }

    public void setCross_app_token(String cross_app_token) {
        this.cross_app_token = cross_app_token;
    }

    public String getRefresh_token() {
        return refresh_token;
    }

    public void setRefresh_token(String refresh_token) {
        this.refresh_token = refresh_token;
    }

    public String getAccess_token() {
        return access_token;
    }

    public void setAccess_token(String access_token) {
        this.access_token = access_token;
    }

    @Override
    public Observable<Session> observe() {
        // Emits this session through asObservable, typed as Session.
        return asObservable(this);
    }
}
