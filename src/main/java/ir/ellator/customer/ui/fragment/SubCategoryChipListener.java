/*
 * Reloads coupons when the user checks a sub category chip; both cases do this, and any case other
 * than 0 first logs a "sub_category_view" analytics event with the chip's id and name tags. The
 * isPressed test limits the reload to touch input, so chips checked from code, as
 * SubCategoryObserver does when restoring a selection, do not trigger a second load here.
 */
package ir.ellator.customer.ui.fragment;

import android.os.Bundle;
import android.widget.CompoundButton;

import com.google.firebase.analytics.FirebaseAnalytics;

import ir.ellator.customer.R;

public final class SubCategoryChipListener implements CompoundButton.OnCheckedChangeListener {

    public final SubCategoryFragment fragment;
    /**
     * 0 reloads without analytics; any other value also logs the view event.
     */
    public final int caseIndex;

    public SubCategoryChipListener(SubCategoryFragment fragment, int caseIndex) {
        this.caseIndex = caseIndex;
        this.fragment = fragment;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        switch (caseIndex) {
            case 0:
                // isPressed is true only while the user touches the chip, and isChecked false
                // skips the chip being unchecked.
                if (buttonView.isPressed() && isChecked) {
                    // The expired-coupons flag is cleared before selecting, so the new category's
                    // list can get its own expired header from SubCategoryObserver.
                    fragment.viewModel.setReachedExpiredCoupons(false);
                    fragment.viewModel.selectCategory(buttonView.getTag(R.id.category_id).toString());
                }
                break;

            default:
                if (buttonView.isPressed() && isChecked) {
                    final Bundle bundle = new Bundle();
                    // The category_id and category_name tags must be set on the chip, since
                    // toString on a missing tag throws NullPointerException.
                    bundle.putString("id", buttonView.getTag(R.id.category_id).toString());
                    bundle.putString("name", buttonView.getTag(R.id.category_name).toString());
                    FirebaseAnalytics.getInstance(fragment.appContext).logEvent("sub_category_view", bundle);
                    fragment.viewModel.setReachedExpiredCoupons(false);
                    fragment.viewModel.selectCategory(buttonView.getTag(R.id.category_id).toString());
                }
                break;
        }
    }
}
