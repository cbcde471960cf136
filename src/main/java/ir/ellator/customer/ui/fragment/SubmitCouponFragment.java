/*
 * Shows a form for submitting a coupon, with a brand picker button, code and description inputs, a
 * card and a submit button. onCreateView binds these views by hand and fails with the resource
 * name of the first one that is missing. onViewCreated observes two sources through
 * SubmitCouponObserver, each given this fragment and an int. The first is a "Brand" entry in this
 * destination's back-stack saved state. The second is the repository's submit-coupon LiveData. The
 * two buttons are wired to SubmitCouponClickListener instances in the same way.
 */
package ir.ellator.customer.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.fragment.NavHostFragment;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.android.material.textfield.TextInputLayout;

import ir.ellator.customer.R;
import ir.ellator.customer.data.viewmodel.SubmitCouponViewModel;
import ir.ellator.customer.databinding.FragmentSubmitCouponBinding;

public class SubmitCouponFragment extends BaseFragment {

    public SubmitCouponViewModel viewModel;
    public FragmentSubmitCouponBinding binding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Binds the inflated layout by hand; a missing required view fails with its resource name.
        View view = inflater.inflate(R.layout.fragment_submit_coupon, container, false);
        // id tracks the view being looked up. For example, if code_input is found but
        // description_input is not, the exception names description_input.
        int id = R.id.select_brand_button;
        MaterialButton materialButton = ViewBindings.findChildViewById(view, R.id.select_brand_button);
        if (materialButton != null) {
            id = R.id.code_input;
            TextInputLayout inputLayout = ViewBindings.findChildViewById(view, R.id.code_input);
            if (inputLayout != null) {
                id = R.id.description_input;
                TextInputLayout secondInputLayout = ViewBindings.findChildViewById(view, R.id.description_input);
                if (secondInputLayout != null) {
                    id = R.id.card;
                    MaterialCardView cardView = ViewBindings.findChildViewById(view, R.id.card);
                    if (cardView != null) {
                        id = R.id.submit_fab;
                        ExtendedFloatingActionButton floatingActionButton = ViewBindings.findChildViewById(view,
                                R.id.submit_fab);
                        if (floatingActionButton != null) {
                            // The layout root must be a ScrollView for this cast to succeed.
                            ScrollView rootView = (ScrollView) view;
                            binding = new FragmentSubmitCouponBinding(rootView, materialButton, inputLayout, secondInputLayout, cardView,
                                    floatingActionButton);
                            return rootView;
                        }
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
        viewModel = new ViewModelProvider(this).get(SubmitCouponViewModel.class);

        postponeEnterTransition();

        // The current back-stack entry here is this fragment's own entry, and it must not be null.
        // Values set under "Brand" in its SavedStateHandle reach the observer while the view is
        // alive.
        NavHostFragment.findNavController(this).getCurrentBackStackEntry().getSavedStateHandle().getLiveData("Brand").observe(getViewLifecycleOwner(), new SubmitCouponObserver(this, 0));
        // Observed with the view's lifecycle owner, so results stop arriving once the view is
        // destroyed.
        viewModel.couponRepository.getSubmitCouponLiveData().observe(getViewLifecycleOwner(), new SubmitCouponObserver(this, 1));

        binding.selectBrandButton.setOnClickListener(new SubmitCouponClickListener(this, 0));
        binding.submitFab.setOnClickListener(new SubmitCouponClickListener(this, 1));

        startPostponedEnterTransition();
    }
}
