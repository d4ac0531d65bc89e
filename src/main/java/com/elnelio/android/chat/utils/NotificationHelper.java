/*
 * Posts and clears one chat notification through a shared helper. getInstance lazily creates the
 * instance held in a static field. On first use, createNotification builds the tap intent, the
 * builder and, on Android O and later, a high-importance channel; every call then updates the
 * title and text and posts under id 0. clearNotification cancels what the manager has posted, and
 * destroyNotificationHelperInstance drops the static reference so the next getInstance starts with
 * an empty builder.
 */
package com.elnelio.android.chat.utils;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.provider.Settings;

import androidx.core.app.NotificationCompat;

import com.elnelio.android.R;
import com.elnelio.android.ui.activities.ConferenceActivity;
import com.elnelio.android.ui.utils.LogUtil;

public class NotificationHelper {

    private static final String TAG = NotificationHelper.class.getCanonicalName();
    private final Context mContext;
    /**
     * Null until the first createNotification; that null check decides whether setup runs, and the
     * builder is reused after that.
     */
    private NotificationCompat.Builder mBuilder;
    private NotificationManager mNotificationManager;
    private static final String NOTIFICATION_CHANNEL_NAME = "NOTIFICATION_CHANNEL_NAME";
    public static final String NOTIFICATION_CHANNEL_ID = "10001";
    public static NotificationHelper mNotificationHelper;

    /**
     * Returns the cached helper when one exists, so any context passed on later calls is ignored
     * and the context from the first creation is kept.
     */
    public static NotificationHelper getInstance(Context context) {
        if (mNotificationHelper == null) {
            mNotificationHelper = new NotificationHelper(context);
        }

        return mNotificationHelper;
    }

    public NotificationHelper(Context mContext) {
        this.mContext = mContext;


    }

    public void createNotification(String title, String msg) {
        LogUtil.debugLog(TAG, "Enter createNotification()");
        // Only the first call builds the intent, builder and channel. Later calls change only the
        // title, text, style and auto-cancel.
        if (mBuilder == null) {
            LogUtil.debugLog(TAG, "inisilize notification()");
            // Tapping the notification opens ConferenceActivity with the chat-screen extra set to
            // true; NEW_TASK lets the start happen outside an activity task.
            Intent notificationIntent = new Intent(mContext, ConferenceActivity.class);
            notificationIntent.putExtra(ChatUtils.Companion.getOPEN_CHAT_SCREEN(), true);
            notificationIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // FLAG_IMMUTABLE stops the receiver from changing the intent, and FLAG_UPDATE_CURRENT
            // with request code 0 refreshes the extras of a matching pending intent rather than
            // keeping the old ones.
            PendingIntent pendingIntent =
                    PendingIntent.getActivity(mContext, 0, notificationIntent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);

            mBuilder = new NotificationCompat.Builder(mContext);
            mBuilder.setSmallIcon(R.drawable.ic_notification);

            // The collapsed title is set here and again below on each call, as is the expanded
            // title.
            mBuilder.setContentTitle(title)
                    .setContentText(msg)
                    .setAutoCancel(false)
                    .setSound(Settings.System.DEFAULT_NOTIFICATION_URI)
                    .setContentIntent(pendingIntent);

            mNotificationManager = (NotificationManager) mContext.getSystemService(Context.NOTIFICATION_SERVICE);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                NotificationChannel notificationChannel = new NotificationChannel(NOTIFICATION_CHANNEL_ID, NOTIFICATION_CHANNEL_NAME, NotificationManager.IMPORTANCE_HIGH);
                notificationChannel.enableLights(true);
                notificationChannel.enableVibration(true);
                // Android reads this array as alternating off and on durations in milliseconds,
                // starting with an initial delay.
                notificationChannel.setVibrationPattern(new long[]{100, 200, 300, 400, 500, 400, 300, 200, 400});
                mBuilder.setChannelId(NOTIFICATION_CHANNEL_ID);
                mNotificationManager.createNotificationChannel(notificationChannel);
            }

        }

        // Auto-cancel is set to true on every call, so each posted notification is dismissed when
        // tapped.
        mBuilder.setAutoCancel(true);
        mBuilder.setContentTitle(title)
                .setContentText(msg)
                .setStyle(new NotificationCompat.BigTextStyle()
                        .bigText(msg)
                        .setBigContentTitle(title));
        // Id 0 is the same on every call, so a new message replaces the one already shown instead
        // of adding another.
        mNotificationManager.notify(0, mBuilder.build());
        LogUtil.debugLog(TAG, "Exit createNotification()");
    }

    public void clearNotification() {
        LogUtil.debugLog(TAG, "Enter clearNotification()");
        // Before any notification is posted the manager is null and nothing is cancelled; after
        // that, cancelAll removes every notification this app posted, not only id 0.
        if (mNotificationManager != null)
            mNotificationManager.cancelAll();
        LogUtil.debugLog(TAG, "Exit clearNotification()");
    }

    public void destroyNotificationHelperInstance() {
        LogUtil.debugLog(TAG, "Enter destroyNotificationHelperInstance()");
        mNotificationHelper = null;
        LogUtil.debugLog(TAG, "Exit destroyNotificationHelperInstance()");
    }

}
