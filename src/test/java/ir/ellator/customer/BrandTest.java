/*
 * Opens brand screens, the wall of shared codes, the coupon submission form and the brand search
 * sheet in the running app, and checks what they list and send to the server. Brand rows are found
 * by name in the home grid. Coupon rows are reduced to titles, with two marker values of isExpired
 * standing for the wall card and the expired separator. Each open helper waits until the next
 * screen is current and loaded, so openWall and openSubmitForm build on openBrand in that order.
 * Results on the server side are read back through the app's own repositories with awaitResult.
 */
package ir.ellator.customer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.ClipboardManager;
import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.textfield.TextInputLayout;

import ir.ellator.customer.data.model.Brand;
import ir.ellator.customer.data.model.Coupon;
import ir.ellator.customer.data.model.WallCoupon;
import ir.ellator.customer.data.remote.brand.BrandRepository;
import ir.ellator.customer.data.remote.coupon.CouponRepository;
import ir.ellator.customer.ui.activity.MainActivity;
import ir.ellator.customer.ui.fragment.BrandFragment;
import ir.ellator.customer.ui.fragment.HomeFragment;
import ir.ellator.customer.ui.fragment.SearchBrandBottomSheet;
import ir.ellator.customer.ui.fragment.SubmitCouponFragment;
import ir.ellator.customer.ui.fragment.WallFragment;

import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** J9 brand, J10 wall, J11 submit coupon, J13 brand search sheet. */
public class BrandTest extends AppTestBase {

    static int positionOf(List<?> rows, String name) {
        // Returns the index of the first Brand row whose name matches exactly. Rows of other types
        // are skipped, and a missing name fails the test instead of returning -1.
        for (int i = 0; i < rows.size(); i++) {
            if (rows.get(i) instanceof Brand && ((Brand) rows.get(i)).getName().equals(name)) return i;
        }
        throw new AssertionError("no row " + name);
    }

    /** Coupon titles, "wall" for the wall card and "expired" for the separator. */
    static List<String> titles(List<?> rows) {
        // Every row must be a Coupon or the cast throws. For example, rows with isExpired 0, -2
        // and -1 give their title, wall and expired.
        return rows.stream().map(row -> ((Coupon) row).getIsExpired() == -2 ? "wall"
                : ((Coupon) row).getIsExpired() == -1 ? "expired" : ((Coupon) row).getTitle())
                .collect(Collectors.toList());
    }

    /** Taps the brand in the home grid and waits for the brand screen to load it. */
    static BrandFragment openBrand(MainActivity main, String name) {
        waitUntil(() -> currentScreen(main) instanceof HomeFragment);
        RecyclerView grid = ((HomeFragment) currentScreen(main)).binding.categoryList;
        // The grid can still be empty when the home screen appears, so the helper waits for data
        // before looking the brand up.
        waitUntil(() -> !adapter(grid).getData().isEmpty());
        // row scrolls the brand into view and waits for its holder before the click.
        row(grid, positionOf(adapter(grid).getData(), name)).performClick();
        waitUntil(() -> currentScreen(main) instanceof BrandFragment);
        BrandFragment brand = (BrandFragment) currentScreen(main);
        // The brand field is set once the screen's request is answered; returning earlier would
        // hand back a screen without it.
        waitUntil(() -> brand.brand != null);
        return brand;
    }

    static BaseQuickAdapter<?> adapter(RecyclerView list) {
        // The cast assumes the list is backed by a BaseQuickAdapter, whose getData gives the row
        // models.
        return (BaseQuickAdapter<?>) list.getAdapter();
    }

    static WallFragment openWall(MainActivity main, String brandName) {
        BrandFragment brand = openBrand(main, brandName);
        RecyclerView list = brand.binding.brandList;
        // The wall card shows only after the coupons load, so its position is found by title each
        // time.
        waitUntil(() -> titles(adapter(list).getData()).contains("wall"));
        // The click goes to root_card inside the row, not to the row itself.
        row(list, titles(adapter(list).getData()).indexOf("wall")).findViewById(R.id.root_card).performClick();
        waitUntil(() -> currentScreen(main) instanceof WallFragment);
        return (WallFragment) currentScreen(main);
    }

    static boolean favoriteOnServer(String brandId) {
        // isFavorite comes from a fresh getBrand call, so it reflects the server rather than the
        // screen.
        return awaitResult(BrandRepository.getInstance().getBrand(brandId)).getData().isFavorite();
    }

