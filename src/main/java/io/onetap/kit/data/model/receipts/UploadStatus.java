/*
 * Observable upload state of a receipt with an int progress value; STATUS names the stored field
 * holding the raw status string.
 */
package io.onetap.kit.data.model.receipts;

import io.onetap.kit.data.store.Observable;
import io.onetap.kit.data.store.Queryable;

public interface UploadStatus extends Queryable, Observable<UploadStatus> {

	String STATUS = "internal_status";

	Status getStatus();

	int getProgress();

	Receipt getReceipt();

	enum Status {

		WAITING("waiting"),
		UPLOADING("uploading"),
		UPLOADED("uploaded"),
		ERROR("error"),
		UPDATING("updating");

		public String value;

		Status(String value) {
			this.value = value;
		}

		/**
		 * Four strings map to their own constants; "error" and any unknown string map to ERROR. A
		 * null value throws NullPointerException from the string switch.
		 */
		public static Status fromString(String value) {
			switch (value) {
				case "uploading": return UPLOADING;
				case "uploaded": return UPLOADED;
				case "waiting": return WAITING;
				case "updating": return UPDATING;
				default: return ERROR;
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
