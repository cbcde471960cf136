/*
 * Robolectric tests that drive the search, favorites and notifications screens of MainActivity
 * through their views. They use helpers inherited from AppTestBase to start the app, sign in, poll
 * for a condition and read the current screen and navigation state. Search timing is checked by
 * advancing the main looper's fake clock with idleFor, so the pause before a search runs is
 * measured to the millisecond. The favorites test undoes its removal in a finally block, so later
 * tests start from the same favorites.
 */
package ir.ellator.customer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.orhanobut.hawk.Hawk;

import ir.ellator.customer.data.model.Brand;
import ir.ellator.customer.data.model.Notification;
import ir.ellator.customer.data.remote.Paginated;
import ir.ellator.customer.data.remote.Resource;
import ir.ellator.customer.data.remote.ResourceState;
import ir.ellator.customer.data.remote.brand.BrandRepository;
import ir.ellator.customer.ui.activity.MainActivity;
import ir.ellator.customer.ui.adapter.BrandAdapter;
import ir.ellator.customer.ui.fragment.FavoriteFragment;
import ir.ellator.customer.ui.fragment.HomeFragment;
import ir.ellator.customer.ui.fragment.NotificationsFragment;
import ir.ellator.customer.ui.fragment.SearchFragment;
import ir.ellator.customer.util.PreferencesHelper;

import java.time.Duration;
import java.util.List;
import java.util.stream.Collectors;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

import org.junit.Test;

/** J12 search, J14 favorites, J15 notifications. */
public class SearchTest extends AppTestBase {

