/*
 * Holds the views of the coupon submission form: a scroll view root, a brand selection button,
 * code and description input layouts, a card and an extended submit floating action button. The
 * constructor stores each argument in the matching final field, and getRoot returns the scroll
 * view.
 */
package ir.ellator.customer.databinding;

import android.view.View;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.android.material.textfield.TextInputLayout;

/** Submit coupon fragment binding (fragment_submit_coupon.xml). */
public final class FragmentSubmitCouponBinding implements ViewBinding {

    @NonNull public final ScrollView rootScroll;
    @NonNull public final MaterialButton selectBrandButton;
    @NonNull public final TextInputLayout codeInput;
    @NonNull public final TextInputLayout descriptionInput;
    @NonNull public final MaterialCardView card;
    @NonNull public final ExtendedFloatingActionButton submitFab;

    /**
     * codeInput and descriptionInput are both TextInputLayouts, so swapping them compiles.
     * ExtendedFloatingActionButton is a MaterialButton, so submitFab could also be passed as
     * selectBrandButton without an error.
     */
    public FragmentSubmitCouponBinding(
            @NonNull ScrollView rootScroll,
            @NonNull MaterialButton selectBrandButton,
            @NonNull TextInputLayout codeInput,
            @NonNull TextInputLayout descriptionInput,
            @NonNull MaterialCardView card,
            @NonNull ExtendedFloatingActionButton submitFab
    ) {
        this.rootScroll = rootScroll;
        this.selectBrandButton = selectBrandButton;
        this.codeInput = codeInput;
        this.descriptionInput = descriptionInput;
        this.card = card;
        this.submitFab = submitFab;
    }

    /**
     * Returns the ScrollView passed as the first constructor argument.
     */
    @NonNull
    @Override
    public View getRoot() { return rootScroll; }
}
