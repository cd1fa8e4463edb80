/*
 * Handles Firebase push messages and messaging-token changes for the app. onMessageReceived merges
 * any JSON found under the "extra" key into the payload, then sends messages whose origin is
 * "onetap-backend" to handleBackendNotification and messages with no origin key to
 * showNotification, which builds a system notification from the mp_title and mp_message keys.
 * onNewToken saves the token in preferences and, when a user is signed in, registers it with the
 * tracker and with OneTapKit through a short Rx chain. The four injected fields are filled in
 * onCreate, and the message and token handlers rely on them being set by then.
 */
package io.onetap.app.receipts.uk.messaging;

import android.annotation.SuppressLint;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import hu.akarnokd.rxjava.interop.RxJavaInterop;

import io.onetap.app.receipts.uk.R;
import io.onetap.app.receipts.uk.ReceiptsApplication;
import io.onetap.app.receipts.uk.activity.MainActivity;
import io.onetap.app.receipts.uk.analytics.Tracker;
import io.onetap.app.receipts.uk.events.Bus;
import io.onetap.app.receipts.uk.pref.Preferences;
import io.onetap.app.receipts.uk.util.RxUtils;
import io.onetap.app.receipts.uk.util.TextUtils;
import io.onetap.kit.OneTapKit;
import io.onetap.kit.data.model.User;
import io.onetap.kit.data.model.receipts.ReceiptApplication;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import javax.inject.Inject;

import org.json.JSONException;
import org.json.JSONObject;

import timber.log.Timber;

/**
 * Firebase push notification messaging service.
 */

public class ReceiptsFirebaseMessagingService extends FirebaseMessagingService {

    /**
     * The same id names the channel created on Android O and later and the channel each
     * notification is built for, so notifications land in that channel.
     */
    public static final String MIXPANEL_CHANNEL_ID = "mixpanel_channel";

    @Inject
    public Bus bus;

    @Inject
    public OneTapKit oneTapKit;

    @Inject
    public Preferences preferences;

    @Inject
    public Tracker tracker;

    /**
     * Injection runs right after super.onCreate so preferences, oneTapKit and tracker are set
     * before Firebase delivers any message or token callback.
     */
    @Override
    public void onCreate() {
        super.onCreate();
        ((ReceiptsApplication) getApplication()).component.inject(this);
    }

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        super.onMessageReceived(remoteMessage);

        Map<String, String> data = remoteMessage.getData();
        // The "extra" value is a JSON object string; its keys are copied into the payload with
        // putAll, so they overwrite keys of the same name, e.g. extra {"origin":"onetap-backend"}
        // sends the message down the backend path. If parsing fails the error is logged and the
        // payload is used unchanged.
        String extra = data.get("extra");
        if (extra != null) {
            try {
                Map<String, String> map = parseExtraData(extra);
                data.putAll(map);
            } catch (JSONException exception) {
                Timber.e(exception, "Failed to create JSON from extra data");
            }
        }

