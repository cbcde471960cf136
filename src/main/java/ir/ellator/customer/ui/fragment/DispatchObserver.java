/*
 * Serves as one LiveData Observer type for several list screens and for a single-delivery event
 * wrapper. The constructor used sets kind, and onChanged switches on it, casting target and
 * payload back to the types that constructor took. For kinds 0 to 7 the value is a Resource whose
 * state drives the screen: LOADING may show a progress dialog, SUCCESS fills or extends the
 * adapter and updates its load-more state, and ERROR shows an empty view carrying the error
 * message. Kind 8 forwards a value to a wrapped observer only while the SingleLiveEvent's pending
 * flag is set.
 */
package ir.ellator.customer.ui.fragment;

import android.app.Dialog;

import androidx.lifecycle.Observer;

import com.google.android.material.textview.MaterialTextView;

import ir.ellator.customer.R;
import ir.ellator.customer.data.model.Brand;
import ir.ellator.customer.data.model.Coupon;
import ir.ellator.customer.data.model.WallCoupon;
import ir.ellator.customer.data.remote.Paginated;
import ir.ellator.customer.data.remote.Resource;
import ir.ellator.customer.data.remote.ResourceState;
import ir.ellator.customer.ui.activity.BaseActivity;
import ir.ellator.customer.ui.adapter.BrandAdapter;
import ir.ellator.customer.ui.adapter.CategoryAdapter;
import ir.ellator.customer.ui.adapter.CouponAdapter;
import ir.ellator.customer.ui.adapter.NotificationAdapter;
import ir.ellator.customer.ui.adapter.WallCouponAdapter;
import ir.ellator.customer.util.SingleLiveEvent;

import java.util.List;

public final class DispatchObserver implements Observer {

    /**
     * The screen, or for kind 8 the SingleLiveEvent, whose fields and views onChanged reads and
     * updates. It is stored as Object and cast back in each branch.
     */
    public final Object target;
    /**
     * The second constructor argument: the screen's list adapter, or for kind 8 the observer that
     * receives forwarded values.
     */
    public final Object payload;
    /**
     * Selects the onChanged branch, from 0 for BrandFragment through 8 for SingleLiveEvent. It is
     * final, so one instance always handles the same screen.
     */
    public final int kind;

    /**
     * Each constructor pairs a screen with its adapter and fixes the kind. The pairing cannot
     * change after construction.
     */
    public DispatchObserver(BrandFragment fragment, CouponAdapter couponAdapter) {
        this.target = fragment;
        this.payload = couponAdapter;
        kind = 0;
    }

    public DispatchObserver(CategoryFragment fragment, CategoryAdapter categoryAdapter) {
        this.target = fragment;
        this.payload = categoryAdapter;
        kind = 1;
    }

    public DispatchObserver(CouponListFragment fragment, CouponAdapter adapter) {
        this.target = fragment;
        this.payload = adapter;
        kind = 2;
    }

    public DispatchObserver(FavoriteFragment fragment, BrandAdapter adapter) {
        this.target = fragment;
        this.payload = adapter;
        kind = 3;
    }

    public DispatchObserver(NotificationsFragment fragment, NotificationAdapter adapter) {
        this.target = fragment;
        this.payload = adapter;
        kind = 4;
    }

    public DispatchObserver(SearchBrandBottomSheet fragment, BrandAdapter adapter) {
        this.target = fragment;
        this.payload = adapter;
        kind = 5;
    }

    public DispatchObserver(SearchFragment fragment, BrandAdapter brandAdapter) {
        this.target = fragment;
        this.payload = brandAdapter;
        kind = 6;
    }

    public DispatchObserver(WallFragment fragment, WallCouponAdapter couponAdapter) {
        this.target = fragment;
        this.payload = couponAdapter;
        kind = 7;
    }

