/*
 * Click handler shared by menu entries that chooses one of three behaviours by an integer code:
 * open the profile screen, open the feedback screen, or log the user out. Navigation goes through
 * the NavController found from the clicked view and uses the shared slide animations.
 */
package ir.ellator.customer.util;

import android.view.View;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.Navigation;

import ir.ellator.customer.R;
import ir.ellator.customer.data.remote.user.UserRepository;

public final class ActionClickListener implements View.OnClickListener {

    /**
     * Shared instances whose codes match the cases that onClick switches on.
     */
    public static final ActionClickListener openProfile = new ActionClickListener(0);
    public static final ActionClickListener openFeedback = new ActionClickListener(1);
    public static final ActionClickListener logout = new ActionClickListener(2);
    public final int action;

    public ActionClickListener(int action) {
        this.action = action;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0:
                Navigation.findNavController(view).navigate(new ActionOnlyNavDirections(R.id.action_navigation_menu_dest_to_navigation_profile_dest), PreferencesHelper.navOptions());
                return;
            case 1:
                Navigation.findNavController(view).navigate(new ActionOnlyNavDirections(R.id.action_navigation_menu_dest_to_app_feedback_dest), PreferencesHelper.navOptions());
                return;
            // Any code other than 0 or 1 logs the user out, not only 2.
            default:
                UserRepository.getInstance().logoutUser();
                return;
        }
    }
}
