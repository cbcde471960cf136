/*
 * Loads coupons from the remote API and submits wall coupons: a single coupon, paged lists that
 * are sorted or filtered by category or brand, and paged wall coupons for a brand. Each operation
 * owns one SingleLiveEvent field. The request method posts a loading Resource, enqueues the
 * Retrofit call and returns that field at once, and the callback later posts success or error to
 * it. The matching getter returns the same object without starting a request. All six callbacks
 * sort outcomes the same way.
 */
package ir.ellator.customer.data.remote.coupon;

import ir.ellator.customer.data.model.Coupon;
import ir.ellator.customer.data.model.WallCoupon;
import ir.ellator.customer.data.remote.Paginated;
import ir.ellator.customer.data.remote.Resource;
import ir.ellator.customer.data.remote.RetrofitSingleton;
import ir.ellator.customer.util.SingleLiveEvent;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CouponRepository {

    /**
     * One event per operation, so a result from one request never lands on another operation's
     * observers, while repeated calls of the same operation share its field.
     */
    private final SingleLiveEvent<Resource<Void>> submitCouponLiveData;
    private final SingleLiveEvent<Resource<Coupon>> couponLiveData;
    private final SingleLiveEvent<Resource<Paginated<WallCoupon>>> wallCouponsLiveData;
    private final SingleLiveEvent<Resource<Paginated<Coupon>>> couponsLiveData;
    private final SingleLiveEvent<Resource<Paginated<Coupon>>> couponsByCategoryLiveData;
    private final SingleLiveEvent<Resource<Paginated<Coupon>>> couponsByBrandLiveData;

    private final CouponService api;

    public CouponRepository() {
        submitCouponLiveData = new SingleLiveEvent<>();
        couponLiveData = new SingleLiveEvent<>();
        wallCouponsLiveData = new SingleLiveEvent<>();
        couponsLiveData = new SingleLiveEvent<>();
        couponsByCategoryLiveData = new SingleLiveEvent<>();
        couponsByBrandLiveData = new SingleLiveEvent<>();

        // Builds the CouponService proxy from the Retrofit instance that RetrofitSingleton
        // returns, once per repository.
        api = RetrofitSingleton.getInstance()
                .create(CouponService.class);
    }

    /**
     * Constructs a new repository on each call, so two callers get separate live data objects and
     * proxies. A caller must keep its own instance to observe the results of its requests.
     */
    public static CouponRepository getInstance() {
        return new CouponRepository();
    }

    /**
     * The id is placed into the URL path by the service. Loading is posted before the call is
     * enqueued, so observers see loading first. The returned object is the same couponLiveData
     * field the callback writes to.
     */
    public SingleLiveEvent<Resource<Coupon>> getCoupon(String couponId) {
        couponLiveData.postValue(Resource.loading());

        api.getCouponById(couponId)
                .enqueue(new Callback<Resource<Coupon>>() {
                    @Override
                    public void onFailure(Call<Resource<Coupon>> call, Throwable t) {
                        // Reached when no usable HTTP response is produced, for example on a
                        // network or conversion error, and the Throwable itself is wrapped.
                        couponLiveData.postValue(Resource.error(t));
                    }

                    @Override
                    public void onResponse(Call<Resource<Coupon>> call, Response<Resource<Coupon>> response) {
                        // isSuccessful means an HTTP 2xx code, but even then only a body status
                        // equal to "ok" counts as success. Any other status posts an error
                        // carrying the body instead.
                        if (response.isSuccessful()) {
                            if (response.body().getStatus().equals("ok"))
                                couponLiveData.postValue(Resource.success(response.body()));
                            else
                                couponLiveData.postValue(Resource.error(response.body()));
                        } else {
                            // A non-2xx reply is reported by its status code alone, so a 500 posts
                            // error(500) and the body is not read.
                            couponLiveData.postValue(Resource.error(response.raw().code()));
                        }
                    }
                });

        return couponLiveData;
    }

    public SingleLiveEvent<Resource<Coupon>> getCouponLiveData() {
        return couponLiveData;
    }

    /**
     * Requests one page of all coupons in the order named by orderBy. If a call starts before an
     * earlier one returns, both post to couponsLiveData in the order their responses arrive, which
     * need not match the order of the calls.
     */
    public SingleLiveEvent<Resource<Paginated<Coupon>>> getCoupons(String orderBy, int page) {
        couponsLiveData.postValue(Resource.loading());

        api.getCoupons(orderBy, page)
                .enqueue(new Callback<Resource<Paginated<Coupon>>>() {

                    @Override
                    public void onFailure(Call<Resource<Paginated<Coupon>>> call, Throwable t) {
                        couponsLiveData.postValue(Resource.error(t));
                    }

                    @Override
                    public void onResponse(Call<Resource<Paginated<Coupon>>> call, Response<Resource<Paginated<Coupon>>> response) {
                        if (response.isSuccessful()) {
                            if (response.body().getStatus().equals("ok"))
                                couponsLiveData.postValue(Resource.success(response.body()));
                            else
                                couponsLiveData.postValue(Resource.error(response.body()));
                        } else {
                            couponsLiveData.postValue(Resource.error(response.raw().code()));
                        }
                    }
                });

        return couponsLiveData;
    }

    /**
     * Same flow as getCoupons with the brand id added as a query filter, and results go only to
     * couponsByBrandLiveData.
     */
    public SingleLiveEvent<Resource<Paginated<Coupon>>> getCouponsByBrand(String brandId, String orderBy, int page) {
        couponsByBrandLiveData.postValue(Resource.loading());

        api.getCouponsByBrand(brandId, orderBy, page)
                .enqueue(new Callback<Resource<Paginated<Coupon>>>() {

                    @Override
                    public void onFailure(Call<Resource<Paginated<Coupon>>> call, Throwable t) {
                        couponsByBrandLiveData.postValue(Resource.error(t));
                    }

                    @Override
                    public void onResponse(Call<Resource<Paginated<Coupon>>> call, Response<Resource<Paginated<Coupon>>> response) {
                        if (response.isSuccessful()) {
                            if (response.body().getStatus().equals("ok"))
                                couponsByBrandLiveData.postValue(Resource.success(response.body()));
                            else
                                couponsByBrandLiveData.postValue(Resource.error(response.body()));
                        } else {
                            couponsByBrandLiveData.postValue(Resource.error(response.raw().code()));
                        }
                    }
                });

        return couponsByBrandLiveData;
    }

    public SingleLiveEvent<Resource<Paginated<Coupon>>> getCouponsByBrandLiveData() {
        return couponsByBrandLiveData;
    }

    /**
     * Only the category id and the page are sent, because the service method has no orderBy
     * parameter.
     */
    public SingleLiveEvent<Resource<Paginated<Coupon>>> getCouponsByCategory(String categoryId, int page) {
        couponsByCategoryLiveData.postValue(Resource.loading());

        api.getCouponsByCategory(categoryId, page)
                .enqueue(new Callback<Resource<Paginated<Coupon>>>() {

                    @Override
                    public void onFailure(Call<Resource<Paginated<Coupon>>> call, Throwable t) {
                        couponsByCategoryLiveData.postValue(Resource.error(t));
                    }

                    @Override
                    public void onResponse(Call<Resource<Paginated<Coupon>>> call, Response<Resource<Paginated<Coupon>>> response) {
                        if (response.isSuccessful()) {
                            if (response.body().getStatus().equals("ok"))
                                couponsByCategoryLiveData.postValue(Resource.success(response.body()));
                            else
                                couponsByCategoryLiveData.postValue(Resource.error(response.body()));
                        } else {
                            couponsByCategoryLiveData.postValue(Resource.error(response.raw().code()));
                        }
                    }
                });

        return couponsByCategoryLiveData;
    }

    public SingleLiveEvent<Resource<Paginated<Coupon>>> getCouponsByCategoryLiveData() {
        return couponsByCategoryLiveData;
    }

    public SingleLiveEvent<Resource<Paginated<Coupon>>> getCouponsLiveData() {
        return couponsLiveData;
    }

    /**
     * Only submitCoupon posts to submitCouponLiveData. This getter lets an observer attach to it
     * before or after submitting.
     */
    public SingleLiveEvent<Resource<Void>> getSubmitCouponLiveData() {
        return submitCouponLiveData;
    }

    /**
     * Loads one page of wall coupons for a brand, with the brand id placed in the URL path and the
     * page in the query.
     */
    public SingleLiveEvent<Resource<Paginated<WallCoupon>>> getWallCoupons(String brandId, int page) {
        wallCouponsLiveData.postValue(Resource.loading());

        api.getWallCoupons(brandId, page)
                .enqueue(new Callback<Resource<Paginated<WallCoupon>>>() {

                    @Override
                    public void onFailure(Call<Resource<Paginated<WallCoupon>>> call, Throwable t) {
                        wallCouponsLiveData.postValue(Resource.error(t));
                    }

                    @Override
                    public void onResponse(Call<Resource<Paginated<WallCoupon>>> call, Response<Resource<Paginated<WallCoupon>>> response) {
                        if (response.isSuccessful()) {
                            if (response.body().getStatus().equals("ok"))
                                wallCouponsLiveData.postValue(Resource.success(response.body()));
                            else
                                wallCouponsLiveData.postValue(Resource.error(response.body()));
                        } else {
                            wallCouponsLiveData.postValue(Resource.error(response.raw().code()));
                        }
                    }
                });

        return wallCouponsLiveData;
    }

    public SingleLiveEvent<Resource<Paginated<WallCoupon>>> getWallCouponsLiveData() {
        return wallCouponsLiveData;
    }

    /**
     * Sends the coupon as the request body. The response's payload type is Void, so there is no
     * typed data to read, and observers learn only whether the submission succeeded.
     */
    public SingleLiveEvent<Resource<Void>> submitCoupon(WallCoupon coupon) {
        submitCouponLiveData.postValue(Resource.loading());

        api.submitCoupon(coupon)
                .enqueue(new Callback<Resource<Void>>() {

                    @Override
                    public void onFailure(Call<Resource<Void>> call, Throwable t) {
                        submitCouponLiveData.postValue(Resource.error(t));
                    }

                    @Override
                    public void onResponse(Call<Resource<Void>> call, Response<Resource<Void>> response) {
                        if (response.isSuccessful()) {
                            if (response.body().getStatus().equals("ok"))
                                submitCouponLiveData.postValue(Resource.success(response.body()));
                            else
                                submitCouponLiveData.postValue(Resource.error(response.body()));
                        } else {
                            submitCouponLiveData.postValue(Resource.error(response.raw().code()));
                        }
                    }
                });

        return submitCouponLiveData;
    }

}
