/*
 * Keeps sub-category coupon state: the selected category's cached coupon resource, a page counter,
 * and saved-state keys for the selected sub-category index, the scroll position and whether
 * expired coupons were reached.
 */
package ir.ellator.customer.data.viewmodel;

import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import ir.ellator.customer.data.model.Coupon;
import ir.ellator.customer.data.remote.Paginated;
import ir.ellator.customer.data.remote.Resource;
import ir.ellator.customer.data.remote.coupon.CouponRepository;

import java.util.Map;

public class SubCategoryViewModel extends ViewModel {

    public final CouponRepository couponRepository;
    public final SavedStateHandle savedStateHandle;
    public int page = 1;
    public Map.Entry<String, Resource<Paginated<Coupon>>> selectedCategory;

    public SubCategoryViewModel(SavedStateHandle savedStateHandle) {

        this.savedStateHandle = savedStateHandle;
        couponRepository = CouponRepository.getInstance();
        // Each construction writes these defaults, replacing any values the handle already held.
        savedStateHandle.set("SelectedSubCategory", 0);
        savedStateHandle.set("ScrolledRecyclerPosition", 0);
        savedStateHandle.set("ReachedExpiredCoupons", false);
    }

    /**
     * For the already-selected id, the cached resource is reposted to the repository's live data,
     * so observers update without a request; postValue delivers it later on the main thread. Any
     * other id clears the cache and requests page 1, and its result is not captured here.
     */
    public void selectCategory(String categoryId) {
        if (selectedCategory != null && selectedCategory.getKey().equals(categoryId)) {
            couponRepository.getCouponsByCategoryLiveData().postValue(selectedCategory.getValue());
        } else {
            selectedCategory = null;
            page = 1;
            couponRepository.getCouponsByCategory(categoryId, page);
        }
    }

    public void setReachedExpiredCoupons(boolean reachedExpiredCoupons) {
        savedStateHandle.set("ReachedExpiredCoupons", reachedExpiredCoupons);
    }

}
