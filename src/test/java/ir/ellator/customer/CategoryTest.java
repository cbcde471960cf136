/*
 * Drives the categories tab and one category's screen, then checks which coupons its list shows.
 * Each test starts the app and reaches the "Fashion" screen through openFashion. It then compares
 * the coupon adapter's rows with the fixed page lists through shows and ids, which write the
 * expired separator as "-". Chips are switched with tap, which sends touch events instead of
 * calling click. Every check on loaded data goes through waitUntil, because the lists fill only
 * after the app's requests return.
 */
package ir.ellator.customer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.chip.Chip;

import ir.ellator.customer.data.model.Category;
import ir.ellator.customer.data.model.Coupon;
import ir.ellator.customer.ui.activity.MainActivity;
import ir.ellator.customer.ui.adapter.CategoryAdapter;
import ir.ellator.customer.ui.fragment.CategoryFragment;
import ir.ellator.customer.ui.fragment.SubCategoryFragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

/** J7 categories, J8 sub-categories. */
public class CategoryTest extends AppTestBase {

    /** Page 1 of "Fashion" (id 2 with children 21, 22): valid coupons, "-" the separator, expired ones. */
    static final List<String> FASHION_PAGE_1 = Arrays.asList("7", "5", "24", "15", "22", "8", "-", "6", "17", "33", "32");
    /** Page 1 of its child "Shoes" (id 22). */
    static final List<String> SHOES_PAGE_1 = Arrays.asList("7", "24", "8", "-", "33", "32", "31", "30", "29", "28", "27");

    @Test
    public void theCategoryListLoadsAndATapOpensTheCategoryWithItsChips() {
        MainActivity main = startApp();
        main.binding.bottomNavigation.setSelectedItemId(R.id.categoryFragment);
        waitUntil(() -> currentScreen(main) instanceof CategoryFragment);
        RecyclerView list = ((CategoryFragment) currentScreen(main)).binding.subCategoryRecycler;
        // Exactly four categories are expected once loaded, and the loop below reads those four in
        // adapter order.
        waitUntil(() -> list.getAdapter().getItemCount() == 4);
        List<String> names = new ArrayList<>();
        // Names are read from the adapter's Category items, so the check covers the data and not
        // the drawn rows.
        for (int i = 0; i < 4; i++) names.add(((Category) ((CategoryAdapter) list.getAdapter()).getItem(i)).getName());
        assertEquals(Arrays.asList("Food", "Fashion", "Electronics", "Travel"), names);

        SubCategoryFragment screen = openFashion(main, list);
        // Three chips: one for the whole category ahead of the two child chips, which sit at
        // indexes 1 and 2.
        assertEquals(3, screen.binding.chipGroup.getChildCount());
        assertEquals("Clothing", ((Chip) screen.binding.chipGroup.getChildAt(1)).getText().toString());
        assertEquals("Shoes", ((Chip) screen.binding.chipGroup.getChildAt(2)).getText().toString());
        assertTrue(screen.binding.chip.isChecked());
        // The parent chip starts checked, so the parent's first page is what the list must show.
        waitUntil(() -> shows(screen, FASHION_PAGE_1));
    }

    @Test
    public void aCheckedChildChipLoadsItsCouponsAndTheNextPageAppends() {
        MainActivity main = startApp();
        SubCategoryFragment screen = openFashion(main, null);
        waitUntil(() -> shows(screen, FASHION_PAGE_1));

        Chip shoes = (Chip) screen.binding.chipGroup.getChildAt(2);
        tap(shoes);
        assertTrue(shoes.isChecked());
        waitUntil(() -> shows(screen, SHOES_PAGE_1));

        RecyclerView list = screen.binding.subCategoryList;
        // Scrolling to the last row is what makes the list ask for the next page. The shoes page
        // has eleven rows (ten coupons and the separator), so one appended coupon gives a count of
        // 12, with the new coupon at index 11.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        waitUntil(() -> ids(screen).size() == 12);
        assertEquals("26", ids(screen).get(11));

        // Back on the parent chip, the expired separator is placed again in its list.
        tap(screen.binding.chip);
        waitUntil(() -> shows(screen, FASHION_PAGE_1));
    }

