/*
 * Dagger module for the application-wide graph. It exposes the application and its OneTapKit,
 * builds the four interactors on top of the kit and a shared ModelMapper, and supplies
 * preferences, tracking, clipboard, image loading and other utilities. Dependencies flow through
 * method parameters: ResourcesProvider feeds ModelMapper, ModelMapper feeds every interactor, and
 * Preferences feeds the Tracker. Every binding is @Singleton, so the root component creates each
 * object at most once.
 */
package io.onetap.app.receipts.uk.inject.module;

import android.preference.PreferenceManager;

import com.squareup.picasso.Picasso;

import dagger.Provides;

import io.branch.referral.Branch;
import io.onetap.app.receipts.uk.ReceiptsApplication;
import io.onetap.app.receipts.uk.analytics.EventTracker;
import io.onetap.app.receipts.uk.analytics.Tracker;
import io.onetap.app.receipts.uk.events.Bus;
import io.onetap.app.receipts.uk.messaging.DefaultPlayServicesValidator;
import io.onetap.app.receipts.uk.messaging.PlayServicesValidator;
import io.onetap.app.receipts.uk.pref.DefaultPreferences;
import io.onetap.app.receipts.uk.pref.Preferences;
import io.onetap.app.receipts.uk.presentation.interactor.AuthInteractor;
import io.onetap.app.receipts.uk.presentation.interactor.DataInteractor;
import io.onetap.app.receipts.uk.presentation.interactor.IAuthInteractor;
import io.onetap.app.receipts.uk.presentation.interactor.IDataInteractor;
import io.onetap.app.receipts.uk.presentation.interactor.IReceiptInteractor;
import io.onetap.app.receipts.uk.presentation.interactor.IUserInteractor;
import io.onetap.app.receipts.uk.presentation.interactor.ModelMapper;
import io.onetap.app.receipts.uk.presentation.interactor.ReceiptInteractor;
import io.onetap.app.receipts.uk.presentation.interactor.UserInteractor;
import io.onetap.app.receipts.uk.provider.SessionProvider;
import io.onetap.app.receipts.uk.util.DefaultClipboard;
import io.onetap.app.receipts.uk.util.DefaultResourcesProvider;
import io.onetap.app.receipts.uk.util.ResourcesProvider;
import io.onetap.app.receipts.uk.util.TimeUtils;
import io.onetap.kit.OneTapKit;

import javax.inject.Singleton;

@dagger.Module
public class ApplicationModule {

    /**
     * Several providers below use this for the application context; the constructor sets it once.
     */
    public ReceiptsApplication application;

    public ApplicationModule(ReceiptsApplication application) {
        this.application = application;
    }

    @Provides
    @Singleton
    public ReceiptsApplication providesApplication() {
        return application;
    }

    @Provides
    @Singleton
    public OneTapKit provideOneTapKit() {
        // The kit is taken from the application rather than built here, so it must exist before
        // the graph first asks for it. A null kit makes the factory throw.
        return application.getKit();
    }

    @Provides
    @Singleton
    public IAuthInteractor provideAuthInteractor(OneTapKit kit, ModelMapper mapper) {
        return new AuthInteractor(kit, mapper);
    }

    @Provides
    @Singleton
    public IUserInteractor provideUserInteractor(OneTapKit kit, ModelMapper mapper) {
        return new UserInteractor(kit, mapper);
    }

    @Provides
    @Singleton
    public IReceiptInteractor provideReceiptInteractor(OneTapKit kit, ModelMapper mapper) {
        return new ReceiptInteractor(kit, mapper);
    }

    @Provides
    @Singleton
    public IDataInteractor provideDataInteractor(OneTapKit kit, ModelMapper mapper,
                                                 ResourcesProvider resourcesProvider) {
        return new DataInteractor(kit, mapper, resourcesProvider);
    }

    @Provides
    @Singleton
    public Picasso providePicasso() {
        // Returns Picasso's global instance; @Singleton only keeps the first one handed out.
        return Picasso.get();
    }

    @Provides
    @Singleton
    public ResourcesProvider provideStrings() {
        // Uses the application context rather than an activity, so this singleton holds no screen.
        return new DefaultResourcesProvider(application.getApplicationContext());
    }

    @Provides
    @Singleton
    public DefaultClipboard provideClipboard() {
        return new DefaultClipboard(application.getApplicationContext());
    }

    @Provides
    @Singleton
    public Tracker provideTracker(Preferences preferences) {
        // Preferences arrives as a parameter, so it is built before the Tracker.
        return new EventTracker(application.getApplicationContext(), preferences);
    }

    @Provides
    @Singleton
    public Branch provideBranch() {
        // Returns the library-held instance; if it is null when first requested, the factory's
        // null check throws.
        return Branch.getInstance();
    }

    @Provides
    @Singleton
    public Bus provideBus() {
        // One Bus serves the whole application and is shared by everything that injects it.
        return new Bus();
    }

    @Provides
    @Singleton
    public SessionProvider provideSessionProvider() {
        return new SessionProvider(application.getApplicationContext());
    }

    @Provides
    @Singleton
    public Preferences providePreferences() {
        // Wraps the application's default SharedPreferences file.
        return new DefaultPreferences(PreferenceManager.getDefaultSharedPreferences(application));
    }

    @Provides
    @Singleton
    public ModelMapper provideModelMapper(ResourcesProvider resourcesProvider) {
        return new ModelMapper(resourcesProvider);
    }

    @Provides
    @Singleton
    public TimeUtils provideTimeUtils() {
        return new TimeUtils();
    }

    @Provides
    @Singleton
    public PlayServicesValidator providePlayServicesValidator() {
        return new DefaultPlayServicesValidator();
    }

}
