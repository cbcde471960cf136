/*
 * Static helpers around Hawk storage and navigation. Login state is read as whether the keys
 * "User" and "Token" exist, navOptions supplies the slide animations used by menu navigation, and
 * menuItems builds the side menu list. The menu reads hasUser only when it is built, so it must be
 * rebuilt before a change in login state shows.
 */
package ir.ellator.customer.util;

import android.content.Context;

import androidx.navigation.NavOptions;

import com.orhanobut.hawk.Hawk;

import ir.ellator.customer.R;
import ir.ellator.customer.data.model.Util;

import java.util.ArrayList;
import java.util.List;

public class PreferencesHelper {

    public static boolean hasUser() {
        // Only the presence of the key counts, and the stored value is not read.
        return Hawk.contains("User");
    }

    public static boolean hasToken() {
        return Hawk.contains("Token");
    }

    /**
     * Built fresh on each call. Forward moves slide in from the right and out to the left, and
     * back moves mirror that.
     */
    public static NavOptions navOptions() {
        return new NavOptions.Builder()
                .setEnterAnim(R.anim.slide_in_right)
                .setExitAnim(R.anim.slide_out_left)
                .setPopEnterAnim(R.anim.slide_in_left)
                .setPopExitAnim(R.anim.slide_out_right)
                .build();
    }

    public static List<Util> menuItems(Context context, MessageHelper messageHelper) {
        // An anonymous ArrayList subclass filled in its initializer, so entries keep the order
        // they are added in. With a stored user the list has six entries ending in logout; without
        // one it has six entries starting with profile.
        return new ArrayList<Util>() {
            {
                if (!hasUser()) {
                    add(new Util(context.getString(R.string.profile), R.drawable.ic_user, ActionClickListener.openProfile));
                }
                // A new listener is made on each build, tied to the caller's context and message
                // helper.
                add(new Util(context.getString(R.string.my_survey), R.drawable.ic_document, new AuthNavigationListener(messageHelper, context)));
                add(new Util(context.getString(R.string.about_us), R.drawable.ic_info, ActionClickListener.openFeedback));
                add(new Util(context.getString(R.string.cooperation_with_us), R.drawable.ic_save, new ExternalLinkListener(context, 0)));
                add(new Util(context.getString(R.string.contact_us), R.drawable.ic_connect, new ExternalLinkListener(context, 1)));
                add(new Util(context.getString(R.string.executive_guide), R.drawable.ic_guide, new ExternalLinkListener(context, 2)));
                if (hasUser()) {
                    add(new Util(context.getString(R.string.exit_from_account), R.drawable.ic_power_button, ActionClickListener.logout));
                }
            }
        };
    }
}