    /**
     * Advances the main looper's fake clock by millis and runs each task that falls due on the
     * way; with 0 it runs only tasks already due, such as a queued navigation.
     */
    static void idleFor(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /**
     * Casts each element to Brand, so it fails with ClassCastException if an adapter holds other
     * rows; the wildcard lets it take adapter.getData() as returned.
     */
    static List<String> names(List<?> brands) {
        return brands.stream().map(brand -> ((Brand) brand).getName()).collect(Collectors.toList());
    }

    @Test
    public void typingListsTheMatchingBrandsAfterThePauseAndATapOpensTheBrand() {
        MainActivity main = startApp();
        ((HomeFragment) currentScreen(main)).binding.searchInput.getEditText().requestFocus();
        waitUntil(() -> currentScreen(main) instanceof SearchFragment);
        SearchFragment search = (SearchFragment) currentScreen(main);
        BrandAdapter adapter = (BrandAdapter) search.binding.resultList.getAdapter();

        // Pause trace: "Piz" at 0 ms, "pizza" at 300 ms, still nothing at 799 ms, search at 800
        // ms. So the wait restarts on each change and lasts 500 ms after the last one, and "Piz"
        // never searches on its own.
        search.binding.searchInput.getEditText().setText("Piz");
        idleFor(300);
        search.binding.searchInput.getEditText().setText("pizza");
        idleFor(499);
        assertTrue(adapter.getData().isEmpty());
        idleFor(1);
        // The answer arrives asynchronously after the pause, so the test polls instead of
        // asserting at once.
        waitUntil(() -> !adapter.getData().isEmpty());
        assertEquals(List.of("Pizza Point"), names(adapter.getData()));

        // Clearing the text empties the list at once, without any clock advance.
        search.binding.searchInput.getEditText().setText("");
        assertTrue(adapter.getData().isEmpty());

        // Two searches in a row with no match: the empty notice stays on screen and the list goes on.
        search.binding.searchInput.getEditText().setText("xyzzy");
        idleFor(500);
        waitUntil(adapter::hasEmptyView);
        // Holds the repository's current LiveData value, so the next wait can tell a new answer
        // from this one by identity.
        Object firstAnswer = search.viewModel.brandRepository.getBrandsLiveData().getValue();
        search.binding.searchInput.getEditText().setText("xyzzyq");
        idleFor(500);
        // Waiting for a different value that is also SUCCESS skips any loading value in between,
        // so the checks below see the finished second search.
        waitUntil(() -> search.viewModel.brandRepository.getBrandsLiveData().getValue() != firstAnswer
                && ((Resource<?>) search.viewModel.brandRepository.getBrandsLiveData().getValue()).getState() == ResourceState.SUCCESS);
        // Gives the main looper 100 ms more, so any follow-up work after the answer has run before
        // the empty view is checked.
        idleFor(100);
        assertTrue(adapter.hasEmptyView());
        // The empty container, which the adapter detaches from any earlier parent before reuse,
        // must sit inside resultList again after the second empty answer.
        assertEquals(search.binding.resultList, adapter.getEmptyLayout().getParent());

        search.binding.searchInput.getEditText().setText("u");
        idleFor(500);
        // Waits for exactly three rows; the expected list is in the order the adapter holds them.
        waitUntil(() -> adapter.getData().size() == 3);
        assertEquals(List.of("Urban Wear", "Step Up", "Gadget Hub"), names(adapter.getData()));

        // Leaving within the pause drops the pending search along with the screen.
        search.binding.searchInput.getEditText().setText("ur");
        // "ur" has not searched yet, so the rows are still the three from "u" and row 1 is the
        // second of them; the tap lands inside the 500 ms pause.
        row(search.binding.resultList, 1).performClick();
        // Runs the navigation that the tap queued, without advancing the clock.
        idleFor(0);
        assertEquals(R.id.brandFragment, navController(main).getCurrentDestination().getId());
        // The brand screen receives the tapped item's id under the "BrandId" argument.
        assertEquals(((Brand) adapter.getItem(1)).getId(), navController(main).getCurrentBackStackEntry().getArguments().getString("BrandId"));
        // Lets the 500 ms for "ur" run out after leaving; by then the search screen's binding is
        // null.
        idleFor(500);
        assertNull(search.binding);
    }

    @Test
    public void favoritesListTheUsersBrandsAndRemovingOneDropsItsRow() {
        // Signs in as the account that the assertions below expect to have two favorites.
        signIn("09120000001");
        MainActivity main = startApp();
        main.binding.bottomNavigation.setSelectedItemId(R.id.favoriteFragment);
        waitUntil(() -> currentScreen(main) instanceof FavoriteFragment);
        FavoriteFragment favorites = (FavoriteFragment) currentScreen(main);
        RecyclerView list = favorites.binding.favoriteList;
        // Waits both for the adapter to be installed and for the refresh indicator to stop, so the
        // list holds the loaded favorites.
        waitUntil(() -> list.getAdapter() instanceof BrandAdapter && !favorites.binding.refreshLayout.isRefreshing());
        BrandAdapter adapter = (BrandAdapter) list.getAdapter();
        assertEquals(List.of("Pizza Point", "Urban Wear"), names(adapter.getData()));
        // The add button is hidden for a signed-in user; the guest test expects it visible.
        assertEquals(View.GONE, favorites.binding.addFab.getVisibility());

        try {
            // Un-liking row 0 is checked twice: once on the list and once on the favorites read
            // back from the repository.
            row(list, 0).findViewById(R.id.like).performClick();
            waitUntil(() -> adapter.getData().size() == 1);
            assertEquals(List.of("Urban Wear"), names(adapter.getData()));
            Paginated<Brand> stored = awaitResult(BrandRepository.getInstance().getFavoriteBrands("", 1)).getData();
            assertEquals(List.of("Urban Wear"), names(stored.getData()));
        } finally {
            // Runs even when an assertion above fails, and waits for the favorite with id "1" to
            // be re-added, leaving the favorites in a known state for later tests.
            awaitResult(BrandRepository.getInstance().addFavoriteBrand("1"));
        }
    }

    @Test
    public void aGuestIsOfferedTheSignInScreenInsteadOfFavorites() {
        MainActivity main = startApp();
        main.binding.bottomNavigation.setSelectedItemId(R.id.favoriteFragment);
        waitUntil(() -> currentScreen(main) instanceof FavoriteFragment);
        FavoriteFragment favorites = (FavoriteFragment) currentScreen(main);
        // A guest sees the add button and no rows; tapping the button leads to the profile
        // destination.
        assertEquals(View.VISIBLE, favorites.binding.addFab.getVisibility());
        assertEquals(0, favorites.binding.favoriteList.getChildCount());

        favorites.binding.addFab.performClick();
        waitUntil(() -> navController(main).getCurrentDestination().getId() == R.id.navigation_profile_dest);
    }

    @Test
    public void notificationsListTheUsersOwnAndATapOnACouponOneOpensTheCoupon() {
        signIn("09120000001");
        MainActivity main = startApp();
        main.binding.bottomNavigation.setSelectedItemId(R.id.notificationsFragment);
        waitUntil(() -> currentScreen(main) instanceof NotificationsFragment);
        NotificationsFragment notifications = (NotificationsFragment) currentScreen(main);
        RecyclerView list = notifications.binding.headerList;
        BaseQuickAdapter<?> adapter = (BaseQuickAdapter<?>) list.getAdapter();
        waitUntil(() -> !adapter.getData().isEmpty());
        // The titles are compared in the order the adapter holds them; the second row carries the
        // coupon with id "5", which the tap below must open.
        List<?> rows = adapter.getData();
        assertEquals(List.of("Winter deals are here", "Your favorite brand has a new deal",
                        "New coupon from Pizza Point", "Expired: Black Friday laptops"),
                rows.stream().map(row -> ((Notification) row).getTitle()).collect(Collectors.toList()));
        assertEquals("5", ((Notification) rows.get(1)).getCoupon().getId());

        // A coupon row's view recycled for a plain notification drops the coupon's deal and date.
        BaseViewHolder couponRow = (BaseViewHolder) list.getChildViewHolder(row(list, 1));
        assertEquals(View.VISIBLE, couponRow.getView(R.id.expire).getVisibility());
        adapter.onBindViewHolder(couponRow, 0);
        assertEquals(View.GONE, couponRow.getView(R.id.deal).getVisibility());
        assertEquals(View.GONE, couponRow.getView(R.id.expire).getVisibility());

        // The tap opens the coupon screen with the same id "5" read from the row's data above.
        row(list, 1).performClick();
        idleFor(0);
        assertEquals(R.id.couponFragment, navController(main).getCurrentDestination().getId());
        assertEquals("5", navController(main).getCurrentBackStackEntry().getArguments().getString("CouponId"));
    }

    @Test
    public void aSessionEndedOnTheServerShowsTheSignInMessageOnFavorites() throws Exception {
        signIn("09120000002");
        MainActivity main = startApp();
        // Logs out on the server with a plain OkHttp call carrying the stored token, so the app
        // still holds the token while the server no longer accepts it; close() releases the
        // response.
        new OkHttpClient().newCall(new Request.Builder().url(server.baseUrl() + "auth/logout")
                .header("Authorization", "Bearer " + Hawk.get("Token"))
                .post(RequestBody.create(new byte[0])).build()).execute().close();

        main.binding.bottomNavigation.setSelectedItemId(R.id.favoriteFragment);
        waitUntil(() -> currentScreen(main) instanceof FavoriteFragment);
        FavoriteFragment favorites = (FavoriteFragment) currentScreen(main);
        waitUntil(() -> favorites.binding.favoriteList.getAdapter() instanceof BrandAdapter);
        BrandAdapter adapter = (BrandAdapter) favorites.binding.favoriteList.getAdapter();
        // The empty view shows the same text the app gives a 401 error; after that, the refresh
        // indicator must have stopped and the local token must be gone.
        assertEquals(Resource.error(401).getMessage(),
                ((TextView) adapter.getEmptyLayout().findViewById(R.id.error_message_tv)).getText().toString());
        assertFalse(favorites.binding.refreshLayout.isRefreshing());
        assertFalse(PreferencesHelper.hasToken());
    }

    @Test
    public void aGuestsNotificationsTabShowsTheSignInMessage() {
        MainActivity main = startApp();
        main.binding.bottomNavigation.setSelectedItemId(R.id.notificationsFragment);
        waitUntil(() -> currentScreen(main) instanceof NotificationsFragment);
        BaseQuickAdapter<?> adapter = (BaseQuickAdapter<?>) ((NotificationsFragment) currentScreen(main)).binding.headerList.getAdapter();
        // The empty layout exists only once the adapter has been given an empty view, so the test
        // waits for it before reading the message.
        waitUntil(() -> adapter.getEmptyLayout() != null);
        assertEquals(Resource.error(401).getMessage(),
                ((TextView) adapter.getEmptyLayout().findViewById(R.id.error_message_tv)).getText().toString());
        assertTrue(adapter.getData().isEmpty());
    }
}
