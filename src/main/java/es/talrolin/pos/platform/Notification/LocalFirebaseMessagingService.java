/*
 * Receives Firebase push messages, reads the title, text and icon name from the message's data
 * map, and posts them as a local notification through NotificationService. A new registration
 * token is only logged; it is not stored or sent anywhere here.
 */
package es.talrolin.pos.platform.Notification;

import android.annotation.SuppressLint;

import androidx.annotation.NonNull;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class LocalFirebaseMessagingService extends FirebaseMessagingService {

    private Logger logger = LoggerFactory.getLogger(LocalFirebaseMessagingService.class);

    /**
     * Each service instance has its own NotificationService, but the id counter inside it is
     * static, so ids still increase across instances.
     */
    private NotificationService notificationService = new NotificationService();

    @SuppressLint("DiscouragedApi")
    @Override
    public void onMessageReceived(@NonNull RemoteMessage message) {

        // Only the data payload is read, and keys are case-sensitive. A missing key leaves the
        // title or text null.
        String title = message.getData().get("Title");
        String text = message.getData().get("Text");
        // This value is looked up as a drawable resource name, not decoded. getIdentifier returns
        // 0 when no drawable has that name, and 0 means the notification gets no large icon.
        String image = message.getData().get("ImageBase64");

        // 0 means no large icon
        int resId = image != null ? getResources().getIdentifier(image, "drawable", getPackageName()) : 0;

        sendLocalNotification(title, text, resId);
    }

    @Override
    public void onNewToken(@NonNull String token) {
        logger.info("New Firebase token: " + token + "\n");
    }

    private void sendLocalNotification(String title, String text, int resId) {
        notificationService.showNotification(getApplicationContext(), title, text, resId);
    }
}
