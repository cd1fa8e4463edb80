/*
 * Keys a tag by its numeric id written as decimal text; provideResult parses it back with
 * Long.parseLong, so non-numeric text throws NumberFormatException.
 */
package io.onetap.kit.realm.result;

import androidx.annotation.Nullable;

import io.onetap.kit.realm.model.RTag;

public class TagResultProvider extends RealmResultProvider<RTag> {
    @Override public String convertResult(RTag value) {
        return String.valueOf(value.getId());
    }

    @Nullable @Override public RTag provideResult(String value) throws Throwable {
        return getRealm().where(RTag.class).equalTo("id", Long.parseLong(value)).findFirst();
    }
}
