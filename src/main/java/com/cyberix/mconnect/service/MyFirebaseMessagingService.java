/*
 * Receives Firebase push messages and turns each data entry into a system notification that opens
 * the Splash screen. onMessageReceived parses every data value as a JSON object and stores its
 * fields in instance fields. It then passes them to handleNotification, which packs id, type,
 * searchType and link into a NotificationDataShare serialised by Gson as the "notification_data"
 * extra. handleNotification shows a text-only or a big-image notification depending on imageUrl.
 * Both display paths build a fresh NotificationUtils and set new-task and clear-task flags on the
 * intent.
 */
package com.cyberix.mconnect.service;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import com.cyberix.mconnect.Utility.NotificationUtils;
import com.cyberix.mconnect.activity.prelogin.Splash;
import com.cyberix.mconnect.notifcation.NotificationDataShare;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.Gson;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class MyFirebaseMessagingService extends FirebaseMessagingService {

    String searchType ="";
    private static final String TAG = MyFirebaseMessagingService.class
            .getSimpleName();
    private NotificationUtils notificationUtils;

    String id ="";
    String message = "";
    String appName = "";
    String type = "";
    String imageUrl = "";
    String link = "";


    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {

      Log.i("testing","MyFirebaseMessagingService onMessageReceived");
        if (remoteMessage == null)
            return;

       if(remoteMessage.getData() != null){
           // Each entry's value is treated as a complete JSON payload, so a message with several
           // data keys yields one notification per entry. A value that is not JSON, or that lacks
           // any of the six keys read with getString, throws JSONException and only that entry is
           // skipped.
           for (Map.Entry<String, String> entry : remoteMessage.getData().entrySet()) {
               try {
                   String data = entry.getValue();
                   JSONObject object = new JSONObject(data);
                   searchType = object.getString("searchType");
                   id = object.getString("id");
                   message = object.getString("message");
                   appName = object.getString("appName");
                   type = object.getString("type");
                   link = object.getString("link");
                   try {
                       // Turns the literal text "null" or an empty message into "", so the
                       // notification shows blank text instead of the word null.
                       if (message.equalsIgnoreCase("null") || TextUtils.isEmpty(message) || message.length() == 0) {
                           message = "";
                       }
                   }catch (Exception e){e.printStackTrace();}

                   // imageUrl is a field shared across messages, so it is reset before the
                   // optional key is checked; otherwise an earlier message's image would carry
                   // over to an entry without one.
                   imageUrl = "";
                   if (object.has("imageUrl")) {
                       imageUrl = object.getString("imageUrl");
                   }

                   handleNotification(message, appName, id, searchType, type, imageUrl, link);
               } catch (JSONException e) {
                   e.printStackTrace();
               }
           }
       }
    }

    /**
     * Unwraps objects that were sent as quoted strings. For example, {"d":"{"x":1}"} becomes
     * {"d":{"x":1}}: the "{ pair loses its quote, and then }" becomes }.
     */
    public static String convertStandardJSONString(String data_json)
    {
        // The regex matches the four literal characters backslash, r, backslash, n, as they appear
        // in escaped text, not real carriage-return and line-feed characters.
        data_json = data_json.replaceAll("\\\\r\\\\n", "");
        data_json = data_json.replace("\"{", "{");
        data_json = data_json.replace("}\",", "},");
        data_json = data_json.replace("}\"", "}");
        return data_json;
    }

    private void handleNotification(String msg, String appName, String id, String searchType, String type, String imageUrl, String link) {

        Intent intent;

            intent = new Intent(getApplicationContext(), Splash.class);
            NotificationDataShare dataShare = new NotificationDataShare();
            dataShare.setId(id);
            dataShare.setType(type);
            dataShare.setSearchType(searchType);
            dataShare.setLink(link);
            dataShare.setSearchType(searchType);
            String jsonData = new Gson().toJson(dataShare);
            intent.putExtra("notification_data", jsonData);

        // Text-only when imageUrl is null, empty or the literal string "null", mirroring how the
        // message text is normalised.
        if (imageUrl == null || imageUrl.length() <= 0 || "null".equals(imageUrl)) {
            showNotificationMessage(getApplicationContext(), appName, msg, intent);
        } else {

            showNotificationMessageWithBigImage(getApplicationContext(), appName, msg, "", intent, imageUrl);
        }
    }

    /**
     * Showing notification with text only
     */
    private void showNotificationMessage(Context context, String title, String message, Intent intent) {

        notificationUtils = new NotificationUtils(context);

        // FLAG_ACTIVITY_NEW_TASK is required to start an activity from a service context, and
        // CLEAR_TASK makes Splash the root of the new task.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        notificationUtils.showNotificationMessage(title, message, intent);
    }

    /**
     * Showing notification with text and image
     */
    private void showNotificationMessageWithBigImage(Context context, String title, String message, String timeStamp, Intent intent, String imageUrl) {

        notificationUtils = new NotificationUtils(context);
        // setFlags replaces any flags already on the intent, whereas the text-only path adds to
        // them; both end with the same two flags.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        notificationUtils.showNotificationMessage(title, message, intent, imageUrl);
    }
}
