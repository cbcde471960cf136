/*
 * Shows one coupon screen with two horizontal coupon lists and wires up the code field and the
 * action button. onCreateView inflates the layout and builds the view binding, failing fast if any
 * expected child is absent. onViewCreated then obtains the fragment-scoped CouponViewModel, sets
 * up both lists, attaches click listeners, and asks the repository to load the coupon whose id
 * arrived in the "CouponId" argument. Results come back through the repository's coupon LiveData,
 * which a ResourceObserver holding both adapters receives while the view lifecycle lasts. binding
 * is valid only between onCreateView and onDestroyView.
 */
package ir.ellator.customer.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.chad.library.adapter.base.animation.ScaleInAnimation;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;

import ir.ellator.customer.R;
import ir.ellator.customer.data.model.Coupon;
import ir.ellator.customer.data.viewmodel.CouponViewModel;
import ir.ellator.customer.databinding.FragmentCouponBinding;
import ir.ellator.customer.ui.adapter.CouponAdapter;
import ir.ellator.customer.ui.custom.MarginItemDecoration;

public class CouponFragment extends BaseFragment {
    /**
     * Obtained in onViewCreated; its couponRepository supplies both the load call and the LiveData
     * observed here.
     */
    public CouponViewModel viewModel;
    /**
     * Set in onCreateView and cleared in onDestroyView, so it is null whenever no view exists.
     */
    public FragmentCouponBinding binding;
    public Coupon coupon;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.fragment_coupon, container, false);
        // id of the child view being looked up, reported if it is missing
        int id = R.id.code_input;
        // Each lookup runs only if the one before it succeeded. The first null stops the chain,
        // with id naming that view.
        TextInputLayout codeInput = ViewBindings.findChildViewById(view, R.id.code_input);
        if (codeInput != null) {
            id = R.id.coupon_title_text;
            MaterialTextView titleText = ViewBindings.findChildViewById(view, R.id.coupon_title_text);
            if (titleText != null) {
                id = R.id.description_text;
                MaterialTextView descriptionText = ViewBindings.findChildViewById(view, R.id.description_text);
                if (descriptionText != null) {
                    id = R.id.brand_logo;
                    ImageView couponImage = ViewBindings.findChildViewById(view, R.id.brand_logo);
                    if (couponImage != null) {
                        id = R.id.other_coupon_list;
                        RecyclerView couponList = ViewBindings.findChildViewById(view, R.id.other_coupon_list);
                        if (couponList != null) {
                            id = R.id.price_text;
                            MaterialTextView priceText = ViewBindings.findChildViewById(view, R.id.price_text);
                            if (priceText != null) {
                                id = R.id.action_button;
                                MaterialButton actionButton = ViewBindings.findChildViewById(view,
                                        R.id.action_button);
                                if (actionButton != null) {
                                    id = R.id.related_list;
                                    RecyclerView relatedList = ViewBindings.findChildViewById(view, R.id.related_list);
                                    if (relatedList != null) {
                                        id = R.id.expiry_text;
                                        MaterialTextView expiryText = ViewBindings.findChildViewById(view,
                                                R.id.expiry_text);
                                        if (expiryText != null) {
                                            id = R.id.code_text;
                                            MaterialTextView codeText = ViewBindings.findChildViewById(view,
                                                    R.id.code_text);
                                            if (codeText != null) {
                                                id = R.id.status_text;
                                                MaterialTextView statusText = ViewBindings.findChildViewById(view,
                                                        R.id.status_text);
                                                if (statusText != null) {
                                                    // The cast requires the layout's root to be a
                                                    // ScrollView; any other root type throws
                                                    // ClassCastException.
                                                    ScrollView root = (ScrollView) view;
                                                    binding = new FragmentCouponBinding(root, codeInput, titleText,
                                                            descriptionText, couponImage, couponList, priceText,
                                                            actionButton, relatedList, expiryText, codeText, statusText);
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
            }
        }
        // Reached only when a lookup returned null, and id still holds that view's id. For
        // example, a missing price text reports the resource name of price_text.
        String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(id));
        throw new NullPointerException(message);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropping the reference lets the old view hierarchy be collected while the fragment
        // instance may live on. Any use of binding before the next onCreateView throws
        // NullPointerException.
        binding = null;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Scoped to this fragment, so the same CouponViewModel instance survives view re-creation
        // for as long as the fragment itself is not destroyed.
        viewModel = new ViewModelProvider(this).get(CouponViewModel.class);
        // Holds the enter transition until startPostponedEnterTransition is called, so the screen
        // does not animate in before that call.
        postponeEnterTransition();
        CouponAdapter couponAdapter = new CouponAdapter(false);
        // scale-in item animation
        couponAdapter.setAnimationFirstOnly(false);
        ScaleInAnimation couponAnimation = new ScaleInAnimation();
        couponAdapter.setAdapterAnimation(couponAnimation);
        // Both lists use the same listener class. The third argument is 0 for this list and 1 for
        // the related list, so the two sources can be told apart.
        couponAdapter.setOnItemClickListener(new CouponItemClickListener(this, couponAdapter, 0));
        // Items scroll horizontally in normal, not reversed, order.
        binding.couponList.setLayoutManager(new LinearLayoutManager(appContext, RecyclerView.HORIZONTAL, false));
        binding.couponList.addItemDecoration(new MarginItemDecoration(appContext));
        binding.couponList.setAdapter(couponAdapter);
        CouponAdapter relatedAdapter = new CouponAdapter(false);
        relatedAdapter.setAnimationFirstOnly(false);
        ScaleInAnimation relatedAnimation = new ScaleInAnimation();
        relatedAdapter.setAdapterAnimation(relatedAnimation);
        relatedAdapter.setOnItemClickListener(new CouponItemClickListener(this, relatedAdapter, 1));
        binding.relatedList.setLayoutManager(new LinearLayoutManager(appContext, RecyclerView.HORIZONTAL, false));
        binding.relatedList.addItemDecoration(new MarginItemDecoration(appContext));
        binding.relatedList.setAdapter(relatedAdapter);
        // Observed with the view lifecycle owner rather than the fragment. Delivery therefore
        // stops at onDestroyView, and a re-created view does not leave a second, stale observer
        // behind.
        viewModel.couponRepository.getCouponLiveData().observe(getViewLifecycleOwner(), new ResourceObserver(this, relatedAdapter, couponAdapter));
        // Codes 0, 1 and 2 mark the three sources: tapping the edit text, the end icon, and the
        // action button. getEditText() must return non-null, which requires the TextInputLayout to
        // contain an EditText.
        binding.codeInput.getEditText().setOnClickListener(new CouponActionClickListener(this, 0));
        binding.codeInput.setEndIconOnClickListener(new CouponActionClickListener(this, 1));
        binding.actionButton.setOnClickListener(new CouponActionClickListener(this, 2));
        // The fragment must be started with arguments, because a null Bundle makes setClassLoader
        // throw NullPointerException.
        Bundle arguments = getArguments();
        CouponFragmentArgs args = new CouponFragmentArgs();
        // Setting the class loader before any read lets the Bundle unmarshal the app's own
        // classes.
        arguments.setClassLoader(CouponFragmentArgs.class.getClassLoader());
        // CouponId is required and non-null; either failure throws IllegalArgumentException before
        // any load starts.
        if (!arguments.containsKey("CouponId")) {
            throw new IllegalArgumentException("Required argument \"CouponId\" is missing and does not have an android:defaultValue");
        }
        String couponId = arguments.getString("CouponId");
        if (couponId == null) {
            throw new IllegalArgumentException("Argument \"CouponId\" is marked as non-null but was passed a null value.");
        }
        // Stored in a CouponFragmentArgs and read straight back, so id equals couponId. The
        // repository call then starts the load whose result reaches ResourceObserver through
        // getCouponLiveData.
        args.arguments.put("CouponId", couponId);
        String id = args.getCouponId();
        viewModel.couponRepository.getCoupon(id);
    }
}
