package io.onetap.app.receipts.uk.messaging;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * Helper class for increment ID used to identify notifications when displaying them.
 */

public final class NotificationId {

    public static final AtomicInteger counter = new AtomicInteger(0);

    public static int getID() {
        // Shared by the whole process and starts at 1, so each call gives a new ID.
        return counter.incrementAndGet();
    }
}
