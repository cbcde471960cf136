/*
 * Exposes the CouponRepository singleton through a public field, holding no state of its own.
 */
package ir.ellator.customer.data.viewmodel;

import androidx.lifecycle.ViewModel;

import ir.ellator.customer.data.remote.coupon.CouponRepository;

public class SubmitCouponViewModel extends ViewModel {

    public final CouponRepository couponRepository;

    public SubmitCouponViewModel() {
        couponRepository = CouponRepository.getInstance();
    }

}
