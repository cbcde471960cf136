/*
 * Collects the favorites screen's views: a frame layout root, an add floating action button, a
 * recycler view list, a swipe refresh layout and a search input layout. Each is passed in and
 * stored once in a final field, and getRoot returns the frame layout.
 */
package ir.ellator.customer.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textfield.TextInputLayout;

/** Favorite fragment binding (fragment_favorite.xml). */
public final class FragmentFavoriteBinding implements ViewBinding {

    @NonNull public final FrameLayout rootLayout;

    @NonNull public final FloatingActionButton addFab;
    @NonNull public final RecyclerView favoriteList;
    /**
     * Holds the SwipeRefreshLayout, so callers set its refresh listener and spinner state directly
     * through this field.
     */
    @NonNull public final SwipeRefreshLayout refreshLayout;
    @NonNull public final TextInputLayout searchInput;

    public FragmentFavoriteBinding(
            @NonNull FrameLayout rootLayout,
            @NonNull FloatingActionButton addFab,
            @NonNull RecyclerView favoriteList,
            @NonNull SwipeRefreshLayout refreshLayout,
            @NonNull TextInputLayout searchInput
    ) {
        this.rootLayout = rootLayout;
        this.addFab = addFab;
        this.favoriteList = favoriteList;
        this.refreshLayout = refreshLayout;
        this.searchInput = searchInput;
    }

    @NonNull
    @Override
    public View getRoot() { return rootLayout; }
}
