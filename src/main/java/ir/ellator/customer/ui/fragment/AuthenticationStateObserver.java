/*
 * Reacts to Resource updates on the authentication screen, where index picks the request: 0 for
 * registration, 1 for login and any other value for code verification. Every branch shows the
 * progress dialog on LOADING, and on ERROR it hides the dialog and shows the resource message. On
 * SUCCESS, registration and login start the fragment's countdown, while verification shows the
 * success message and leaves the screen. Each success also logs an analytics event named
 * "sign_up", "login" or "verify". States other than these three are ignored.
 */
package ir.ellator.customer.ui.fragment;

import androidx.lifecycle.Observer;
import androidx.navigation.fragment.NavHostFragment;

import com.google.firebase.analytics.FirebaseAnalytics;

import ir.ellator.customer.data.remote.Resource;

public final class AuthenticationStateObserver implements Observer {
    /**
     * Fixed at construction; it selects the switch branch for every update this observer receives.
     */
    public final int index;
    public final AuthenticationFragment fragment;

    public AuthenticationStateObserver(AuthenticationFragment fragment, int index) {
        this.index = index;
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object value) {
        // The LiveData value must be a Resource, or this cast throws ClassCastException.
        final Resource resource = (Resource) value;
        switch (index) {
            case 0:
                switch (resource.getState()) {
                    case SUCCESS:
                        fragment.hideProgressDialog();
                        // The dialog is hidden before the countdown starts, so the user can enter
                        // the code without a modal in the way.
                        fragment.startCountdown();
                        FirebaseAnalytics.getInstance(fragment.appContext).logEvent("sign_up", null);
                        break;
                    case ERROR:
                        fragment.hideProgressDialog();
                        fragment.messageHelper.showError(resource.getMessage());
                        break;
                    case LOADING:
                        fragment.showProgressDialog();
                        break;
                    default:
                        break;
                }
                break;
            case 1:
                switch (resource.getState()) {
                    case SUCCESS:
                        fragment.hideProgressDialog();
                        fragment.startCountdown();
                        FirebaseAnalytics.getInstance(fragment.appContext).logEvent("login", null);
                        break;
                    case ERROR:
                        fragment.hideProgressDialog();
                        fragment.messageHelper.showError(resource.getMessage());
                        break;
                    case LOADING:
                        fragment.showProgressDialog();
                        break;
                    default:
                        break;
                }
                break;
            default:
                switch (resource.getState()) {
                    case SUCCESS:
                        fragment.hideProgressDialog();
                        fragment.messageHelper.showSuccess(resource.getMessage());
                        // After verification succeeds, navigateUp pops the authentication screen
                        // off the back stack; the analytics event is logged after navigation has
                        // been requested.
                        NavHostFragment.findNavController(fragment).navigateUp();
                        FirebaseAnalytics.getInstance(fragment.appContext).logEvent("verify", null);
                        break;
                    case ERROR:
                        fragment.hideProgressDialog();
                        fragment.messageHelper.showError(resource.getMessage());
                        break;
                    case LOADING:
                        fragment.showProgressDialog();
                        break;
                    default:
                        break;
                }
                break;
        }
    }
}
