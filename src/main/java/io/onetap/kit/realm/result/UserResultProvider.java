/*
 * Stores a user as its numeric id in decimal and reloads the first RUser with that id; text that
 * is not a long throws NumberFormatException.
 */
package io.onetap.kit.realm.result;

import androidx.annotation.Nullable;

import io.onetap.kit.data.model.User;
import io.onetap.kit.realm.model.RUser;

public class UserResultProvider extends RealmResultProvider<User> {
    @Override public String convertResult(User value) {
        return String.valueOf(value.getId());
    }

    @Nullable @Override public User provideResult(String value) throws Throwable {
        return getRealm().where(RUser.class).equalTo("id", Long.parseLong(value)).findFirst();
    }
}
