/*
 * Handles the profile screen's two buttons by mode. Mode ZERO toggles editing: the first click
 * unlocks the three inputs, shows the edit button and swaps in a tick icon, and a click while
 * editing validates the form and sends an updated user. Any other mode opens the image picker for
 * a square avatar.
 */
package ir.ellator.customer.ui.fragment

import android.view.View

import com.github.dhaval2404.imagepicker.ImagePicker
import com.github.dhaval2404.imagepicker.ImageProviderDialogListener
import com.github.dhaval2404.imagepicker.constant.ImageProvider
import com.github.dhaval2404.imagepicker.util.DialogHelper
import com.orhanobut.hawk.Hawk

import ir.ellator.customer.R
import ir.ellator.customer.data.model.User
import ir.ellator.customer.util.ValidationHelper

class ProfileClickListener(val owner: ProfileFragment, val mode: Int) : View.OnClickListener {
    override fun onClick(button: View) {
        when (mode) {
            ProfileFragment.ZERO -> if (!owner.editing) {
                owner.editing = true
                owner.binding!!.logoutButton.setIconResource(R.drawable.ic_tick)
                owner.binding!!.editFab.visibility = View.VISIBLE
                owner.binding!!.emailInput.isEnabled = true
                owner.binding!!.phoneInput.isEnabled = true
                owner.binding!!.nameInput.isEnabled = true
            } else {
                // Nothing is sent when validation of the scroll view's fields fails.
                if (ValidationHelper.isValid(owner.appContext, owner.binding!!.rootScroll)) {
                    // The last argument is taken from the user stored in Hawk under User, not from
                    // any input.
                    val user = User(owner.binding!!.emailInput.editText!!.text.toString(),
                            owner.binding!!.phoneInput.editText!!.text.toString(),
                            owner.binding!!.nameInput.editText!!.text.toString(),
                            Hawk.get<User>("User").phone)
                    owner.viewModel.userRepository.updateUser(user)
                }
            }
            else -> {
                val builder = ImagePicker.Builder(owner)
                builder.cropX = 1.0f
                builder.cropY = 1.0f
                builder.crop = true
                builder.maxSize = 1024 * 1024L
                if (builder.imageProvider == ImageProvider.BOTH) {
                    // Request code 233 is the one ProfileFragment.onActivityResult checks, with or
                    // without the chooser dialog.
                    DialogHelper.INSTANCE.showChooseAppDialog(builder.activity, ImageProviderDialogListener(builder, 233))
                } else {
                    builder.start(233)
                }
            }
        }
    }
}
