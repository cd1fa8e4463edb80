package io.onetap.kit.data.model;

import io.onetap.kit.data.store.Observable;
import io.onetap.kit.data.store.Queryable;

import java.util.Date;

/**
 * Subscription state. isPrime tells premium from free, and the expiration date belongs to the
 * premium subscription.
 */
public interface SubscriptionInfo extends Queryable, Observable<SubscriptionInfo> {
    /**
     * @return The expiration date of the premium subscription.
     */
    Date getExpirationDate();

    /**
     * @return The name of the subscription plan.
     */
    String getSubscriptionName();

    /**
     * @return Whether their subscription is a premium subscription or a free subscription.
     */
    boolean isPrime();
}
