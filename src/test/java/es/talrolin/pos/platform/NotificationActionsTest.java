/*
 * Checks the notification.getToken action and the notifications posted for push data on the
 * Robolectric host. getToken goes through Bridge and MainActivity. The push tests call
 * PushHost.deliver directly with the application context and inspect the returned Notification
 * objects, their channel and the intent each one opens.
 */
package es.talrolin.pos.platform;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.google.firebase.FirebaseApp;

import java.util.List;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** notification.getToken, and push messages that LocalFirebaseMessagingService receives. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowServiceWorkerController.class)
public class NotificationActionsTest {

    /**
     * Firebase is started by its init provider and asked for the token; with no Google Play services
     * on this host the library fails the request, and the code answers an empty token.
     */
    @Test
    public void getTokenAsksToNotifyAndAnswersWhatFirebaseGives() throws Exception {
        // Clearing Firebase's instances lets the providers that Bridge installs start Firebase
        // again, as a new process would.
        FirebaseApp.clearInstancesForTest(); // a new process
        Bridge bridge = new Bridge();
        Bridge.Result result = bridge.call("notification.getToken", "[]");
        // The failed token request still answers success, with an empty message.
        assertEquals("true ", result.success + " " + result.message);
        assertArrayEquals(new String[] {Manifest.permission.POST_NOTIFICATIONS},
                shadowOf(bridge.activity).getLastRequestedPermission().requestedPermissions);
    }

    @Test
    public void aPushMessageShowsAHighImportanceNotificationThatOpensTheApp() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        List<Notification> posted = PushHost.deliver(context, new JSONObject()
                .put("Title", "Pedido listo").put("Text", "Mesa 12").put("ImageBase64", "ic_status_notification"));
        assertEquals(1, posted.size());
        Notification n = posted.get(0);
        // Cutting at " opens=" compares only the channel, title and text, leaving out the
        // description of the intent.
        assertEquals("notification channel=default title=Pedido listo text=Mesa 12", PushHost.describe(n).split(" opens=")[0]);
        assertEquals(NotificationManager.IMPORTANCE_HIGH,
                context.getSystemService(NotificationManager.class).getNotificationChannel("default").getImportance());
        // An ImageBase64 entry gives the notification a large icon; without one the icon stays
        // null.
        assertNotNull(n.getLargeIcon());
        Intent opens = shadowOf(n.contentIntent).getSavedIntent();
        assertEquals(MainActivity.class.getName(), opens.getComponent().getClassName());
        assertTrue((opens.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
        Notification next = PushHost.deliver(context, new JSONObject().put("Text", "Mesa 14")).get(0);
        // Each delivery gets its own request code, so the second content intent does not stand in
        // for the first.
        assertTrue(shadowOf(n.contentIntent).getRequestCode() != shadowOf(next.contentIntent).getRequestCode());
    }

    @Test
    public void aPushMessageWithoutTitleShowsItsTextAlone() throws Exception {
        List<Notification> posted = PushHost.deliver(RuntimeEnvironment.getApplication(), new JSONObject().put("Text", "Sin título"));
        assertEquals(1, posted.size());
        // Without a Title entry the notification carries no title extra, only the text.
        assertNull(posted.get(0).extras.getCharSequence(Notification.EXTRA_TITLE));
        assertEquals("Sin título", posted.get(0).extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        assertNull(posted.get(0).getLargeIcon());
    }
}
