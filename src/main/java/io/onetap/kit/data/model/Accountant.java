/*
 * Queryable, observable accountant model exposing contacts, image URI, code, name, a type string
 * and a JSON form.
 */
package io.onetap.kit.data.model;

import android.net.Uri;

import androidx.annotation.Nullable;

import io.onetap.kit.data.store.Observable;
import io.onetap.kit.data.store.Queryable;

import java.util.List;

/**
 * The public interface for an accountant.
 */
public interface Accountant extends Queryable, Observable<Accountant> {

    // Accountant types
    String RBA = "rba_accountant";
    String LEAD = "accountant_lead";

    /**
     * The type parameter lets callers receive the list as a specific contact subtype; the result
     * may be null.
     */
    @Nullable
    <T extends AccountantContact> List<T> getContacts();

    Uri getImageUrl();

    String getCode();

    String getName();

    String getType();

    String toJson();
}