    @Test
    public void theBrandScreenShowsTheBrandAndItsNewestCouponsAndATabChangeReloadsThem() {
        MainActivity main = startApp();
        BrandFragment brand = openBrand(main, "Pizza Point");
        assertEquals("1", brand.brand.getId());
        // The brand loaded and the BrandId navigation argument both carry id 1 for this name.
        assertEquals("1", navController(main).getCurrentBackStackEntry().getArguments().getString("BrandId"));
        BaseQuickAdapter<?> rows = adapter(brand.binding.brandList);
        // Six rows: three live coupons, the wall card, the expired separator and one expired
        // coupon.
        waitUntil(() -> rows.getData().size() == 6);
        assertEquals(Arrays.asList("20% off every pizza", "Free delivery this month", "Lunch combo from 150,000",
                "wall", "expired", "New year family meal"), titles(rows.getData()));

        // The second tab orders the same coupons differently. Waiting on size alone would pass on
        // the old list, so the wait also checks the new first title.
        brand.binding.tabLayout.getTabAt(1).select();
        waitUntil(() -> rows.getData().size() == 6 && "Lunch combo from 150,000".equals(titles(rows.getData()).get(0)));
        assertEquals(Arrays.asList("Lunch combo from 150,000", "20% off every pizza", "Free delivery this month",
                "wall", "expired", "New year family meal"), titles(rows.getData()));
    }

    @Test
    public void aBrandWithOnePageAndNoExpiredCouponEndsWithTheWallCard() {
        MainActivity main = startApp();
        RecyclerView list = openBrand(main, "Fresh Basket").binding.brandList;
        waitUntil(() -> adapter(list).getData().size() == 5);
        // Four coupons, then the wall card at index 4, with no separator after it.
        assertEquals(4, titles(adapter(list).getData()).indexOf("wall"));

        // Row 4 is the wall card; opening it carries brand id 2 on as the navigation argument.
        row(list, 4).findViewById(R.id.root_card).performClick();
        waitUntil(() -> currentScreen(main) instanceof WallFragment);
        assertEquals("2", navController(main).getCurrentBackStackEntry().getArguments().getString("BrandId"));
    }

    @Test
    public void likeAndUnlikeChangeTheFavoriteOnTheServer() {
        signIn("09120000002");
        MainActivity main = startApp();
        BrandFragment brand = openBrand(main, "Fresh Basket");
        // The like state is read from the text of brandName, which holds brand_like before a like
        // and brand_liked after.
        assertEquals(main.getString(R.string.brand_like), brand.binding.brandName.getText().toString());

        // Both the header card and the like button toggle the favorite, and each toggle is checked
        // against the server.
        brand.binding.headerCard.performClick();
        waitUntil(() -> main.getString(R.string.brand_liked).equals(brand.binding.brandName.getText().toString()));
        assertTrue(favoriteOnServer("2"));

        brand.binding.likeButton.performClick();
        waitUntil(() -> main.getString(R.string.brand_like).equals(brand.binding.brandName.getText().toString()));
        assertFalse(favoriteOnServer("2"));
    }

    @Test
    public void aGuestGetsTheNoticeInsteadOfALike() {
        MainActivity main = startApp();
        BrandFragment brand = openBrand(main, "Fresh Basket");
        // As a guest the tap only shows the notice; the label staying unchanged shows no like was
        // applied.
        brand.binding.likeButton.performClick();
        assertEquals(main.getString(R.string.you_are_using_as_guest), toastText());
        assertEquals(main.getString(R.string.brand_like), brand.binding.brandName.getText().toString());
    }

    @Test
    public void anUnknownBrandShowsTheServersMessageAndGoesBack() {
        MainActivity main = startApp();
        // Navigates straight to an id the server has no brand for, skipping the grid.
        navController(main).navigate(new MainNavGraphDirections.ActionGlobalBrandFragment("Gone", "999"));
        waitUntil(() -> ShadowToast.getLatestToast() != null);
        assertEquals("No brand with id 999.", toastText());
        // After the server's message, the screen is expected to pop back to home.
        waitUntil(() -> navController(main).getCurrentDestination().getId() == R.id.homeFragment);
    }

