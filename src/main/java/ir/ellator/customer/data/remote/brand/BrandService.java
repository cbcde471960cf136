/*
 * Declares the brand endpoints as Retrofit calls, each resolved against the base URL of the
 * Retrofit instance that creates it and returning the JSON envelope as a Resource. Path values are
 * substituted into the URL and query values are appended. Retrofit leaves out a query parameter
 * whose value is null, such as a null name.
 */
package ir.ellator.customer.data.remote.brand;

import ir.ellator.customer.data.model.Brand;
import ir.ellator.customer.data.remote.Paginated;
import ir.ellator.customer.data.remote.Resource;

import retrofit2.Call;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface BrandService {

    @GET("brand/find/{brandId}")
    Call<Resource<Brand>> getBrand(@Path("brandId") String brandId);

    @GET("brand/get")
    Call<Resource<Paginated<Brand>>> getBrands(@Query("with_favorites") boolean withFavorites,
                                               @Query("name") String name,
                                               @Query("page") int page);

    @GET("brand/favorites")
    Call<Resource<Paginated<Brand>>> getFavoriteBrands(@Query("name") String name,
                                                       @Query("page") int page);

    @POST("brand/add-to-favorites/{brandId}")
    Call<Resource<Void>> addFavoriteBrand(@Path("brandId") String brandId);

    @DELETE("brand/remove-from-favorites/{brandId}")
    Call<Resource<Void>> removeFavoriteBrand(@Path("brandId") String brandId);
}
