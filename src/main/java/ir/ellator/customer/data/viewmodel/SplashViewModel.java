/*
 * Combines three splash conditions into one readyState live data: user loaded, update checked and
 * timeout passed, each starting as false.
 */
package ir.ellator.customer.data.viewmodel;

import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import observers.SplashStateObserver;

import ir.ellator.customer.data.remote.user.UserRepository;

public class SplashViewModel extends ViewModel {

    public final UserRepository userRepository;
    public final MediatorLiveData<Boolean> readyState;
    public final MutableLiveData<Boolean> userLoaded = new MutableLiveData<>(false);
    public final MutableLiveData<Boolean> updateChecked = new MutableLiveData<>(false);
    public final MutableLiveData<Boolean> timeoutPassed = new MutableLiveData<>(false);

    public SplashViewModel() {
        userRepository = UserRepository.getInstance();

        // Each source gets its own observer index
        readyState = new MediatorLiveData<>();
        // MediatorLiveData observes its sources only while it has active observers itself. These
        // SplashStateObserver instances therefore run only once readyState is observed, and on
        // activation each receives its source's current value.
        readyState.addSource(userLoaded, new SplashStateObserver(this, 0));
        readyState.addSource(updateChecked, new SplashStateObserver(this, 1));
        readyState.addSource(timeoutPassed, new SplashStateObserver(this, 2));
    }

}
