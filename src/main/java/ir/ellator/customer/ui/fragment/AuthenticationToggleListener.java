/*
 * Shows the sign-in or the sign-up layout of the authentication fragment, depending on which
 * toggle button fires the callback.
 */
package ir.ellator.customer.ui.fragment;

import com.google.android.material.button.MaterialButtonToggleGroup;

import ir.ellator.customer.R;

public final class AuthenticationToggleListener implements MaterialButtonToggleGroup.OnButtonCheckedListener {

    public final AuthenticationFragment fragment;

    public AuthenticationToggleListener(AuthenticationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onButtonChecked(MaterialButtonToggleGroup group, int checkedId, boolean isChecked) {
        // Only checkedId is read and isChecked is ignored; ids other than the two login buttons do
        // nothing.
        switch (checkedId) {
            case R.id.button_login_input:
                this.fragment.showSignInState();
                break;
            case R.id.button_login_user:
                this.fragment.showSignUpState();
                break;
        }
    }
}
