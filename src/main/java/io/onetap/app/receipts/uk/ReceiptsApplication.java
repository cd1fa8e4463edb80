/*
 * Process-wide Application that wires up Segment, Mixpanel, Branch, Facebook, Crashlytics logging,
 * the Dagger component and the OneTapKit client in onCreate. It registers itself for activity
 * lifecycle callbacks and counts started activities. When that count rises from zero to one, the
 * app has come to the foreground, so shouldRefresh is raised. getAndResetShouldRefresh hands the
 * flag to one caller and clears it. Activities read the public component field during their own
 * onCreate, so it must be built here first.
 */
package io.onetap.app.receipts.uk;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.util.Log;

import androidx.multidex.MultiDexApplication;

import com.facebook.FacebookSdk;
import com.facebook.appevents.AppEventsLogger;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.mixpanel.android.mpmetrics.MixpanelAPI;
import com.readystatesoftware.chuck.ChuckInterceptor;
import com.segment.analytics.Analytics;
import com.segment.analytics.android.integrations.adjust.AdjustIntegration;
import com.segment.analytics.android.integrations.mixpanel.MixpanelIntegration;

import io.branch.referral.Branch;
import io.onetap.app.receipts.uk.inject.component.ApplicationComponent;
import io.onetap.app.receipts.uk.inject.component.DaggerApplicationComponent;
import io.onetap.app.receipts.uk.inject.module.ApplicationModule;
import io.onetap.kit.OneTapKit;

import timber.log.Timber;

public class ReceiptsApplication extends MultiDexApplication implements Application.ActivityLifecycleCallbacks {

    public ApplicationComponent component;
    public int startedActivityCount = 0;

    public boolean shouldRefresh = false;

    public OneTapKit kit;

    public CrashlyticsTree tree;

    /**
     * Read-and-clear: only the first caller after the app comes to the foreground gets true, and
     * later callers get false until the next time it comes to the foreground.
     */
    public boolean getAndResetShouldRefresh () {
        boolean shouldRefresh = this.shouldRefresh;
        this.shouldRefresh = false;
        return shouldRefresh;
    }

    @Override
    public void onActivityCreated (Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted (Activity activity) {
        startedActivityCount++;
        // Android starts the next activity before stopping the previous one, so moving between
        // screens takes the count 1→2→1 and does not raise the flag. Going from zero started
        // activities to one does raise it.
        if (!shouldRefresh && startedActivityCount == 1) {
            shouldRefresh = true;
        }
    }

    @Override
    public void onActivityResumed (Activity activity) {
    }

    @Override
    public void onActivityPaused (Activity activity) {
    }

    @Override
    public void onActivityStopped (Activity activity) {
        // Paired with the increment in onActivityStarted. Once every activity has stopped the
        // count is back at 0, so the next start counts as returning to the foreground.
        startedActivityCount--;
    }

    @Override
    public void onActivitySaveInstanceState (Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed (Activity activity) {
    }

    @Override
    public void onCreate() {
        super.onCreate();

        // Registered first so that every activity started afterwards is counted.
        registerActivityLifecycleCallbacks(this);

        Analytics analytics = new Analytics.Builder(this, getString(R.string.segment_io_write_key))
                .use(MixpanelIntegration.FACTORY)
                .use(AdjustIntegration.FACTORY)
                .build();
        tree = new CrashlyticsTree();
        // From here on, Timber log calls are routed through CrashlyticsTree.
        Timber.plant(tree);

        MixpanelAPI mixpanelAPI = MixpanelAPI.getInstance(this, getString(R.string.mixpanel_token));
        // Branch requests carry the Mixpanel distinct id, so events in the two services can be
        // matched to the same user.
        Branch.getAutoInstance(this).setRequestMetadata("$mixpanel_distinct_id", mixpanelAPI.getDistinctId());
        Analytics.setSingletonInstance(analytics);
        FacebookSdk.sdkInitialize(this);
        AppEventsLogger.activateApp(this);

        // Built before any activity runs, because BaseActivity.onCreate passes this component to
        // injectDependencies.
        component = prepareAppComponent();

        // Set before the kit is created, and the endpoint branch below reads the same flag.
        OneTapKit.DEBUG = BuildConfig.DEBUG_KIT;
        kit = OneTapKit.onCreate(this);
        // The system property receipts.endpoint, when set, replaces BuildConfig.ENDPOINT. In debug
        // kit builds, HTTP traffic also goes through ChuckInterceptor so it can be
        // inspected on the device.
        if (OneTapKit.DEBUG) {
            kit.setApiUrl(System.getProperty("receipts.endpoint", BuildConfig.ENDPOINT), new ChuckInterceptor(this));
        } else {
            kit.setApiUrl(System.getProperty("receipts.endpoint", BuildConfig.ENDPOINT));
        }
        // The manager is started only after the API URL has been configured.
        kit.getManager().start();

        // When a user is already signed in, Crashlytics reports are tagged with that user's
        // numeric id, converted to a string.
        if (tree != null && kit.getCurrentUser() != null) {
            FirebaseCrashlytics.getInstance().setUserId(String.valueOf(kit.getCurrentUser().getId()));
        }
    }

    public OneTapKit getKit() {
        return kit;
    }

    /**
     * Builds the Dagger application component from an ApplicationModule that wraps this
     * Application instance.
     */
    public ApplicationComponent prepareAppComponent () {
        return DaggerApplicationComponent.builder()
                .applicationModule(new ApplicationModule(this))
                .build();
    }

    public static class CrashlyticsTree extends Timber.Tree {
        @Override
        public void log(int priority, String tag, String message, Throwable t) {
            // VERBOSE and DEBUG messages are dropped. INFO, WARN, ERROR and ASSERT messages go to
            // the Crashlytics log, and an attached throwable is also recorded as a non-fatal
            // exception.
            if (priority == Log.VERBOSE || priority == Log.DEBUG) {
                return;
            }

            FirebaseCrashlytics.getInstance().log(message);

            if (t != null) {
                FirebaseCrashlytics.getInstance().recordException(t);
            }
        }
    }
}
