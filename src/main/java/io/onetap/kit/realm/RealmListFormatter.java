/*
 * format ignores both arguments and returns a new empty RealmList on every call; unformat always
 * returns null.
 */
package io.onetap.kit.realm;

import io.onetap.kit.json.JsonException;
import io.onetap.kit.json.formatter.JsonSchemaFormatter;
import io.realm.RealmList;

/**
 * formatter for realm lists
 */
public class RealmListFormatter implements JsonSchemaFormatter {

    @Override
    public Object format(String target, Object source) throws JsonException {
        return new RealmList();
    }

    @Override
    public Object unformat(String target, Object source) throws JsonException {
        return null;
    }
}
