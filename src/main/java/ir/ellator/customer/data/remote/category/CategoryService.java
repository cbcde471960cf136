/*
 * Declares the Retrofit GET for the category list, resolved against the base URL of the Retrofit
 * instance that creates it.
 */
package ir.ellator.customer.data.remote.category;

import ir.ellator.customer.data.model.Category;
import ir.ellator.customer.data.remote.Resource;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.GET;

public interface CategoryService {

    @GET("category/get")
    Call<Resource<List<Category>>> getCategories();
}
