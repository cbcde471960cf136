/*
 * Exposes the brand and coupon repository singletons and pages through a brand's coupons, keeping
 * the current page number between calls.
 */
package ir.ellator.customer.data.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import ir.ellator.customer.data.model.Coupon;
import ir.ellator.customer.data.remote.Paginated;
import ir.ellator.customer.data.remote.Resource;
import ir.ellator.customer.data.remote.brand.BrandRepository;
import ir.ellator.customer.data.remote.coupon.CouponRepository;

public class BrandViewModel extends ViewModel {

    public final BrandRepository brandRepository;
    public final CouponRepository couponRepository;
    /**
     * Shared by both loaders; it records the page most recently requested, not the last one
     * received.
     */
    public int page = 1;

    public BrandViewModel() {
        brandRepository = BrandRepository.getInstance();
        couponRepository = CouponRepository.getInstance();
    }

    public LiveData<Resource<Paginated<Coupon>>> refreshCoupons(String brandId, String orderBy) {
        page = 1;
        return couponRepository.getCouponsByBrand(brandId, orderBy, page);
    }

    /**
     * Increments before requesting, so after a refresh (page 1) the first call fetches page 2. The
     * counter advances even if that request fails.
     */
    public LiveData<Resource<Paginated<Coupon>>> loadNextCouponPage(String brandId, String orderBy) {
        page++;
        return couponRepository.getCouponsByBrand(brandId, orderBy, page);
    }

}
