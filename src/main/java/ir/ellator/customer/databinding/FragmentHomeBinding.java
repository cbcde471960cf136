/*
 * Exposes the home screen's views: a nested scroll view root, seven recycler views for categories,
 * brands, coupons, top coupons, new brands, popular items and the wall, a search input layout and
 * a banner slider. All of them come in through the constructor, and getRoot returns the scroll
 * view.
 */
package ir.ellator.customer.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.daimajia.slider.library.SliderLayout;
import com.google.android.material.textfield.TextInputLayout;

/** Home fragment binding (fragment_home.xml). */
public final class FragmentHomeBinding implements ViewBinding {

    @NonNull public final NestedScrollView rootScroll;
    @NonNull public final RecyclerView categoryList;
    @NonNull public final RecyclerView brandList;
    @NonNull public final RecyclerView couponList;
    @NonNull public final RecyclerView topCouponList;
    @NonNull public final RecyclerView newBrandList;
    @NonNull public final RecyclerView popularList;
    @NonNull public final RecyclerView wallList;
    @NonNull public final TextInputLayout searchInput;
    /**
     * SliderLayout comes from a third-party slider library, and callers reach it through this
     * typed field.
     */
    @NonNull public final SliderLayout bannerSlider;

    /**
     * Seven of the ten arguments are RecyclerViews, so only their order ties each list to its
     * field; a swap among them compiles without error and fills the wrong list.
     */
    public FragmentHomeBinding(
            @NonNull NestedScrollView rootScroll,
            @NonNull RecyclerView categoryList,
            @NonNull RecyclerView brandList,
            @NonNull RecyclerView couponList,
            @NonNull RecyclerView topCouponList,
            @NonNull RecyclerView newBrandList,
            @NonNull RecyclerView popularList,
            @NonNull RecyclerView wallList,
            @NonNull TextInputLayout searchInput,
            @NonNull SliderLayout bannerSlider
    ) {
        this.rootScroll = rootScroll;
        this.categoryList = categoryList;
        this.brandList = brandList;
        this.couponList = couponList;
        this.topCouponList = topCouponList;
        this.newBrandList = newBrandList;
        this.popularList = popularList;
        this.wallList = wallList;
        this.searchInput = searchInput;
        this.bannerSlider = bannerSlider;
    }

    @NonNull
    @Override
    public View getRoot() { return rootScroll; }
}
