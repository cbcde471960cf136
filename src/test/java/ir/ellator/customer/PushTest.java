/*
 * Feeds data messages and tokens straight into FCMService and checks the notifications recorded by
 * Robolectric's shadow notification manager. receive wraps a JSON string under the "notification"
 * data key, so each message case exercises the service's parsing of that string. The token test
 * signs in first and then reads the token the server holds for that number through
 * server.pushToken.
 */
package ir.ellator.customer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;

import com.google.firebase.messaging.RemoteMessage;

import ir.ellator.customer.data.service.FCMService;

import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNotificationManager;

/** J19 push messages. */
public class PushTest extends AppTestBase {

    static NotificationManager manager() {
        return (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
    }

    static ShadowNotificationManager notifications() {
        return shadowOf(manager());
    }

    static void receive(String json) {
        // setupService creates a new service each call, so messages share no service instance.
        Robolectric.setupService(FCMService.class).onMessageReceived(
                new RemoteMessage.Builder("sender@fcm.googleapis.com").addData("notification", json).build());
    }

    @Test
    public void aDataMessagePostsItsNotificationWithTitleTextAndActions() {
        receive("{\"channel_id\":\"offers\",\"channel_name\":\"Offers\",\"title\":\"<b>Half price</b> pizza\","
                + "\"body\":\"Today &amp; tomorrow\",\"on_click\":\"https://deals.example/pizza\","
                + "\"actions\":[{\"title\":\"Open\",\"action\":\"https://deals.example/open\"},"
                + "{\"title\":\"Share\",\"action\":\"https://deals.example/share\"}]}");

        List<Notification> posted = notifications().getAllNotifications();
        assertEquals(1, posted.size());
        Notification notification = posted.get(0);
        // HTML tags are removed from the title, and the entity in the body is decoded to "&".
        assertEquals("Half price pizza", notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals("Today & tomorrow", notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        assertEquals("offers", notification.getChannelId());
        // The channel is created from channel_id with channel_name as its visible name.
        assertEquals("Offers", manager().getNotificationChannel("offers").getName().toString());
        assertEquals(2, notification.actions.length);
        assertEquals("Open", notification.actions[0].title.toString());
        assertEquals("Share", notification.actions[1].title.toString());
        // The tap intent carries the on_click value as its data.
        assertEquals("https://deals.example/pizza",
                shadowOf(notification.contentIntent).getSavedIntent().getDataString());
    }

    @Test
    public void aLongBodyIsShownAsBigText() {
        receive("{\"channel_id\":\"offers\",\"channel_name\":\"Offers\",\"title\":\"Winter\","
                + "\"body\":\"Every coupon of every brand is half price this week\"}");

        Notification notification = notifications().getAllNotifications().get(0);
        // The body also goes into the big-text extra, so the full sentence is shown.
        assertEquals("Every coupon of every brand is half price this week",
                notification.extras.getCharSequence(Notification.EXTRA_BIG_TEXT).toString());
    }

    @Test
    public void aMalformedMessagePostsNothing() {
        receive("{\"channel_id\":\"offers\",\"title\":");
        receive("[\"not an object\"]");
        // Both the truncated JSON and the array return without throwing and post no notification.
        assertTrue(notifications().getAllNotifications().isEmpty());
    }

    @Test
    public void aNewTokenReachesTheServer() {
        // Signing in first ties the new token to this number on the server.
        signIn("09120000002");
        Robolectric.setupService(FCMService.class).onNewToken("push-token-2");
        waitUntil(() -> "push-token-2".equals(server.pushToken("09120000002")));
    }
}
