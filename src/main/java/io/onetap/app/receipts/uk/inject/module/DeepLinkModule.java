/*
 * Declares how the graph builds a LinkProcessor: a DefaultLinkProcessor that receives six injected
 * collaborators for users, data, preferences, resources, navigation and tracking.
 */
package io.onetap.app.receipts.uk.inject.module;

import dagger.Provides;

import io.onetap.app.receipts.uk.analytics.Tracker;
import io.onetap.app.receipts.uk.deeplinks.DefaultLinkProcessor;
import io.onetap.app.receipts.uk.deeplinks.LinkProcessor;
import io.onetap.app.receipts.uk.navigation.Navigator;
import io.onetap.app.receipts.uk.pref.Preferences;
import io.onetap.app.receipts.uk.presentation.interactor.IDataInteractor;
import io.onetap.app.receipts.uk.presentation.interactor.IUserInteractor;
import io.onetap.app.receipts.uk.util.ResourcesProvider;

@dagger.Module
public class DeepLinkModule {

    /**
     * Not scoped, so each request for a LinkProcessor runs this method and gets a new instance.
     */
    @Provides
    public LinkProcessor provideLinkProcessor(IUserInteractor interactor,
                                              IDataInteractor dataInteractor,
                                              Preferences preferences,
                                              ResourcesProvider resourcesProvider,
                                              Navigator navigator,
                                              Tracker tracker) {

        // Arguments are forwarded in the same order they arrive; if the DefaultLinkProcessor
        // constructor changes, this call and the factory that feeds it must both follow.
        return new DefaultLinkProcessor(interactor,
                dataInteractor,
                preferences,
                resourcesProvider,
                navigator,
                tracker);
    }
}
