/*
 * Drives the app's sign-up, sign-in and sign-out screens against the server started by
 * AppTestBase. It checks both what the screens show and what Hawk stores under the User and Token
 * keys. Helpers open the sign-in screen from the menu tab, request a code for a mobile, type a
 * code, and confirm the signed-in state through the stored values and a fresh getUser call. Codes
 * come from server.lastCode, so askForCode must run before enterCode for the same mobile. Tests
 * that start signed in call signIn before startApp.
 */
package ir.ellator.customer;

import static ir.ellator.customer.ProfileTest.openMenu;
import static ir.ellator.customer.ProfileTest.rows;
import static ir.ellator.customer.ProfileTest.tapRow;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.orhanobut.hawk.Hawk;

import ir.ellator.customer.data.model.User;
import ir.ellator.customer.data.remote.Resource;
import ir.ellator.customer.data.remote.ResourceState;
import ir.ellator.customer.data.remote.user.UserRepository;
import ir.ellator.customer.ui.activity.MainActivity;
import ir.ellator.customer.ui.fragment.AuthenticationFragment;
import ir.ellator.customer.ui.fragment.ProfileFragment;

import org.junit.Test;

/** J16 sign-up, sign-in and verify; J18 sign-out. */
public class AuthTest extends AppTestBase {

    /** From the menu tab, as a guest, to the sign-in screen. */
    static AuthenticationFragment openSignIn(MainActivity main) {
        tapRow(openMenu(main), R.string.profile);
        // Navigation finishes on later passes of the main looper, so the helper polls instead of
        // reading the screen at once.
        waitUntil(() -> currentScreen(main) instanceof AuthenticationFragment);
        return (AuthenticationFragment) currentScreen(main);
    }

    /** Types the mobile and presses next; the screen then waits for the code. */
    static void askForCode(AuthenticationFragment screen, String mobile) {
        screen.binding.passwordInputLayout.getEditText().setText(mobile);
        screen.binding.nextFab.performClick();
        // The code request is answered on another thread, so the helper waits for the otp view to
        // show. The submit button is expected to stay disabled at this point.
        waitUntil(() -> screen.binding.otpView.getVisibility() == View.VISIBLE);
        assertFalse(screen.binding.submitButton.isEnabled());
    }

    static void enterCode(AuthenticationFragment screen, String code) {
        screen.binding.otpView.setText(code);
        // The same next button both requests and submits the code; which one it does depends on
        // the step the screen is in.
        screen.binding.nextFab.performClick();
    }

    /** The stored user and token, and the next request is answered for that user. */
    static void assertSignedIn(MainActivity main, String mobile) {
        waitUntil(() -> currentScreen(main) instanceof ProfileFragment);
        assertEquals(mobile, Hawk.<User>get("User").getPhone());
        assertTrue(Hawk.contains("Token"));
        // Storage is checked first, then the server is asked through getUser, so a stored token
        // the server rejects still fails the helper.
        Resource<User> current = awaitResult(UserRepository.getInstance().getUser());
        assertEquals(ResourceState.SUCCESS, current.getState());
        assertEquals(mobile, current.getData().getPhone());
    }

    @Test
    public void signUpThenTheServersCodeSignsIn() {
        MainActivity main = startApp();
        AuthenticationFragment screen = openSignIn(main);
        // Checking this button switches the form to sign-up, shown by the extra fields turning
        // visible.
        screen.binding.toggleGroup.check(R.id.button_login_user);
        assertEquals(View.VISIBLE, screen.binding.emailInputLayout.getVisibility());
        // emailInputLayout takes the first name, codeInputLayout the last name and
        // phoneInputLayout the email, all before the code request.
        screen.binding.emailInputLayout.getEditText().setText("Mina");
        screen.binding.codeInputLayout.getEditText().setText("Jafari");
        screen.binding.phoneInputLayout.getEditText().setText("mina@mail.example");
        askForCode(screen, "09351110161");

        enterCode(screen, server.lastCode("09351110161"));
        assertSignedIn(main, "09351110161");
        // Only the sign-up path sends a first name, so this shows the form's fields reached the
        // server and came back in the stored user.
        assertEquals("Mina", Hawk.<User>get("User").getFirstName());
        assertEquals(View.VISIBLE, ((ProfileFragment) currentScreen(main)).binding.headerLayout.getVisibility());
    }

