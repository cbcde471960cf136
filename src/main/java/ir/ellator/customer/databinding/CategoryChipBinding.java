/*
 * Offers a fieldless ViewBinding implementation whose only member is the getRoot override from the
 * interface.
 */
package ir.ellator.customer.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/** Category chip binding (category_chip.xml). */
public final class CategoryChipBinding implements ViewBinding {

    @NonNull @Override
    public View getRoot() { return null; }
}
