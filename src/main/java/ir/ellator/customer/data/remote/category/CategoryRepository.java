/*
 * Fetches the category list from the remote API and publishes the outcome through a
 * SingleLiveEvent owned by the repository instance. getCategories posts a loading Resource,
 * enqueues the Retrofit call and returns that same live data at once. The callback later posts
 * success or error to it.
 */
package ir.ellator.customer.data.remote.category;

import ir.ellator.customer.data.model.Category;
import ir.ellator.customer.data.remote.Resource;
import ir.ellator.customer.data.remote.RetrofitSingleton;
import ir.ellator.customer.util.SingleLiveEvent;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CategoryRepository {

    private final SingleLiveEvent<Resource<List<Category>>> categoriesLiveData;

    private final CategoryService api;

    public CategoryRepository() {
        categoriesLiveData = new SingleLiveEvent<>();

        api = RetrofitSingleton.getInstance()
                .create(CategoryService.class);
    }

    /**
     * Builds a new repository, with its own live data, on every call, so a result posted by one
     * instance never reaches observers of another.
     */
    public static CategoryRepository getInstance() {
        return new CategoryRepository();
    }

    public SingleLiveEvent<Resource<List<Category>>> getCategories() {
        categoriesLiveData.postValue(Resource.loading());

        api.getCategories()
                .enqueue(new Callback<Resource<List<Category>>>() {

                    @Override
                    public void onFailure(Call<Resource<List<Category>>> call, Throwable t) {
                        categoriesLiveData.postValue(Resource.error(t));
                    }

                    // A transport failure posts error with the Throwable, and a non-2xx reply
                    // posts error with its HTTP code (404 gives error(404)). A 2xx reply posts
                    // success only when the body's status is "ok", and otherwise posts error with
                    // the body.
                    @Override
                    public void onResponse(Call<Resource<List<Category>>> call, Response<Resource<List<Category>>> response) {
                        if (response.isSuccessful()) {
                            if (response.body().getStatus().equals("ok"))
                                categoriesLiveData.postValue(Resource.success(response.body()));
                            else
                                categoriesLiveData.postValue(Resource.error(response.body()));
                        } else {
                            categoriesLiveData.postValue(Resource.error(response.raw().code()));
                        }
                    }
                });

        return categoriesLiveData;
    }

    /**
     * Returns the same object getCategories writes to, without starting a request.
     */
    public SingleLiveEvent<Resource<List<Category>>> getCategoriesLiveData() {
        return categoriesLiveData;
    }

}
