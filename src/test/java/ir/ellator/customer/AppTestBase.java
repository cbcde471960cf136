package ir.ellator.customer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;

import ir.ellator.customer.data.model.User;
import ir.ellator.customer.data.remote.Resource;
import ir.ellator.customer.data.remote.ResourceState;
import ir.ellator.customer.data.remote.user.UserRepository;
import ir.ellator.customer.ui.activity.MainActivity;
import ir.ellator.customer.ui.activity.SplashActivity;
import ir.ellator.customer.util.SingleLiveEvent;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import stubserver.CouponServer;

/**
 * Starts the stand-in server once and points the app at it (the app.base.url setting), and starts
 * the app the way a user does: the splash, then the main screen.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    protected static CouponServer server;
    /** Activities a test started; the shared repositories must not keep their observers. */
    static final List<ActivityController<?>> activities = new ArrayList<>();

    @BeforeClass
    public static void startServer() throws Exception {
        if (server == null) {
            server = CouponServer.start();
            System.setProperty("app.base.url", server.baseUrl());
        }
    }

    /** Destroys what the test started, as Android does after finish() or leaving the app. */
    @After
    public void closeActivities() {
        for (ActivityController<?> activity : activities) activity.close();
        activities.clear();
    }

    /** Runs the main looper until the condition holds; answers arrive from OkHttp's threads. */
    public static void waitUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 20_000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Launches the manifest's launcher activity (the splash) and follows it to the main screen. */
    public static MainActivity startApp() {
        Context context = RuntimeEnvironment.getApplication();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        assertEquals(SplashActivity.class.getName(), launch.getComponent().getClassName());
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class, launch).setup();
        activities.add(splash);
        Intent[] next = new Intent[1];
        waitUntil(() -> (next[0] = shadowOf(splash.get()).getNextStartedActivity()) != null);
        assertEquals(MainActivity.class.getName(), next[0].getComponent().getClassName());
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, next[0]).setup();
        activities.add(controller);
        MainActivity main = controller.get();
        shadowOf(Looper.getMainLooper()).idle();
        return main;
    }

    /** The text of the latest toast (Toasty's text sits in its view), or null. */
    public static String toastText() {
        Toast toast = ShadowToast.getLatestToast();
        if (toast == null) return null;
        View view = toast.getView();
        while (view instanceof ViewGroup) view = ((ViewGroup) view).getChildAt(((ViewGroup) view).getChildCount() - 1);
        return ((TextView) view).getText().toString();
    }

    /** The row at a position of a list, scrolled into view. */
    public static View row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        waitUntil(() -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    public static NavController navController(MainActivity activity) {
        return ((NavHostFragment) activity.getSupportFragmentManager()
                .findFragmentById(R.id.nav_host_fragment)).getNavController();
    }

    /** The screen the nav host shows now. */
    public static Fragment currentScreen(MainActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment)
                .getChildFragmentManager().getPrimaryNavigationFragment();
    }

    /** Signs a stored user in through the app's own repository and the server's one-time code. */
    public static void signIn(String mobile) {
        UserRepository repository = UserRepository.getInstance();
        awaitResult(repository.loginUser(mobile));
        awaitResult(repository.verifyUser(new User(mobile, server.lastCode(mobile), null)));
    }

    /** Waits for the answer to the call that just posted to this live value, and returns it. */
    public static <T> Resource<T> awaitResult(SingleLiveEvent<Resource<T>> liveData) {
        Object before = liveData.getValue();
        Object[] last = new Object[1];
        liveData.observeForever(value -> last[0] = value);
        waitUntil(() -> last[0] != null && last[0] != before
                && ((Resource<?>) last[0]).getState() != ResourceState.LOADING);
        // The test took this answer: no screen opened later is handed it as new.
        liveData.pending.set(false);
        return (Resource<T>) last[0];
    }
}
