/*
 * Robolectric tests of start-up. The splash leads to the main screen with its bottom navigation,
 * and a stored user is replaced by the server's copy. A newer published version makes the splash
 * offer an update link before it goes on.
 */
package ir.ellator.customer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.orhanobut.hawk.Hawk;

import ir.ellator.customer.data.model.User;
import ir.ellator.customer.ui.activity.MainActivity;
import ir.ellator.customer.ui.activity.SplashActivity;
import ir.ellator.customer.ui.fragment.HomeFragment;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** J1 start-up, J2 update offer, J3 main screen. */
public class StartTest extends AppTestBase {

    @Test
    public void splashOpensTheMainScreenWithItsBottomNavigation() {
        MainActivity main = startApp();
        // Five bottom-navigation items, with home as the start destination; selecting the category
        // item must move navigation there.
        assertEquals(5, main.binding.bottomNavigation.getMenu().size());
        assertEquals(R.id.homeFragment, navController(main).getCurrentDestination().getId());
        assertTrue(currentScreen(main) instanceof HomeFragment);

        main.binding.bottomNavigation.setSelectedItemId(R.id.categoryFragment);
        waitUntil(() -> navController(main).getCurrentDestination().getId() == R.id.categoryFragment);
    }

    @Test
    public void storedUserIsRefreshedFromTheServerAtStart() {
        signIn("09120000002");
        // A stale user stored under "User" must be overwritten during start-up with the server's
        // record for the signed-in number.
        Hawk.put("User", new User("stale", "stale", "stale@mail.example", "09120000002"));

        startApp();
        assertEquals("Reza", ((User) Hawk.get("User")).getFirstName());
    }

    @Test
    public void anUpdateIsOfferedWithItsLinkAndTheAppGoesOnAfterTheLink() {
        // Publishing a higher version code than the one restored in finally makes the splash offer
        // an update; finally puts the old version back, so other tests start without the offer.
        server.publishVersion(20200, "2.2.0", "https://app.example/new");
        try {
            ActivityController<SplashActivity> controller = Robolectric.buildActivity(SplashActivity.class).setup();
            activities.add(controller);
            SplashActivity splash = controller.get();
            waitUntil(() -> ShadowDialog.getLatestDialog() != null);
            AlertDialog offer = (AlertDialog) ShadowDialog.getLatestDialog();
            TextView message = offer.findViewById(android.R.id.message);
            assertTrue(message.getText().toString().contains("https://app.example/new"));
            // Three seconds with the offer open start no activity, so the splash waits for the
            // user rather than a timer.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
            assertNull(shadowOf(splash).getNextStartedActivity());

            // The positive button opens the link as an ACTION_VIEW intent and starts nothing else.
            offer.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            Intent link = shadowOf(splash).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, link.getAction());
            assertEquals("https://app.example/new", link.getDataString());
            assertNull(shadowOf(splash).getNextStartedActivity());

            // The user comes back from the link without installing: the app goes on.
            controller.pause().stop().restart().start().resume();
            Intent[] next = new Intent[1];
            waitUntil(() -> (next[0] = shadowOf(splash).getNextStartedActivity()) != null);
            assertEquals(MainActivity.class.getName(), next[0].getComponent().getClassName());
        } finally {
            server.publishVersion(20100, "2.1.0", "https://app.example/download");
        }
    }
}
