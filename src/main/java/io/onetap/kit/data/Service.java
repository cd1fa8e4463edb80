package io.onetap.kit.data;

import io.onetap.kit.data.model.User;
import io.onetap.kit.json.JsonObject;

import rx.Observable;

/**
 * This interface represents the updates that this service provides.
 */
public interface Service {

    /**
     * A parsing rx#Operator for a logged in User from json.
     *
     * @see User
     */
    Observable.Operator<User, JsonObject> login();

    /**
     * A parsing rx#Operator for a created User from json.
     *
     * @see User
     */
    Observable.Operator<User, JsonObject> signUp();
}
