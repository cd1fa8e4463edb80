/*
 * Provider for calls that have no result: both directions ignore their input and return null.
 */
package io.onetap.kit.realm.result;

import androidx.annotation.Nullable;

public class VoidResultProvider implements ResultProvider<Void> {
    @Override public String convertResult(Void value) {
        return null;
    }

    @Nullable @Override public Void provideResult(String value) throws Throwable {
        return null;
    }
}
