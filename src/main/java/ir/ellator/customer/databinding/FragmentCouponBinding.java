/*
 * Gives typed access to the coupon screen's views: a scroll view root, a code input layout, title,
 * description, price, expiry, code and status texts, a coupon image, an action button and two
 * recycler views. The caller passes all twelve views in constructor order, each goes into the
 * field of the same name, and getRoot returns the scroll view.
 */
package ir.ellator.customer.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;

/** Coupon fragment binding (fragment_coupon.xml). */
public final class FragmentCouponBinding implements ViewBinding {

    @NonNull public final ScrollView rootScroll;
    @NonNull public final TextInputLayout codeInput;
    @NonNull public final MaterialTextView titleText;
    @NonNull public final MaterialTextView descriptionText;
    @NonNull public final ImageView couponImage;
    @NonNull public final RecyclerView couponList;
    @NonNull public final MaterialTextView priceText;
    @NonNull public final MaterialButton actionButton;
    @NonNull public final RecyclerView relatedList;
    @NonNull public final MaterialTextView expiryText;
    @NonNull public final MaterialTextView codeText;
    @NonNull public final MaterialTextView statusText;

    /**
     * Of the twelve positional arguments, five are MaterialTextViews and two are RecyclerViews.
     * Swapping two of the same type compiles and silently binds a text or list to the wrong field,
     * so callers must follow this exact order.
     */
    public FragmentCouponBinding(
            @NonNull ScrollView rootScroll,
            @NonNull TextInputLayout codeInput,
            @NonNull MaterialTextView titleText,
            @NonNull MaterialTextView descriptionText,
            @NonNull ImageView couponImage,
            @NonNull RecyclerView couponList,
            @NonNull MaterialTextView priceText,
            @NonNull MaterialButton actionButton,
            @NonNull RecyclerView relatedList,
            @NonNull MaterialTextView expiryText,
            @NonNull MaterialTextView codeText,
            @NonNull MaterialTextView statusText
    ) {
        this.rootScroll = rootScroll;
        this.codeInput = codeInput;
        this.titleText = titleText;
        this.descriptionText = descriptionText;
        this.couponImage = couponImage;
        this.couponList = couponList;
        this.priceText = priceText;
        this.actionButton = actionButton;
        this.relatedList = relatedList;
        this.expiryText = expiryText;
        this.codeText = codeText;
        this.statusText = statusText;
    }

    @NonNull
    @Override
    public View getRoot() { return rootScroll; }
}
