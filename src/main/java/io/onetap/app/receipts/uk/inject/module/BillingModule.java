/*
 * Tells the graph to build a BillingManager as a DefaultBillingManager from the injected Context
 * and OneTapKit, scoped to an activity.
 */
package io.onetap.app.receipts.uk.inject.module;

import android.content.Context;

import dagger.Provides;

import io.onetap.app.receipts.uk.billing.BillingManager;
import io.onetap.app.receipts.uk.billing.DefaultBillingManager;
import io.onetap.app.receipts.uk.inject.Scopes;
import io.onetap.kit.OneTapKit;

@dagger.Module
public class BillingModule {

    @Scopes.ActivityScoped
    @Provides
    public BillingManager providesBillingManager(Context context, OneTapKit kit) {
        // A fresh DefaultBillingManager is made on each call; sharing within an activity comes
        // from the scope annotation, not from this method.
        return new DefaultBillingManager(context, kit);
    }
}
