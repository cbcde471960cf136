/*
 * Click handler that opens the survey bottom sheet only when a user is stored in preferences.
 * Otherwise it shows an error toast through the given MessageHelper, using the context to look up
 * the message text.
 */
package ir.ellator.customer.util;

import android.content.Context;
import android.view.View;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.Navigation;

import ir.ellator.customer.R;

public final class AuthNavigationListener implements View.OnClickListener {

    public final Context context;
    public final MessageHelper messageHelper;

    public AuthNavigationListener(MessageHelper messageHelper, Context context) {
        this.messageHelper = messageHelper;
        this.context = context;
    }

    @Override
    public final void onClick(View view) {
        // Login state is checked on every click, so the state at click time decides what happens,
        // not the state when the listener was built.
        if (PreferencesHelper.hasUser()) {
            Navigation.findNavController(view).navigate(new ActionOnlyNavDirections(R.id.action_navigation_menu_dest_to_setSurveyBottomSheetDialog), PreferencesHelper.navOptions());
        } else {
            messageHelper.showError(context.getString(R.string.message_not_login));
        }
    }
}
