/*
 * Fetches the home screen payload from the "home" endpoint and reports it through one observable
 * holder. getHome() first posts a loading state and then enqueues the Retrofit call. The callback
 * later posts one of three outcomes (success, server error or transport error) into the same
 * holder that getHome() has already returned, so callers observe that holder instead of waiting on
 * the call.
 */
package ir.ellator.customer.data.remote.home;

import ir.ellator.customer.data.remote.Resource;
import ir.ellator.customer.data.remote.RetrofitSingleton;
import ir.ellator.customer.data.remote.home.response.HomeResponse;
import ir.ellator.customer.util.SingleLiveEvent;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class HomeRepository {
    private final SingleLiveEvent<Resource<HomeResponse>> homeLiveData = new SingleLiveEvent<>();
    private final HomeService api = RetrofitSingleton.getInstance().create(HomeService.class);

    /**
     * Each call builds a fresh repository with its own holder, so a result reaches only the
     * observers of the instance that issued the request.
     */
    public static HomeRepository getInstance() {
        return new HomeRepository();
    }

    public SingleLiveEvent<Resource<HomeResponse>> getHome() {
        homeLiveData.postValue(Resource.loading());

        api.getHome().enqueue(new Callback<Resource<HomeResponse>>() {
            @Override
            public void onFailure(Call<Resource<HomeResponse>> call, Throwable t) {
                homeLiveData.postValue(Resource.error(t));
            }

            @Override
            public void onResponse(Call<Resource<HomeResponse>> call, Response<Resource<HomeResponse>> response) {
                // A 2xx reply still becomes an error unless its body status equals "ok"; a non-2xx
                // reply passes on only the HTTP code from the raw response.
                if (response.isSuccessful()) {
                    if (response.body().getStatus().equals("ok")) {
                        homeLiveData.postValue(Resource.success(response.body()));
                    } else {
                        homeLiveData.postValue(Resource.error(response.body()));
                    }
                } else {
                    homeLiveData.postValue(Resource.error(response.raw().code()));
                }
            }
        });

        return homeLiveData;
    }

    //region LiveDatas
    public SingleLiveEvent<Resource<HomeResponse>> getHomeLiveData() {
        return homeLiveData;
    }
    //endregion
}