    @Test
    public void theWallListsTheBrandsCodesAndCopiesOne() {
        MainActivity main = startApp();
        WallFragment wall = openWall(main, "Pizza Point");
        assertEquals("1", navController(main).getCurrentBackStackEntry().getArguments().getString("BrandId"));
        // Three rows: one live code, the separator with isExpired -1, and one expired code.
        waitUntil(() -> adapter(wall.binding.wallList).getData().size() == 3);
        List<?> rows = adapter(wall.binding.wallList).getData();
        assertEquals("PIZZA-FRIEND", ((WallCoupon) rows.get(0)).getCode());
        assertEquals(-1, (int) ((WallCoupon) rows.get(1)).getIsExpired());
        assertEquals("OLDPIE", ((WallCoupon) rows.get(2)).getCode());

        ((TextInputLayout) row(wall.binding.wallList, 0).findViewById(R.id.code_layout)).getEditText().performClick();
        // Tapping the code field is expected to copy that row's code to the clipboard and show the
        // copied message.
        ClipboardManager clipboard = (ClipboardManager) main.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("PIZZA-FRIEND", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals(main.getString(R.string.msg_coupon_copied), toastText());
    }

    static SubmitCouponFragment openSubmitForm(MainActivity main) {
        WallFragment wall = openWall(main, "Pizza Point");
        // add_fab is looked up on the root view rather than through a binding.
        wall.getView().findViewById(R.id.add_fab).performClick();
        waitUntil(() -> currentScreen(main) instanceof SubmitCouponFragment);
        return (SubmitCouponFragment) currentScreen(main);
    }

    @Test
    public void aBrandPickedInTheSheetIsSubmittedWithTheForm() {
        MainActivity main = startApp();
        SubmitCouponFragment form = openSubmitForm(main);
        form.binding.selectBrandButton.performClick();
        SearchBrandBottomSheet[] sheet = new SearchBrandBottomSheet[1];
        waitUntil(() -> {
            // The sheet is not a navigation screen, so it is searched for by type among the
            // fragments of the current screen's parent manager. The wait also needs its binding to
            // be set before the list is read.
            for (Fragment shown : currentScreen(main).getParentFragmentManager().getFragments()) {
                if (shown instanceof SearchBrandBottomSheet) sheet[0] = (SearchBrandBottomSheet) shown;
            }
            return sheet[0] != null && sheet[0].binding != null;
        });
        BaseQuickAdapter<?> brands = adapter(sheet[0].binding.resultList);
        // The sheet first lists six brands; typing urban is expected to narrow them to the one
        // match, Urban Wear, so the match ignores case.
        waitUntil(() -> brands.getData().size() == 6);
        sheet[0].binding.searchInput.getEditText().setText("urban");
        waitUntil(() -> brands.getData().size() == 1);
        row(sheet[0].binding.resultList, positionOf(brands.getData(), "Urban Wear")).performClick();
        // Picking a row returns to the form, which then shows the chosen name.
        waitUntil(() -> navController(main).getCurrentDestination().getId() == R.id.submitCouponFragment);
        assertEquals("Urban Wear", form.binding.selectBrandButton.getText().toString());

        form.binding.codeInput.getEditText().setText("URBAN-COAT");
        form.binding.descriptionInput.getEditText().setText("Ten percent off coats");
        form.binding.submitFab.performClick();
        waitUntil(() -> currentScreen(main) instanceof WallFragment);
        // Reads page 1 of the wall for brand id 3, the id the test expects for Urban Wear, and
        // expects the newly submitted code first.
        List<?> wall = awaitResult(CouponRepository.getInstance().getWallCoupons("3", 1)).getData().getData();
        WallCoupon submitted = (WallCoupon) wall.get(0);
        assertEquals("URBAN-COAT", submitted.getCode());
        assertEquals("Ten percent off coats", submitted.getContent());
    }

    @Test
    public void aFormWithoutABrandShowsTheErrorAndSendsNothing() {
        MainActivity main = startApp();
        SubmitCouponFragment form = openSubmitForm(main);
        form.binding.codeInput.getEditText().setText("NO-BRAND");
        form.binding.descriptionInput.getEditText().setText("Nothing to send");
        form.binding.submitFab.performClick();
        // Idles the looper once so the toast can post.
        waitUntil(() -> true);
        assertEquals(main.getString(R.string.brand_not_selected), toastText());
        // No value on the submit live data means the form never made a request.
        assertNull(form.viewModel.couponRepository.getSubmitCouponLiveData().getValue());
        assertTrue(currentScreen(main) instanceof SubmitCouponFragment);
    }
}
