/*
 * Binds a single EditCache for the whole graph, created with its no-argument constructor.
 */
package io.onetap.app.receipts.uk.inject.module;

import dagger.Provides;

import io.onetap.app.receipts.uk.edit.EditCache;

import javax.inject.Singleton;

@dagger.Module
public class CacheModule {

    @Singleton
    @Provides
    public EditCache providesEditCache() {
        return new EditCache();
    }
}
