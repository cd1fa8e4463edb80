package io.onetap.kit.data.model;

import io.onetap.kit.data.store.Observable;
import io.onetap.kit.data.store.Queryable;

/**
 * Holds the session tokens. The refresh token can be sent as a RefreshTokenCredential.
 */
public interface Session extends Queryable, Observable<Session> {

    /**
     * @return The cross app token that can be used to authenticate with another app.
     */
    String getCrossAppToken();

    /**
     * @return The access token used for api calls.
     */
    String getAccessToken();

    String getRefreshToken();

}