    @Test
    public void signInByMobileThenTheServersCodeSignsIn() {
        MainActivity main = startApp();
        AuthenticationFragment screen = openSignIn(main);
        // Without the toggle the sign-up fields stay hidden.
        assertEquals(View.GONE, screen.binding.emailInputLayout.getVisibility());
        askForCode(screen, "09120000002");

        enterCode(screen, server.lastCode("09120000002"));
        assertSignedIn(main, "09120000002");
    }

    @Test
    public void aMobileNotStartingWith09IsRefused() {
        MainActivity main = startApp();
        AuthenticationFragment screen = openSignIn(main);
        // The mobile starts with 08, so the screen's check should refuse it before any code is
        // shown.
        screen.binding.passwordInputLayout.getEditText().setText("08120000002");
        screen.binding.nextFab.performClick();
        // A condition that is already true still makes waitUntil idle the main looper once, which
        // lets the toast post.
        waitUntil(() -> true);
        assertEquals(main.getString(R.string.snack_error_phone), toastText());
        assertEquals(View.GONE, screen.binding.otpView.getVisibility());
    }

    @Test
    public void aWrongLengthCodeAndAWrongCodeShowTheirMessages() {
        MainActivity main = startApp();
        AuthenticationFragment screen = openSignIn(main);
        askForCode(screen, "09120000001");

        // A four-digit code gets the fixed length message; the next try uses five digits.
        enterCode(screen, "1234");
        assertEquals(main.getString(R.string.invalid_auth_verify_code), toastText());

        String code = server.lastCode("09120000001");
        // Picks a five-digit code that differs from the real one: 11111, unless the server
        // happened to issue 11111, then 22222.
        enterCode(screen, code.equals("11111") ? "22222" : "11111");
        // Unlike the earlier message, this one is a literal and arrives after a request, so the
        // test polls for it.
        waitUntil(() -> "The code is wrong or has expired.".equals(toastText()));
        assertTrue(currentScreen(main) instanceof AuthenticationFragment);
        assertFalse(Hawk.contains("Token"));

        // Back on the code step returns to the mobile step, hiding the otp view and the submit
        // button.
        screen.requireActivity().onBackPressed();
        assertEquals(View.GONE, screen.binding.otpView.getVisibility());
        assertTrue(screen.binding.submitButton.getVisibility() == View.GONE);
    }

    @Test
    public void theExitItemSignsOut() {
        // signIn goes through the repository before any screen exists, so the menu opens already
        // signed in.
        signIn("09120000002");
        MainActivity main = startApp();
        ProfileFragment menu = openMenu(main);
        tapRow(menu, R.string.exit_from_account);

        // The screen turns to the guest state after both keys are gone (the answer comes on OkHttp's thread).
        waitUntil(() -> menu.binding.coverImage.getVisibility() == View.VISIBLE);
        assertFalse(Hawk.contains("Token"));
        assertFalse(Hawk.contains("User"));
        // After sign-out the first menu row carries the profile title again.
        assertEquals(menu.getString(R.string.profile), rows(menu).get(0).getTitle());
        // With no token, the server answers getUser with an error.
        assertEquals(ResourceState.ERROR, awaitResult(UserRepository.getInstance().getUser()).getState());
    }

    @Test
    public void a401AnswerSignsOutLocally() {
        signIn("09120000001");
        MainActivity main = startApp();
        ProfileFragment menu = openMenu(main);
        // The token is overwritten with a value the server does not accept. The next getUser is
        // then expected to fail, the app to delete both keys, and the menu to switch to the guest
        // header.
        Hawk.put("Token", "expired");

        assertEquals(ResourceState.ERROR, awaitResult(UserRepository.getInstance().getUser()).getState());
        assertFalse(Hawk.contains("Token"));
        assertFalse(Hawk.contains("User"));
        waitUntil(() -> menu.binding.headerLayout.getVisibility() == View.GONE);
        assertEquals(menu.getString(R.string.profile), rows(menu).get(0).getTitle());
    }
}
