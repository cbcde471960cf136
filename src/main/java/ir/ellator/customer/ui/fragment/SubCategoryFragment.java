/*
 * Shows coupons for a parent category, with a row of chips for the parent and each of its
 * children. The chip that is checked decides which category's coupons the view model loads.
 * onCreateView binds the views by hand. onViewCreated reads the two required navigation arguments
 * and sets up the coupon list. It then adds one chip per child category and observes the saved
 * selection and the coupon LiveData through SubCategoryObserver. The list's load-more and click
 * callbacks, and every chip's check changes, go to SubCategoryListener and SubCategoryChipListener
 * instances, each given this fragment and an int.
 */
package ir.ellator.customer.ui.fragment;

import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.view.ViewCompat;
import androidx.lifecycle.SavedStateViewModelFactory;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.chad.library.adapter.base.animation.ScaleInAnimation;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;

import ir.ellator.customer.R;
import ir.ellator.customer.data.model.Category;
import ir.ellator.customer.data.viewmodel.SubCategoryViewModel;
import ir.ellator.customer.databinding.FragmentSubCategoryBinding;
import ir.ellator.customer.ui.adapter.CouponAdapter;
import ir.ellator.customer.ui.custom.MarginItemDecoration;

import java.io.Serializable;

public class SubCategoryFragment extends BaseFragment {

