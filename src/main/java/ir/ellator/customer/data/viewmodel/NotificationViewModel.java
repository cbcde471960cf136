/*
 * Holds the NotificationRepository singleton and a page counter starting at 1; no method here
 * changes the counter.
 */
package ir.ellator.customer.data.viewmodel;

import androidx.lifecycle.ViewModel;

import ir.ellator.customer.data.remote.notification.NotificationRepository;

public class NotificationViewModel extends ViewModel {

    public final NotificationRepository notificationRepository;
    public int page = 1;

    public NotificationViewModel() {
        notificationRepository = NotificationRepository.getInstance();
    }

}
