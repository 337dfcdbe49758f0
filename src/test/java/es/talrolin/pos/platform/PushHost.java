package es.talrolin.pos.platform;

import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;

import com.google.firebase.messaging.FirebaseMessagingService;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONObject;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ServiceController;

/**
 * Google Play services' part, for the host (Robolectric): a push message (its data keys) goes to
 * the service that the app's manifest declares for com.google.firebase.MESSAGING_EVENT, as the
 * c2dm RECEIVE intent that Firebase's service handles; then the notifications it posted are
 * described.
 */
public class PushHost {

    public static List<Notification> deliver(Context context, JSONObject data) throws Exception {
        NotificationManager manager = context.getSystemService(NotificationManager.class);
        List<Notification> before = shadowOf(manager).getAllNotifications();
        Intent event = new Intent("com.google.firebase.MESSAGING_EVENT").setPackage(context.getPackageName());
        ResolveInfo resolved = context.getPackageManager().resolveService(event, 0);
        ServiceController<? extends Service> service = Robolectric.buildService(
                Class.forName(resolved.serviceInfo.name).asSubclass(Service.class), event).create();
        Intent message = new Intent("com.google.android.c2dm.intent.RECEIVE");
        for (Iterator<String> keys = data.keys(); keys.hasNext(); ) {
            String key = keys.next();
            message.putExtra(key, data.getString(key));
        }
        ((FirebaseMessagingService) service.get()).handleIntent(message);
        service.destroy();
        List<Notification> posted = new ArrayList<>(shadowOf(manager).getAllNotifications());
        posted.removeAll(before);
        return posted;
    }

    /** Channel, title, text and the intent that the notification opens. */
    public static String describe(Notification n) {
        return "notification channel=" + n.getChannelId()
                + " title=" + n.extras.getCharSequence(Notification.EXTRA_TITLE)
                + " text=" + n.extras.getCharSequence(Notification.EXTRA_TEXT)
                + " opens=" + shadowOf(n.contentIntent).getSavedIntent();
    }
}
