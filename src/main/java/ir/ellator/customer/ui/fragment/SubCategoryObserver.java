/*
 * Keeps the sub category screen in sync with two kinds of values, where index picks the kind: 0
 * means a chip position to re-select after returning from a coupon, and any other value a paged
 * coupon Resource. On a successful page, a header item is inserted before the first expired
 * coupon, at most once per category. Page 1 then replaces the adapter list and later pages are
 * appended. After that, either the saved scroll position is restored or the loaded list is cached
 * in viewModel.selectedCategory, and paging ends at the last page. State is shared with
 * SubCategoryListener through categorySelected and the savedStateHandle keys.
 */
package ir.ellator.customer.ui.fragment;

import androidx.lifecycle.Observer;

import com.google.android.material.chip.Chip;
import com.google.android.material.textview.MaterialTextView;

import ir.ellator.customer.R;
import ir.ellator.customer.data.model.Coupon;
import ir.ellator.customer.data.remote.Paginated;
import ir.ellator.customer.data.remote.Resource;
import ir.ellator.customer.data.remote.ResourceState;

import java.util.AbstractMap;

public final class SubCategoryObserver implements Observer {
    public final int index;
    public final SubCategoryFragment fragment;

    public SubCategoryObserver(SubCategoryFragment fragment, int caseIndex) {
        this.index = caseIndex;
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(final Object value) {

        switch (index) {
            case 0:
                // The value is used as a child index into chipGroup.
                final Integer position = (Integer) value;
                // Acts only when returning from the coupon screen, where SubCategoryListener sets
                // categorySelected.
                if (fragment.categorySelected) {
                    // Posting queues the scroll on the chip scroll view instead of running it
                    // immediately.
                    fragment.binding.chipScroll.post(new ChipScrollRunnable(fragment, position));
                    ((Chip) fragment.binding.chipGroup.getChildAt(position)).setChecked(true);
                    // A chip checked from code is not pressed, so SubCategoryChipListener skips it
                    // and the category is selected here instead.
                    fragment.viewModel.selectCategory(fragment.binding.chipGroup.getChildAt(position).getTag(R.id.category_id).toString());
                }
                break;

            default:
                final Resource<Paginated<Coupon>> resource = (Resource<Paginated<Coupon>>) value;

                switch (resource.getState()) {

                    case ERROR:
                        fragment.hideProgressDialog();
                        // Marks the pending load-more as failed before the error layout replaces
                        // the empty view.
                        fragment.couponAdapter.getLoadMoreModule().loadMoreFail();
                        fragment.couponAdapter.setEmptyView(R.layout.item_error);
                        ((MaterialTextView) fragment.couponAdapter.getEmptyLayout().findViewById(R.id.txt_message)).setText(resource.getMessage());
                        break;

                    case LOADING:
                        // Only a first-page load clears the list and shows the dialog; later pages
                        // keep the current rows and rely on the load-more footer.
                        if (fragment.viewModel.page == 1) {
                            fragment.couponAdapter.setList(null);
                            fragment.showProgressDialog();
                        }
                        break;

                    case SUCCESS:
                        fragment.hideProgressDialog();
                        fragment.couponAdapter.getLoadMoreModule().loadMoreComplete();

                        // insert expired coupons header
                        if (!((Boolean) fragment.viewModel.savedStateHandle.get("ReachedExpiredCoupons"))) {
                            if (resource.getData().getData().size() > 0) {
                                // The first item with getIsExpired() == 1 gets a Coupon(-1) header
                                // inserted before it, for example [a, b, c*] becomes [a, b,
                                // header, c*]. The loop breaks right after the insert, so the
                                // shifted items are not scanned again, and the flag stops later
                                // pages from adding a second header.
                                for (int index = 0; index < resource.getData().getData().size(); index++) {
                                    if (resource.getData().getData().get(index).getIsExpired() == 1) {
                                        resource.getData().getData().add(index, new Coupon(-1));
                                        fragment.viewModel.setReachedExpiredCoupons(true);
                                        break;
                                    }
                                }
                            }
                        }

                        // Page 1 replaces the adapter data, and any later page is appended to it.
                        if (resource.getData().getCurrentPage() == 1) {
                            if (resource.getData().getData().size() > 0) {

                                fragment.couponAdapter.setList(resource.getData().getData());

                            } else {
                                // An empty first page shows the item_empty layout instead of rows.
                                fragment.couponAdapter.setEmptyView(R.layout.item_empty);
                            }
                        } else {
                            fragment.couponAdapter.addData(resource.getData().getData());
                        }

                        // The saved position is restored once, then the flag is cleared so later
                        // pages do not scroll again.
                        if (fragment.categorySelected) {
                            fragment.binding.subCategoryList.getLayoutManager()
                                    .scrollToPosition(
                                            ((Integer) fragment.viewModel.savedStateHandle.get("ScrolledRecyclerPosition"))
                                    );
                            fragment.categorySelected = Boolean.FALSE;
                        } else {
                            // The cached entry maps the checked chip's category id to a synthetic
                            // SUCCESS Resource with a null message, the response's current page,
                            // the adapter's whole list and the last page.
                            fragment.viewModel.selectedCategory = new AbstractMap.SimpleEntry<>(
                                    fragment.binding.chipGroup.findViewById(fragment.binding.chipGroup.getCheckedChipId()).getTag(R.id.category_id).toString(),
                                    new Resource<Paginated<Coupon>>(
                                            ResourceState.SUCCESS,
                                            null,
                                            new Paginated<Coupon>(
                                                    resource.getData().getCurrentPage(),
                                                    fragment.couponAdapter.getData(),
                                                    resource.getData().getLastPage()
                                            )
                                    )
                            );
                        }


                        // For example, currentPage 3 with lastPage 3 ends load-more, so no further
                        // onLoadMore requests follow.
                        if (resource.getData().getCurrentPage() >= resource.getData().getLastPage()) {
                            fragment.couponAdapter.getLoadMoreModule().loadMoreEnd(true);
                        }

                        break;

                    default:
                        break;
                }

                break;
        }
    }
}
