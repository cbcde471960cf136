package ir.ellator.customer.ui.fragment;

import android.view.View;

import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;

import ir.ellator.customer.data.model.Coupon;
import ir.ellator.customer.data.viewmodel.CouponViewModel;
import ir.ellator.customer.ui.adapter.CouponAdapter;

/**
 * Handles item taps and load-more requests for the paginated coupon list.
 */
public final class CouponListListener implements OnItemClickListener, OnLoadMoreListener {
    public final CouponListFragment owner;
    public final CouponAdapter adapter;

    public CouponListListener(CouponListFragment couponListFragment, CouponAdapter couponAdapter, int i) {
        this.owner = couponListFragment;
        this.adapter = couponAdapter;
    }

    @Override
    public final void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        CouponListFragment couponListFragment = this.owner;
        CouponAdapter couponAdapter = this.adapter;
        CouponViewModel couponViewModel = couponListFragment.viewModel;
        // The layout manager must be a LinearLayoutManager or the cast throws. The position is -1
        // when no item is completely visible.
        int findFirstCompletelyVisibleItemPosition = ((LinearLayoutManager) couponListFragment.binding.expiredCouponList.getLayoutManager()).findFirstCompletelyVisibleItemPosition();
        // Saved before navigating, so the position is already in the saved state handle when the
        // coupon screen opens.
        couponViewModel.savedStateHandle.set("ScrolledRecyclerPosition", Integer.valueOf(findFirstCompletelyVisibleItemPosition));
        NavHostFragment.findNavController(couponListFragment).navigate(new CouponListFragmentDirections.ActionCouponListFragmentToCouponFragment(((Coupon) couponAdapter.getData().get(i)).getId()));
        // Set only after navigate has returned.
        couponListFragment.hasLoaded = Boolean.TRUE;
    }

    @Override
    public final void onLoadMore() {
        CouponListFragment couponListFragment = this.owner;
        CouponAdapter couponAdapter = this.adapter;
        CouponViewModel couponViewModel = couponListFragment.viewModel;
        String orderBy = CouponListFragmentArgs.fromBundle(couponListFragment.getArguments()).getOrderBy();
        Integer itemCount = couponAdapter.getItemCount();
        // Pages hold ten coupons each
        int intValue = (itemCount.intValue() / 10) + 1;
        // Integer division rounds down. For example, 20 items give page 3, and 25 items also give
        // page 3, which asks again for a partly filled page.
        couponViewModel.page = intValue;
        couponViewModel.couponRepository.getCoupons(orderBy, intValue);
    }
}
