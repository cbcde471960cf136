/*
 * Provides a ViewBinding type with no fields, so instances carry no views and need no arguments.
 */
package ir.ellator.customer.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/** Brand list item binding (brand_item.xml). */
public final class BrandItemBinding implements ViewBinding {

    @NonNull @Override
    public View getRoot() { return null; }
}