    /**
     * Observers built this way share the event's pending flag. If several wrap observers on the
     * same event, only the first whose onChanged runs after the flag is set passes that value on.
     */
    public DispatchObserver(SingleLiveEvent singleLiveEvent, Observer observer) {
        this.target = singleLiveEvent;
        this.payload = observer;
        kind = 8;
    }

    @Override
    public final void onChanged(Object value) {
        // Each branch expects value to be a Resource of the shape its screen loads; any other type
        // fails at the cast.
        switch (kind) {
            // Brand screen coupons, paged by viewModel.page. Marker items Coupon(-2) and
            // Coupon(-1) are inserted into the page list before it reaches the adapter, to set
            // expired coupons apart from active ones.
            case 0: {
                final BrandFragment fragment = (BrandFragment) target;
                final CouponAdapter couponAdapter = (CouponAdapter) payload;
                // brandList's tag must be non-null before the first SUCCESS, because it is read
                // through toString. parseBoolean treats any tag other than a case-insensitive
                // "true" as markers not yet inserted.
                final Resource<Paginated<Coupon>> resource = (Resource<Paginated<Coupon>>) value;
                switch (resource.getState()) {
                    case LOADING:
                        // Only the first page's load calls setList(null) and shows the dialog; later
                        // pages load without it.
                        if (fragment.viewModel.page == 1) {
                            couponAdapter.setList(null);
                            fragment.showProgressDialog();
                        }
                        break;
                    case SUCCESS:
                        fragment.hideProgressDialog();
                        // loadMoreComplete ends the current load-more round before the page is
                        // applied, so a later scroll to the end can ask for the next page.
                        couponAdapter.getLoadMoreModule().loadMoreComplete();
                        // The list's tag records whether the expired-coupons separator was already inserted.
                        if (!Boolean.parseBoolean(fragment.binding.brandList.getTag().toString())) {
                            if (resource.getData().getData().size() > 0) {
                                // Finds the first coupon with isExpired == 1 and inserts
                                // Coupon(-2) and then Coupon(-1) in front of it. For a page [A, B,
                                // C] where B and C are expired, the list becomes [A, Coupon(-2),
                                // Coupon(-1), B, C]. The break ensures this happens once, since
                                // the insertions shift the later indexes.
                                for (int i = 0; i < resource.getData().getData().size(); i++) {
                                    if (resource.getData().getData().get(i).getIsExpired() == 1) {
                                        resource.getData().getData().add(i, new Coupon(-2));
                                        resource.getData().getData().add(i + 1, new Coupon(-1));
                                        fragment.binding.brandList.setTag(true);
                                        break;
                                    }
                                }
                            } else {
                                // An empty page gets a lone Coupon(-2). On page 1 that one-item
                                // list goes to setList, so the screen shows the marker rather than
                                // an empty list.
                                resource.getData().getData().add(0, new Coupon(-2));
                                fragment.binding.brandList.setTag(true);
                            }
                        }
                        // currentPage is compared as a long; page 1 goes to setList, and every
                        // later page goes to addData.
                        if (resource.getData().getCurrentPage() == 1L) {
                            couponAdapter.setList(resource.getData().getData());
                        } else {
                            couponAdapter.addData(resource.getData().getData());
                        }
                        // On the last page, loadMoreEnd ends paging. If no expired coupon appeared
                        // on any page, a Coupon(-2) is then appended to this page's list, after
                        // that list was already passed to the adapter.
                        if (resource.getData().getCurrentPage() == resource.getData().getLastPage()) {
                            couponAdapter.getLoadMoreModule().loadMoreEnd(true);
                            if (!Boolean.parseBoolean(fragment.binding.brandList.getTag().toString())) {
                                resource.getData().getData().add(new Coupon(-2));
                                fragment.binding.brandList.setTag(true);
                            }
                        }
                        break;
                    // Errors mark load-more as failed and swap in the coupon empty layout. That
                    // layout must contain error_message_tv, since setText is called on the view it
                    // finds. Every ERROR branch below relies on the same layout.
                    case ERROR:
                        fragment.hideProgressDialog();
                        couponAdapter.getLoadMoreModule().loadMoreFail();
                        couponAdapter.setEmptyView(R.layout.layout_empty_view_coupon);
                        MaterialTextView error_tv =
                                couponAdapter.getEmptyLayout().findViewById(R.id.error_message_tv);
                        error_tv.setText(resource.getMessage());
                        break;
                }
                break;
            }
            // Category list, which is not paged. LOADING always shows the dialog. SUCCESS replaces
            // the whole list or, when it is empty, shows the brand empty layout. No load-more
            // module is touched.
            case 1: {
                CategoryFragment fragment = (CategoryFragment) target;
                final CategoryAdapter categoryAdapter = (CategoryAdapter) payload;
                Resource<List> resource = (Resource<List>) value;
                switch (resource.getState()) {
                    case LOADING:
                        fragment.showProgressDialog();
                        break;
                    case SUCCESS:
                        fragment.hideProgressDialog();
                        if (resource.getData().size() > 0) {
                            categoryAdapter.setList(resource.getData());
                        } else {
                            categoryAdapter.setEmptyView(R.layout.layout_empty_view_brand);
                        }
                        break;
                    case ERROR:
                        fragment.hideProgressDialog();
                        categoryAdapter.setEmptyView(R.layout.layout_empty_view_coupon);
                        MaterialTextView error_tv =
                                categoryAdapter.getEmptyLayout().findViewById(R.id.error_message_tv);
                        error_tv.setText(resource.getMessage());
                        break;
                }
                break;
            }
            // Expired-coupon list, paged like kind 0. It inserts only one marker, Coupon(-1), and
            // restores or caches list state through its view model. expiredCouponList's tag must
            // be non-null, as in kind 0.
            case 2: {
                final CouponListFragment fragment = (CouponListFragment) target;
                final CouponAdapter adapter = (CouponAdapter) payload;
                final Resource<Paginated<Coupon>> resource = (Resource<Paginated<Coupon>>) value;
                switch (resource.getState()) {
                    case SUCCESS:
                        fragment.hideProgressDialog();
                        adapter.getLoadMoreModule().loadMoreComplete();
                        if (!Boolean.parseBoolean(
                                fragment.binding.expiredCouponList.getTag().toString())) {
                            if (resource.getData().getData().size() > 0) {
                                // -1 means no expired item was found. Then nothing is inserted and
                                // the tag stays false, so the next page is scanned again. For a
                                // five-item page whose items are expired from index 2 on,
                                // Coupon(-1) goes to index 2 and the list grows to six.
                                int firstExpiredIndex = -1;
                                for (int i = 0; i < resource.getData().getData().size(); i++) {
                                    if (resource.getData().getData().get(i).getIsExpired() == 1) {
                                        firstExpiredIndex = i;
                                        break;
                                    }
                                }
                                if (firstExpiredIndex > -1) {
                                    resource.getData().getData().add(firstExpiredIndex, new Coupon(-1));
                                    fragment.binding.expiredCouponList.setTag(true);
                                }
                            }
                        }
                        // An empty page 1 shows the brand empty layout, while an empty later page
                        // just adds nothing.
                        if (resource.getData().getCurrentPage() == 1) {
                            if (resource.getData().getData().size() > 0) {
                                adapter.setList(resource.getData().getData());
                            } else {
                                adapter.setEmptyView(R.layout.layout_empty_view_brand);
                            }
                        } else {
                            adapter.addData(resource.getData().getData());
                        }
                        // hasLoaded marks a pending restore. The list scrolls to the position
                        // saved under ScrolledRecyclerPosition, which must be present because the
                        // (Integer) cast is unboxed to an int. The scroll runs after the page is
                        // applied, so the position exists, and the flag is cleared so later pages
                        // do not jump back.
                        if (fragment.hasLoaded) {
                            fragment.binding.expiredCouponList.getLayoutManager()
                                    .scrollToPosition((Integer) fragment.viewModel.savedStateHandle.get("ScrolledRecyclerPosition"));
                            fragment.hasLoaded = false;
                        } else {
                            // When no restore is pending, the view model caches a SUCCESS resource
                            // holding the current page, adapter.getData() and the last page, so the screen
                            // can be rebuilt from it.
                            fragment.viewModel.coupons = new Resource<>(ResourceState.SUCCESS, null,
                                    new Paginated<>(resource.getData().getCurrentPage(), adapter.getData(),
                                            resource.getData().getLastPage()));
                        }

                        if (resource.getData().getCurrentPage() ==
                                resource.getData().getLastPage()) {
                            adapter.getLoadMoreModule().loadMoreEnd(true);
                        }
                        break;
                    case LOADING:
                        // Only page 1 calls setList(null) and shows the dialog.
                        if (fragment.viewModel.page == 1) {
                            adapter.setList(null);
                            fragment.showProgressDialog();
                        }
                        break;
                    case ERROR:
                        fragment.hideProgressDialog();
                        adapter.getLoadMoreModule().loadMoreFail();
                        adapter.setEmptyView(R.layout.layout_empty_view_coupon);
                        MaterialTextView error_tv =
                                adapter.getEmptyLayout().findViewById(R.id.error_message_tv);
                        error_tv.setText(resource.getMessage());
                        break;
                }
                break;
            }
            // Favorites list. On SUCCESS the message is shown, the row equal to selectedBrand is
            // removed and the selection is cleared. On ERROR the selection is kept and only the
            // error message is shown.
            case 3: {
                FavoriteFragment fragment = (FavoriteFragment) target;
                final BrandAdapter brandAdapter = (BrandAdapter) payload;
                Resource<Brand> resource = (Resource<Brand>) value;
                // indexOf returns -1 when selectedBrand is not in brandAdapter's data, so removeAt is
                // skipped then.
                switch (resource.getState()) {
                    case LOADING:
                        fragment.showProgressDialog();
                        break;
                    case SUCCESS:
                        fragment.hideProgressDialog();
                        fragment.messageHelper.showSuccess(resource.getMessage());
                        final int position = brandAdapter.getData().indexOf(fragment.selectedBrand);
                        if (position != -1) {
                            brandAdapter.removeAt(position);
                        }
                        fragment.selectedBrand = null;
                        break;
                    case ERROR:
                        fragment.hideProgressDialog();
                        fragment.messageHelper.showError(resource.getMessage());
                        break;
                }
                break;
            }
            // Notifications, paged like kind 2 but with no expired markers and no scroll state.
            // The raw Paginated type means the items reach the adapter without a generic check.
            case 4: {
                final NotificationsFragment fragment = (NotificationsFragment) target;
                final NotificationAdapter adapter = (NotificationAdapter) payload;
                final Resource<Paginated> resource = (Resource<Paginated>) value;
                switch (resource.getState()) {
                    case SUCCESS:
                        fragment.hideProgressDialog();
                        adapter.getLoadMoreModule().loadMoreComplete();
                        if (resource.getData().getCurrentPage() == 1) {
                            if (resource.getData().getData().size() > 0) {
                                adapter.setList(resource.getData().getData());
                            } else {
                                adapter.setEmptyView(R.layout.layout_empty_view_brand);
                            }
                        } else {
                            adapter.addData(resource.getData().getData());
                        }
                        // For example, with lastPage 3, the SUCCESS for page 3 appends its items
                        // and then calls loadMoreEnd.
                        if (resource.getData().getCurrentPage() == resource.getData().getLastPage()) {
                            adapter.getLoadMoreModule().loadMoreEnd(true);
                        }
                        break;
                    case LOADING:
                        if (fragment.viewModel.page == 1) {
                            adapter.setList(null);
                            fragment.showProgressDialog();
                        }
                        break;
                    case ERROR:
                        fragment.hideProgressDialog();
                        adapter.getLoadMoreModule().loadMoreFail();
                        adapter.setEmptyView(R.layout.layout_empty_view_coupon);
                        MaterialTextView error_tv =
                                adapter.getEmptyLayout().findViewById(R.id.error_message_tv);
                        error_tv.setText(resource.getMessage());
                        break;
                }
                break;
            }
            // Brand search in a bottom sheet, which shows and dismisses the host activity's
            // progressDialog instead of a dialog of its own. hostActivity must therefore be a
            // BaseActivity. The null and isShowing checks skip show or dismiss when the dialog is
            // absent or already in that state.
            case 5: {
                SearchBrandBottomSheet sheet = (SearchBrandBottomSheet) target;
                final BrandAdapter brandAdapter = (BrandAdapter) payload;
                Resource<Paginated<Brand>> resource = (Resource<Paginated<Brand>>) value;
                switch (resource.getState()) {
                    case LOADING:
                        // Unlike kinds 0, 2, 4 and 7, loading page 1 leaves the old rows in the
                        // adapter until SUCCESS replaces them.
                        if (sheet.viewModel.page == 1) {
                            BaseActivity activity = (BaseActivity) sheet.hostActivity;
                            Dialog progressDialog = activity.progressDialog;
                            if (progressDialog != null && !progressDialog.isShowing()) {
                                activity.progressDialog.show();
                            }
                        }
                        break;
                    case SUCCESS: {
                        BaseActivity activity = (BaseActivity) sheet.hostActivity;
                        Dialog progressDialog = activity.progressDialog;
                        if (progressDialog != null && progressDialog.isShowing()) {
                            activity.progressDialog.dismiss();
                        }
                        brandAdapter.getLoadMoreModule().loadMoreComplete();
                        // Page 1 replaces the rows or shows the brand empty layout when none came
                        // back. Later pages append.
                        if (resource.getData().getCurrentPage() == 1L) {
                            if (resource.getData().getData().size() > 0) {
                                brandAdapter.setList(resource.getData().getData());
                            } else {
                                brandAdapter.setEmptyView(R.layout.layout_empty_view_brand);
                            }
                        } else {
                            brandAdapter.addData(resource.getData().getData());
                        }
                        if (resource.getData().getCurrentPage() == resource.getData().getLastPage()) {
                            brandAdapter.getLoadMoreModule().loadMoreEnd(true);
                        }
                        break;
                    }
                    case ERROR: {
                        BaseActivity activity = (BaseActivity) sheet.hostActivity;
                        Dialog progressDialog = activity.progressDialog;
                        if (progressDialog != null && progressDialog.isShowing()) {
                            activity.progressDialog.dismiss();
                        }
                        brandAdapter.getLoadMoreModule().loadMoreFail();
                        brandAdapter.setEmptyView(R.layout.layout_empty_view_coupon);
                        MaterialTextView error_tv =
                                brandAdapter.getEmptyLayout().findViewById(R.id.error_message_tv);
                        error_tv.setText(resource.getMessage());
                        break;
                    }
                }
                break;
            }
            // Brand search screen, following the same flow as kind 5 but through the fragment's
            // own showProgressDialog and hideProgressDialog. LOADING likewise keeps the old rows.
            case 6: {
                SearchFragment fragment = (SearchFragment) target;
                final BrandAdapter brandAdapter = (BrandAdapter) payload;
                Resource<Paginated<Brand>> resource = (Resource<Paginated<Brand>>) value;
                switch (resource.getState()) {
                    case LOADING:
                        if (fragment.viewModel.page == 1) {
                            fragment.showProgressDialog();
                        }
                        break;
                    case SUCCESS:
                        fragment.hideProgressDialog();
                        brandAdapter.getLoadMoreModule().loadMoreComplete();
                        if (resource.getData().getCurrentPage() == 1L) {
                            if (resource.getData().getData().size() > 0) {
                                brandAdapter.setList(resource.getData().getData());
                            } else {
                                brandAdapter.setEmptyView(R.layout.layout_empty_view_brand);
                            }
                        } else {
                            brandAdapter.addData(resource.getData().getData());
                        }

                        if (resource.getData().getCurrentPage() == resource.getData().getLastPage()) {
                            brandAdapter.getLoadMoreModule().loadMoreEnd(true);
                        }
                        break;
                    case ERROR:
                        fragment.hideProgressDialog();
                        brandAdapter.getLoadMoreModule().loadMoreFail();
                        brandAdapter.setEmptyView(R.layout.layout_empty_view_coupon);
                        MaterialTextView error_tv =
                                brandAdapter.getEmptyLayout().findViewById(R.id.error_message_tv);
                        error_tv.setText(resource.getMessage());
                        break;
                }
                break;
            }
            // Wall coupons, paged like kind 2. One WallCoupon(-1) is inserted before the first
            // expired item while wallList's tag is not true, with no scroll restore or cache. The
            // tag must be non-null before the first SUCCESS.
            case 7: {
                WallFragment fragment = (WallFragment) target;
                final WallCouponAdapter adapter = (WallCouponAdapter) payload;
                Resource<Paginated<WallCoupon>> resource = (Resource<Paginated<WallCoupon>>) value;
                switch (resource.getState()) {
                    case LOADING:
                        if (fragment.viewModel.page == 1) {
                            adapter.setList(null);
                            fragment.showProgressDialog();
                        }
                        break;
                    case SUCCESS:
                        fragment.hideProgressDialog();
                        adapter.getLoadMoreModule().loadMoreComplete();
                        if (!Boolean.parseBoolean(
                                fragment.binding.wallList.getTag().toString())) {
                            int firstExpiredIndex = -1;
                            // An empty page leaves firstExpiredIndex at -1 and the tag unchanged,
                            // so the next page is checked again.
                            if (resource.getData().getData().size() > 0) {
                                for (int i = 0; i < resource.getData().getData().size(); i++) {
                                    if (resource.getData().getData().get(i).getIsExpired() == 1) {
                                        firstExpiredIndex = i;
                                        break;
                                    }
                                }
                                // The tag is set only when a marker is actually inserted, which
                                // keeps the list to one marker across pages.
                                if (firstExpiredIndex > -1) {
                                    resource.getData().getData().add(firstExpiredIndex, new WallCoupon(-1));
                                    fragment.binding.wallList.setTag(true);
                                }
                            }
                        }
                        if (resource.getData().getCurrentPage() == 1L) {
                            if (resource.getData().getData().size() > 0) {
                                adapter.setList(resource.getData().getData());
                            } else {
                                adapter.setEmptyView(R.layout.layout_empty_view_brand);
                            }
                        } else {
                            adapter.addData(resource.getData().getData());
                        }
                        if (resource.getData().getCurrentPage() == resource.getData().getLastPage()) {
                            adapter.getLoadMoreModule().loadMoreEnd(true);
                        }
                        break;
                    case ERROR:
                        fragment.hideProgressDialog();
                        adapter.getLoadMoreModule().loadMoreFail();
                        adapter.setEmptyView(R.layout.layout_empty_view_coupon);
                        MaterialTextView error_tv =
                                adapter.getEmptyLayout().findViewById(R.id.error_message_tv);
                        error_tv.setText(resource.getMessage());
                        break;
                }
                break;
            }
            // compareAndSet reads and clears pending in one atomic step. Each setting of the flag
            // therefore forwards at most one value, and values that arrive while pending is false
            // are dropped.
            case 8: {
                SingleLiveEvent singleLiveEvent = (SingleLiveEvent) target;
                Observer observer = (Observer) payload;
                if (singleLiveEvent.pending.compareAndSet(true, false)) {
                    observer.onChanged(value);
                }
            }
        }
    }

}
