// Stand-in for Toasty (es.dmoral.toasty): Toasty.
package es.dmoral.toasty;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

/** Toasts with a coloured rounded background, an optional icon and the configured typeface. */
public class Toasty {
    private static final int INFO_COLOR = 0xFF3F51B5;
    private static final int DEFAULT_TEXT_COLOR = 0xFFFFFFFF;

    /** Typeface of the text. */
    public static Typeface typeface = Typeface.create("sans-serif-condensed", Typeface.NORMAL);
    /** Text size in sp. */
    public static int textSize = 16;
    /** Whether the icon takes the text colour. */
    public static boolean tintIcon = true;
    /** Whether toasts queue; false cancels the previous one first. */
    public static boolean allowQueue = true;

    private static Toast lastToast;

    /** Info toast. */
    public static Toast info(Context context, CharSequence message, int duration) {
        return custom(context, message, context.getDrawable(android.R.drawable.ic_dialog_info),
                INFO_COLOR, DEFAULT_TEXT_COLOR, duration, true, true);
    }

    public static Toast custom(Context context, CharSequence message, Drawable icon, int tintColor,
                               int textColor, int duration, boolean withIcon, boolean shouldTint) {
        float density = context.getResources().getDisplayMetrics().density;
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.HORIZONTAL);
        layout.setGravity(Gravity.CENTER_VERTICAL);
        int padding = (int) (12 * density);
        layout.setPadding(padding, padding, padding, padding);
        GradientDrawable background = new GradientDrawable();
        background.setCornerRadius(24 * density);
        // Untinted toasts get a fixed dark colour here, while the library uses its own frame
        // drawable instead.
        background.setColor(shouldTint ? tintColor : 0xFF353A3E);
        layout.setBackground(background);
        if (withIcon) {
            ImageView iconView = new ImageView(context);
            Drawable drawable = icon.mutate();
            if (tintIcon) drawable.setColorFilter(textColor, PorterDuff.Mode.SRC_IN);
            iconView.setImageDrawable(drawable);
            int size = (int) (24 * density);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size, size);
            params.setMarginEnd(padding);
            layout.addView(iconView, params);
        }
        TextView text = new TextView(context);
        text.setText(message);
        text.setTextColor(textColor);
        text.setTypeface(typeface);
        text.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
        layout.addView(text);

        if (!allowQueue && lastToast != null) lastToast.cancel();
        Toast toast = new Toast(context);
        toast.setView(layout);
        toast.setDuration(duration);
        lastToast = toast;
        return toast;
    }

    /** Settings copied into Toasty's fields. */
    public static class Config {
        /**
         * Nothing writes these fields back into Toasty, unlike the library's Config, whose apply()
         * sets Toasty's settings.
         */
        public Typeface typeface = Toasty.typeface;
        public int textSize = Toasty.textSize;
        public boolean tintIcon = Toasty.tintIcon;
        public boolean allowQueue = Toasty.allowQueue;
    }
}
