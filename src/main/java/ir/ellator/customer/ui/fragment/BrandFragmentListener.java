/*
 * Reacts to two events from a quick-adapter list on BrandFragment. A child click opens
 * WallFragment with the brand's id. A load-more request fetches the next coupon page, sorted by
 * the selected tab. Each event reads fragment.brand, fragment.binding or fragment.viewModel, so
 * those must be set before the adapter can fire.
 */
package ir.ellator.customer.ui.fragment;

import android.view.View;

import androidx.navigation.fragment.NavHostFragment;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;

public final class BrandFragmentListener implements OnLoadMoreListener, OnItemChildClickListener {

    public final BrandFragment fragment;

    /**
     * index is accepted but not stored.
     */
    public BrandFragmentListener(BrandFragment fragment, int index) {
        this.fragment = fragment;
    }

    @Override
    public void onItemChildClick(final BaseQuickAdapter adapter,
                                 final View view, final int position) {
        // Any child click, whatever the view or position, opens WallFragment for this fragment's
        // brand.
        NavHostFragment.findNavController(fragment).navigate(
                BrandFragmentDirections.actionBrandFragmentToWallFragment(fragment.brand.getId()),
                fragment.getNavOptions());
    }

    @Override
    public void onLoadMore() {
        // Tab positions 0, 1 and 2 map to the sort keys newest, popularity and most_viewed. Any
        // other position, such as -1 when no tab is selected, falls through the switch and loads
        // nothing.
        final int position = fragment.binding.tabLayout.getSelectedTabPosition();
        switch (position) {
            case 0:
                fragment.viewModel.loadNextCouponPage(fragment.brand.getId(), "newest");
                break;
            case 1:
                fragment.viewModel.loadNextCouponPage(fragment.brand.getId(), "popularity");
                break;
            case 2:
                fragment.viewModel.loadNextCouponPage(fragment.brand.getId(), "most_viewed");
                break;
        }
    }

}
