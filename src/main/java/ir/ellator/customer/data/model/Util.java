package ir.ellator.customer.data.model;

import android.view.View;

/**
 * A profile menu row: title, start icon (drawable id) and what a tap does. Built locally, never
 * sent as JSON.
 */
public class Util {

    private final String title;
    private final int icon;
    private final View.OnClickListener clickListener;

    public Util(String title, int icon, View.OnClickListener clickListener) {
        this.title = title;
        this.icon = icon;
        this.clickListener = clickListener;
    }

    public View.OnClickListener getClickListener() {
        return clickListener;
    }

    public int getIcon() {
        return icon;
    }

    public String getTitle() {
        return title;
    }
}
