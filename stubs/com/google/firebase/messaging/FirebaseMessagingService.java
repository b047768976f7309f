// Stand-in for Firebase Cloud Messaging's FirebaseMessagingService (not served here; a push
// service): the app's subclass receives the new token and the messages from whoever plays the
// push service's part, such as a test.
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public abstract class FirebaseMessagingService extends Service {

    public void onMessageReceived(RemoteMessage message) {
    }

    public void onNewToken(String token) {
    }

    /**
     * Nothing binds to the service; the push service hands on through the two methods above.
     */
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
