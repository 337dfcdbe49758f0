/*
 * Builds and posts a high-priority notification that reopens MainActivity when tapped, creating
 * the notification channel first on Android O and later. If the screen is off, it then wakes the
 * screen briefly. A static counter gives each notification and its pending intent a distinct id,
 * so successive notifications stack instead of replacing one another.
 */
package es.talrolin.pos.orders.plugins.Notification;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.PowerManager;
import android.support.v4.app.NotificationCompat;

import es.talrolin.pos.orders.MainActivity;
import es.talrolin.pos.orders.R;

public class NotificationService {
    /**
     * Shared by all instances, starts at 0 and is incremented after each post.
     */
    private static int notificationId = 0;
    public void showNotification(Context context, String title, String text, int imageId) {
        Intent intent = new Intent(context, MainActivity.class)
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // The current counter is the request code, so each notification gets its own
        // PendingIntent; FLAG_ONE_SHOT lets that intent fire only once.
        PendingIntent pendingIntent =
                PendingIntent.getActivity(context, notificationId /* Request code */, intent,
                        PendingIntent.FLAG_ONE_SHOT);

        Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        String channelId = context.getString(R.string.default_notification_channel_id);

        NotificationCompat.Builder notificationBuilder =
                new NotificationCompat.Builder(context, channelId)
                        .setPriority(NotificationCompat.PRIORITY_HIGH)
                        .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
                        .setSmallIcon(R.drawable.ic_status_notification)
                        .setContentTitle(title)
                        .setContentText(text)
                        .setAutoCancel(true)
                        .setSound(defaultSoundUri)
                        .setVibrate(new long[]{0,500})
                        .setContentIntent(pendingIntent);

        // A value of 0 means no resource was found or given, so the large icon is left unset.
        if(imageId != 0) {
            notificationBuilder.setLargeIcon(
                    BitmapFactory.decodeResource(context.getResources(), imageId));
        }

        NotificationManager notificationManager =
                (NotificationManager)context.getSystemService(Context.NOTIFICATION_SERVICE);

        // Since android Oreo notification channel is needed.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Re-creating an existing channel id does not reset its importance, so the settings
            // here take effect when the channel is first created.
            NotificationChannel channel = new NotificationChannel(channelId,
                    context.getString(R.string.default_notification_channel_name),
                    NotificationManager.IMPORTANCE_HIGH);
            channel.setVibrationPattern(new long[]{0, 500});
            notificationManager.createNotificationChannel(channel);
        }

        // Post-increment: this notification uses the current id, and the next call gets the value
        // one higher.
        notificationManager.notify(notificationId++ , notificationBuilder.build());

        PowerManager powerManager = (PowerManager)context.getSystemService(Context.POWER_SERVICE);
        // isInteractive exists from API 20 (KITKAT_WATCH); older releases fall back to isScreenOn.
        boolean isScreenOn = Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT_WATCH ?
                powerManager.isInteractive() : powerManager.isScreenOn();

        if (!isScreenOn) {
            int wakeLockLab = PowerManager.SCREEN_DIM_WAKE_LOCK | PowerManager.ACQUIRE_CAUSES_WAKEUP;
            PowerManager.WakeLock wakeLock = powerManager.newWakeLock(wakeLockLab, "myApp:notificationLock");
            // The timed acquire releases the lock by itself after 3000 ms, so no release call is
            // needed.
            wakeLock.acquire(3000);
        }
    }
}
