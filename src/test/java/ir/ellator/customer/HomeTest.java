/*
 * Checks the home screen, the "see all" coupon list and the coupon detail against what the
 * repositories return for the same requests. Expected data is fetched again through HomeRepository
 * or CouponRepository and compared by coupon id with the adapters' data through rows and ids. The
 * helpers home, seeAll and tapCoupon each perform one step and wait until the resulting screen
 * holds loaded data, so the tests can chain them. Going back is checked by requiring that the same
 * fragment instance returns with its rows, and in the list's case its scroll position, kept.
 */
package ir.ellator.customer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.R.attr;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.daimajia.slider.library.SliderTypes.BaseSliderView;

import ir.ellator.customer.data.model.Brand;
import ir.ellator.customer.data.model.Coupon;
import ir.ellator.customer.data.remote.Resource;
import ir.ellator.customer.data.remote.coupon.CouponRepository;
import ir.ellator.customer.data.remote.home.HomeRepository;
import ir.ellator.customer.data.remote.home.response.HomeCoupons;
import ir.ellator.customer.data.remote.home.response.HomeResponse;
import ir.ellator.customer.ui.activity.MainActivity;
import ir.ellator.customer.ui.adapter.BrandAdapter;
import ir.ellator.customer.ui.adapter.CouponAdapter;
import ir.ellator.customer.ui.fragment.BrandFragment;
import ir.ellator.customer.ui.fragment.CouponFragment;
import ir.ellator.customer.ui.fragment.CouponListFragment;
import ir.ellator.customer.ui.fragment.CouponListFragmentArgs;
import ir.ellator.customer.ui.fragment.HomeFragment;
import ir.ellator.customer.util.ThemeHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** J4 home, J5 coupon list, J6 coupon detail. */
public class HomeTest extends AppTestBase {

    @Test
    public void homeFillsItsListsFromTheServerAndSeeAllOpensTheListInItsOrder() {
        MainActivity main = startApp();
        HomeFragment home = home(main);
        // A fresh call to the same endpoint supplies the answer the screen is expected to have
        // rendered.
        HomeResponse answer = awaitResult(HomeRepository.getInstance().getHome()).getData();
        HomeCoupons server = answer.getCoupons();

        // Each coupon group is split over two lists. The first four coupons fill one list and rest
        // gives the remainder to the next: newest items 0–3 go to wallList and items 4 onward to
        // popularList, and the same holds for the popular and most-viewed groups.
        assertEquals(ids(server.getNewest().subList(0, 4)), ids(rows(home.binding.wallList)));
        assertEquals(ids(rest(server.getNewest())), ids(rows(home.binding.popularList)));
        assertEquals(ids(server.getMostPopular().subList(0, 4)), ids(rows(home.binding.couponList)));
        assertEquals(ids(rest(server.getMostPopular())), ids(rows(home.binding.brandList)));
        assertEquals(ids(server.getMostViewed().subList(0, 4)), ids(rows(home.binding.newBrandList)));
        assertEquals(ids(rest(server.getMostViewed())), ids(rows(home.binding.topCouponList)));
        // Brands fill categoryList in the server's order.
        assertEquals(answer.getBrands().stream().map(Brand::getId).collect(Collectors.toList()),
                ((BrandAdapter) home.binding.categoryList.getAdapter()).getData().stream()
                        .map(brand -> ((Brand) brand).getId()).collect(Collectors.toList()));

        // Fewer than four newest coupons fill that top list alone; the other lists still fill.
        Resource<HomeResponse> few = awaitResult(HomeRepository.getInstance().getHome());
        List<Coupon> newest = few.getData().getCoupons().getNewest();
        // Clearing from index 2 to the end leaves two newest coupons. This reduced answer is then
        // posted into the repository's live data, so the screen redraws from it.
        newest.subList(2, newest.size()).clear();
        home.viewModel.homeRepository.getHomeLiveData().postValue(few);
        waitUntil(() -> rows(home.binding.wallList).size() == 2);
        assertEquals(ids(newest), ids(rows(home.binding.wallList)));
        // With only two newest coupons, nothing is left over for the second list, so it is empty
        // while wallList holds both.
        assertTrue(rows(home.binding.popularList).isEmpty());
        assertEquals(ids(server.getMostViewed().subList(0, 4)), ids(rows(home.binding.newBrandList)));

        // The popular list's "see all" entry must open the list screen with the popular title and
        // "popularity" order, and show page 1 of that same query.
        CouponListFragment list = seeAll(main, home.binding.couponList);
        CouponListFragmentArgs args = CouponListFragmentArgs.fromBundle(list.getArguments());
        assertEquals(main.getString(R.string.title_popular_coupons), args.getTitle());
        assertEquals("popularity", args.getOrderBy());
        assertEquals(ids(awaitResult(CouponRepository.getInstance().getCoupons("popularity", 1)).getData().getData()),
                ids(rows(list.binding.couponList)));
    }

