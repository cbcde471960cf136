/*
 * Retrofit declaration of the paginated notification request; the page number is sent as the
 * "page" query parameter, so page 2 requests notif/user?page=2.
 */
package ir.ellator.customer.data.remote.notification;

import ir.ellator.customer.data.model.Notification;
import ir.ellator.customer.data.remote.Paginated;
import ir.ellator.customer.data.remote.Resource;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface NotificationService {

    @GET("notif/user")
    Call<Resource<Paginated<Notification>>> getNotifications(@Query("page") int page);

}
