/*
 * Sends the user from the home screen to the search screen as soon as the search field gains
 * focus, using the fragment's navigation options.
 */
package ir.ellator.customer.ui.fragment;

import android.view.View;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.fragment.NavHostFragment;

import ir.ellator.customer.R;

public final class HomeSearchFocusListener implements View.OnFocusChangeListener {
    public final HomeFragment owner;

    public HomeSearchFocusListener(HomeFragment homeFragment) {
        this.owner = homeFragment;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        // Losing focus does nothing.
        if (hasFocus) {
            NavHostFragment.findNavController(owner).navigate(new ActionOnlyNavDirections(R.id.action_homeFragment_to_searchFragment), owner.getNavOptions());
        }
    }
}
