/*
 * Shows a paged list of wall coupons for the brand id given in WallFragmentArgs. A floating button
 * opens the submit-coupon screen through a global action. onViewCreated sets up the list and its
 * load-more paging, then observes the repository's wall LiveData with a DispatchObserver. Finally
 * it resets the page to 1 and asks for the first page.
 */
package ir.ellator.customer.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.animation.ScaleInAnimation;

import ir.ellator.customer.R;
import ir.ellator.customer.data.viewmodel.WallViewModel;
import ir.ellator.customer.databinding.FragmentWallBinding;
import ir.ellator.customer.ui.adapter.WallCouponAdapter;
import ir.ellator.customer.ui.custom.MarginItemDecoration;

import java.util.Objects;

public class WallFragment extends BaseFragment {

    public FragmentWallBinding binding;
    public WallViewModel viewModel;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_wall, container, false);
        Objects.requireNonNull(rootView, "rootView");
        // The list fills both binding slots; the button beside it opens the submit form.
        RecyclerView recyclerView = rootView.findViewById(R.id.wall_list);
        // The same list is passed for both constructor arguments.
        binding = new FragmentWallBinding(recyclerView, recyclerView);
        // The button is wired here in onCreateView, directly from the root view and not through
        // the binding. It uses the navigation options from getNavOptions.
        rootView.findViewById(R.id.add_fab).setOnClickListener(v -> NavHostFragment.findNavController(this)
                .navigate(new ActionOnlyNavDirections(R.id.action_global_submitCouponFragment), getNavOptions()));
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        viewModel = new ViewModelProvider(this).get(WallViewModel.class);

        postponeEnterTransition();

        // messageHelper comes from the base fragment and is handed to the adapter.
        WallCouponAdapter wallAdapter = new WallCouponAdapter(messageHelper);

        wallAdapter.setAnimationFirstOnly(false);
        wallAdapter.setAdapterAnimation(new ScaleInAnimation());

        wallAdapter.getLoadMoreModule().setOnLoadMoreListener(() -> {
            viewModel.page++;
            // The brand id is read again from the arguments on every load. The page is raised
            // first, so page 1 becomes 2 for the second request.
            viewModel.couponRepository.getWallCoupons(WallFragmentArgs.fromBundle(getArguments()).getBrandId(), viewModel.page);
        });

        binding.wallHeaderList.setLayoutManager(new LinearLayoutManager(appContext, RecyclerView.VERTICAL, false));
        binding.wallHeaderList.addItemDecoration(new MarginItemDecoration(appContext));
        binding.wallHeaderList.setAdapter(wallAdapter);

        // The observer is attached before the first request so the response is not missed.
        viewModel.couponRepository.getWallCouponsLiveData().observe(getViewLifecycleOwner(), new DispatchObserver(this, wallAdapter));

        // The view model is scoped to the fragment and can outlive the view. Resetting to 1 makes
        // a recreated view start over. For example, after page 3 and a return from the submit
        // screen, paging restarts at page 1.
        viewModel.page = 1;
        viewModel.couponRepository.getWallCoupons(WallFragmentArgs.fromBundle(getArguments()).getBrandId(), 1);

        startPostponedEnterTransition();
    }
}
