/*
 * Turns incoming push data messages into system notifications and passes newly issued push tokens
 * to the user repository. When the data map holds a "notification" entry, that JSON string is
 * parsed into an FCMNotification whose fields drive a NotificationCompat builder: channel, title,
 * body, tap target, action buttons, large icon and expanded style. Images come from the blocking
 * downloadBitmap helper. The channel is registered before posting, so the channel id given to the
 * builder exists on Android 8 and later.
 */
package ir.ellator.customer.data.service;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.text.Html;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.core.app.NotificationCompat;
import androidx.core.graphics.drawable.IconCompat;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import ir.ellator.customer.R;
import ir.ellator.customer.data.model.FCMNotification;
import ir.ellator.customer.data.remote.user.UserRepository;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Random;

public class FCMService extends FirebaseMessagingService {

    @Override
    public void onMessageReceived(@NonNull RemoteMessage message) {
        // Data-only messages carry no notification payload
        if (message.getNotification() != null)
            Log.e("FCM", String.valueOf(message.getNotification().getTitle()));
        // A notification is built only when the data carries the "notification" key; otherwise the
        // message is at most logged above.
        if (message.getData().size() > 0 && message.getData().containsKey("notification")) {
            try {
                Log.e("FCM Data", message.getData().get("notification"));
                // Malformed JSON surfaces as an IOException, since Jackson's processing exceptions
                // extend it; the catch below prints it and nothing is posted.
                FCMNotification notification = new ObjectMapper().readerFor(FCMNotification.class).readValue(message.getData().get("notification"));
                NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
                NotificationCompat.Builder builder = new NotificationCompat.Builder(this, notification.getChannelId())
                        .setSmallIcon(R.drawable.ellator_new_logo_low_opacity)
                        .setContentTitle(Html.fromHtml(notification.getTitle()))
                        .setContentText(Html.fromHtml(notification.getBody()))
                        .setAutoCancel(true);

                // Creating a channel whose id already exists does not add a second one, so this
                // can run on every message.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
                    notificationManager.createNotificationChannel(new NotificationChannel(notification.getChannelId(), notification.getChannelName(), NotificationManager.IMPORTANCE_DEFAULT));

                if (notification.getOnClick() != null)
                    builder.setContentIntent(PendingIntent.getActivity(this, 0, new Intent(Intent.ACTION_VIEW, Uri.parse(notification.getOnClick())), PendingIntent.FLAG_ONE_SHOT));

                if (notification.getActions() != null && notification.getActions().size() > 0) {
                    for (FCMNotification.Action action : notification.getActions()) {
                        builder.addAction(new NotificationCompat.Action.Builder(
                                action.getIcon() != null ? IconCompat.createWithContentUri(action.getIcon()) : null,
                                action.getTitle(),
                                PendingIntent.getActivity(this, 0, new Intent(Intent.ACTION_VIEW,
                                        Uri.parse(action.getAction())), PendingIntent.FLAG_ONE_SHOT))
                                .build());
                    }
                }

                if (notification.getThumbnail() != null)
                    builder.setLargeIcon(downloadBitmap(notification.getThumbnail()));

                // HTML is rendered before measuring, so "<b>Sale</b>" counts as 4 characters. A
                // rendered body over 24 characters gets the expandable text style and any banner
                // is not shown. Otherwise a banner becomes the expanded picture, with the large
                // icon hidden while expanded.
                if (Html.fromHtml(notification.getBody()).length() > 24)
                    builder.setStyle(new NotificationCompat.BigTextStyle().bigText(Html.fromHtml(notification.getBody())));
                else if (notification.getBanner() != null)
                    builder.setStyle(new NotificationCompat.BigPictureStyle().bigPicture(downloadBitmap(notification.getBanner())).bigLargeIcon(null));

                // A random id makes each message its own notification instead of replacing an
                // earlier one.
                notificationManager.notify(new Random().nextInt(), builder.build());

            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Each newly issued token is handed straight to the user repository.
     */
    @Override
    public void onNewToken(@NonNull String token) {
        UserRepository.getInstance().updateUserFCMToken(token);
    }

    /**
     * Fetches and decodes an image over HTTP on the calling thread. It returns null on any
     * exception or when the stream is not a decodable image. The connection is disconnected in
     * every case.
     */
    public Bitmap downloadBitmap(String url) {
        Bitmap bitmap = null;
        HttpURLConnection conn = null;
        try {
            conn = (HttpURLConnection) new URL(url).openConnection();
            conn.setDoInput(true);
            conn.connect();
            try (InputStream input = conn.getInputStream()) {
                bitmap = BitmapFactory.decodeStream(input);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (conn != null) conn.disconnect();
        }
        return bitmap;
    }

}
