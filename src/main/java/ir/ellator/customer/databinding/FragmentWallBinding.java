/*
 * Pairs the wall list with a wall header list, both recycler views, and reports the wall list as
 * root.
 */
package ir.ellator.customer.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/** Wall fragment binding (fragment_wall.xml). */
public final class FragmentWallBinding implements ViewBinding {

    @NonNull public final RecyclerView wallList;
    @NonNull public final RecyclerView wallHeaderList;

    public FragmentWallBinding(
            @NonNull RecyclerView wallList,
            @NonNull RecyclerView wallHeaderList
    ) {
        this.wallList = wallList;
        this.wallHeaderList = wallHeaderList;
    }

    /**
     * Returns wallList, so hosts attach that recycler as the binding's top view.
     */
    @NonNull
    @Override
    public View getRoot() { return wallList; }
}
