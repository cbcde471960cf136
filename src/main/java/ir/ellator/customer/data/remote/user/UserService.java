/*
 * Retrofit declarations of the account endpoints, each returning a Resource-wrapped reply that
 * UserRepository enqueues.
 */
package ir.ellator.customer.data.remote.user;

import ir.ellator.customer.data.model.User;
import ir.ellator.customer.data.remote.Resource;
import ir.ellator.customer.data.remote.user.response.CheckUpdateResponse;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface UserService {
    @GET("app-version/has-update")
    Call<Resource<CheckUpdateResponse>> checkUpdate(@Query("version_code") Integer version);

    @GET("user/current")
    Call<Resource<User>> getUser();

    /**
     * Form-encoded, so the string travels as the "outh_param" field of a URL-encoded form body
     * rather than as JSON.
     */
    @FormUrlEncoded
    @POST("auth/login")
    Call<Resource<Void>> login(@Field("outh_param") String oauthParams);

    @POST("auth/logout")
    Call<Resource<Void>> logout();

    @POST("auth/register")
    Call<Resource<Void>> register(@Body User user);

    /**
     * Two update methods share "user/update": a RequestBody is sent unchanged, while a User goes
     * through the configured converter.
     */
    @POST("user/update")
    Call<Resource<User>> update(@Body RequestBody body);

    @POST("user/update")
    Call<Resource<User>> update(@Body User user);

    @POST("notif/add-token")
    Call<Resource<Void>> updateFCMToken(@Body String FCMToken);

    @POST("auth/verify")
    Call<Resource<User>> verify(@Body User user);
}
