/*
 * Reacts to resources for the profile screen and for the home view model, and the kind field picks
 * the branch. Kind 0 handles a profile save, and on success it stores the returned user and takes
 * the screen out of edit mode. Kind 1 shows the result message and refreshes the view. Kind 2
 * caches a successful home resource in the view model. In both fragment kinds, a loading state
 * shows the progress dialog, and an error hides it and shows the message.
 */
package ir.ellator.customer.ui.fragment;

import android.view.View;

import androidx.lifecycle.Observer;

import com.orhanobut.hawk.Hawk;

import ir.ellator.customer.R;
import ir.ellator.customer.data.model.User;
import ir.ellator.customer.data.remote.Resource;
import ir.ellator.customer.data.remote.ResourceState;
import ir.ellator.customer.data.viewmodel.HomeViewModel;

public final class ProfileObserver implements Observer {
    public final int kind;
    /**
     * Holds a ProfileFragment or a HomeViewModel depending on kind, and each branch casts it back
     * to that type.
     */
    public final Object owner;

    public ProfileObserver(HomeViewModel homeViewModel) {
        this.kind = 2;
        this.owner = homeViewModel;
    }

    /**
     * kind should be 0 or 1 here, because any other value reaches the default branch, which casts
     * owner to HomeViewModel.
     */
    public ProfileObserver(ProfileFragment profileFragment, int kind) {
        this.kind = kind;
        this.owner = profileFragment;
    }

    @Override
    public final void onChanged(Object value) {
        switch (this.kind) {
            case 0:
                ProfileFragment profileFragment = (ProfileFragment) this.owner;
                Resource resource = (Resource) value;
                switch (resource.getState()) {
                    case SUCCESS:
                        profileFragment.hideProgressDialog();
                        // The saved user replaces the one stored under the "User" key in Hawk.
                        Hawk.put("User", (User) resource.getData());
                        profileFragment.messageHelper.showSuccess(resource.getMessage());
                        // Leaving edit mode: the flag clears, the edit icon returns, the edit
                        // button is hidden and all three inputs are locked.
                        profileFragment.editing = false;
                        profileFragment.binding.logoutButton.setIconResource(R.drawable.ic_edit);
                        profileFragment.binding.editFab.setVisibility(View.GONE);
                        profileFragment.binding.emailInput.setEnabled(false);
                        profileFragment.binding.phoneInput.setEnabled(false);
                        profileFragment.binding.nameInput.setEnabled(false);
                        break;
                    case ERROR:
                        profileFragment.hideProgressDialog();
                        profileFragment.messageHelper.showError(resource.getMessage());
                        break;
                    case LOADING:
                        profileFragment.showProgressDialog();
                        break;
                    default:
                        break;
                }
                return;
            case 1:
                ProfileFragment profileFragment2 = (ProfileFragment) this.owner;
                Resource resource2 = (Resource) value;
                switch (resource2.getState()) {
                    case SUCCESS:
                        profileFragment2.hideProgressDialog();
                        profileFragment2.messageHelper.showSuccess(resource2.getMessage());
                        profileFragment2.updateView();
                        break;
                    case ERROR:
                        profileFragment2.hideProgressDialog();
                        profileFragment2.messageHelper.showError(resource2.getMessage());
                        break;
                    case LOADING:
                        profileFragment2.showProgressDialog();
                        break;
                    default:
                        break;
                }
                return;
            default:
                HomeViewModel homeViewModel = (HomeViewModel) this.owner;
                Resource resource3 = (Resource) value;
                // Loading and error states leave the cached resource unchanged, so it only ever
                // holds a success.
                if (resource3.getState() == ResourceState.SUCCESS) {
                    homeViewModel.homeResource = resource3;
                }
                return;
        }
    }
}