    @Test
    public void aCouponTapOpensItAndHomeKeepsItsListsOnTheWayBack() {
        MainActivity main = startApp();
        HomeFragment home = home(main);
        List<String> newest = ids(rows(home.binding.wallList));

        // The first newest id, read before the tap, must match both the navigation argument and
        // the coupon the detail screen loaded.
        CouponFragment coupon = tapCoupon(main, home.binding.wallList, 0);
        assertEquals(newest.get(0), coupon.getArguments().getString("CouponId"));
        assertEquals(newest.get(0), coupon.coupon.getId());

        main.onBackPressed();
        // The wait covers a rebuilt binding and refilled rows on the same HomeFragment before the
        // order is compared.
        waitUntil(() -> currentScreen(main) == home && home.binding != null && !rows(home.binding.wallList).isEmpty());
        assertEquals(newest, ids(rows(home.binding.wallList)));
    }

    @Test
    public void theListLoadsTheNextPageWithASeparatorBeforeExpiredCouponsAndKeepsItsPlace() {
        MainActivity main = startApp();
        CouponListFragment list = seeAll(main, home(main).binding.couponList);
        RecyclerView view = list.binding.couponList;
        // The first page holds ten coupons.
        assertEquals(10, rows(view).size());

        view.scrollToPosition(view.getAdapter().getItemCount() - 1);
        // Reaching the last row makes the list load page 2.
        waitUntil(() -> rows(view).size() > 10);
        // Expected rows are the ten shown first plus page 2 from the repository.
        List<Coupon> pages = new ArrayList<>(rows(view).subList(0, 10));
        pages.addAll(awaitResult(CouponRepository.getInstance().getCoupons("popularity", 2)).getData().getData());
        List<String> expected = ids(pages);
        // The separator goes in front of the first coupon with isExpired 1. If that coupon is at
        // index 12, null goes to 12 and the coupon shifts to 13, because the separator row has no
        // id.
        int firstExpired = pages.stream().map(Coupon::getIsExpired).collect(Collectors.toList()).indexOf(1);
        expected.add(firstExpired, null);
        assertEquals(expected, ids(rows(view)));
        // The separator's view type is -1, unlike the coupon rows.
        assertEquals(-1, view.getAdapter().getItemViewType(firstExpired));

        view.scrollToPosition(firstExpired + 1);
        waitUntil(() -> view.findViewHolderForAdapterPosition(firstExpired + 1) != null);
        // The first fully visible position is recorded here so it can be compared after coming
        // back from the detail.
        int place = ((LinearLayoutManager) view.getLayoutManager()).findFirstCompletelyVisibleItemPosition();
        CouponFragment coupon = tapCoupon(main, view, firstExpired + 1);
        assertEquals(expected.get(firstExpired + 1), coupon.coupon.getId());
        // An expired coupon's status text is drawn in the theme's error color.
        assertEquals(ThemeHelper.getThemeColor(main, attr.colorError), coupon.binding.statusText.getCurrentTextColor());

        main.onBackPressed();
        waitUntil(() -> currentScreen(main) == list && list.binding != null && !rows(list.binding.couponList).isEmpty());
        List<String> kept = ids(rows(list.binding.couponList));
        assertEquals(expected, kept.subList(0, expected.size()));
        // Exactly one separator remains after returning, so the list keeps a single separator row
        // when it is rebuilt.
        assertEquals(1, Collections.frequency(kept, null));
        assertEquals(place, ((LinearLayoutManager) list.binding.couponList.getLayoutManager())
                .findFirstCompletelyVisibleItemPosition());
    }

