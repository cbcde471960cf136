/*
 * Shows the list of categories in a vertical RecyclerView and opens a sub-category screen for the
 * tapped item. The layout's root is the RecyclerView itself. The adapter and spacing are set up
 * once the view exists. The category LiveData reaches the adapter through an observer tied to the
 * view lifecycle, and the fetch is started only after that.
 */
package ir.ellator.customer.ui.fragment;

import android.os.Bundle;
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

import ir.ellator.customer.R;
import ir.ellator.customer.data.model.Category;
import ir.ellator.customer.data.viewmodel.CategoryViewModel;
import ir.ellator.customer.databinding.FragmentCategoryBinding;
import ir.ellator.customer.ui.adapter.CategoryAdapter;
import ir.ellator.customer.ui.custom.MarginItemDecoration;

import java.util.Objects;

public class CategoryFragment extends BaseFragment {
	public static final int defaultState = 0;
	public FragmentCategoryBinding binding;
	public CategoryViewModel viewModel;
	
	@Override
	public View onCreateView(
			LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState
	) {
		final View view = inflater.inflate(R.layout.fragment_category, container, false);
		// Fails here with the message rootView if inflation returned no view.
		Objects.requireNonNull(view, "rootView");
		final RecyclerView recyclerView = ( RecyclerView ) view;
		// The root and the recycler are the same view, so both binding slots receive it.
		binding = new FragmentCategoryBinding(recyclerView, recyclerView);
		return recyclerView;
	}
	
	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// Clearing the binding lets the view hierarchy be released while the fragment itself stays
		// alive.
		binding = null;
	}
	
	@Override
	public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		viewModel = new ViewModelProvider(this).get(CategoryViewModel.class);
		postponeEnterTransition();
		final CategoryAdapter adapter = new CategoryAdapter();
		// Runs the scale-in animation every time an item is bound, not only the first time.
		adapter.setAnimationFirstOnly(false);
		adapter.setAnimationEnable(true);
		adapter.setAdapterAnimation(new ScaleInAnimation());
		adapter.setOnItemClickListener(
				( baseAdapter, itemView, position ) -> {
					// The cast assumes the adapter holds Category items. The tapped category's
					// name and the category itself are passed to the action constructor.
					final Category category = ( Category ) adapter.getItem(position);
					NavHostFragment.findNavController(this).navigate(
							new CategoryFragmentDirections.ActionCategoryFragmentToSubCategoryFragment(
									category.getName(), category
							), getNavOptions()
					);
				}
		);
		
		binding.subCategoryRecycler.setLayoutManager(
				new LinearLayoutManager(appContext, RecyclerView.VERTICAL, false)
		);
		
		// Because the manager is vertical, rows get one eighth of space_large between them, with
		// nothing above the first row or below the last.
		binding.subCategoryRecycler.addItemDecoration(new MarginItemDecoration(appContext));
		binding.subCategoryRecycler.setAdapter(adapter);
		
		// The observer is registered before the fetch below, so DispatchObserver, given this
		// fragment and the adapter, receives the result whenever it arrives. Observation stops
		// when the view is destroyed.
		viewModel.categoryRepository.getCategoriesLiveData().observe(
				getViewLifecycleOwner(), new DispatchObserver(this, adapter)
		);
		
		viewModel.categoryRepository.getCategories();
		startPostponedEnterTransition();
	}
}
