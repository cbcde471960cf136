/*
 * Renders the home screen from a loaded resource. While the resource loads a progress dialog
 * shows, on failure the error message is shown, and on success the banner slider, the brand list
 * and three coupon lists are filled. Each coupon list (newest, most popular, most viewed) is split
 * between a top adapter and a rest adapter. The fragment creates every adapter and hands it in, so
 * this observer only fills them and builds no views besides the slides.
 */
package ir.ellator.customer.ui.fragment;

import androidx.lifecycle.Observer;

import com.daimajia.slider.library.SliderTypes.DefaultSliderView;

import ir.ellator.customer.R;
import ir.ellator.customer.data.model.Coupon;
import ir.ellator.customer.data.model.Slider;
import ir.ellator.customer.data.remote.Resource;
import ir.ellator.customer.data.remote.home.response.HomeResponse;
import ir.ellator.customer.ui.adapter.BrandAdapter;
import ir.ellator.customer.ui.adapter.CouponAdapter;

import java.util.List;

public final class HomeDataObserver implements Observer {
    public final HomeFragment owner;

    /**
     * Adapters come in top and rest pairs for each coupon list, and the top one of each pair gets
     * at most four items.
     */
    public final CouponAdapter viewedRestAdapter;
    public final BrandAdapter brandAdapter;
    public final CouponAdapter newestTopAdapter;
    public final CouponAdapter newestRestAdapter;
    public final CouponAdapter popularTopAdapter;
    public final CouponAdapter popularRestAdapter;
    public final CouponAdapter viewedTopAdapter;

    public HomeDataObserver(
            HomeFragment fragment,
            BrandAdapter brand,
            CouponAdapter newestTop,
            CouponAdapter newestRest,
            CouponAdapter popularTop,
            CouponAdapter popularRest,
            CouponAdapter viewedTop,
            CouponAdapter viewedRest
    ) {
        this.owner = fragment;
        this.brandAdapter = brand;
        this.newestTopAdapter = newestTop;
        this.newestRestAdapter = newestRest;
        this.popularTopAdapter = popularTop;
        this.popularRestAdapter = popularRest;
        this.viewedTopAdapter = viewedTop;
        this.viewedRestAdapter = viewedRest;
    }

    @Override
    public final void onChanged(Object value) {
        Resource resource = (Resource) value;

        switch (resource.getState()) {
            case SUCCESS:
                owner.hideProgressDialog();
                // Old slides are removed first so that a repeated success does not stack a second
                // copy of every banner.
                owner.binding.bannerSlider.removeAllSliders();

                for (Slider slider : ((HomeResponse) resource.getData()).getSliders()) {
                    DefaultSliderView defaultSliderView = new DefaultSliderView(owner.appContext);

                    // The placeholder drawable is set as the slide's empty image, and a click on a
                    // slide is handed to ItemOpenListener together with that slider.
                    defaultSliderView.empty(R.drawable.placeholder_image);
                    defaultSliderView.image(slider.getImage());
                    defaultSliderView.setOnSliderClickListener(new ItemOpenListener(owner, slider));

                    // Attach the slide to the slider's adapter and refresh it
                    owner.binding.bannerSlider.addSlider(defaultSliderView);
                }

                // Moves to the last slide's index: with three slides this is 2, and with no slides
                // it is -1.
                owner.binding.bannerSlider.setCurrentPosition(((HomeResponse) resource.getData()).getSliders().size() - 1);

                brandAdapter.setList(((HomeResponse) resource.getData()).getBrands());

                // Top adapters take items 0 to 3 and rest adapters take items 4 onward. A list of
                // fewer than four coupons goes to its top adapter whole and leaves the rest
                // adapter empty. With 10 coupons the rest adapter gets 6.
                List<Coupon> newest = ((HomeResponse) resource.getData()).getCoupons().getNewest();
                // subList returns a view of the response list rather than a copy, and Math.min
                // keeps both bounds within size, so a short list never throws.
                newestTopAdapter.setList(newest.subList(0, Math.min(4, newest.size())));
                newestRestAdapter.setList(newest.subList(Math.min(4, newest.size()), newest.size()));

                List<Coupon> popular = ((HomeResponse) resource.getData()).getCoupons().getMostPopular();
                popularTopAdapter.setList(popular.subList(0, Math.min(4, popular.size())));
                popularRestAdapter.setList(popular.subList(Math.min(4, popular.size()), popular.size()));

                List<Coupon> viewed = ((HomeResponse) resource.getData()).getCoupons().getMostViewed();
                viewedTopAdapter.setList(viewed.subList(0, Math.min(4, viewed.size())));
                viewedRestAdapter.setList(viewed.subList(Math.min(4, viewed.size()), viewed.size()));
                break;

            case ERROR:
                owner.hideProgressDialog();
                owner.messageHelper.showError(resource.getMessage());
                break;

            case LOADING:
                owner.showProgressDialog();
                break;

            default:
                break;
        }
    }
}
