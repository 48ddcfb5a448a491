/*
 * Posts app notifications that open a given Intent when tapped and can show a picture fetched from
 * a URL. showNotificationMessage builds one PendingIntent and one builder on the
 * "com.cyberix.mconnect" channel. It passes them to showBigNotification when a bitmap is loaded
 * (Picasso first, then a plain HTTP download), or to showSmallNotification otherwise, and then
 * plays the default sound. Both posting methods choose a random id, and on Android O and later
 * they post through createChannel. Static helpers report whether the app is in the foreground,
 * cancel notifications and parse timestamps.
 */
package com.cyberix.mconnect.Utility;

import android.app.ActivityManager;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.util.Patterns;

import androidx.core.app.NotificationCompat;

import com.cyberix.mconnect.R;
import com.squareup.picasso.Picasso;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Random;

public class NotificationUtils {

    private static String TAG = NotificationUtils.class.getSimpleName();
    private Context mContext;

    public NotificationUtils(Context mContext) {
        this.mContext = mContext;
    }

    /**
     * Passes a null image URL, so the empty check in the four-argument overload goes straight to
     * the text-only notification.
     */
    public void showNotificationMessage(String title, String message, Intent intent) {
        showNotificationMessage(title, message, intent, null);
    }

    /**
     * A picture notification is used only when imageUrl is non-empty, longer than four characters,
     * matches Patterns.WEB_URL and a bitmap is actually obtained. Every other outcome, including
     * any exception while loading, falls back to the text notification. The caller's Intent is
     * changed in place by setFlags.
     */
    public void showNotificationMessage(String title, String message, Intent intent, String imageUrl) {

        Log.i("testing", "showNotificationMessage");
        // If the target activity is already at the top of its task, it receives the Intent through
        // onNewIntent instead of being created again, and any activities above it are finished.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        // Keeps only the low 28 bits of the clock, so the request code is a non-negative int of at
        // most 268435455. Distinct codes stop the system from reusing an earlier PendingIntent
        // that carries different extras.
        int pendingIntentRandomCode = (int) (System.currentTimeMillis() & 0xfffffff);
        PendingIntent                      resultPendingIntent = PendingIntent.getActivity(mContext, pendingIntentRandomCode, intent, PendingIntent.FLAG_ONE_SHOT);
        // This channel id must stay equal to CHANNEL_ID in createChannel; otherwise, on Android O
        // and later, the notification targets a channel that was never registered.
        NotificationCompat.Builder         builder             = new NotificationCompat.Builder(mContext, "com.cyberix.mconnect");
        if (!TextUtils.isEmpty(imageUrl)) {
            if (imageUrl != null && imageUrl.length() > 4 && Patterns.WEB_URL.matcher(imageUrl).matches()) {
                try {
                    // Picasso's get loads synchronously and blocks the calling thread. Its
                    // exceptions, like every other exception here, end in the catch below.
                    Bitmap bitmap = Picasso.with(mContext).load(imageUrl).get();
                    if (bitmap != null) {
                        showBigNotification(bitmap, builder, R.drawable.fullerton_icon, title, message, resultPendingIntent);
                    } else {
                        Bitmap bmp = getBitmapFromURL(imageUrl);
                        if (bmp != null) {
                            showBigNotification(bmp, builder, R.drawable.fullerton_icon, title, message, resultPendingIntent);
                        } else {
                            showSmallNotification(builder, R.drawable.fullerton_icon, title, message, resultPendingIntent);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    showSmallNotification(builder, R.drawable.fullerton_icon, title, message, resultPendingIntent);
                }
            } else {
                showSmallNotification(builder, R.drawable.fullerton_icon, title, message, resultPendingIntent);
            }
        } else {
            showSmallNotification(builder, R.drawable.fullerton_icon, title, message, resultPendingIntent);
        }
        // Runs after posting on every path, in addition to the sound already set on the builder.
        playNotificationSound(mContext);
    }

    private void showSmallNotification(NotificationCompat.Builder mBuilder, int icon, String title, String message, PendingIntent resultPendingIntent) {

        Notification        space            = null;
        NotificationManager notificationManager = (NotificationManager) mContext.getSystemService(Context.NOTIFICATION_SERVICE);
        String contentText    ="";
        NotificationCompat.InboxStyle inboxStyle = new NotificationCompat.InboxStyle();
        inboxStyle.addLine(message);
        try {
            // Turns the literal text "null" or an empty message into "". A null message throws
            // here and is caught, so it stays null, but the isEmpty check below still leaves
            // contentText empty.
            if (message.equalsIgnoreCase("null") || TextUtils.isEmpty(message) || message.length() == 0) {
                message ="";
            }
        } catch (Exception e) {
                e.printStackTrace();
            }
        // nextInt(8999) returns 0 to 8998, so ids run from 1000 to 9998. Two posts that draw the
        // same id replace one another.
        int m = new Random().nextInt(8999) + 1000;
        if (!TextUtils.isEmpty(message)){
               contentText = message ;
        }
        // Below API 21 the colour launcher icon is the small icon. From API 21 on, a status-bar
        // icon tinted with colorPrimary is used instead.
        if (Build.VERSION.SDK_INT < 21) {
            space = mBuilder.setSmallIcon(R.drawable.fullerton_icon).
                    setAutoCancel(true).
                    setContentIntent(resultPendingIntent).
                    setContentTitle(mContext.getResources().getString(R.string.app_name)).
                    setContentText(contentText).
                    setPriority(Notification.PRIORITY_HIGH).
                    setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)).
                    setStyle(new NotificationCompat.BigTextStyle().bigText(contentText)).
                            build();
        } else {
            space = mBuilder.setSmallIcon(R.drawable.ic_stat_notifications).
                    setAutoCancel(true).
                    setColor(mContext.getResources().getColor(R.color.colorPrimary)).
                    setContentIntent(resultPendingIntent).
                    setContentTitle(mContext.getResources().getString(R.string.app_name)).
                    setContentText(contentText).
                    setPriority(Notification.PRIORITY_HIGH).
                    setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)).
                    setStyle(new NotificationCompat.BigTextStyle().bigText(contentText)).
                            build();
        }
        // NotificationChannel exists only from API 26, so the channel is registered, and the
        // returned manager is used for posting, only on O and later.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager n = createChannel();
            n.notify(m, space);
        } else {
            notificationManager.notify(m, space);
        }
    }

    /**
     * Posts the bitmap as the big picture, with the message as summary text after Html.fromHtml
     * strips its markup. The large icon is decoded from the icon resource passed in.
     */
    private void showBigNotification(Bitmap bitmap, NotificationCompat.Builder mBuilder, int icon, String title, String message, PendingIntent resultPendingIntent) {

        NotificationCompat.BigPictureStyle bigPictureStyle  = new NotificationCompat.BigPictureStyle();
        Notification                       space            = null;
        NotificationManager                notificationManager = (NotificationManager) mContext.getSystemService(Context.NOTIFICATION_SERVICE);
        bigPictureStyle.setBigContentTitle(mContext.getResources().getString(R.string.app_name));
        bigPictureStyle.setSummaryText(Html.fromHtml(message).toString());
        bigPictureStyle.bigPicture(bitmap);

        Random random          = new Random();
        try {
            if (message.equalsIgnoreCase("null") || TextUtils.isEmpty(message) || message.length() == 0) {
                message = "";
            }
        } catch (Exception e) {
                e.printStackTrace();
            }

        int    m               = random.nextInt(8999) + 1000;
        // setSmallIcon is called more than once in each chain and the last call wins:
        // fullerton_icon below API 21, ic_stat_notifications from API 21 on. setWhen(0) sets the
        // timestamp to zero.
        if (Build.VERSION.SDK_INT < 21)
            space = mBuilder.setSmallIcon(icon).setTicker(title)
                    .setWhen(0).setAutoCancel(true)
                    .setContentTitle(mContext.getResources().getString(R.string.app_name))
                    .setContentIntent(resultPendingIntent)
                    .setStyle(bigPictureStyle)
                    .setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION))
                    .setSmallIcon(R.drawable.fullerton_icon)
                    .setLargeIcon(BitmapFactory.decodeResource(mContext.getResources(), icon))
                    .setContentText(message)
                    .build();
        else
            space = mBuilder.setSmallIcon(icon).setTicker(title)
                    .setWhen(0).setAutoCancel(true)
                    .setContentTitle(mContext.getResources().getString(R.string.app_name))
                    .setSmallIcon(R.drawable.ic_stat_notifications)
                    .setContentIntent(resultPendingIntent)
                    .setStyle(bigPictureStyle)
                    .setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION))
                    .setColor(mContext.getResources().getColor(R.color.colorPrimary))
                    .setSmallIcon(R.drawable.ic_stat_notifications)
                    .setLargeIcon(BitmapFactory.decodeResource(mContext.getResources(), icon))
                    .setContentText(message)
                    .build();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager n = createChannel();
            n.notify(m, space);
        } else {
            notificationManager.notify(m, space);
        }
    }

    /**
     * Downloading push notification image before displaying it in
     * the notification tray
     */
    public Bitmap getBitmapFromURL(String strURL) {
        // Performs blocking network I/O, so it must run off the main thread. The nested finally
        // blocks close the stream and then disconnect, even if decoding throws. It returns null on
        // any IOException, including a malformed URL, and decodeStream returns null for data that
        // is not an image.
        try {
            URL            url        = new URL(strURL);
            HttpURLConnection connection = (HttpURLConnection) url.openConnection();
            try {
                connection.setDoInput(true);
                connection.connect();
                InputStream input = connection.getInputStream();
                try {
                    Bitmap      myBitmap = BitmapFactory.decodeStream(input);
                    return myBitmap;
                } finally {
                    input.close();
                }
            } finally {
                connection.disconnect();
            }
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    // Playing notification sound
    public void playNotificationSound(Context context) {
        // Plays the default notification sound once. Any failure, such as getRingtone returning
        // null, is printed and ignored.
        try {
            Uri      alarmSound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
            Ringtone r          = RingtoneManager.getRingtone(context, alarmSound);
            r.play();
        } catch (Exception e) {
            try {
                e.printStackTrace();
            } catch (Exception e2) {
                    e2.printStackTrace();
                }

        }
    }

    // Method checks if the app is in background or not
    public static boolean isAppIsInBackground(Context context) {
        // Starts as true and becomes false only when a match is found, so any exception, such as
        // an empty task list, reports the app as being in the background.
        boolean isInBackground = true;
        try {
            ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            // On API 21 and later, the app counts as foreground when any foreground-importance
            // process lists this package name.
            if (Build.VERSION.SDK_INT > 20) {
                for (ActivityManager.RunningAppProcessInfo processInfo : activityManager.getRunningAppProcesses()) {
                    if (processInfo.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                        for (String activeProcess : processInfo.pkgList) {
                            if (activeProcess.equals(context.getPackageName())) {
                                isInBackground = false;
                            }
                        }
                    }
                }
            } else {
                // On older APIs, compares the top activity of the most recent task with this
                // package.
                List<ActivityManager.RunningTaskInfo> taskInfo     = activityManager.getRunningTasks(1);
                ComponentName                         componentInfo = taskInfo.get(0).topActivity;
                if (componentInfo.getPackageName().equals(context.getPackageName())) {
                    isInBackground = false;
                }
            }
        } catch (Exception e) {
                e.printStackTrace();
            }
        return isInBackground;
    }

    /**
     * Removes every notification this app has posted, not only those posted by this class.
     */
    public static void clearNotifications(Context context) {
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        notificationManager.cancelAll();

    }

    /**
     * Parses "yyyy-MM-dd HH:mm:ss" in the device's default time zone and returns epoch
     * milliseconds, or 0 for unparseable text. parse reads from the start, so anything after the
     * seconds is ignored.
     */
    public static long getTimeMilliSec(String timeStamp) {

        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH);
        try {
            Date date = format.parse(timeStamp);
            return date.getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * Must only run on API 26 or later, which both callers check. It registers a low-importance
     * channel named after the app. Creating it again with the same id adds no duplicate and keeps
     * the user's settings.
     */
    private synchronized NotificationManager createChannel() {
        NotificationManager mNotificationManager = (NotificationManager)
                mContext.getSystemService(Context.NOTIFICATION_SERVICE);
        String name = mContext.getResources().getString(R.string.app_name);

        int    importance      = NotificationManager.IMPORTANCE_LOW;
        String CHANNEL_ID      = "com.cyberix.mconnect";  // The id of the channel.
        String CHANNEL_NAME    = name;// The user-visible name of the channel.
        NotificationChannel mChannel      = new NotificationChannel(CHANNEL_ID, CHANNEL_NAME, importance);
        mChannel.enableLights(true);
        if (mNotificationManager != null) {
            mNotificationManager.createNotificationChannel(mChannel);
        }
        return mNotificationManager;
    }

}
