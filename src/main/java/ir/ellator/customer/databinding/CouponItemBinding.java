/*
 * Implements the ViewBinding interface with no view fields, so callers can reach nothing beyond
 * getRoot.
 */
package ir.ellator.customer.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/** Coupon list item binding (coupon_item.xml). */
public final class CouponItemBinding implements ViewBinding {

    @NonNull @Override
    public View getRoot() { return null; }
}
