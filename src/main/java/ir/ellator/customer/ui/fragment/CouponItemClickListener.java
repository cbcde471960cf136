/*
 * Handles a tap on a coupon row by reading the tapped coupon from the adapter and navigating from
 * the coupon screen to itself with that coupon's id. The kind value picks a switch branch, but
 * both branches run the same navigation.
 */
package ir.ellator.customer.ui.fragment;

import android.view.View;

import androidx.navigation.fragment.NavHostFragment;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import ir.ellator.customer.data.model.Coupon;
import ir.ellator.customer.ui.adapter.CouponAdapter;

public final class CouponItemClickListener implements OnItemClickListener {
    public final int kind;
    public final CouponFragment owner;
    public final CouponAdapter adapter;

    public CouponItemClickListener(CouponFragment couponFragment, CouponAdapter couponAdapter, int kind) {
        this.kind = kind;
        this.owner = couponFragment;
        this.adapter = couponAdapter;
    }

    @Override
    public final void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
        // Any kind value, zero or not, ends in the same self-navigation, and position must index
        // the adapter's current data list.
        switch (this.kind) {
            case 0:
                NavHostFragment.findNavController(owner).navigate(new CouponFragmentDirections.ActionCouponFragmentSelf(((Coupon) adapter.getData().get(position)).getId()));
                return;
            default:
                NavHostFragment.findNavController(owner).navigate(new CouponFragmentDirections.ActionCouponFragmentSelf(((Coupon) adapter.getData().get(position)).getId()));
                return;
        }
    }
}
