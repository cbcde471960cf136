/*
 * Checks the menu tab for guests and signed-in users, and the profile editing done in that tab.
 * signIn or signUp prepares a user before startApp, openMenu switches the bottom navigation to the
 * menu screen, and tapRow clicks a row found by its title. Editing is toggled by logoutButton: the
 * first click enables the fields and the second validates and saves. After a save, the stored
 * "User" in Hawk and the server's copy are both compared.
 */
package ir.ellator.customer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.orhanobut.hawk.Hawk;

import ir.ellator.customer.data.model.User;
import ir.ellator.customer.data.model.Util;
import ir.ellator.customer.data.remote.user.UserRepository;
import ir.ellator.customer.ui.activity.MainActivity;
import ir.ellator.customer.ui.fragment.ProfileFragment;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.util.List;

import javax.imageio.ImageIO;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** J17 profile and menu. */
public class ProfileTest extends AppTestBase {

    static ProfileFragment openMenu(MainActivity main) {
        main.binding.bottomNavigation.setSelectedItemId(R.id.navigation_menu_dest);
        waitUntil(() -> currentScreen(main) instanceof ProfileFragment);
        return (ProfileFragment) currentScreen(main);
    }

    static List<Util> rows(ProfileFragment menu) {
        // The adapter's data is cast to Util rows without a type check.
        return (List<Util>) menu.adapter.getData();
    }

    /** Taps the menu row with this title, as a user would. */
    static void tapRow(ProfileFragment menu, int title) {
        List<Util> rows = rows(menu);
        for (int i = 0; i < rows.size(); i++) {
            // Rows are matched by title text, so the helper doesn't depend on positions, which
            // differ between guests and signed-in users.
            if (rows.get(i).getTitle().equals(menu.getString(title))) {
                RecyclerView list = menu.binding.menuList;
                int position = i;
                // The row must be laid out before its holder exists to be clicked.
                waitUntil(() -> list.findViewHolderForAdapterPosition(position) != null);
                list.findViewHolderForAdapterPosition(position).itemView.performClick();
                waitUntil(() -> true);
                return;
            }
        }
        // Reached only when no row has that title.
        fail("no row " + menu.getString(title));
    }

    static void signUp(String mobile) {
        UserRepository repository = UserRepository.getInstance();
        awaitResult(repository.registerUser(new User("Nima", "Sadeghi", "nima@mail.example", mobile)));
        // Verification uses the code the server last recorded for this number, which completes the
        // sign-up so a user is stored.
        awaitResult(repository.verifyUser(new User(mobile, server.lastCode(mobile), null)));
    }

    @Test
    public void aSignedInUserSeesTheHeaderAndTheExitItem() {
        signIn("09120000001");
        ProfileFragment menu = openMenu(startApp());
        assertEquals(View.VISIBLE, menu.binding.headerLayout.getVisibility());
        // The header replaces the cover. The first name is expected in emailInput, the last name
        // in phoneInput and the email in nameInput.
        assertEquals(View.GONE, menu.binding.coverImage.getVisibility());
        assertEquals("Sara", menu.binding.emailInput.getEditText().getText().toString());
        assertEquals("Ahmadi", menu.binding.phoneInput.getEditText().getText().toString());
        assertEquals("sara@mail.example", menu.binding.nameInput.getEditText().getText().toString());
        List<Util> rows = rows(menu);
        assertEquals(menu.getString(R.string.my_survey), rows.get(0).getTitle());
        // A signed-in menu starts with my survey and ends with the exit item.
        assertEquals(menu.getString(R.string.exit_from_account), rows.get(rows.size() - 1).getTitle());
    }

