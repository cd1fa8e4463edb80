/*
 * Two-way contract that turns a value into a string and back.
 */
package io.onetap.kit.realm.result;

import androidx.annotation.Nullable;

public interface ResultProvider<T> {
    String convertResult(T value);
    @Nullable
    T provideResult(String value) throws Throwable;
}
