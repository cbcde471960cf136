/*
 * Ties the home repository's live data to this view model through a ProfileObserver that receives
 * the view model itself.
 */
package ir.ellator.customer.data.viewmodel;

import androidx.lifecycle.ViewModel;

import ir.ellator.customer.data.remote.Resource;
import ir.ellator.customer.data.remote.home.HomeRepository;
import ir.ellator.customer.data.remote.home.response.HomeResponse;
import ir.ellator.customer.ui.fragment.ProfileObserver;

public class HomeViewModel extends ViewModel {

    public final HomeRepository homeRepository;
    public Resource<HomeResponse> homeResource;

    public HomeViewModel() {
        homeRepository = HomeRepository.getInstance();
        // observeForever delivers updates with no lifecycle owner, so they arrive whether or not
        // any screen is visible.
        homeRepository.getHomeLiveData().observeForever(new ProfileObserver(this));
    }

}
