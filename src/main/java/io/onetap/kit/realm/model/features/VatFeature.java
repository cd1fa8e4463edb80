/*
 * Contract for VAT settings: a registration flag plus a three-valued field State.
 */
package io.onetap.kit.realm.model.features;

import androidx.annotation.NonNull;

public interface VatFeature {
    enum State {
        HIDDEN, READ_ONLY, EDITABLE;

        /**
         * Only exact lowercase "read_only" and "editable" match; any other text, such as
         * "EDITABLE", yields HIDDEN. The argument must not be null.
         */
        public static State fromString(@NonNull String value) {
            if (value.equals("read_only")) {
                return READ_ONLY;
            }
            if (value.equals("editable")) {
                return EDITABLE;
            }
            return HIDDEN;
        }
    }

    boolean isVatRegisteredEnabled();

    State getState();
}
