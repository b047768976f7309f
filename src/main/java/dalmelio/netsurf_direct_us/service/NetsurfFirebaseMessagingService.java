package dalmelio.netsurf_direct_us.service;

import android.content.Context;
import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import io.realm.Realm;

import java.util.Map;

import dalmelio.netsurf_direct_us.activity.LandingActivity;
import dalmelio.netsurf_direct_us.models.NotificationModel;

/**
 * Receives the push service's token and messages. The token is kept as "regId" in the "firebase"
 * preferences, which LandingActivity sends with UpdateAndroidDeviceTokenId when it starts. A
 * message becomes one unread NotificationModel row of the signed-in customer, which the
 * notification inbox (ActionReportsFragment) lists; its data holds the row's fields under their
 * names: title, alert, action (the code "1".."12" of the screen to open), Param1, Param2, Param3
 * and NotificationId. Both are also told to a listening main screen as the local broadcasts
 * "registrationComplete" and "pushNotification" (with the alert as "message").
 */
public class NetsurfFirebaseMessagingService extends FirebaseMessagingService {

    @Override
    public void onNewToken(String token) {
        getSharedPreferences("firebase", Context.MODE_PRIVATE).edit().putString("regId", token).commit();
        LocalBroadcastManager.getInstance(this).sendBroadcast(new Intent("registrationComplete"));
    }

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        final Map<String, String> data = remoteMessage.getData();
        Realm realm = Realm.getDefaultInstance();
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                NotificationModel notification = realm.createObject(NotificationModel.class);
                notification.realmSet$title(data.get("title"));
                notification.realmSet$alert(data.get("alert"));
                notification.realmSet$action(data.get("action"));
                notification.realmSet$Param1(data.get("Param1"));
                notification.realmSet$Param2(data.get("Param2"));
                notification.realmSet$Param3(data.get("Param3"));
                notification.realmSet$CustID(LandingActivity.CustId);
                notification.realmSet$NotificationId(data.get("NotificationId"));
                notification.realmSet$isRead(0);
            }
        });
        realm.close();

        Intent pushNotification = new Intent("pushNotification");
        pushNotification.putExtra("message", data.get("alert"));
        LocalBroadcastManager.getInstance(this).sendBroadcast(pushNotification);
    }
}
