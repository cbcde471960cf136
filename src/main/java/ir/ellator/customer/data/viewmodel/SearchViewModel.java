/*
 * Searches brands by text through the BrandRepository singleton, with a page counter for the paged
 * results.
 */
package ir.ellator.customer.data.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import ir.ellator.customer.data.model.Brand;
import ir.ellator.customer.data.remote.Paginated;
import ir.ellator.customer.data.remote.Resource;
import ir.ellator.customer.data.remote.brand.BrandRepository;

public class SearchViewModel extends ViewModel {

    public final BrandRepository brandRepository;
    public int page = 1;

    public SearchViewModel() {
        brandRepository = BrandRepository.getInstance();
    }

    /**
     * Every new search resets the counter to 1 before requesting, so results start from the first
     * page.
     */
    public LiveData<Resource<Paginated<Brand>>> searchBrands(String search) {
        page = 1;
        return brandRepository.getBrands(search, page);
    }

}
