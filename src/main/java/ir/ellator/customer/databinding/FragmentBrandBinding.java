/*
 * Carries the brand screen's views: a coordinator layout root, a collapsing toolbar, a header card
 * with name text and a logo image, a like button, a tab layout and a recycler view list. Fields
 * are filled once in the constructor and never reassigned, and getRoot returns the coordinator
 * layout.
 */
package ir.ellator.customer.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textview.MaterialTextView;
import com.like.LikeButton;

/** Brand fragment binding (fragment_brand.xml). */
public final class FragmentBrandBinding implements ViewBinding {

    @NonNull public final CoordinatorLayout rootLayout;
    @NonNull public final CollapsingToolbarLayout collapsingToolbar;
    @NonNull public final RecyclerView brandList;
    /**
     * LikeButton is a third-party widget, and code works with it only through this typed field.
     */
    @NonNull public final LikeButton likeButton;
    @NonNull public final MaterialCardView headerCard;
    @NonNull public final MaterialTextView brandName;
    @NonNull public final ImageView brandLogo;
    @NonNull public final TabLayout tabLayout;

    /**
     * The nine views arrive by position. The AppBarLayout is second, between the root and the
     * collapsing toolbar, so callers must keep that slot in order or every later argument shifts
     * type and the call no longer compiles.
     */
    public FragmentBrandBinding(
            @NonNull CoordinatorLayout rootLayout,
            @NonNull AppBarLayout appBar,
            @NonNull CollapsingToolbarLayout collapsingToolbar,
            @NonNull RecyclerView brandList,
            @NonNull LikeButton likeButton,
            @NonNull MaterialCardView headerCard,
            @NonNull MaterialTextView brandName,
            @NonNull ImageView brandLogo,
            @NonNull TabLayout tabLayout
    ) {
        this.rootLayout = rootLayout;
        this.collapsingToolbar = collapsingToolbar;
        this.brandList = brandList;
        this.likeButton = likeButton;
        this.headerCard = headerCard;
        this.brandName = brandName;
        this.brandLogo = brandLogo;
        this.tabLayout = tabLayout;
    }

    @NonNull
    @Override
    public View getRoot() { return rootLayout; }
}
