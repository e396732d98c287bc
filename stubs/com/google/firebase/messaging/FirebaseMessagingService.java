// Stand-in for Firebase Cloud Messaging (com.google.firebase.messaging), which is not served here.
// FirebaseMessagingService: a plain android.app.Service with the two hooks a subclass overrides. No
// message or token arrives from outside; onMessageReceived runs only when code hands a message in.
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class FirebaseMessagingService extends Service {
    public FirebaseMessagingService() {
    }

    public void onMessageReceived(RemoteMessage message) {
    }

    public void onNewToken(String token) {
    }

    @Override
    public final IBinder onBind(Intent intent) {
        return null;
    }
}
