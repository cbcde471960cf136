/*
 * A bottom sheet that searches brands as the user types and shows the results in a four-column
 * grid. Text changes are debounced through the shared handler: each edit cancels the pending
 * searchRunnable and reposts it 500 ms later, while an empty field clears the grid at once.
 * Results arrive through the repository's brands LiveData. Liking a result logs an analytics event
 * and adds the brand to favorites, and unliking removes it.
 */
package ir.ellator.customer.ui.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.animation.ScaleInAnimation;
import com.chad.library.adapter.base.module.BaseLoadMoreModule;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.like.LikeButton;
import com.like.OnLikeListener;

import ir.ellator.customer.R;
import ir.ellator.customer.data.viewmodel.SearchViewModel;
import ir.ellator.customer.databinding.FragmentSearchBinding;
import ir.ellator.customer.ui.adapter.BrandAdapter;

public class SearchBrandBottomSheet extends BaseBottomSheet {

    public static final int initialIndex = 0;
    public FragmentSearchBinding binding;
    public SearchViewModel viewModel;
    /**
     * A Handler created with no Looper binds to the looper of the thread that constructs this
     * sheet; every post and removal goes through this single instance.
     */
    public final Handler handler = new Handler();
    /**
     * Created once per view in onViewCreated; posting and removing must use the same instance so
     * removeCallbacks can find the pending run.
     */
    public Runnable searchRunnable;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Unlike the other screens here, the binding inflates the layout itself and exposes its
        // root as rootView.
        binding = FragmentSearchBinding.inflate(inflater, container, false);
        return binding.rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        viewModel = new ViewModelProvider(this).get(SearchViewModel.class);

        postponeEnterTransition();

        BrandAdapter adapter = new BrandAdapter(false, new OnLikeListener() {
            @Override
            public void unLiked(LikeButton likeButton) {
                // The brand ID comes from the button's tag, so the adapter must set that tag
                // before any like click, or toString on a null tag throws.
                viewModel.brandRepository.removeFavoriteBrand(likeButton.getTag(R.id.tag_brand_id).toString());
            }

            @Override
            public void liked(LikeButton likeButton) {
                Bundle bundle = new Bundle();
                // The event favorite_brand carries the brand's id and name and is logged before
                // the repository call.
                bundle.putString("id", likeButton.getTag(R.id.tag_brand_id).toString());
                bundle.putString("name", likeButton.getTag(R.id.tag_brand_name).toString());
                FirebaseAnalytics.getInstance(appContext).logEvent("favorite_brand", bundle);
                viewModel.brandRepository.addFavoriteBrand(likeButton.getTag(R.id.tag_brand_id).toString());
            }
        });

        adapter.setAnimationFirstOnly(false);
        ScaleInAnimation animation = new ScaleInAnimation();
        adapter.setAdapterAnimation(animation);
        BaseLoadMoreModule module = adapter.getLoadMoreModule();
        module.setOnLoadMoreListener(new FragmentActionListener(this));
        adapter.setOnItemClickListener(new ItemOpenListener(this, adapter));

        // Four columns, as in the home screen's category grid.
        binding.resultList.setLayoutManager(new GridLayoutManager(appContext, 4, RecyclerView.VERTICAL, false));
        binding.resultList.setAdapter(adapter);

        // Must be assigned before the text watcher below can post it.
        searchRunnable = new BrandSearchRunnable(this);

        viewModel.brandRepository.getBrandsLiveData().observe(getViewLifecycleOwner(),
                new DispatchObserver(this, adapter));
        // Initial request with a null query, issued before any text is typed.
        viewModel.searchBrands(null);

        binding.searchInput.getEditText().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Cancelling first means that typing abc quickly posts three times, but only the
                // run queued after the c survives and fires 500 ms after that last key.
                handler.removeCallbacks(searchRunnable);
                if (editable.length() > 0) {
                    handler.postDelayed(searchRunnable, 500L);
                } else {
                    // With the field empty, no search is queued and setList(null) clears the grid
                    // immediately.
                    adapter.setList(null);
                }
            }
        });

        startPostponedEnterTransition();
    }
}