        // Check if notification needs processing in the backend
        if (data.containsKey("origin")) {
            String origin = data.get("origin");
            // Only the "onetap-backend" origin is acted on; a message carrying any other origin
            // value is neither processed nor shown.
            if (origin.equals("onetap-backend")) {
                handleBackendNotification(data);
            }
        }
        // Show mixpanel notification
        else {
            // A payload without an origin key is taken to be a Mixpanel campaign message.
            showNotification(data);
        }
    }

    /**
     * Called when the messaging token changes.
     *
     * <p>Stores the token and registers it for the current user, if any.
     *
     * @param token new messaging token
     */
    @SuppressLint("CheckResult")
    @Override
    public void onNewToken(@NonNull String token) {
        super.onNewToken(token);

        // The token is stored before the user check, so it is kept even when nobody is signed in
        // and no registration takes place.
        preferences.setFirebaseToken(token);

        String installationId = preferences.getInstallationId();
        // just(true) emits a single dummy value to start the chain; filter ends it with no work
        // when there is no current user, map swaps the dummy for the user and flatMap performs the
        // registration. The Disposable is not kept, which is why CheckResult is suppressed.
        Observable.just(true)
                .subscribeOn(AndroidSchedulers.mainThread())
                .filter(this::hasCurrentUser)
                .map(this::fetchCurrentUser)
                .flatMap(user -> registerPushToken(token, installationId, user))
                .subscribe(ReceiptsFirebaseMessagingService::onTokenRegistered,
                        ReceiptsFirebaseMessagingService::onTokenRegisterError);
    }

    //---------------------------------------------------------------------------------------------
    // Util
    //---------------------------------------------------------------------------------------------

    private boolean hasCurrentUser(Boolean notUsed) throws Exception {
        // The Boolean argument is ignored; it exists only to fit the filter signature of the token
        // chain.
        return oneTapKit.getCurrentUser() != null;
    }

    /**
     * Called only after hasCurrentUser has let the value through, so the user read here is
     * expected to be non-null.
     */
    private User fetchCurrentUser(Boolean notUsed) throws Exception {
        return oneTapKit.getCurrentUser();
    }

    /**
     * Turns a flat JSON object into a string map. A malformed string throws JSONException to the
     * caller. getString yields the text form of non-string values, e.g. {"receipt_id":42} gives
     * "42".
     */
    public final Map<String, String> parseExtraData(String extra) throws JSONException {
        Map<String, String> map = new HashMap<>();
        final JSONObject jsonObject = new JSONObject(extra);
        final Iterator<String> iterator = jsonObject.keys();

        // Add extra JSON data to map
        while (iterator.hasNext()) {
            String key = iterator.next();
            map.put(key, jsonObject.getString(key));
        }

        return map;
    }

    //---------------------------------------------------------------------------------------------
    // Token
    //---------------------------------------------------------------------------------------------

    private ObservableSource<?> registerPushToken(final String token, final String installationId,
                                               final User currentUser) throws Exception {
        // An empty token clears the user's Mixpanel notification registration and completes
        // without a server call, so onTokenRegistered is not reached.
        if (TextUtils.isEmpty(token)) {
            tracker.clearMixpanelNotifications(String.valueOf(currentUser.getId()));
            return Observable.empty();
        }
        // Mixpanel registration happens before the OneTapKit request and is not undone if that
        // request fails.
        tracker.registerMixpanelNotifications(String.valueOf(currentUser.getId()), token);
        // The OneTapKit RxJava 1 observable is converted to RxJava 2, and its result is replaced
        // by the RxUtils.NOTIFICATION constant because the subscriber only needs a signal.
        return RxJavaInterop.toV2Observable(oneTapKit
                .registerPushNotificationToken(currentUser.getId(), installationId, token)
                .map(ignored -> RxUtils.NOTIFICATION));
    }

    private static void onTokenRegistered(Object voidSignal) throws Exception {
        // No-op.
    }

    /**
     * Registration failures are only logged; nothing is retried.
     */
    private static void onTokenRegisterError(Throwable e) throws Exception {
        Timber.e(e, "Failed to register token");
    }

    //---------------------------------------------------------------------------------------------
    // Notification handling
    //---------------------------------------------------------------------------------------------

    public final void handleBackendNotification(Map<String, String> data) {
        // Only two event values trigger work: "receipts.processing_completed" refreshes the home
        // data and "receipts.first_receipt_completed" stores the receipt id. Any other event is
        // ignored without logging.
        if (data.containsKey("event")) {
            String event = data.get("event");
            if (event.equals("receipts.processing_completed")) {
                // Reads the current user, asks OneTapKit to refresh that user's receipts home data
                // and discards the result; failures go to onRefreshError.
                Observable.fromCallable(this::getCurrentUser)
                        .flatMap(this::refreshHomeData)
                        .subscribeOn(AndroidSchedulers.mainThread())
                        .subscribe(ReceiptsFirebaseMessagingService::onProcessingCompleted,
                                ReceiptsFirebaseMessagingService::onRefreshError);
            } else if (event.equals("receipts.first_receipt_completed")) {
                // data.get returns null when receipt_id is absent, and that null is passed on to
                // preferences as is.
                preferences.setFirstReceiptId(data.get("receipt_id"));
            }
        } else {
            Timber.e("Notification sent with origin:onetap-backend and empty event parameter");
        }
    }

    private User getCurrentUser() throws Exception {
        return oneTapKit.getCurrentUser();
    }

    /**
     * A null user gives an empty observable that completes without emitting, so
     * onProcessingCompleted is not called.
     */
    private ObservableSource<ReceiptApplication> refreshHomeData(User currentUser) throws Exception {
        if (currentUser != null) {
            return RxJavaInterop.toV2Observable(
                    oneTapKit.refreshReceiptsHomeData(currentUser.getId()));
        } else {
            Timber.e("Empty user");
            return Observable.empty();
        }
    }

    private static void onProcessingCompleted(ReceiptApplication receiptApplication)
            throws Exception {
        // No-op.
    }

    private static void onRefreshError(Throwable e) throws Exception {
        Timber.e(e, "Failed to refresh data");
    }

    //---------------------------------------------------------------------------------------------
    // Mixpanel notification
    //---------------------------------------------------------------------------------------------

    public final void showNotification(Map<String, String> data) {
        // The method returns early only when both keys are missing. If just one is present the
        // other value is null, e.g. a payload with only mp_message produces a notification with no
        // content title.
        if (!data.containsKey("mp_message") && !data.containsKey("mp_title")) {
            Timber.e("Push payload is missing mp_message and mp_title");
            return;
        }

        String messageTitle = data.get("mp_title");
        String messageBody = data.get("mp_message");

        // Tapping the notification opens MainActivity. The fixed request code 1 together with
        // FLAG_UPDATE_CURRENT makes every notification share one PendingIntent that is updated
        // each time. FLAG_IMMUTABLE is required when targeting Android 12 and later.
        Intent intent = new Intent(getApplicationContext(), MainActivity.class);
        PendingIntent pendingIntent = PendingIntent
                .getActivity(getApplicationContext(), 1, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

        Uri uri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);

        NotificationManager notificationManager = (NotificationManager) getApplicationContext()
                .getSystemService(Context.NOTIFICATION_SERVICE);

        NotificationCompat.Builder notificationBuilder;
        // Notification channels exist from Android O onward; the channel is created on every call,
        // and creating it again with the same id does not add a second channel.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            String name = getString(R.string.app_name);
            String description = getString(R.string.mixpanel_channel_description);

            NotificationChannel channel = new NotificationChannel(MIXPANEL_CHANNEL_ID, name,
                    NotificationManager.IMPORTANCE_DEFAULT);
            channel.setDescription(description);

            notificationManager.createNotificationChannel(channel);
            notificationBuilder = new NotificationCompat.Builder(getApplicationContext(),
                    MIXPANEL_CHANNEL_ID);
        } else {
            notificationBuilder = new NotificationCompat.Builder(getApplicationContext());
        }

        // BigTextStyle shows the full body when the notification is expanded, with the app name
        // rather than mp_title as the expanded title. AutoCancel removes the notification once it
        // is tapped.
        notificationBuilder.setSmallIcon(R.drawable.ic_notification)
                .setColor(ContextCompat.getColor(getApplicationContext(), R.color.color_primary_main))
                .setContentTitle(messageTitle)
                .setContentIntent(pendingIntent)
                .setContentText(messageBody)
                .setStyle(new NotificationCompat.BigTextStyle()
                        .bigText(messageBody)
                        .setBigContentTitle(getApplicationContext().getString(R.string.app_name)))
                .setAutoCancel(true)
                .setSound(uri);

        // Each call takes the next id from the process-wide counter (1, 2, 3 and so on), so a new
        // notification does not replace an earlier one. The counter restarts from 0 whenever the
        // process restarts.
        notificationManager.notify(NotificationId.getID() /* ID of notification */, notificationBuilder.build());
    }
}
