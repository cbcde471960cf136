/*
 * Drives paging and item clicks for the sub category coupon list. onLoadMore works out the next
 * page from how many items the adapter holds and requests that page for the checked chip's
 * category. onItemClick saves the scroll position and the checked chip's index in
 * savedStateHandle, opens the coupon screen and sets categorySelected. SubCategoryObserver reads
 * that flag and those keys to restore the list when the user returns.
 */
package ir.ellator.customer.ui.fragment;

import android.view.View;

import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.google.android.material.chip.ChipGroup;

import ir.ellator.customer.R;
import ir.ellator.customer.data.model.Coupon;
import ir.ellator.customer.data.viewmodel.SubCategoryViewModel;

public final class SubCategoryListener implements OnLoadMoreListener, OnItemClickListener {

    public final SubCategoryFragment fragment;

    public SubCategoryListener(SubCategoryFragment fragment, int index) {
        this.fragment = fragment;
    }

    @Override
    public final void onLoadMore() {
        // request the next page of the selected sub category, 10 coupons per page
        final SubCategoryViewModel viewModel = this.fragment.viewModel;
        final ChipGroup chipGroup = this.fragment.binding.chipGroup;
        // Assumes a chip is checked, because its category_id tag names the category to page.
        final String categoryId = chipGroup.findViewById(chipGroup.getCheckedChipId()).getTag(R.id.category_id).toString();
        final int itemCount = this.fragment.couponAdapter.getItemCount();
        // With 10 coupons per page, 20 loaded items give 20 / 10 + 1 = 3. Storing the page in
        // viewModel.page makes SubCategoryObserver's LOADING branch keep the current list for
        // pages above 1.
        final int page = viewModel.page = itemCount / 10 + 1;
        viewModel.couponRepository.getCouponsByCategory(categoryId, page);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

        // store current state to savedStateHandle
        final int scrolledPosition = ((LinearLayoutManager) this.fragment.binding.subCategoryList.getLayoutManager()).findFirstCompletelyVisibleItemPosition();
        this.fragment.viewModel.savedStateHandle.set("ScrolledRecyclerPosition", scrolledPosition);
        // The checked chip's index among the group's children, stored under "SelectedSubCategory".
        final int selectedSubCategoryPosition = this.fragment.binding.chipGroup.indexOfChild(this.fragment.binding.chipGroup.findViewById(this.fragment.binding.chipGroup.getCheckedChipId()));
        this.fragment.viewModel.savedStateHandle.set("SelectedSubCategory", selectedSubCategoryPosition);

        // go to Coupon Fragment
        final NavController controller =
                NavHostFragment.findNavController(this.fragment);
        // position indexes the adapter's data list, which is the same list the rows are drawn
        // from.
        final String couponId = ((Coupon) fragment.couponAdapter.getData().get(position)).getId();
        controller.navigate(
                new SubCategoryFragmentDirections
                        .ActionSubCategoryFragmentToCouponFragment(couponId)
        );
        // Set after navigation so that, on return, SubCategoryObserver re-checks the chip and
        // restores the scroll position once.
        this.fragment.categorySelected = Boolean.TRUE;
    }
}
