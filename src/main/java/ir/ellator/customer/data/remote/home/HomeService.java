/*
 * Retrofit declaration of the GET "home" request, whose JSON reply is wrapped in Resource.
 */
package ir.ellator.customer.data.remote.home;

import ir.ellator.customer.data.remote.Resource;
import ir.ellator.customer.data.remote.home.response.HomeResponse;

import retrofit2.Call;
import retrofit2.http.GET;

public interface HomeService {

    @GET("home")
    Call<Resource<HomeResponse>> getHome();

}
