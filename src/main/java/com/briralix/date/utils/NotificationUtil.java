/*
 * Posts a high-priority, call-category notification for a peer under an id derived from the peer's
 * user id, so a later notification for the same peer replaces the earlier one.
 */
package com.briralix.date.utils;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.briralix.date.R;

/**
 * Heads-up notifications on the app's channel "1" (created by the application); tapping one starts the intent.
 */
public class NotificationUtil {

    public static final String CHANNEL_ID = "1";

    /** Shows (or replaces) the notification of this peer; {@code id} is the peer's user id. */
    public static void showNotification(Context context, String id, String title, String text, Intent intent) {
        if (context == null) {
            return;
        }
        // The same hash serves as notification id and PendingIntent request code, so each peer
        // keeps its own tap intent; every null id shares 0.
        int notificationId = id == null ? 0 : id.hashCode();
        // FLAG_UPDATE_CURRENT puts the new intent's extras into that peer's existing
        // PendingIntent; FLAG_IMMUTABLE is added only from API 23, where it exists.
        int flags = PendingIntent.FLAG_UPDATE_CURRENT;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            flags |= PendingIntent.FLAG_IMMUTABLE;
        }
        if (intent != null) {
            // Needed because the context may not be an activity, and starting an activity from a
            // non-activity context requires a new task.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(R.drawable.ic_launcher)
                .setContentTitle(title)
                .setContentText(text)
                .setAutoCancel(true)
                .setPriority(NotificationCompat.PRIORITY_HIGH)
                .setCategory(NotificationCompat.CATEGORY_CALL);
        if (intent != null) {
            builder.setContentIntent(PendingIntent.getActivity(context, notificationId, intent, flags));
        }
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (manager != null) {
            manager.notify(notificationId, builder.build());
        }
    }
}