    @Test
    public void aGuestSeesTheCoverAndTheProfileItemAndTheMenuOpensItsPages() {
        MainActivity main = startApp();
        ProfileFragment menu = openMenu(main);
        assertEquals(View.GONE, menu.binding.headerLayout.getVisibility());
        assertEquals(View.VISIBLE, menu.binding.coverImage.getVisibility());
        assertEquals(menu.getString(R.string.profile), rows(menu).get(0).getTitle());
        // A guest menu has six rows and starts with the profile item.
        assertEquals(6, rows(menu).size());

        tapRow(menu, R.string.contact_us);
        Intent browser = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        // Contact us must open a browser page over https.
        assertTrue(browser.getDataString().startsWith("https://"));

        tapRow(menu, R.string.about_us);
        // About us must navigate to app_feedback_dest.
        assertEquals(R.id.app_feedback_dest, navController(main).getCurrentDestination().getId());
    }

    @Test
    public void mySurveyAsAGuestShowsTheMessage() {
        MainActivity main = startApp();
        ProfileFragment menu = openMenu(main);
        tapRow(menu, R.string.my_survey);
        assertEquals(main.getString(R.string.message_not_login), toastText());
        // A guest gets the not-logged-in toast and stays on the menu.
        assertEquals(R.id.navigation_menu_dest, navController(main).getCurrentDestination().getId());
    }

    @Test
    public void editingSavesToTheServerAndUpdatesTheStoredUser() {
        signUp("09351110171");
        ProfileFragment menu = openMenu(startApp());
        // The first click enters edit mode, which enables the fields.
        menu.binding.logoutButton.performClick();
        assertTrue(menu.binding.phoneInput.isEnabled());
        menu.binding.phoneInput.getEditText().setText("Rostami");
        menu.binding.logoutButton.performClick();

        // editing turning false marks the end of the save.
        waitUntil(() -> !menu.editing);
        assertEquals("Rostami", Hawk.<User>get("User").getLastName());
        assertFalse(menu.binding.phoneInput.isEnabled());
        // The server's copy must carry the new last name as well.
        assertEquals("Rostami", awaitResult(UserRepository.getInstance().getUser()).getData().getLastName());
    }

    @Test
    public void anEmptyFieldKeepsEditModeAndSendsNothing() {
        signUp("09351110172");
        ProfileFragment menu = openMenu(startApp());
        menu.binding.logoutButton.performClick();
        // emailInput holds the first name, so this empties that field.
        menu.binding.emailInput.getEditText().setText("");
        menu.binding.logoutButton.performClick();
        waitUntil(() -> true);

        // An empty field keeps edit mode, shows the required-value error and leaves the stored
        // first name as it was at sign-up.
        assertTrue(menu.editing);
        assertEquals(menu.getString(R.string.message_value_requierd), menu.binding.emailInput.getError().toString());
        assertEquals("Nima", Hawk.<User>get("User").getFirstName());
    }

    @Test
    public void aPickedAvatarIsUploadedAndStored() throws Exception {
        signUp("09351110173");
        MainActivity main = startApp();
        ProfileFragment menu = openMenu(main);
        menu.binding.logoutButton.performClick();
        // The fab opens a dialog, and its item 1 starts a picker activity for a result.
        menu.binding.editFab.performClick();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        ShadowActivity.IntentForResult picker = shadowOf(main).getNextStartedActivityForResult();

        File image = File.createTempFile("avatar", ".png");
        // A 4×4 PNG written to a temp file stands as the picked image. The result carries its file
        // Uri and its path under "extra.file_path".
        ImageIO.write(new BufferedImage(4, 4, BufferedImage.TYPE_INT_RGB), "png", image);
        shadowOf(main).receiveResult(picker.intent, Activity.RESULT_OK, new Intent()
                .setData(Uri.fromFile(image)).putExtra("extra.file_path", image.getAbsolutePath()));

        waitUntil(() -> Hawk.<User>get("User").getAvatar() != null);
        String avatar = Hawk.<User>get("User").getAvatar();
        // The stored avatar must point under the server's base URL and end in ".png".
        assertTrue(avatar, avatar.startsWith(server.baseUrl()) && avatar.endsWith(".png"));
        try (InputStream in = new URL(avatar).openStream()) {
            // The downloaded byte count must equal the file's size.
            assertEquals(Files.size(image.toPath()), in.readAllBytes().length);
        }
    }
}
