/*
 * Keeps the coupon submit form in step with two observed values, where caseIndex picks which. Case
 * 0 receives the chosen Brand, keeps it as the select button's tag and shows its name;
 * SubmitCouponClickListener reads that tag before it submits. Any other case follows the
 * submission Resource: LOADING shows progress, ERROR shows the message, and SUCCESS shows the
 * message and leaves the form.
 */
package ir.ellator.customer.ui.fragment;

import androidx.lifecycle.Observer;
import androidx.navigation.fragment.NavHostFragment;

import ir.ellator.customer.data.model.Brand;
import ir.ellator.customer.data.remote.Resource;

public final class SubmitCouponObserver implements Observer {

    /**
     * 0 observes the brand chosen in the picker; any other value observes submission results.
     */
    public final int caseIndex;
    public final SubmitCouponFragment fragment;

    public SubmitCouponObserver(SubmitCouponFragment fragment, int caseIndex) {
        this.caseIndex = caseIndex;
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object value) {
        switch (caseIndex) {
            case 0:
                // The brand must not be null, since getName is called on it next.
                final Brand brand = (Brand) value;
                fragment.binding.selectBrandButton.setTag(brand);
                fragment.binding.selectBrandButton.setText(brand.getName());
                break;

            default:
                final Resource<Object> resource = (Resource<Object>) value;

                switch (resource.getState()) {

                    case ERROR:
                        fragment.hideProgressDialog();
                        fragment.messageHelper.showError(resource.getMessage());
                        break;

                    case LOADING:
                        fragment.showProgressDialog();
                        break;

                    case SUCCESS:
                        fragment.hideProgressDialog();
                        fragment.messageHelper.showSuccess(resource.getMessage());
                        // After a successful submission the form is popped off the back stack.
                        NavHostFragment.findNavController(fragment).navigateUp();
                        break;

                    default:
                        break;
                }

                break;
        }
    }
}
