/*
 * Pairs two recycler views, one for categories and one for sub-categories, and uses the first as
 * the binding's root.
 */
package ir.ellator.customer.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class FragmentCategoryBinding implements ViewBinding {

    @NonNull public final RecyclerView categoryRecycler;
    @NonNull public final RecyclerView subCategoryRecycler;

    public FragmentCategoryBinding(
            @NonNull RecyclerView categoryRecycler,
            @NonNull RecyclerView subCategoryRecycler
    ) {
        this.categoryRecycler = categoryRecycler;
        this.subCategoryRecycler = subCategoryRecycler;
    }

    /**
     * The category recycler doubles as the root, so attaching this binding to a parent adds that
     * recycler.
     */
    @NonNull
    @Override
    public View getRoot() { return categoryRecycler; }
}
