/*
 * Holds the CouponRepository singleton and a page counter starting at 1, which no method here
 * changes.
 */
package ir.ellator.customer.data.viewmodel;

import androidx.lifecycle.ViewModel;

import ir.ellator.customer.data.remote.coupon.CouponRepository;

public class WallViewModel extends ViewModel {

    public final CouponRepository couponRepository;
    public int page = 1;

    public WallViewModel() {
        couponRepository = CouponRepository.getInstance();
    }

}
