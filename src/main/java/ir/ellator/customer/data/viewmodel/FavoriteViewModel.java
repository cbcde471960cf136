/*
 * Loads favorite brands matching a name through the BrandRepository singleton, always from the
 * first page.
 */
package ir.ellator.customer.data.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import ir.ellator.customer.data.model.Brand;
import ir.ellator.customer.data.remote.Paginated;
import ir.ellator.customer.data.remote.Resource;
import ir.ellator.customer.data.remote.brand.BrandRepository;

public class FavoriteViewModel extends ViewModel {

    public final BrandRepository brandRepository;
    public int page = 1;

    public FavoriteViewModel() {
        brandRepository = BrandRepository.getInstance();
    }

    /**
     * Resets the counter and requests page 1 directly, so a new name never resumes from a later
     * page.
     */
    public LiveData<Resource<Paginated<Brand>>> fetchFavoriteBrands(String name) {
        page = 1;
        return brandRepository.getFavoriteBrands(name, 1);
    }

}
