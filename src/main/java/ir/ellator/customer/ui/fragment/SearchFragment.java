/*
 * Runs a brand search screen. Each edit to the search field restarts a 500 ms timer on a Handler,
 * and when it fires the view model searches with the field's text at that moment. Results come
 * back through the repository's brands LiveData, which is observed with a DispatchObserver built
 * from this fragment and the list adapter. Liking or unliking a row updates the repository's
 * favorite brands, and a like is also logged to analytics. Tapping a row opens the brand screen,
 * and reaching the list end asks for the next page with the current text. The pending search reads
 * the binding, so it lives and dies with the view.
 */
package ir.ellator.customer.ui.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.animation.ScaleInAnimation;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.like.LikeButton;
import com.like.OnLikeListener;

import ir.ellator.customer.R;
import ir.ellator.customer.data.model.Brand;
import ir.ellator.customer.data.viewmodel.SearchViewModel;
import ir.ellator.customer.databinding.FragmentSearchBinding;
import ir.ellator.customer.ui.adapter.BrandAdapter;
import ir.ellator.customer.ui.custom.MarginItemDecoration;

public class SearchFragment extends BaseFragment {

    public FragmentSearchBinding binding;
    public SearchViewModel viewModel;

    /**
     * Handler() with no looper argument posts to the looper of the thread that builds the
     * fragment, so the search runs on that thread.
     */
    public final Handler handler = new Handler();
    /**
     * Assigned once per view in onViewCreated, and the same instance is posted and removed so
     * removeCallbacks can find it.
     */
    public Runnable searchRunnable;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentSearchBinding.inflate(inflater, container, false);
        return binding.rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // A pending search reads the binding, so it is dropped with the view.
        handler.removeCallbacks(searchRunnable);
        binding = null;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        viewModel = new ViewModelProvider(this).get(SearchViewModel.class);

        postponeEnterTransition();

        BrandAdapter adapter = new BrandAdapter(true, new OnLikeListener() {

            @Override
            public void unLiked(LikeButton likeButton) {
                // The brand id comes from the like button's view tag. toString() throws if that
                // tag was never set.
                viewModel.brandRepository.removeFavoriteBrand(likeButton.getTag(R.id.tag_brand_id).toString());
            }

            @Override
            public void liked(LikeButton likeButton) {
                Bundle params = new Bundle();
                params.putString("id", likeButton.getTag(R.id.tag_brand_id).toString());
                Log.e("brandname", likeButton.getTag(R.id.tag_brand_name).toString());
                params.putString("name", likeButton.getTag(R.id.tag_brand_name).toString());
                // The analytics event carries the id and name read from the same button tags, and
                // it is logged before the favorite is stored.
                FirebaseAnalytics.getInstance(appContext).logEvent("favorite_brand", params);
                viewModel.brandRepository.addFavoriteBrand(likeButton.getTag(R.id.tag_brand_id).toString());
            }
        });

        adapter.setAnimationFirstOnly(false);
        adapter.setAdapterAnimation(new ScaleInAnimation());

        adapter.getLoadMoreModule().setOnLoadMoreListener(() -> {
            // The page number lives in the view model and is raised before the request. For
            // example, if page is 1, this asks for page 2 with whatever text is in the field right
            // now.
            viewModel.page++;
            viewModel.brandRepository.getBrands(binding.searchInput.getEditText().getText().toString(), viewModel.page);
        });

        adapter.setOnItemClickListener((baseAdapter, itemView, position) -> {
            // The adapter item at the clicked position is cast to Brand. Its name and id become
            // the two required navigation arguments.
            Brand brand = (Brand) adapter.getItem(position);
            NavHostFragment.findNavController(this).navigate(
                    new SearchFragmentDirections.ActionSearchFragmentToBrandFragment(brand.getName(), brand.getId()));
        });

        binding.resultList.setLayoutManager(new LinearLayoutManager(appContext, RecyclerView.VERTICAL, false));
        binding.resultList.addItemDecoration(new MarginItemDecoration(appContext));
        binding.resultList.setAdapter(adapter);

        // The text is read when the runnable runs, not when it is posted, so a delayed search
        // always uses the latest input.
        searchRunnable = () -> viewModel.searchBrands(binding.searchInput.getEditText().getText().toString());
        // Observing with the view's lifecycle owner detaches the observer in onDestroyView, so a
        // recreated view does not get a second observer.
        viewModel.brandRepository.getBrandsLiveData().observe(getViewLifecycleOwner(), new DispatchObserver(this, adapter));

        binding.searchInput.getEditText().addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {

                // Search 500 ms after the last edit; an empty query clears the list.
                handler.removeCallbacks(searchRunnable);

                // removeCallbacks above restarts the delay on every edit. For example, typing "a"
                // then "b" 200 ms apart sends one search for "ab", 500 ms after the "b".
                if (s.length() > 0) {
                    handler.postDelayed(searchRunnable, 500);
                } else {
                    // The pending search was removed first, so clearing the field leaves the list
                    // empty and does not refill it.
                    adapter.setList(null);
                }
            }
        });

        // The enter transition is resumed at the end of the same call, once the list, observers
        // and listeners are in place.
        startPostponedEnterTransition();
    }
}
