/*
 * For a signed-in user, this screen sets up a BrandAdapter with like buttons, a skeleton until the
 * first page arrives, paging through the adapter's load-more module, and pull to refresh. The page
 * counter lives in FavoriteViewModel, and every fetch sends the current search text. Results come
 * back through the repository's LiveData to ResourceObserver, which gets the skeleton and adapter,
 * and to DispatchObserver, which gets the adapter. The two like callbacks send add and remove
 * requests keyed by the brand id stored as a tag on the button.
 */
package ir.ellator.customer.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.ethanhua.skeleton.Skeleton;
import com.ethanhua.skeleton.SkeletonScreen;
import com.like.LikeButton;
import com.like.OnLikeListener;

import ir.ellator.customer.R;
import ir.ellator.customer.data.model.Brand;
import ir.ellator.customer.data.viewmodel.FavoriteViewModel;
import ir.ellator.customer.databinding.FragmentFavoriteBinding;
import ir.ellator.customer.ui.adapter.BrandAdapter;
import ir.ellator.customer.ui.custom.MarginItemDecoration;
import ir.ellator.customer.util.PreferencesHelper;

/**
 * The signed-in user's favorite brands, paged, with pull to refresh; removing a favorite drops its
 * row. A guest gets the button to the sign-in screen.
 */
public class FavoriteFragment extends BaseFragment {

    public FragmentFavoriteBinding binding;
    public FavoriteViewModel viewModel;
    /** The brand being removed; its row goes once the server confirms. */
    public Brand selectedBrand;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_favorite, container, false);
        binding = new FragmentFavoriteBinding((FrameLayout) root, root.findViewById(R.id.add_fab),
                root.findViewById(R.id.favorite_list), root.findViewById(R.id.refresh_layout),
                root.findViewById(R.id.search_input));
        return root;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The binding refers to views of the destroyed view; clearing it stops the fragment from
        // holding them while it sits on the back stack.
        binding = null;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Scoped to the fragment rather than its view, so the page counter survives a rebuild of
        // the view.
        viewModel = new ViewModelProvider(this).get(FavoriteViewModel.class);

        // A guest returns here, so no adapter, observers or fetch are set up for them.
        if (!PreferencesHelper.hasToken()) {
            binding.addFab.setOnClickListener(new AuthenticationClickListener(this));
            return;
        }
        binding.addFab.setVisibility(View.GONE);

        BrandAdapter adapter = new BrandAdapter(false, new OnLikeListener() {

            @Override
            public void unLiked(LikeButton likeButton) {
                // The brand is taken from the row that holds the tapped button and saved before
                // the request, so the removal result can be matched to that row.
                selectedBrand = (Brand) ((BrandAdapter) binding.favoriteList.getAdapter())
                        .getItem(binding.favoriteList.findContainingViewHolder(likeButton).getAdapterPosition());
                viewModel.brandRepository.removeFavoriteBrand(likeButton.getTag(R.id.tag_brand_id).toString());
            }

            @Override
            public void liked(LikeButton likeButton) {
                // Only the request is sent; no result of adding is observed in this screen.
                viewModel.brandRepository.addFavoriteBrand(likeButton.getTag(R.id.tag_brand_id).toString());
            }
        });
        adapter.getLoadMoreModule().setOnLoadMoreListener(() -> {
            // The page is incremented before the request, so each load-more asks for the page
            // after the last one loaded.
            viewModel.page++;
            viewModel.brandRepository.getFavoriteBrands(binding.searchInput.getEditText().getText().toString(), viewModel.page);
        });

        binding.favoriteList.setLayoutManager(new LinearLayoutManager(appContext));
        binding.favoriteList.addItemDecoration(new MarginItemDecoration(appContext));
        // Skeleton.bind shows placeholder rows from brand_skeleton in place of the adapter; the
        // returned screen is passed to ResourceObserver below.
        SkeletonScreen skeletonScreen = Skeleton.bind(binding.favoriteList).adapter(adapter).load(R.layout.brand_skeleton).show();

        // Both observers use the view's lifecycle, so they stop with the view and are not added
        // twice when the view is rebuilt.
        viewModel.brandRepository.getFavoriteBrandsLiveData().observe(getViewLifecycleOwner(), new ResourceObserver(this, skeletonScreen, adapter));
        viewModel.brandRepository.getRemoveFavoriteBrandLiveData().observe(getViewLifecycleOwner(), new DispatchObserver(this, adapter));
        // A refresh goes through fetchFavoriteBrands with the current search text, as the first
        // load does.
        binding.refreshLayout.setOnRefreshListener(() -> viewModel.fetchFavoriteBrands(binding.searchInput.getEditText().getText().toString()));
        // The first fetch runs last, once the adapter, skeleton and both observers are in place.
        viewModel.fetchFavoriteBrands(binding.searchInput.getEditText().getText().toString());
    }
}
