/*
 * Declares the Retrofit endpoints for coupons and the brand wall. Three GETs share coupon/get and
 * differ only in their query parameters, two GETs put an id into the URL path, and one POST sends
 * a WallCoupon as the body. The Retrofit instance's converter serializes that body.
 */
package ir.ellator.customer.data.remote.coupon;

import ir.ellator.customer.data.model.Coupon;
import ir.ellator.customer.data.model.WallCoupon;
import ir.ellator.customer.data.remote.Paginated;
import ir.ellator.customer.data.remote.Resource;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface CouponService {

    @GET("coupon/get")
    Call<Resource<Paginated<Coupon>>> getCoupons(@Query("order_by") String orderBy, @Query("page") int page);

    /**
     * This variant sends no order_by parameter, only category_id and page.
     */
    @GET("coupon/get")
    Call<Resource<Paginated<Coupon>>> getCouponsByCategory(@Query("category_id") String categoryId, @Query("page") int page);

    @GET("coupon/get")
    Call<Resource<Paginated<Coupon>>> getCouponsByBrand(@Query("brand_id") String brandId, @Query("order_by") String orderBy, @Query("page") int page);

    @GET("coupon/find/{couponId}")
    Call<Resource<Coupon>> getCouponById(@Path("couponId") String couponId);

    @GET("wall/get/{brandId}")
    Call<Resource<Paginated<WallCoupon>>> getWallCoupons(@Path("brandId") String brandId, @Query("page") int page);

    @POST("wall/submit")
    Call<Resource<Void>> submitCoupon(@Body WallCoupon wallCoupon);
}
