/*
 * Gives profile screens the shared UserRepository singleton through a public field, with no state
 * of its own.
 */
package ir.ellator.customer.data.viewmodel;

import androidx.lifecycle.ViewModel;

import ir.ellator.customer.data.remote.user.UserRepository;

public class ProfileViewModel extends ViewModel {

    public final UserRepository userRepository;

    public ProfileViewModel() {
        userRepository = UserRepository.getInstance();
    }

}
