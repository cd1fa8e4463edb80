/*
 * Observable processing state of a receipt; STATUS names the stored field holding the raw status
 * string.
 */
package io.onetap.kit.data.model.receipts;

import io.onetap.kit.data.store.Observable;
import io.realm.RealmModel;

public interface ProcessingStatus extends RealmModel, Observable<ProcessingStatus> {

	String STATUS = "internal_status";

	Status getStatus();

	Receipt getReceipt();

	enum Status {

		SUCCESS("success"),
		IN_PROCESSING("in_processing"),
		FAILURE("failure");

		public String value;

		Status(String value) {
			this.value = value;
		}

		/**
		 * Only "success" and "failure" map to their own values; "in_processing" and any unknown
		 * string map to IN_PROCESSING. A null value throws NullPointerException from the string
		 * switch.
		 */
		public static Status fromString(String value) {
			switch (value) {
		       	case "success": return SUCCESS;
		        case "failure": return FAILURE;
				default: return IN_PROCESSING;
		    }
		}

		/**
		 * Returns the wire string, so fromString(s.toString()) round-trips each constant.
		 */
		@Override
		public String toString() {
			return this.value;
		}
	}

}