    @Test
    public void theDetailShowsACouponAndCopiesItsCode() {
        MainActivity main = startApp();
        HomeFragment home = home(main);
        List<Coupon> newest = rows(home.binding.wallList);
        // Picks the first newest coupon whose dealType is 1. Its code is then expected in the
        // detail's code field.
        int position = newest.stream().map(Coupon::getDealType).collect(Collectors.toList()).indexOf(1);
        CouponFragment screen = tapCoupon(main, home.binding.wallList, position);
        Coupon coupon = screen.coupon;

        assertEquals(newest.get(position).getTitle(), screen.binding.titleText.getText().toString());
        assertEquals(Html.fromHtml(coupon.getContent()).toString(), screen.binding.descriptionText.getText().toString());
        assertEquals(coupon.getCode(), screen.binding.codeInput.getEditText().getText().toString());
        assertEquals(coupon.getValidUntil(), screen.binding.statusText.getText().toString());
        // This coupon's status text does not use the error color, unlike the expired one above.
        assertNotEquals(ThemeHelper.getThemeColor(main, attr.colorError), screen.binding.statusText.getCurrentTextColor());
        assertEquals(main.getString(R.string.coupon_related_title, coupon.getName()), screen.binding.expiryText.getText().toString());
        assertEquals(View.VISIBLE, screen.binding.relatedList.getVisibility());
        assertEquals(ids(coupon.getRelatedCoupons()), ids(rows(screen.binding.relatedList)));
        assertEquals(ids(coupon.getOtherCoupons()), ids(rows(screen.binding.couponList)));

        String related = coupon.getRelatedCoupons().get(0).getId();
        // A related coupon opens another CouponFragment on top of this one, and tapCoupon's
        // comparison with the previous screen tells the two apart.
        assertEquals(related, tapCoupon(main, screen.binding.relatedList, 0).coupon.getId());
        main.onBackPressed();
        waitUntil(() -> currentScreen(main) == screen && screen.binding != null);

        // Clicking the code field's end icon must copy the code to the clipboard and show the copy
        // message as a toast.
        screen.binding.codeInput.findViewById(com.google.android.material.R.id.text_input_end_icon).performClick();
        ClipboardManager clipboard = (ClipboardManager) main.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(coupon.getCode(), clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals(main.getString(R.string.coupon_copy_code_msg), toastText());
    }

    @Test
    public void aBrandTapOpensTheBrandAndABannerTapOpensItsLink() {
        MainActivity main = startApp();
        HomeFragment home = home(main);
        BaseSliderView banner = home.binding.bannerSlider.getCurrentSlider();
        // The current banner's image URL is matched against the server's sliders to find the link
        // the banner should open.
        String link = awaitResult(HomeRepository.getInstance().getHome()).getData().getSliders().stream()
                .filter(slider -> slider.getImage().equals(banner.getUrl())).findFirst().get().getLink();
        banner.getView().performClick();
        // The click must start an ACTION_VIEW activity whose data is that link.
        Intent opened = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals(link, opened.getDataString());

        Brand brand = (Brand) ((BrandAdapter) home.binding.categoryList.getAdapter()).getData().get(1);
        // Tapping the second brand row must open BrandFragment with that brand's id and name as
        // arguments.
        row(home.binding.categoryList, 1).performClick();
        waitUntil(() -> currentScreen(main) instanceof BrandFragment);
        assertEquals(brand.getId(), currentScreen(main).getArguments().getString("BrandId"));
        assertEquals(brand.getName(), currentScreen(main).getArguments().getString("BrandName"));
    }

    @Test
    public void anUnknownCouponShowsTheErrorAndGoesBack() {
        MainActivity main = startApp();
        home(main);
        // Navigating straight to an id the server doesn't know must show its error text as a toast
        // and return to home.
        navController(main).navigate(new MainNavGraphDirections.ActionGlobalCouponFragment("404"));
        waitUntil(() -> ShadowToast.getLatestToast() != null && currentScreen(main) instanceof HomeFragment);
        assertEquals("No coupon with id 404.", toastText());
        assertEquals(R.id.homeFragment, navController(main).getCurrentDestination().getId());
    }

    private static HomeFragment home(MainActivity main) {
        HomeFragment home = (HomeFragment) currentScreen(main);
        // Home counts as ready once wallList has rows.
        waitUntil(() -> !rows(home.binding.wallList).isEmpty());
        return home;
    }

    /**
     * The row at index rows.size(), one past the last coupon, holds the trailing entry whose first
     * child acts as "see all".
     */
    private static CouponListFragment seeAll(MainActivity main, RecyclerView homeList) {
        ((ViewGroup) row(homeList, rows(homeList).size())).getChildAt(0).performClick();
        waitUntil(() -> currentScreen(main) instanceof CouponListFragment
                && !rows(((CouponListFragment) currentScreen(main)).binding.couponList).isEmpty());
        return (CouponListFragment) currentScreen(main);
    }

    private static CouponFragment tapCoupon(MainActivity main, RecyclerView list, int position) {
        // The screen before the tap is kept because a tap inside a CouponFragment leads to another
        // CouponFragment. Without the comparison, the wait could end on the old one.
        Fragment before = currentScreen(main);
        row(list, position).performClick();
        // A non-null coupon means the detail has finished loading, not just opened.
        waitUntil(() -> currentScreen(main) != before && currentScreen(main) instanceof CouponFragment
                && ((CouponFragment) currentScreen(main)).coupon != null);
        return (CouponFragment) currentScreen(main);
    }

    private static List<Coupon> rows(RecyclerView list) {
        // Returns the adapter's data, so rows that are not laid out are included.
        return ((CouponAdapter) list.getAdapter()).getData();
    }

    private static List<Coupon> rest(List<Coupon> coupons) {
        // Everything from index 4 on, which is empty for exactly four coupons. Fewer than four
        // makes subList throw.
        return coupons.subList(4, coupons.size());
    }

    private static List<String> ids(List<Coupon> coupons) {
        // The separator row maps to a null id here.
        return coupons.stream().map(Coupon::getId).collect(Collectors.toList());
    }
}
