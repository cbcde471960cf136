/*
 * Keeps two recycler views, a notification list and a header list, and reports the notification
 * list as root.
 */
package ir.ellator.customer.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/** Notifications fragment binding (fragment_notifications.xml). */
public final class FragmentNotificationsBinding implements ViewBinding {

    @NonNull public final RecyclerView notificationList;
    @NonNull public final RecyclerView headerList;

    public FragmentNotificationsBinding(
            @NonNull RecyclerView notificationList,
            @NonNull RecyclerView headerList
    ) {
        this.notificationList = notificationList;
        this.headerList = headerList;
    }

    /**
     * Returns notificationList, the first argument; headerList is reached only through its field.
     */
    @NonNull
    @Override
    public View getRoot() { return notificationList; }
}
