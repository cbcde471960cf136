/*
 * Shows a vertical list of coupons, either handed over directly as an array argument or loaded
 * from the repository in a given order. The fragment-scoped CouponViewModel keeps the loaded
 * coupons and the page number, so a re-created view replays the cached result instead of fetching
 * again. Repository results reach the adapter through a DispatchObserver, and a load-more listener
 * is attached for further pages.
 */
package ir.ellator.customer.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.animation.ScaleInAnimation;
import com.chad.library.adapter.base.module.BaseLoadMoreModule;

import ir.ellator.customer.R;
import ir.ellator.customer.data.model.Coupon;
import ir.ellator.customer.data.viewmodel.CouponViewModel;
import ir.ellator.customer.databinding.FragmentCouponListBinding;
import ir.ellator.customer.ui.adapter.CouponAdapter;
import ir.ellator.customer.ui.custom.MarginItemDecoration;

import java.util.Arrays;
import java.util.Objects;

public class CouponListFragment extends BaseFragment {
    public CouponViewModel viewModel;
    public FragmentCouponListBinding binding;
    public Boolean hasLoaded = Boolean.FALSE;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The inflated root is itself the list, so the binding receives the same RecyclerView as
        // both root and list. A root of any other type throws ClassCastException.
        View view = inflater.inflate(R.layout.fragment_coupon_list, container, false);
        Objects.requireNonNull(view, "rootView");
        RecyclerView couponList = (RecyclerView) view;
        binding = new FragmentCouponListBinding(couponList, couponList);
        return couponList;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cleared along with the view; the view model, not the binding, keeps data across
        // re-creation.
        binding = null;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        viewModel = new ViewModelProvider(this).get(CouponViewModel.class);
        postponeEnterTransition();
        CouponAdapter couponAdapter = new CouponAdapter(true);
        // scale-in item animation
        couponAdapter.setAnimationFirstOnly(false);
        ScaleInAnimation animation = new ScaleInAnimation();
        couponAdapter.setAdapterAnimation(animation);
        // Code 0 marks item clicks; the same listener class gets code 1 below for load-more
        // requests.
        couponAdapter.setOnItemClickListener(new CouponListListener(this, couponAdapter, 0));
        binding.expiredCouponList.setLayoutManager(new LinearLayoutManager(appContext, RecyclerView.VERTICAL, false));
        binding.expiredCouponList.addItemDecoration(new MarginItemDecoration(appContext));
        binding.expiredCouponList.setAdapter(couponAdapter);
        // Arguments are parsed anew on each fromBundle call. getArguments must be non-null and
        // contain Title, otherwise parsing throws. Passed coupons take precedence: with a non-null
        // array the list is filled directly, and no repository load or load-more listener is set
        // up.
        if (CouponListFragmentArgs.fromBundle(getArguments()).getCoupons() != null) {
            couponAdapter.setList(Arrays.asList(CouponListFragmentArgs.fromBundle(getArguments()).getCoupons()));
        } else if (CouponListFragmentArgs.fromBundle(getArguments()).getOrderBy() != null) {
            viewModel.couponRepository.getCouponsLiveData().observe(getViewLifecycleOwner(), new DispatchObserver(this, couponAdapter));
            String orderBy = CouponListFragmentArgs.fromBundle(getArguments()).getOrderBy();
            // reuse the coupons already held, otherwise load the first page
            if (viewModel.coupons != null) {
                // The kept rows already hold their expired-coupons separator, if any.
                for (Coupon coupon : viewModel.coupons.getData().getData()) {
                    if (coupon.getIsExpired() == -1) binding.expiredCouponList.setTag(true);
                }
                // postValue delivers later on the main thread, so the already attached
                // DispatchObserver receives the cached coupons just as it would a fresh load.
                viewModel.couponRepository.getCouponsLiveData().postValue(viewModel.coupons);
            } else {
                viewModel.coupons = null;
                // In this branch loading starts from page 1, and the view model records that page.
                viewModel.page = 1;
                viewModel.couponRepository.getCoupons(orderBy, 1);
            }
            BaseLoadMoreModule loadMoreModule = couponAdapter.getLoadMoreModule();
            loadMoreModule.setOnLoadMoreListener(new CouponListListener(this, couponAdapter, 1));
        }
        // Called on every path, including the empty one, so the transition postponed above resumes
        // in all cases.
        startPostponedEnterTransition();
    }
}
