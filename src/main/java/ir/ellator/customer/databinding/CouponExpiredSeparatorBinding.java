package ir.ellator.customer.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/** Binding for the expired coupons separator layout. */
public final class CouponExpiredSeparatorBinding implements ViewBinding {

    @NonNull @Override
    public View getRoot() { return null; }
}
