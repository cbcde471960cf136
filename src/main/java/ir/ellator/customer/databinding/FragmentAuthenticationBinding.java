/*
 * Holds typed references to the authentication screen's views: a title, a button toggle group,
 * input layouts for phone, email, code and password, a one-time-code view, a submit button and an
 * extended floating action button. The caller builds it from views that are already inflated. Each
 * kept view is assigned once to a final field, and getRoot returns the constraint layout passed
 * first.
 */
package ir.ellator.customer.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;
import com.mukesh.OtpView;

/** Authentication fragment binding (fragment_authentication.xml). */
public final class FragmentAuthenticationBinding implements ViewBinding {

    @NonNull public final ConstraintLayout rootLayout;
    @NonNull public final MaterialTextView titleText;
    @NonNull public final MaterialButtonToggleGroup toggleGroup;
    @NonNull public final TextInputLayout phoneInputLayout;
    @NonNull public final TextInputLayout emailInputLayout;
    @NonNull public final TextInputLayout codeInputLayout;
    /**
     * Typed as the library's OtpView, so its own API is available without casting.
     */
    @NonNull public final OtpView otpView;
    @NonNull public final TextInputLayout passwordInputLayout;
    @NonNull public final MaterialButton submitButton;
    @NonNull public final ExtendedFloatingActionButton nextFab;

    /**
     * Arguments are matched by position. Four are TextInputLayouts and three are MaterialButtons,
     * so swapping two of the same type still compiles and silently stores the wrong view in a
     * field.
     */
    public FragmentAuthenticationBinding(
            @NonNull ConstraintLayout rootLayout,
            @NonNull MaterialTextView titleText,
            @NonNull MaterialButtonToggleGroup toggleGroup,
            @NonNull TextInputLayout phoneInputLayout,
            @NonNull TextInputLayout emailInputLayout,
            @NonNull TextInputLayout codeInputLayout,
            @NonNull MaterialButton backButton,
            @NonNull OtpView otpView,
            @NonNull TextInputLayout passwordInputLayout,
            @NonNull MaterialCardView card,
            @NonNull MaterialButton resendButton,
            @NonNull MaterialButton submitButton,
            @NonNull ExtendedFloatingActionButton nextFab
    ) {
        this.rootLayout = rootLayout;
        this.titleText = titleText;
        this.toggleGroup = toggleGroup;
        this.phoneInputLayout = phoneInputLayout;
        this.emailInputLayout = emailInputLayout;
        this.codeInputLayout = codeInputLayout;
        this.otpView = otpView;
        this.passwordInputLayout = passwordInputLayout;
        this.submitButton = submitButton;
        this.nextFab = nextFab;
    }

    /**
     * Returns the constraint layout given as the first constructor argument.
     */
    @NonNull
    @Override
    public View getRoot() { return rootLayout; }
}
