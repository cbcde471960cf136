/*
 * Declares a Retrofit GET for a brand's wall; the brand id fills the URL path and the body parses
 * as a Resource-wrapped HomeResponse.
 */
package ir.ellator.customer.data.remote.wall;

import ir.ellator.customer.data.remote.Resource;
import ir.ellator.customer.data.remote.home.response.HomeResponse;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Path;

public interface WallService {

    @GET("wall/get/{brandId}")
    Call<Resource<HomeResponse>> getWall(@Path("brandId") String brandId);

}
