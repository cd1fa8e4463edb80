// Stand-in for Firebase Cloud Messaging's service base class (firebase-messaging). Nothing delivers
// messages here: a run calls onMessageReceived or onNewToken on its service itself.
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class FirebaseMessagingService extends Service {

    public void onMessageReceived(RemoteMessage remoteMessage) {
    }

    public void onNewToken(String token) {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
