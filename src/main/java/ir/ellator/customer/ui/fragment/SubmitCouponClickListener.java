/*
 * Handles the two buttons of the coupon submit form. Case 0 opens the find-brand destination. Any
 * other case submits a WallCoupon built from the selected brand's id and the code and description
 * texts. The request result is shown by SubmitCouponObserver, not here.
 */
package ir.ellator.customer.ui.fragment;

import android.view.View;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.fragment.NavHostFragment;

import ir.ellator.customer.R;
import ir.ellator.customer.data.model.Brand;
import ir.ellator.customer.data.model.WallCoupon;
import ir.ellator.customer.util.ValidationHelper;

public final class SubmitCouponClickListener implements View.OnClickListener {

    /**
     * 0 is the brand picker button; any other value is the submit button.
     */
    public final int caseIndex;
    public final SubmitCouponFragment fragment;

    public SubmitCouponClickListener(SubmitCouponFragment fragment, int caseIndex) {
        this.caseIndex = caseIndex;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (caseIndex) {
            case 0:
                NavHostFragment.findNavController(fragment)
                        .navigate(new ActionOnlyNavDirections(R.id.action_fragment_find_brand));
                break;

            default:
                // The brand button's tag holds the Brand chosen through SubmitCouponObserver.
                // Without it, submission stops with an error before the form is validated.
                if (fragment.binding.selectBrandButton.getTag() != null) {
                    // If the card's fields fail validation, no request is sent from here.
                    if (ValidationHelper.isValid(fragment.appContext, fragment.binding.card)) {
                        // The coupon is built from the brand id, the code text and the description
                        // text, in that order.
                        fragment.viewModel.couponRepository.submitCoupon(new WallCoupon(
                                ((Brand) fragment.binding.selectBrandButton.getTag()).getId(),
                                fragment.binding.codeInput.getEditText().getText().toString(),
                                fragment.binding.descriptionInput.getEditText().getText().toString()
                        ));
                    }
                } else {
                    fragment.messageHelper.showError(fragment.getString(R.string.brand_not_selected));
                }
                break;
        }
    }
}