    public FragmentSubCategoryBinding binding;
    public SubCategoryViewModel viewModel;
    public CouponAdapter couponAdapter;
    /**
     * Used both as the chip group child that is checked by default and as the default value of the
     * saved "SelectedSubCategory" entry.
     */
    private static final int DEFAULT_INDEX = 0;
    public Category parentCategory;
    /**
     * Read at the end of onViewCreated. While it is false, the first chip in the group is checked
     * and its category selected.
     */
    public Boolean categorySelected = false;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Binds the inflated layout by hand; a missing required view fails with its resource name.
        View view = inflater.inflate(R.layout.fragment_sub_category, container, false);
        // id always holds the view being looked up, so the failure message names the first missing
        // view. For example, if chip exists but chip_group does not, the message names chip_group.
        int id = R.id.chip;
        Chip chip = ViewBindings.findChildViewById(view, R.id.chip);
        if (chip != null) {
            id = R.id.chip_group;
            ChipGroup chipGroup = ViewBindings.findChildViewById(view, R.id.chip_group);
            if (chipGroup != null) {
                id = R.id.chip_scroll;
                HorizontalScrollView scrollView = ViewBindings.findChildViewById(view, R.id.chip_scroll);
                if (scrollView != null) {
                    id = R.id.sub_category_list;
                    RecyclerView recyclerView = ViewBindings.findChildViewById(view, R.id.sub_category_list);
                    if (recyclerView != null) {
                        // The layout root must be a LinearLayout, otherwise this cast throws
                        // ClassCastException.
                        LinearLayout rootLayout = (LinearLayout) view;
                        binding = new FragmentSubCategoryBinding(rootLayout, chip, chipGroup, scrollView, recyclerView);
                        return rootLayout;
                    }
                }
            }
        }
        String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(id));
        throw new NullPointerException(message);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The saved-state factory gives the view model a SavedStateHandle, which backs the
        // "SelectedSubCategory" LiveData observed below.
        viewModel = new ViewModelProvider(this,
                new SavedStateViewModelFactory(hostActivity.getApplication(), this)).get(SubCategoryViewModel.class);

        // Arguments must be present and hold both keys. A missing bundle fails on setClassLoader,
        // and a missing key fails with IllegalArgumentException.
        Bundle arguments = getArguments();
        SubCategoryFragmentArgs args = new SubCategoryFragmentArgs();
        // The class loader has to be set before reading so the stored Category can be rebuilt from
        // the Bundle.
        arguments.setClassLoader(SubCategoryFragmentArgs.class.getClassLoader());
        if (arguments.containsKey("ParentCategoryName")) {
            String ParentCategoryName;
            ParentCategoryName = arguments.getString("ParentCategoryName");
            if (ParentCategoryName == null) {
                throw new IllegalArgumentException("Argument \"ParentCategoryName\" is marked as non-null but was passed a null value.");
            }
            args.arguments.put("ParentCategoryName", ParentCategoryName);
        } else {
            throw new IllegalArgumentException("Required argument \"ParentCategoryName\" is missing and does not have an android:defaultValue");
        }
        if (arguments.containsKey("ParentCategory")) {
            Category ParentCategory;
            // The check runs on the Category class itself, not on the value. If Category
            // implements neither interface, every call throws here.
            if (Parcelable.class.isAssignableFrom(Category.class) || Serializable.class.isAssignableFrom(Category.class)) {
                ParentCategory = (Category) arguments.get("ParentCategory");
            } else {
                throw new UnsupportedOperationException(Category.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
            if (ParentCategory == null) {
                throw new IllegalArgumentException("Argument \"ParentCategory\" is marked as non-null but was passed a null value.");
            }
            args.arguments.put("ParentCategory", ParentCategory);
        } else {
            throw new IllegalArgumentException("Required argument \"ParentCategory\" is missing and does not have an android:defaultValue");
        }
        // Only the category object is used from here on. The name is checked and stored but not
        // read in this fragment.
        parentCategory = args.getParentCategory();

        postponeEnterTransition();

        couponAdapter = new CouponAdapter(true);

        couponAdapter.setAnimationFirstOnly(false);
        couponAdapter.setAdapterAnimation(new ScaleInAnimation());

        // One listener class serves both the load-more callback and the item click, each built
        // with this fragment and a different int.
        couponAdapter.getLoadMoreModule().setOnLoadMoreListener(new SubCategoryListener(this, 0));

        couponAdapter.setOnItemClickListener(new SubCategoryListener(this, 1));

        binding.subCategoryList.setLayoutManager(new LinearLayoutManager(appContext, RecyclerView.VERTICAL, false));
        binding.subCategoryList.addItemDecoration(new MarginItemDecoration(appContext));
        binding.subCategoryList.setAdapter(couponAdapter);

        // The parent chip gets the same two tag keys as the child chips made below.
        binding.chip.setTag(R.id.category_id, parentCategory.getId());
        binding.chip.setTag(R.id.category_name, parentCategory.getName());
        binding.chip.setOnCheckedChangeListener(new SubCategoryChipListener(this, 0));

        Chip chip;
        for (Category c : parentCategory.getChildren()) {
            // attachToRoot is false, so the chip is added to the group explicitly after it is set
            // up.
            chip = (Chip) getLayoutInflater().inflate(R.layout.chip_category, binding.chipGroup, false);

            // Every chip inflated from the same layout would otherwise share one id. ChipGroup
            // tracks checked chips by id, so each needs its own.
            chip.setId(ViewCompat.generateViewId());
            chip.setTag(R.id.category_id, c.getId());
            chip.setTag(R.id.category_name, c.getName());
            chip.setText(c.getName());
            chip.setOnCheckedChangeListener(new SubCategoryChipListener(this, 1));
            binding.chipGroup.addView(chip);
        }

        // getLiveData with a default creates the entry with 0 when the handle has no value for the
        // key yet.
        viewModel.savedStateHandle.getLiveData("SelectedSubCategory", DEFAULT_INDEX).observe(getViewLifecycleOwner(), new SubCategoryObserver(this, 0));

        // Select the first chip when no category has been chosen yet.
        if (!categorySelected) {
            ((Chip) binding.chipGroup.getChildAt(DEFAULT_INDEX)).setChecked(true);
            // The chip group must have at least one child; getChildAt returns null otherwise and
            // this line throws. The category id is taken from that chip's tag.
            viewModel.selectCategory(binding.chipGroup.getChildAt(DEFAULT_INDEX).getTag(R.id.category_id).toString());
        }

        // Coupon results are observed only after the default selection has been requested.
        viewModel.couponRepository.getCouponsByCategoryLiveData().observe(getViewLifecycleOwner(), new SubCategoryObserver(this, 1));
        startPostponedEnterTransition();
    }
}
