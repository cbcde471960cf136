/*
 * Satisfies the ViewBinding interface with a default constructor and no view references stored.
 */
package ir.ellator.customer.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class BrandExpandedSkeletonBinding implements ViewBinding {

    @NonNull @Override
    public View getRoot() { return null; }
}
