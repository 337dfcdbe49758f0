/*
 * Builds and posts a high-priority notification that opens the app's launch activity when tapped.
 * It creates the notification channel on every call, and briefly wakes the screen if it is off. A
 * static counter gives each notification its own id and PendingIntent request code, so a new
 * notification does not replace an earlier one.
 */
package es.talrolin.pos.platform.Notification;

import android.annotation.SuppressLint;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.PowerManager;

import androidx.core.app.NotificationCompat;

import es.talrolin.pos.platform.core.R;

public class NotificationService {

    /**
     * Shared process-wide, not synchronized, and reset to 0 when the process restarts. It is read
     * for the request code and then incremented at notify, so both use the same number: the first
     * call uses 0 for both, the next uses 1.
     */
    private static int notificationId = 0;

    @SuppressLint("UnspecifiedImmutableFlag")
    public void showNotification(Context context, String title, String text, int resId) {

        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());

        if (intent != null) {
            // With CLEAR_TOP, a tap brings back the existing launch activity and clears the
            // activities above it.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        }
        else {
            // Without a launch intent, a bare Intent still gives the builder a content intent, and
            // the call does not fail on null.
            intent = new Intent(); // no launch intent available
        }

        // Request code matches the notification id, so each notification uses its own PendingIntent slot.
        PendingIntent pendingIntent = PendingIntent.getActivity(context, notificationId, intent, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_IMMUTABLE);

        Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        // The builder and the channel created below must use this same id, or the notification
        // would be posted to a channel that does not exist.
        String channelId = context.getString(R.string.default_notification_channel_id);

        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(context, channelId)
            .setPriority(NotificationCompat.PRIORITY_HIGH)
            .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
            .setSmallIcon(R.drawable.ic_status_notification)
            .setContentTitle(title)
            .setContentText(text)
            .setAutoCancel(true)
            .setSound(defaultSoundUri)
            .setVibrate(new long[] { 0, 500})
            .setContentIntent(pendingIntent);

        // 0 is the "no icon" value passed when the message named no drawable or none was found.
        if (resId != 0) {
            notificationBuilder.setLargeIcon(BitmapFactory.decodeResource(context.getResources(), resId));
        }

        NotificationManager notificationManager = (NotificationManager)context.getSystemService(Context.NOTIFICATION_SERVICE);

        //
        // Create notification channel for Android 8.0 (API 26/Oreo) or higher
        //

        NotificationChannel channel = new NotificationChannel(channelId, context.getString(R.string.default_notification_channel_name), NotificationManager.IMPORTANCE_HIGH);
        // {0, 500} means no delay, then vibrate for 500 ms. It matches the pattern set on the
        // builder.
        channel.setVibrationPattern(new long[] { 0, 500});
        // Creating a channel whose id already exists does not recreate it, so calling this before
        // every notify is harmless.
        notificationManager.createNotificationChannel(channel);

        notificationManager.notify(notificationId++, notificationBuilder.build());

        //
        // Wake screen
        //

        PowerManager powerManager = (PowerManager) context.getSystemService(Context.POWER_SERVICE);

        // The screen is woken only when it is off. The 3000 ms timeout releases the wake lock by
        // itself, so no explicit release is needed.
        if (powerManager.isInteractive() == false) {
            PowerManager.WakeLock wakeLock = powerManager.newWakeLock(PowerManager.SCREEN_DIM_WAKE_LOCK | PowerManager.ACQUIRE_CAUSES_WAKEUP, "myApp:notificationLock");
            wakeLock.acquire(3000);
        }
    }

}
