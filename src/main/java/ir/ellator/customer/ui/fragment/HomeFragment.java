/*
 * Builds the home screen from a scrolling layout with a banner slider, a search field, a category
 * grid and six coupon lists. onCreateView inflates the layout, looks up each required child view
 * and fails with the first missing ID. onViewCreated then gives each list its own adapter and
 * hands all seven adapters to one observer of the repository's home LiveData. The view model
 * belongs to the host activity, so home data fetched once is republished from its cached
 * homeResource when the view is recreated, instead of being requested again. The binding field is
 * shared by every lifecycle method and is valid only between onCreateView and onDestroyView.
 */
package ir.ellator.customer.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.chad.library.adapter.base.animation.ScaleInAnimation;
import com.daimajia.slider.library.SliderLayout;
import com.google.android.material.textfield.TextInputLayout;

import ir.ellator.customer.R;
import ir.ellator.customer.data.viewmodel.HomeViewModel;
import ir.ellator.customer.databinding.FragmentHomeBinding;
import ir.ellator.customer.ui.adapter.BrandAdapter;
import ir.ellator.customer.ui.adapter.CouponAdapter;
import ir.ellator.customer.ui.custom.MarginItemDecoration;

public class HomeFragment extends BaseFragment {

    public static final int initialIndex = 0;
    /**
     * Set in onCreateView and cleared in onDestroyView; reading it outside that window, for
     * example from a late listener, throws NullPointerException.
     */
    public FragmentHomeBinding binding;
    /**
     * Assigned in onViewCreated from the host activity's ViewModelStore, so the same instance is
     * shared across recreated views of this screen.
     */
    public HomeViewModel viewModel;

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home, container, false);
        // id always holds the view currently being looked up, so the exception at the end can name
        // exactly which required child was absent; each nesting level reassigns it before its
        // lookup.
        int id = R.id.category_list;
        RecyclerView categoryList = ViewBindings.findChildViewById(view, R.id.category_list);
        if (categoryList != null) {
            id = R.id.brand_list;
            RecyclerView brandList = ViewBindings.findChildViewById(view, R.id.brand_list);
            if (brandList != null) {
                id = R.id.coupon_list;
                RecyclerView couponList = ViewBindings.findChildViewById(view, R.id.coupon_list);
                if (couponList != null) {
                    id = R.id.top_coupon_list;
                    RecyclerView topCouponList = ViewBindings.findChildViewById(view, R.id.top_coupon_list);
                    if (topCouponList != null) {
                        id = R.id.new_brand_list;
                        RecyclerView newBrandList = ViewBindings.findChildViewById(view, R.id.new_brand_list);
                        if (newBrandList != null) {
                            id = R.id.popular_list;
                            RecyclerView popularList = ViewBindings.findChildViewById(view, R.id.popular_list);
                            if (popularList != null) {
                                id = R.id.wall_list;
                                RecyclerView wallList = ViewBindings.findChildViewById(view, R.id.wall_list);
                                if (wallList != null) {
                                    id = R.id.search_input;
                                    TextInputLayout searchInput = ViewBindings.findChildViewById(view,
                                            R.id.search_input);
                                    if (searchInput != null) {
                                        id = R.id.banner_slider;
                                        SliderLayout bannerSlider = ViewBindings.findChildViewById(view,
                                                R.id.banner_slider);
                                        if (bannerSlider != null) {
                                            // Reached only when all nine lookups succeeded; the
                                            // cast requires the layout root to be a
                                            // NestedScrollView and would throw ClassCastException
                                            // otherwise.
                                            NestedScrollView root = (NestedScrollView) view;
                                            // The views must be passed in the order of the
                                            // binding's constructor parameters.
                                            binding = new FragmentHomeBinding(root, categoryList, brandList, couponList,
                                                    topCouponList, newBrandList, popularList, wallList, searchInput,
                                                    bannerSlider);
                                            return root;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; for example, if coupon_list is absent, id
        // still holds R.id.coupon_list and the message ends with that resource's full name.
        String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(id));
        throw new NullPointerException(message);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing the reference lets the destroyed view tree be released while the fragment
        // instance lives on until the next onCreateView.
        binding = null;
    }

    @Override
    public void onStart() {
        // Cycling runs only while the fragment is started and is paired with stopAutoCycle in
        // onStop, so the slider does not keep advancing while the screen is not visible.
        binding.bannerSlider.startAutoCycle(5000L, 5000L, true);
        super.onStart();
    }

    @Override
    public void onStop() {
        // Cancel the slider's cycle and resume timers and clear its cycling flags
        binding.bannerSlider.stopAutoCycle();
        super.onStop();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Scoped to the host activity, so homeResource outlives this fragment's view and the
        // fragment itself.
        viewModel = new ViewModelProvider(hostActivity).get(HomeViewModel.class);

        // Holds any enter transition until the lists and observers below are set up; the
        // startPostponedEnterTransition call at the end of this method releases it, so the two
        // calls must stay paired.
        postponeEnterTransition();

        binding.bannerSlider.setPresetIndicator(SliderLayout.PresetIndicators.Center_Bottom);

        // The category grid uses BrandAdapter with a null like listener, unlike the search sheet,
        // which passes one.
        BrandAdapter categoryAdapter = new BrandAdapter(false, null);
        // With false, the scale-in animation replays every time an item is bound, not only on its
        // first appearance; each list below repeats this same set-up.
        categoryAdapter.setAnimationFirstOnly(false);
        ScaleInAnimation categoryAnimation = new ScaleInAnimation();
        categoryAdapter.setAdapterAnimation(categoryAnimation);
        categoryAdapter.setOnItemClickListener(new ItemOpenListener(this, categoryAdapter));

        // A span count of 4 lays the categories out in rows of four, so 10 categories fill three
        // rows holding 4, 4 and 2.
        binding.categoryList.setLayoutManager(new GridLayoutManager(appContext, 4, RecyclerView.VERTICAL, false));
        binding.categoryList.setAdapter(categoryAdapter);

        CouponAdapter wallAdapter = new CouponAdapter(true);
        wallAdapter.setAnimationFirstOnly(false);
        ScaleInAnimation wallAnimation = new ScaleInAnimation();
        wallAdapter.setAdapterAnimation(wallAnimation);
        // The last argument, 0 to 5 across the six coupon lists, gives the shared listener class a
        // distinct index for each list.
        wallAdapter.setOnItemClickListener(new HomeCouponClickListener(this, wallAdapter, 0));

        binding.wallList.setLayoutManager(new LinearLayoutManager(appContext, RecyclerView.VERTICAL, false));
        binding.wallList.addItemDecoration(new MarginItemDecoration(appContext));
        binding.wallList.setAdapter(wallAdapter);

        // Only the three vertical lists get a see-all footer; this one passes the newest-coupons
        // title and the order key newest to HomeOrderClickListener.
        wallAdapter.addFooterView(createSeeAllView(binding.wallList, getString(R.string.title_newest_coupons), "newest"));

        // CouponAdapter receives true for the three vertical lists and false for the three
        // horizontal ones.
        CouponAdapter popularAdapter = new CouponAdapter(false);
        popularAdapter.setAnimationFirstOnly(false);
        ScaleInAnimation popularAnimation = new ScaleInAnimation();
        popularAdapter.setAdapterAnimation(popularAnimation);
        popularAdapter.setOnItemClickListener(new HomeCouponClickListener(this, popularAdapter, 1));

        binding.popularList.setLayoutManager(new LinearLayoutManager(appContext, RecyclerView.HORIZONTAL, false));
        binding.popularList.addItemDecoration(new MarginItemDecoration(appContext));
        binding.popularList.setAdapter(popularAdapter);

        CouponAdapter couponAdapter = new CouponAdapter(true);
        couponAdapter.setAnimationFirstOnly(false);
        ScaleInAnimation couponAnimation = new ScaleInAnimation();
        couponAdapter.setAdapterAnimation(couponAnimation);
        couponAdapter.setOnItemClickListener(new HomeCouponClickListener(this, couponAdapter, 2));

        binding.couponList.setLayoutManager(new LinearLayoutManager(appContext, RecyclerView.VERTICAL, false));
        binding.couponList.addItemDecoration(new MarginItemDecoration(appContext));
        binding.couponList.setAdapter(couponAdapter);

        // The footer of this list carries the popular-coupons title and the order key popularity.
        couponAdapter.addFooterView(createSeeAllView(binding.couponList, getString(R.string.title_popular_coupons), "popularity"));

        CouponAdapter brandListAdapter = new CouponAdapter(false);
        brandListAdapter.setAnimationFirstOnly(false);
        ScaleInAnimation brandListAnimation = new ScaleInAnimation();
        brandListAdapter.setAdapterAnimation(brandListAnimation);
        brandListAdapter.setOnItemClickListener(new HomeCouponClickListener(this, brandListAdapter, 3));

        binding.brandList.setLayoutManager(new LinearLayoutManager(appContext, RecyclerView.HORIZONTAL, false));
        binding.brandList.addItemDecoration(new MarginItemDecoration(appContext));
        binding.brandList.setAdapter(brandListAdapter);

        CouponAdapter newBrandAdapter = new CouponAdapter(true);
        newBrandAdapter.setAnimationFirstOnly(false);
        ScaleInAnimation newBrandAnimation = new ScaleInAnimation();
        newBrandAdapter.setAdapterAnimation(newBrandAnimation);
        newBrandAdapter.setOnItemClickListener(new HomeCouponClickListener(this, newBrandAdapter, 4));

        binding.newBrandList.setLayoutManager(new LinearLayoutManager(appContext, RecyclerView.VERTICAL, false));
        binding.newBrandList.addItemDecoration(new MarginItemDecoration(appContext));
        binding.newBrandList.setAdapter(newBrandAdapter);

        // Despite the list's field name, its footer uses the most-viewed title and the order key
        // most_viewed.
        newBrandAdapter.addFooterView(createSeeAllView(binding.newBrandList, getString(R.string.title_most_viewed_coupons), "most_viewed"));

        CouponAdapter topCouponAdapter = new CouponAdapter(false);
        topCouponAdapter.setAnimationFirstOnly(false);
        ScaleInAnimation topCouponAnimation = new ScaleInAnimation();
        topCouponAdapter.setAdapterAnimation(topCouponAnimation);
        topCouponAdapter.setOnItemClickListener(new HomeCouponClickListener(this, topCouponAdapter, 5));

        binding.topCouponList.setLayoutManager(new LinearLayoutManager(appContext, RecyclerView.HORIZONTAL, false));
        binding.topCouponList.addItemDecoration(new MarginItemDecoration(appContext));
        binding.topCouponList.setAdapter(topCouponAdapter);

        // Observing with the view lifecycle owner detaches the observer at onDestroyView, so a
        // recreated view never leaves an observer bound to dead adapters; the seven adapters are
        // passed in this fixed order.
        viewModel.homeRepository.getHomeLiveData().observe(getViewLifecycleOwner(),
                new HomeDataObserver(this,
                        categoryAdapter,
                        wallAdapter,
                        popularAdapter,
                        couponAdapter,
                        brandListAdapter,
                        newBrandAdapter,
                        topCouponAdapter
                ));

        // Load the home data once; afterwards re-publish the cached copy
        if (viewModel.homeResource == null) {
            // First load; the result reaches the adapters through the LiveData observed above.
            viewModel.homeRepository.getHome();
        } else {
            // postValue hands the value to the main thread, so the observer registered above
            // receives the cached copy after this method returns.
            viewModel.homeRepository.getHomeLiveData().postValue(viewModel.homeResource);
        }

        // getEditText is dereferenced directly, so the search TextInputLayout must contain an
        // EditText.
        binding.searchInput.getEditText().setOnFocusChangeListener(new HomeSearchFocusListener(this));

        startPostponedEnterTransition();
    }

    /**
     * Inflates the footer with parent only to supply layout params and without attaching it, since
     * the adapter attaches it as a footer; each of the three footers gets its own title and order
     * key.
     */
    public final View createSeeAllView(ViewGroup parent, String title, String orderBy) {
        View view = getLayoutInflater().inflate(R.layout.coupon_footer_item, parent, false);
        view.setOnClickListener(new HomeOrderClickListener(this, title, orderBy));
        return view;
    }
}
