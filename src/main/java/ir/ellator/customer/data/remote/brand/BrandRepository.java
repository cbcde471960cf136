/*
 * Runs the brand API calls asynchronously and reports each one through its own observable event
 * holder. Every call first posts a loading Resource and enqueues the Retrofit request. It later
 * posts a success or error Resource to the same holder, which is returned at once so callers can
 * observe before the reply arrives. The five holders are per instance, and getInstance creates a
 * new instance on each call, so callers that need to share results must share one repository
 * object. A second call of the same method reports into the holder that is already being observed.
 */
package ir.ellator.customer.data.remote.brand;

import ir.ellator.customer.data.model.Brand;
import ir.ellator.customer.data.remote.Paginated;
import ir.ellator.customer.data.remote.Resource;
import ir.ellator.customer.data.remote.RetrofitSingleton;
import ir.ellator.customer.util.PreferencesHelper;
import ir.ellator.customer.util.SingleLiveEvent;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BrandRepository {

    private final SingleLiveEvent<Resource<Brand>> brandLiveData = new SingleLiveEvent<>();
    private final SingleLiveEvent<Resource<Paginated<Brand>>> brandsLiveData = new SingleLiveEvent<>();
    private final SingleLiveEvent<Resource<Paginated<Brand>>> favoriteBrandsLiveData = new SingleLiveEvent<>();
    private final SingleLiveEvent<Resource<Void>> addFavoriteBrandLiveData = new SingleLiveEvent<>();
    private final SingleLiveEvent<Resource<Void>> removeFavoriteBrandLiveData = new SingleLiveEvent<>();
    /**
     * Retrofit proxy for BrandService, created once per repository from the shared Retrofit
     * instance.
     */
    private final BrandService api;

    public static BrandRepository getInstance() {
        return new BrandRepository();
    }

    public BrandRepository() {
        this.api = RetrofitSingleton.getInstance().create(BrandService.class);
    }

    public SingleLiveEvent<Resource<Void>> addFavoriteBrand(String brandId) {
        // Posted before the request is enqueued so that observers see loading first; the later
        // result replaces it in the same holder.
        addFavoriteBrandLiveData.postValue(Resource.loading());
        api.addFavoriteBrand(brandId).enqueue(new Callback<Resource<Void>>() {
            @Override
            public void onResponse(Call<Resource<Void>> call, Response<Resource<Void>> response) {
                // There are three outcomes. A 2xx reply whose status field is "ok" becomes success
                // carrying the reply's message and data. A 2xx reply with any other status becomes
                // an error showing the server's message. A non-2xx reply becomes an error mapped
                // from its HTTP code; for example, 401 gives the re-login message.
                if (response.isSuccessful()) {
                    // Compares with the literal "ok" case-sensitively, so a status of "OK" is
                    // treated as an error reply.
                    if (response.body().getStatus().equals("ok"))
                        addFavoriteBrandLiveData.postValue(Resource.success(response.body()));
                    else
                        addFavoriteBrandLiveData.postValue(Resource.error(response.body()));
                } else {
                    addFavoriteBrandLiveData.postValue(Resource.error(response.code()));
                }
            }

            @Override
            public void onFailure(Call<Resource<Void>> call, Throwable t) {
                // Retrofit calls this when no HTTP reply arrives or the reply cannot be processed;
                // the throwable is mapped to the network message.
                addFavoriteBrandLiveData.postValue(Resource.error(t));
            }
        });
        // Returned before the callback runs, so the first value observers see may be the loading
        // state.
        return addFavoriteBrandLiveData;
    }

    /**
     * Same holder that addFavoriteBrand returns; lets a caller observe results without starting a
     * request.
     */
    public SingleLiveEvent<Resource<Void>> getAddFavoriteBrandLiveData() {
        return addFavoriteBrandLiveData;
    }

    /**
     * Same loading, enqueue and three-way result flow as addFavoriteBrand, with the brand as data
     * on success.
     */
    public SingleLiveEvent<Resource<Brand>> getBrand(String brandId) {
        brandLiveData.postValue(Resource.loading());
        api.getBrand(brandId).enqueue(new Callback<Resource<Brand>>() {
            @Override
            public void onResponse(Call<Resource<Brand>> call, Response<Resource<Brand>> response) {
                if (response.isSuccessful()) {
                    if (response.body().getStatus().equals("ok"))
                        brandLiveData.postValue(Resource.success(response.body()));
                    else
                        brandLiveData.postValue(Resource.error(response.body()));
                } else {
                    brandLiveData.postValue(Resource.error(response.code()));
                }
            }

            @Override
            public void onFailure(Call<Resource<Brand>> call, Throwable t) {
                brandLiveData.postValue(Resource.error(t));
            }
        });
        return brandLiveData;
    }

    public SingleLiveEvent<Resource<Paginated<Brand>>> getBrands(String name, int page) {
        brandsLiveData.postValue(Resource.loading());
        // with_favorites is sent as whatever PreferencesHelper.hasToken() returns at the moment of
        // the call; name and page are passed straight through to the query.
        api.getBrands(PreferencesHelper.hasToken(), name, page).enqueue(new Callback<Resource<Paginated<Brand>>>() {
            @Override
            public void onResponse(Call<Resource<Paginated<Brand>>> call, Response<Resource<Paginated<Brand>>> response) {
                if (response.isSuccessful()) {
                    if (response.body().getStatus().equals("ok"))
                        brandsLiveData.postValue(Resource.success(response.body()));
                    else
                        brandsLiveData.postValue(Resource.error(response.body()));
                } else {
                    brandsLiveData.postValue(Resource.error(response.code()));
                }
            }

            @Override
            public void onFailure(Call<Resource<Paginated<Brand>>> call, Throwable t) {
                brandsLiveData.postValue(Resource.error(t));
            }
        });
        return brandsLiveData;
    }

    public SingleLiveEvent<Resource<Paginated<Brand>>> getBrandsLiveData() {
        return brandsLiveData;
    }

    public SingleLiveEvent<Resource<Paginated<Brand>>> getFavoriteBrands(String name, int page) {
        favoriteBrandsLiveData.postValue(Resource.loading());
        // Unlike getBrands, sends no with_favorites flag; name and page go straight to the query.
        api.getFavoriteBrands(name, page).enqueue(new Callback<Resource<Paginated<Brand>>>() {
            @Override
            public void onResponse(Call<Resource<Paginated<Brand>>> call, Response<Resource<Paginated<Brand>>> response) {
                if (response.isSuccessful()) {
                    if (response.body().getStatus().equals("ok"))
                        favoriteBrandsLiveData.postValue(Resource.success(response.body()));
                    else
                        favoriteBrandsLiveData.postValue(Resource.error(response.body()));
                } else {
                    favoriteBrandsLiveData.postValue(Resource.error(response.code()));
                }
            }

            @Override
            public void onFailure(Call<Resource<Paginated<Brand>>> call, Throwable t) {
                favoriteBrandsLiveData.postValue(Resource.error(t));
            }
        });
        return favoriteBrandsLiveData;
    }

    public SingleLiveEvent<Resource<Paginated<Brand>>> getFavoriteBrandsLiveData() {
        return favoriteBrandsLiveData;
    }

    public SingleLiveEvent<Resource<Void>> getRemoveFavoriteBrandLiveData() {
        return removeFavoriteBrandLiveData;
    }

    /**
     * Mirrors addFavoriteBrand against the delete endpoint and reports into its own holder, so add
     * and remove results never mix.
     */
    public SingleLiveEvent<Resource<Void>> removeFavoriteBrand(String brandId) {
        removeFavoriteBrandLiveData.postValue(Resource.loading());
        api.removeFavoriteBrand(brandId).enqueue(new Callback<Resource<Void>>() {
            @Override
            public void onResponse(Call<Resource<Void>> call, Response<Resource<Void>> response) {
                if (response.isSuccessful()) {
                    if (response.body().getStatus().equals("ok"))
                        removeFavoriteBrandLiveData.postValue(Resource.success(response.body()));
                    else
                        removeFavoriteBrandLiveData.postValue(Resource.error(response.body()));
                } else {
                    removeFavoriteBrandLiveData.postValue(Resource.error(response.code()));
                }
            }

            @Override
            public void onFailure(Call<Resource<Void>> call, Throwable t) {
                removeFavoriteBrandLiveData.postValue(Resource.error(t));
            }
        });
        return removeFavoriteBrandLiveData;
    }
}
