/*
 * Holds direct references to the main screen's root linear layout, bottom navigation bar and
 * fragment container, all supplied by the caller, so other code reaches them as final fields
 * instead of looking them up by ID.
 */
package ir.ellator.customer.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.bottomnavigation.BottomNavigationView;

/**
 * Main activity root binding for the bottom navigation host.
 *
 * Views:
 *   - rootLayout LinearLayout
 *   - navHostFragment FragmentContainerView
 *   - bottomNavigation BottomNavigationView
 */
public final class ActivityMainBinding implements ViewBinding {

    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final BottomNavigationView bottomNavigation;

    @NonNull
    public final FragmentContainerView navHostFragment;

    /**
     * The argument order differs from the field order, with the bottom navigation before the host
     * container, so callers must follow this signature.
     */
    public ActivityMainBinding(
            @NonNull LinearLayout rootLayout,
            @NonNull BottomNavigationView bottomNavigation,
            @NonNull FragmentContainerView navHostFragment
    ) {
        this.rootLayout = rootLayout;
        this.bottomNavigation = bottomNavigation;
        this.navHostFragment = navHostFragment;
    }

    /**
     * Returns the same layout object on every call, namely the first constructor argument.
     */
    @NonNull
    @Override
    public View getRoot() {
        return rootLayout;
    }
}
