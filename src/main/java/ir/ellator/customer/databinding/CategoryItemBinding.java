/*
 * Implements ViewBinding without holding any views, so creating one needs nothing but the default
 * constructor.
 */
package ir.ellator.customer.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/** Category item binding (category_item.xml). */
public final class CategoryItemBinding implements ViewBinding {

    @NonNull @Override
    public View getRoot() { return null; }
}
