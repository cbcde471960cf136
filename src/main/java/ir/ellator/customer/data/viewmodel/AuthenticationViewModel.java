/*
 * Gives authentication screens the shared UserRepository singleton through a public field; it
 * holds no state of its own.
 */
package ir.ellator.customer.data.viewmodel;

import androidx.lifecycle.ViewModel;

import ir.ellator.customer.data.remote.user.UserRepository;

public class AuthenticationViewModel extends ViewModel {

    public final UserRepository userRepository;

    public AuthenticationViewModel() {

        userRepository = UserRepository.getInstance();
    }

}
