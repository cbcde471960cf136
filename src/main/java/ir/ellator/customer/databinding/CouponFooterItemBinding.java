/*
 * Provides a ViewBinding type that keeps no state and is created through the implicit no-argument
 * constructor.
 */
package ir.ellator.customer.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/** Coupon footer binding (coupon_footer_item.xml). */
public final class CouponFooterItemBinding implements ViewBinding {

    @NonNull @Override
    public View getRoot() { return null; }
}
