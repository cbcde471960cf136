/*
 * Bundles the sub-category screen's views: a linear layout root, a single chip, a chip group, a
 * horizontal scroll view and a recycler view list. All are set once by the constructor, and
 * getRoot returns the linear layout.
 */
package ir.ellator.customer.databinding;

import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;

public final class FragmentSubCategoryBinding implements ViewBinding {

    @NonNull public final LinearLayout rootLayout;

    /**
     * The standalone chip is typed as Chip, so its own text and checked-state API is available
     * without casting.
     */
    @NonNull public final Chip chip;
    @NonNull public final ChipGroup chipGroup;
    @NonNull public final HorizontalScrollView chipScroll;
    @NonNull public final RecyclerView subCategoryList;

    public FragmentSubCategoryBinding(
            @NonNull LinearLayout rootLayout,
            @NonNull Chip chip,
            @NonNull ChipGroup chipGroup,
            @NonNull HorizontalScrollView chipScroll,
            @NonNull RecyclerView subCategoryList
    ) {
        this.rootLayout = rootLayout;
        this.chip = chip;
        this.chipGroup = chipGroup;
        this.chipScroll = chipScroll;
        this.subCategoryList = subCategoryList;
    }

    @NonNull
    @Override
    public View getRoot() { return rootLayout; }
}
