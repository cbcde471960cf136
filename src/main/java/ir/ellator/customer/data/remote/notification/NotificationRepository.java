/*
 * Loads one page of notifications from "notif/user" and publishes the outcome through a single
 * holder. getNotifications(page) posts loading and enqueues the call with the page as a query
 * parameter. Its callback then posts success, a server error or a transport error into the holder
 * that was already returned. getNotificationLiveData() hands out that same holder without starting
 * a request.
 */
package ir.ellator.customer.data.remote.notification;

import ir.ellator.customer.data.model.Notification;
import ir.ellator.customer.data.remote.Paginated;
import ir.ellator.customer.data.remote.Resource;
import ir.ellator.customer.data.remote.RetrofitSingleton;
import ir.ellator.customer.util.SingleLiveEvent;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class NotificationRepository {
    private final SingleLiveEvent<Resource<Paginated<Notification>>> notificationLiveData = new SingleLiveEvent<>();
    private final NotificationService api = RetrofitSingleton.getInstance().create(NotificationService.class);

    /**
     * Each call makes a new repository with its own holder, so observers must subscribe to the
     * instance that requested the page.
     */
    public static NotificationRepository getInstance() {
        return new NotificationRepository();
    }

    public SingleLiveEvent<Resource<Paginated<Notification>>> getNotificationLiveData() {
        return notificationLiveData;
    }

    public SingleLiveEvent<Resource<Paginated<Notification>>> getNotifications(int page) {
        notificationLiveData.postValue(Resource.loading());
        api.getNotifications(page).enqueue(new Callback<Resource<Paginated<Notification>>>() {
            @Override
            public void onFailure(Call<Resource<Paginated<Notification>>> call, Throwable t) {
                notificationLiveData.postValue(Resource.error(t));
            }

            @Override
            public void onResponse(Call<Resource<Paginated<Notification>>> call, Response<Resource<Paginated<Notification>>> response) {
                // A 2xx reply counts as success only when its body status equals "ok"; other 2xx
                // replies become an error carrying the body, and non-2xx replies carry just the
                // HTTP code.
                if (response.isSuccessful()) {
                    if (response.body().getStatus().equals("ok")) {
                        notificationLiveData.postValue(Resource.success(response.body()));
                    } else {
                        notificationLiveData.postValue(Resource.error(response.body()));
                    }
                } else {
                    notificationLiveData.postValue(Resource.error(response.raw().code()));
                }
            }
        });
        return notificationLiveData;
    }

}
