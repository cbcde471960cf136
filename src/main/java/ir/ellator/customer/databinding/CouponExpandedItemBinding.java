/*
 * Conforms to ViewBinding while storing no views, leaving getRoot as the single method callers can
 * invoke on it.
 */
package ir.ellator.customer.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/** Expanded coupon item binding (coupon_expanded_item.xml). */
public final class CouponExpandedItemBinding implements ViewBinding {

    @NonNull @Override
    public View getRoot() { return null; }
}
