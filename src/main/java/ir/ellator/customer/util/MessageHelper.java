/*
 * Shows long-duration toasts through the Toasty library, all bound to one context held for the
 * helper's life. Info uses the library's built-in style, while success, warning and error each
 * build a custom toast with an app icon, a green, orange or red background, and white text.
 */
package ir.ellator.customer.util;

import android.content.Context;
import android.widget.Toast;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.content.ContextCompat;

import es.dmoral.toasty.Toasty;

import ir.ellator.customer.R;

public class MessageHelper {

    public final Context context;

    public MessageHelper(Context context) {
        this.context = context;
    }

    public void showInfo(String message) {
        Toasty.info(context, message, Toast.LENGTH_LONG).show();
    }

    public void showSuccess(String message) {
        // Both trailing flags are true, so the icon is shown and the background takes the tint
        // colour, with the second colour used for the text.
        Toasty.custom(context, message, AppCompatResources.getDrawable(context, R.drawable.ic_checked),
                ContextCompat.getColor(context, R.color.md_green_700),
                ContextCompat.getColor(context, R.color.md_white_1000),
                Toast.LENGTH_LONG, true, true).show();
    }

    public void showWarning(String message) {
        Toasty.custom(context, message, AppCompatResources.getDrawable(context, R.drawable.ic_exclamation),
                ContextCompat.getColor(context, R.color.md_orange_500),
                ContextCompat.getColor(context, R.color.md_white_1000),
                Toast.LENGTH_LONG, true, true).show();
    }

    /**
     * AuthNavigationListener calls this to report a click made while no user is stored.
     */
    public void showError(String message) {
        Toasty.custom(context, message, AppCompatResources.getDrawable(context, R.drawable.ic_unchecked),
                ContextCompat.getColor(context, R.color.md_red_600),
                ContextCompat.getColor(context, R.color.md_white_1000),
                Toast.LENGTH_LONG, true, true).show();
    }
}
