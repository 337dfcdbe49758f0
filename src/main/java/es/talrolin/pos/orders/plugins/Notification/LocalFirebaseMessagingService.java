/*
 * Receives Firebase push messages and turns each one into a local notification through its own
 * NotificationService instance. Title, text and an optional drawable name are read from the
 * message's data map, and new tokens are only logged.
 */
package es.talrolin.pos.orders.plugins.Notification;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class LocalFirebaseMessagingService extends FirebaseMessagingService {
    private NotificationService notificationService = new NotificationService();
    private Logger logger = LoggerFactory.getLogger(LocalFirebaseMessagingService.class);

    @Override
    public void onMessageReceived(RemoteMessage message) {
        String title = message.getData().get("Title");
        String text = message.getData().get("Text");
        String imageBase64 = message.getData().get("ImageBase64");
        // The "ImageBase64" value is looked up as a drawable resource name in this package.
        // getIdentifier yields 0 when no such resource exists, and 0 is also used when the key is
        // absent; NotificationService reads 0 as "no large icon".
        int largeImageId = imageBase64 == null ? 0
                : getResources().getIdentifier(imageBase64, "drawable", getPackageName());

        sendLocalNotification(title, text, largeImageId);
    }

    @Override
    public void onNewToken(String token) {
        logger.info("New Firebase token: " + token + "\n");
    }

    private void sendLocalNotification(String title, String text, int imageId) {
        notificationService.showNotification(getApplicationContext(), title, text, imageId);
    }

    private Bitmap getBitmapFromBase64(String encodedImage) {
        byte[] decodedString = Base64.decode(encodedImage, Base64.DEFAULT);
        return BitmapFactory.decodeByteArray(decodedString, 0, decodedString.length);
    }
}
