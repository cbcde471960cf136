/*
 * Routes clicks for the authentication and favorite screens through one listener, where the int
 * action picks the behaviour and target holds the fragment. Action 0 validates the form and hides
 * the keyboard. While fragment.timerRunning is false, it then sends a register or login request
 * chosen by the checked toggle button. While the timer runs, it instead requires a five-character
 * code and fetches the messaging token, passing the result to FragmentActionListener. Action 1
 * only repeats the login request, and any other action opens the authentication destination from
 * the favorite screen.
 */
package ir.ellator.customer.ui.fragment;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.fragment.NavHostFragment;

import com.google.firebase.messaging.FirebaseMessaging;

import ir.ellator.customer.R;
import ir.ellator.customer.data.model.User;
import ir.ellator.customer.ui.activity.BaseActivity;
import ir.ellator.customer.util.ValidationHelper;

public final class AuthenticationClickListener implements View.OnClickListener {
    /**
     * Values 0 and 1 expect an AuthenticationFragment as target; any other value expects a
     * FavoriteFragment.
     */
    public final int action;
    /**
     * Typed as Object so one listener class can hold either fragment; each branch casts it, so an
     * action paired with the wrong fragment throws ClassCastException.
     */
    public final Object target;

    public AuthenticationClickListener(AuthenticationFragment fragment, int action) {
        this.action = action;
        this.target = fragment;
    }

    /**
     * Fixing the action at 2 sends every click to the default branch, which navigates from the
     * favorite screen.
     */
    public AuthenticationClickListener(FavoriteFragment fragment) {
        this.action = 2;
        this.target = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0:
                final AuthenticationFragment fragment = ((AuthenticationFragment) target);
                if (ValidationHelper.isValid(fragment.appContext, fragment.binding.rootLayout)) {

                    // hide the soft keyboard
                    final Activity activity = (BaseActivity) fragment.hostActivity;
                    // getCurrentFocus returns null when no view holds focus, and calling
                    // getWindowToken on that would throw.
                    if (activity.getCurrentFocus() != null) {
                        ((InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE))
                                .hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(), 0);
                    }

                    // The same button sends credentials before the timer starts and submits the
                    // verification code while it runs.
                    if (!fragment.timerRunning) {
                        // If neither button is checked, getCheckedButtonId returns View.NO_ID, no
                        // case matches, and no request is sent.
                        switch (fragment.binding.toggleGroup.getCheckedButtonId()) {
                            case R.id.button_login_user:
                                // The User is built from the email, code, phone and password field
                                // texts, in that order.
                                fragment.viewModel.userRepository.registerUser(new User(
                                        fragment.binding.emailInputLayout.getEditText().getText().toString(),
                                        fragment.binding.codeInputLayout.getEditText().getText().toString(),
                                        fragment.binding.phoneInputLayout.getEditText().getText().toString(),
                                        fragment.binding.passwordInputLayout.getEditText().getText().toString()
                                ));
                                break;
                            case R.id.button_login_input:
                                // Only the password field's text is sent for login.
                                fragment.viewModel.userRepository.loginUser(fragment.binding.passwordInputLayout.getEditText().getText().toString());
                                break;
                        }
                    } else {
                        // Exactly five characters are required; a four-digit entry, for example,
                        // shows the invalid_auth_verify_code message instead.
                        if (fragment.binding.otpView.getText().length() == 5) {
                            // The token arrives asynchronously, so work that needs it continues in
                            // FragmentActionListener when the task completes.
                            FirebaseMessaging.getInstance().getToken().addOnCompleteListener(new FragmentActionListener(fragment));
                        } else {
                            final Context context = fragment.messageHelper.context;
                            fragment.messageHelper.showInfo(context.getString(R.string.invalid_auth_verify_code));
                        }
                    }
                }
                break;
            case 1:
                ((AuthenticationFragment) target).viewModel.userRepository.loginUser(((AuthenticationFragment) target).binding.passwordInputLayout.getEditText().getText().toString());
                break;
            default:
                // Navigation uses the favorite fragment's own NavOptions.
                NavHostFragment.findNavController((FavoriteFragment) target)
                        .navigate(
                                new ActionOnlyNavDirections(R.id.action_fragment_authentication),
                                ((FavoriteFragment) target).getNavOptions()
                        );
                break;
        }
    }
}