    @Test
    public void theCheckedChipAndItsCouponsAreBackAfterACoupon() {
        MainActivity main = startApp();
        SubCategoryFragment screen = openFashion(main, null);
        waitUntil(() -> shows(screen, FASHION_PAGE_1));
        tap(screen.binding.chipGroup.getChildAt(2));
        waitUntil(() -> shows(screen, SHOES_PAGE_1));

        RecyclerView list = screen.binding.subCategoryList;
        // Position 1 of the shoes page is coupon "24", so that id must arrive as the coupon
        // screen's "CouponId" argument.
        waitUntil(() -> list.findViewHolderForAdapterPosition(1) != null);
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        waitUntil(() -> navController(main).getCurrentDestination().getId() == R.id.couponFragment);
        assertEquals("24", navController(main).getBackStackEntry(R.id.couponFragment).getArguments().getString("CouponId"));

        main.onBackPressed();
        // Going back returns the same fragment instance, but its binding can be rebuilt, so the
        // wait also requires a set binding and the shoes page shown again.
        waitUntil(() -> currentScreen(main) == screen && screen.binding != null && shows(screen, SHOES_PAGE_1));
        assertTrue(((Chip) screen.binding.chipGroup.getChildAt(2)).isChecked());
    }

    /** From the start: the categories tab, then a tap on "Fashion" (with list, or found here). */
    static SubCategoryFragment openFashion(MainActivity main, RecyclerView categories) {
        // With no list given, the helper first switches the bottom navigation to the categories
        // tab and takes that screen's list.
        if (categories == null) {
            main.binding.bottomNavigation.setSelectedItemId(R.id.categoryFragment);
            waitUntil(() -> currentScreen(main) instanceof CategoryFragment);
            categories = ((CategoryFragment) currentScreen(main)).binding.subCategoryRecycler;
        }
        // The lambdas below need an effectively final variable, and categories may have been
        // reassigned above.
        RecyclerView list = categories;
        // Position 1 is "Fashion" in the loaded order Food, Fashion, Electronics, Travel, and the
        // row must be laid out before it can be clicked.
        waitUntil(() -> list.findViewHolderForAdapterPosition(1) != null);
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        waitUntil(() -> currentScreen(main) instanceof SubCategoryFragment);
        return (SubCategoryFragment) currentScreen(main);
    }

    /** The list starts with this first page (the next page may have been appended). */
    static boolean shows(SubCategoryFragment screen, List<String> firstPage) {
        List<String> ids = ids(screen);
        // Only the prefix is compared, so a second page appended by a scroll still passes. The
        // size check makes a shorter list return false instead of throwing from subList.
        return ids.size() >= firstPage.size() && ids.subList(0, firstPage.size()).equals(firstPage);
    }

    /** Coupon ids the list shows, "-" for the expired separator. */
    static List<String> ids(SubCategoryFragment screen) {
        List<String> ids = new ArrayList<>();
        for (Object item : screen.couponAdapter.getData()) {
            Coupon coupon = (Coupon) item;
            // An item whose isExpired value is -1 is the separator row. Any other item contributes
            // its id.
            ids.add(coupon.getIsExpired() == -1 ? "-" : coupon.getId());
        }
        return ids;
    }

    /** A finger's tap: down and up, so the view is pressed when its click runs. */
    static void tap(View view) {
        long now = SystemClock.uptimeMillis();
        // Down and up land at the same point, (5, 5) inside the view, with the up 50 ms later, so
        // the view receives one complete press.
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 5, 5, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 5, 5, 0));
        // Idling the main looper runs the work the touch posted, so the chip's new state is in
        // place when tap returns.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
