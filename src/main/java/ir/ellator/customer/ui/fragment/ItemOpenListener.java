/*
 * One listener type routes taps from five screens. The constructor chosen sets kind, keeps the
 * fragment as target, and keeps an adapter or a slider as payload. onItemClick casts both back
 * according to kind. It then either navigates within the graph with the fragment's nav options,
 * hands a picked brand back to the previous screen, or opens a link with ACTION_VIEW.
 * onSliderClick ignores the view it receives and opens the link of the slider stored at
 * construction.
 */
package ir.ellator.customer.ui.fragment;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.navigation.fragment.NavHostFragment;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.daimajia.slider.library.SliderTypes.BaseSliderView;

import ir.ellator.customer.MainNavGraphDirections;
import ir.ellator.customer.data.model.Brand;
import ir.ellator.customer.data.model.Coupon;
import ir.ellator.customer.data.model.Notification;
import ir.ellator.customer.data.model.Slider;
import ir.ellator.customer.ui.adapter.BrandAdapter;
import ir.ellator.customer.ui.adapter.CouponAdapter;
import ir.ellator.customer.ui.adapter.NotificationAdapter;

/**
 * kind 0 opens a home brand, 1 a home banner's link, 2 hands the picked brand back to the form, 3
 * opens a notification's coupon or link, 4 opens a brand's coupon.
 */
public final class ItemOpenListener implements OnItemClickListener, BaseSliderView.OnSliderClickListener {

    public final Object target;
    public final Object payload;
    public final int kind;

    public ItemOpenListener(HomeFragment fragment, BrandAdapter adapter) {
        this.target = fragment;
        this.payload = adapter;
        kind = 0;
    }

    /**
     * One instance is needed per banner, because the link comes from the stored slider, not from
     * the clicked view.
     */
    public ItemOpenListener(HomeFragment fragment, Slider slider) {
        this.target = fragment;
        this.payload = slider;
        kind = 1;
    }

    public ItemOpenListener(SearchBrandBottomSheet fragment, BrandAdapter adapter) {
        this.target = fragment;
        this.payload = adapter;
        kind = 2;
    }

    public ItemOpenListener(NotificationsFragment fragment, NotificationAdapter adapter) {
        this.target = fragment;
        this.payload = adapter;
        kind = 3;
    }

    public ItemOpenListener(BrandFragment fragment, CouponAdapter adapter) {
        this.target = fragment;
        this.payload = adapter;
        kind = 4;
    }

    /**
     * Meant for kind 1, the only kind whose payload is a Slider.
     */
    @Override
    public final void onSliderClick(BaseSliderView sliderView) {
        HomeFragment fragment = (HomeFragment) target;
        fragment.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(((Slider) payload).getLink())));
    }

    @Override
    public final void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // kind 1 has no case here; every kind other than 0, 2 and 3 takes the coupon branch, which
        // casts target to BrandFragment.
        switch (kind) {
            case 0: {
                HomeFragment fragment = (HomeFragment) target;
                // The brand is read from the stored adapter at the position passed in, not from
                // the adapter argument.
                Brand brand = (Brand) ((BrandAdapter) payload).getItem(position);
                // The brand's name and id become the arguments of the brand screen.
                NavHostFragment.findNavController(fragment).navigate(
                        new HomeFragmentDirections.ActionHomeFragmentToBrandFragment(brand.getName(), brand.getId()),
                        fragment.getNavOptions());
                break;
            }
            case 2: {
                SearchBrandBottomSheet fragment = (SearchBrandBottomSheet) target;
                Brand brand = (Brand) ((BrandAdapter) payload).getItem(position);
                // The brand is stored under the key "Brand" in the previous entry's
                // SavedStateHandle before going back, so that screen can read it when it returns
                // to the front. This works because Brand is Serializable.
                NavHostFragment.findNavController(fragment).getPreviousBackStackEntry()
                        .getSavedStateHandle().set("Brand", brand);
                NavHostFragment.findNavController(fragment).navigateUp();
                break;
            }
            case 3: {
                NotificationsFragment fragment = (NotificationsFragment) target;
                Notification notification = (Notification) ((NotificationAdapter) payload).getItem(position);
                // A notification that carries a coupon opens the coupon screen by id through a
                // global action. Any other notification opens its link outside the app with
                // ACTION_VIEW.
                if (notification.getCoupon() != null) {
                    NavHostFragment.findNavController(fragment).navigate(
                            new MainNavGraphDirections.ActionGlobalCouponFragment(notification.getCoupon().getId()),
                            fragment.getNavOptions());
                } else {
                    fragment.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(notification.getLink())));
                }
                break;
            }
            default: {
                BrandFragment fragment = (BrandFragment) target;
                Coupon coupon = (Coupon) ((CouponAdapter) payload).getItem(position);
                // Only the coupon's id is passed to the coupon screen.
                NavHostFragment.findNavController(fragment).navigate(
                        BrandFragmentDirections.actionBrandFragmentToCouponFragment(coupon.getId()),
                        fragment.getNavOptions());
                break;
            }
        }
    }
}
