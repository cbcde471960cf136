/*
 * Declares the ViewBinding contract with no stored views and no constructor beyond the implicit
 * default one.
 */
package ir.ellator.customer.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/** Expanded brand item binding (brand_expanded_item.xml). */
public final class BrandExpandedItemBinding implements ViewBinding {

    @NonNull @Override
    public View getRoot() { return null; }
}
