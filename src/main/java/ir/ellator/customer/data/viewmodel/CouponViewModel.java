/*
 * Holds coupon-list state: the coupon repository singleton, a page counter, the last coupons
 * resource, and a SavedStateHandle for scroll position.
 */
package ir.ellator.customer.data.viewmodel;

import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import ir.ellator.customer.data.model.Coupon;
import ir.ellator.customer.data.remote.Paginated;
import ir.ellator.customer.data.remote.Resource;
import ir.ellator.customer.data.remote.coupon.CouponRepository;

public class CouponViewModel extends ViewModel {

    public final CouponRepository couponRepository;
    public final SavedStateHandle savedStateHandle;
    public int page = 1;
    public Resource<Paginated<Coupon>> coupons;

    public CouponViewModel(SavedStateHandle savedStateHandle) {

        this.savedStateHandle = savedStateHandle;
        couponRepository = CouponRepository.getInstance();
        // Each construction stores scroll position 0, replacing whatever value the handle held.
        savedStateHandle.set("ScrolledRecyclerPosition", 0);
    }

}
