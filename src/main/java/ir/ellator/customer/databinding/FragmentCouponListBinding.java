/*
 * Holds the coupon list and the expired coupon list, both recycler views, with the first acting as
 * root.
 */
package ir.ellator.customer.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/** Coupon list fragment binding (fragment_coupon_list.xml). */
public final class FragmentCouponListBinding implements ViewBinding {

    @NonNull public final RecyclerView couponList;
    @NonNull public final RecyclerView expiredCouponList;

    public FragmentCouponListBinding(
            @NonNull RecyclerView couponList,
            @NonNull RecyclerView expiredCouponList
    ) {
        this.couponList = couponList;
        this.expiredCouponList = expiredCouponList;
    }

    /**
     * Returns couponList, the first constructor argument; expiredCouponList is reachable only
     * through its field.
     */
    @NonNull
    @Override
    public View getRoot() { return couponList; }
}
