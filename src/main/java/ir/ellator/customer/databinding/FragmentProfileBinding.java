/*
 * Holds the profile screen's views: a nested scroll view root, an edit floating action button,
 * avatar and cover images, a logout extended floating action button, name, email and phone input
 * layouts, a header constraint layout and a recycler view menu. The caller passes the views in,
 * they are kept as final public fields, and getRoot returns the scroll view.
 */
package ir.ellator.customer.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textfield.TextInputLayout;

/** Profile fragment binding (fragment_profile.xml). */
public final class FragmentProfileBinding implements ViewBinding {

    @NonNull public final NestedScrollView rootScroll;
    @NonNull public final FloatingActionButton editFab;
    @NonNull public final ImageView avatarImage;
    @NonNull public final ExtendedFloatingActionButton logoutButton;
    @NonNull public final TextInputLayout nameInput;
    @NonNull public final TextInputLayout emailInput;
    @NonNull public final TextInputLayout phoneInput;
    @NonNull public final ImageView coverImage;
    @NonNull public final ConstraintLayout headerLayout;
    @NonNull public final RecyclerView menuList;

    /**
     * There are eleven positional arguments, and the MaterialCardView is ninth, between coverImage
     * and headerLayout, so callers must fill that slot in order. The two ImageViews and three
     * TextInputLayouts share types, so swapping any pair of them compiles unnoticed.
     */
    public FragmentProfileBinding(
            @NonNull NestedScrollView rootScroll,
            @NonNull FloatingActionButton editFab,
            @NonNull ImageView avatarImage,
            @NonNull ExtendedFloatingActionButton logoutButton,
            @NonNull TextInputLayout nameInput,
            @NonNull TextInputLayout emailInput,
            @NonNull TextInputLayout phoneInput,
            @NonNull ImageView coverImage,
            @NonNull MaterialCardView headerCard,
            @NonNull ConstraintLayout headerLayout,
            @NonNull RecyclerView menuList
    ) {
        this.rootScroll = rootScroll;
        this.editFab = editFab;
        this.avatarImage = avatarImage;
        this.logoutButton = logoutButton;
        this.nameInput = nameInput;
        this.emailInput = emailInput;
        this.phoneInput = phoneInput;
        this.coverImage = coverImage;
        this.headerLayout = headerLayout;
        this.menuList = menuList;
    }

    @NonNull
    @Override
    public View getRoot() { return rootScroll; }
}
