package ir.ellator.customer.ui.fragment;

import android.view.View;

import androidx.navigation.fragment.NavHostFragment;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import ir.ellator.customer.data.model.Coupon;
import ir.ellator.customer.ui.adapter.CouponAdapter;

/**
 * Opens a coupon tapped in one of the detail screen's lists. The action leads back to the coupon
 * screen with the new id, stacked on top of the current one.
 */
public final class CouponItemClickListener implements OnItemClickListener {
    public final int kind;
    public final CouponFragment owner;
    public final CouponAdapter adapter;

    public CouponItemClickListener(CouponFragment couponFragment, CouponAdapter couponAdapter, int i) {
        this.kind = i;
        this.owner = couponFragment;
        this.adapter = couponAdapter;
    }

    @Override
    public final void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        // Both branches do the same thing, so the kind value does not change the result.
        switch (this.kind) {
            case 0:
                CouponFragment couponFragment = this.owner;
                CouponAdapter couponAdapter = this.adapter;
                NavHostFragment.findNavController(couponFragment).navigate(new CouponFragmentDirections.ActionCouponFragmentSelf(((Coupon) couponAdapter.getData().get(i)).getId()));
                return;
            default:
                CouponFragment couponFragment2 = this.owner;
                CouponAdapter couponAdapter2 = this.adapter;
                NavHostFragment.findNavController(couponFragment2).navigate(new CouponFragmentDirections.ActionCouponFragmentSelf(((Coupon) couponAdapter2.getData().get(i)).getId()));
                return;
        }
    }
}
