/*
 * Implements ViewBinding with an empty body apart from getRoot, so instances hold no views at all.
 */
package ir.ellator.customer.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/** Notification list item binding (notification_item.xml). */
public final class NotificationItemBinding implements ViewBinding {

    @NonNull @Override
    public View getRoot() { return null; }
}
