/*
 * Handles taps on the home screen's coupon rows by logging an analytics event that holds the
 * tapped coupon's id and title, then opening the coupon screen for that id. One listener type
 * serves several home lists, and the kind given at construction picks the event name, while every
 * branch navigates the same way. The adapter and the position come from the list the listener is
 * attached to, so position must index that adapter's current data.
 */
package ir.ellator.customer.ui.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.navigation.fragment.NavHostFragment;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.firebase.analytics.FirebaseAnalytics;

import ir.ellator.customer.data.model.Coupon;
import ir.ellator.customer.ui.adapter.CouponAdapter;

public final class HomeCouponClickListener implements OnItemClickListener {
    /**
     * Selects the analytics event: 0 gives newest_coupon_click, 2 gives most_popular_coupon_click,
     * 4 gives most_viewed_coupon_click, and 1, 3 or any other value gives special_coupon.
     */
    public final int kind;
    public final HomeFragment owner;
    /**
     * The adapter whose data list the tapped position is read from.
     */
    public final CouponAdapter adapter;

    public HomeCouponClickListener(HomeFragment homeFragment, CouponAdapter couponAdapter, int kind) {
        this.kind = kind;
        this.owner = homeFragment;
        this.adapter = couponAdapter;
    }

    @Override
    public final void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
        switch (this.kind) {
            case 0:
                // The event parameters are the coupon id under "id" and its title under "name",
                // and every branch uses the same two keys.
                Bundle bundle = new Bundle();
                bundle.putString("id", ((Coupon) adapter.getData().get(position)).getId());
                bundle.putString("name", ((Coupon) adapter.getData().get(position)).getTitle());
                FirebaseAnalytics.getInstance(owner.appContext).logEvent("newest_coupon_click", bundle);
                // The generated direction carries the coupon id as the coupon screen's argument.
                NavHostFragment.findNavController(owner).navigate(HomeFragmentDirections.actionHomeFragmentToCouponFragment(((Coupon) adapter.getData().get(position)).getId()));
                return;

            // Kinds 1 and 3 and the default branch all log special_coupon, so those lists cannot
            // be told apart in analytics.
            case 1:
                Bundle params = new Bundle();
                params.putString("id", ((Coupon) adapter.getData().get(position)).getId());
                params.putString("name", ((Coupon) adapter.getData().get(position)).getTitle());
                FirebaseAnalytics.getInstance(owner.appContext).logEvent("special_coupon", params);
                NavHostFragment.findNavController(owner).navigate(HomeFragmentDirections.actionHomeFragmentToCouponFragment(((Coupon) adapter.getData().get(position)).getId()));
                return;

            case 2:
                Bundle params1 = new Bundle();
                params1.putString("id", ((Coupon) adapter.getData().get(position)).getId());
                params1.putString("name", ((Coupon) adapter.getData().get(position)).getTitle());
                FirebaseAnalytics.getInstance(owner.appContext).logEvent("most_popular_coupon_click", params1);
                NavHostFragment.findNavController(owner).navigate(HomeFragmentDirections.actionHomeFragmentToCouponFragment(((Coupon) adapter.getData().get(position)).getId()));
                return;

            case 3:
                Bundle params2 = new Bundle();
                params2.putString("id", ((Coupon) adapter.getData().get(position)).getId());
                params2.putString("name", ((Coupon) adapter.getData().get(position)).getTitle());
                FirebaseAnalytics.getInstance(owner.appContext).logEvent("special_coupon", params2);
                NavHostFragment.findNavController(owner).navigate(HomeFragmentDirections.actionHomeFragmentToCouponFragment(((Coupon) adapter.getData().get(position)).getId()));
                return;

            case 4:
                Bundle params3 = new Bundle();
                params3.putString("id", ((Coupon) adapter.getData().get(position)).getId());
                params3.putString("name", ((Coupon) adapter.getData().get(position)).getTitle());
                FirebaseAnalytics.getInstance(owner.appContext).logEvent("most_viewed_coupon_click", params3);
                NavHostFragment.findNavController(owner).navigate(HomeFragmentDirections.actionHomeFragmentToCouponFragment(((Coupon) adapter.getData().get(position)).getId()));
                return;

            // Reached for any kind outside 0 to 4, and it behaves like kinds 1 and 3.
            default:
                Bundle params4 = new Bundle();
                params4.putString("id", ((Coupon) adapter.getData().get(position)).getId());
                params4.putString("name", ((Coupon) adapter.getData().get(position)).getTitle());
                FirebaseAnalytics.getInstance(owner.appContext).logEvent("special_coupon", params4);
                NavHostFragment.findNavController(owner).navigate(HomeFragmentDirections.actionHomeFragmentToCouponFragment(((Coupon) adapter.getData().get(position)).getId()));
                return;
        }
    }
}
