package ir.ellator.customer.ui.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.navigation.fragment.NavHostFragment;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.firebase.analytics.FirebaseAnalytics;

import ir.ellator.customer.data.model.Coupon;
import ir.ellator.customer.ui.adapter.CouponAdapter;

/**
 * Logs an analytics event for a tapped home coupon and then opens its detail screen. The kind
 * picks the event name.
 */
public final class HomeCouponClickListener implements OnItemClickListener {
    public final int kind;
    public final HomeFragment owner;
    public final CouponAdapter adapter;

    public HomeCouponClickListener(HomeFragment homeFragment, CouponAdapter couponAdapter, int i) {
        this.kind = i;
        this.owner = homeFragment;
        this.adapter = couponAdapter;
    }

    @Override
    public final void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        // Kinds 0, 2 and 4 log newest_coupon_click, most_popular_coupon_click and
        // most_viewed_coupon_click. Kinds 1 and 3, and any other value, all log special_coupon.
        switch (this.kind) {
            case 0:
                HomeFragment homeFragment = this.owner;
                CouponAdapter couponAdapter = this.adapter;

                Bundle bundle = new Bundle();
                // The position indexes the stored adapter's list, not the adapter passed in. The
                // listener must therefore be attached to the adapter it was built with.
                bundle.putString("id", ((Coupon) couponAdapter.getData().get(i)).getId());
                // "name" holds the title, not getName, the same as in the coupon_view event.
                bundle.putString("name", ((Coupon) couponAdapter.getData().get(i)).getTitle());
                FirebaseAnalytics.getInstance(homeFragment.appContext).logEvent("newest_coupon_click", bundle);
                NavHostFragment.findNavController(homeFragment).navigate(HomeFragmentDirections.actionHomeFragmentToCouponFragment(((Coupon) couponAdapter.getData().get(i)).getId()));
                return;

            case 1:
                HomeFragment v = this.owner;
                CouponAdapter adapter = this.adapter;

                Bundle params = new Bundle();
                params.putString("id", ((Coupon) adapter.getData().get(i)).getId());
                params.putString("name", ((Coupon) adapter.getData().get(i)).getTitle());
                FirebaseAnalytics.getInstance(v.appContext).logEvent("special_coupon", params);
                NavHostFragment.findNavController(v).navigate(HomeFragmentDirections.actionHomeFragmentToCouponFragment(((Coupon) adapter.getData().get(i)).getId()));
                return;

            case 2:
                HomeFragment v1 = this.owner;
                CouponAdapter adapter1 = this.adapter;

                Bundle params1 = new Bundle();
                params1.putString("id", ((Coupon) adapter1.getData().get(i)).getId());
                params1.putString("name", ((Coupon) adapter1.getData().get(i)).getTitle());
                FirebaseAnalytics.getInstance(v1.appContext).logEvent("most_popular_coupon_click", params1);
                NavHostFragment.findNavController(v1).navigate(HomeFragmentDirections.actionHomeFragmentToCouponFragment(((Coupon) adapter1.getData().get(i)).getId()));
                return;

            case 3:
                HomeFragment v2 = this.owner;
                CouponAdapter adapter2 = this.adapter;

                Bundle params2 = new Bundle();
                params2.putString("id", ((Coupon) adapter2.getData().get(i)).getId());
                params2.putString("name", ((Coupon) adapter2.getData().get(i)).getTitle());
                FirebaseAnalytics.getInstance(v2.appContext).logEvent("special_coupon", params2);
                NavHostFragment.findNavController(v2).navigate(HomeFragmentDirections.actionHomeFragmentToCouponFragment(((Coupon) adapter2.getData().get(i)).getId()));
                return;

            case 4:
                HomeFragment v3 = this.owner;
                CouponAdapter adapter3 = this.adapter;

                Bundle params3 = new Bundle();
                params3.putString("id", ((Coupon) adapter3.getData().get(i)).getId());
                params3.putString("name", ((Coupon) adapter3.getData().get(i)).getTitle());
                FirebaseAnalytics.getInstance(v3.appContext).logEvent("most_viewed_coupon_click", params3);
                NavHostFragment.findNavController(v3).navigate(HomeFragmentDirections.actionHomeFragmentToCouponFragment(((Coupon) adapter3.getData().get(i)).getId()));
                return;

            default:
                HomeFragment v4 = this.owner;
                CouponAdapter adapter4 = this.adapter;

                Bundle params4 = new Bundle();
                params4.putString("id", ((Coupon) adapter4.getData().get(i)).getId());
                params4.putString("name", ((Coupon) adapter4.getData().get(i)).getTitle());
                FirebaseAnalytics.getInstance(v4.appContext).logEvent("special_coupon", params4);
                NavHostFragment.findNavController(v4).navigate(HomeFragmentDirections.actionHomeFragmentToCouponFragment(((Coupon) adapter4.getData().get(i)).getId()));
                return;
        }
    }
}
