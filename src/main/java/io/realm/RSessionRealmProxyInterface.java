/*
 * Declares realmGet$ and realmSet$ accessor pairs for a session's six values: access and refresh
 * tokens, an expiry date, a linked RUser, an int state and a cross-app token. Each getter has a
 * setter of the same type.
 */
package io.realm;

import io.onetap.kit.realm.model.RUser;

import java.util.Date;

public interface RSessionRealmProxyInterface {
    public String realmGet$access_token();
    public String realmGet$refresh_token();
    public Date realmGet$expires_at();
    public RUser realmGet$user();
    public int realmGet$state();
    public String realmGet$cross_app_token();
    public void realmSet$access_token(String value);
    public void realmSet$refresh_token(String value);
    public void realmSet$expires_at(Date value);
    public void realmSet$user(RUser value);
    public void realmSet$state(int value);
    public void realmSet$cross_app_token(String value);
}
