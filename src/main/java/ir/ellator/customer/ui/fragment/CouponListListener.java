/*
 * Serves a coupon list screen both as the row tap handler and as the trigger for loading the next
 * page. A tap records the first fully visible row in the view model's saved state before it
 * navigates to the coupon screen, so the list position can be restored on return. Load-more works
 * out the next page from the rows already shown and asks the repository for it, using the order
 * passed into the screen.
 */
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

public final class CouponListListener implements OnItemClickListener, OnLoadMoreListener {
    public final CouponListFragment owner;
    public final CouponAdapter adapter;

    public CouponListListener(CouponListFragment couponListFragment, CouponAdapter couponAdapter, int kind) {
        this.owner = couponListFragment;
        this.adapter = couponAdapter;
    }

    @Override
    public final void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
        CouponViewModel couponViewModel = owner.viewModel;
        // findFirstCompletelyVisibleItemPosition gives -1 when no row is fully visible, and that
        // value is saved as it is.
        int scrolledPosition = ((LinearLayoutManager) owner.binding.expiredCouponList.getLayoutManager()).findFirstCompletelyVisibleItemPosition();
        couponViewModel.savedStateHandle.set("ScrolledRecyclerPosition", scrolledPosition);
        NavHostFragment.findNavController(owner).navigate(new CouponListFragmentDirections.ActionCouponListFragmentToCouponFragment(((Coupon) adapter.getData().get(position)).getId()));
        owner.hasLoaded = Boolean.TRUE;
    }

    @Override
    public final void onLoadMore() {
        CouponViewModel couponViewModel = owner.viewModel;
        String orderBy = CouponListFragmentArgs.fromBundle(owner.getArguments()).getOrderBy();
        int itemCount = adapter.getItemCount();
        // Pages hold ten coupons each
        int nextPage = (itemCount / 10) + 1;
        couponViewModel.page = nextPage;
        couponViewModel.couponRepository.getCoupons(orderBy, nextPage);
    }
}
