/*
 * Runs the profile screen: a menu list, a header with the stored user's avatar and fields, and
 * editing and avatar upload. onViewCreated wires observers for update and logout results and fills
 * the menu and header through updateView. It also attaches ProfileClickListener in mode ZERO to
 * the logout button and mode 1 to the edit button. A picked avatar returns through
 * onActivityResult, which shows it at once and uploads it as a multipart form. The editing flag
 * and binding are shared with the click listener, which reads and changes them.
 */
package ir.ellator.customer.ui.fragment

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings

import com.bumptech.glide.Glide
import com.google.android.material.card.MaterialCardView
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.android.material.textfield.TextInputLayout
import com.orhanobut.hawk.Hawk

import ir.ellator.customer.R
import ir.ellator.customer.data.model.User
import ir.ellator.customer.data.viewmodel.ProfileViewModel
import ir.ellator.customer.databinding.FragmentProfileBinding
import ir.ellator.customer.ui.adapter.UtilAdapter
import ir.ellator.customer.ui.custom.MarginItemDecoration
import ir.ellator.customer.util.PreferencesHelper

import java.io.File

import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody

class ProfileFragment : BaseFragment() {
    lateinit var viewModel: ProfileViewModel
    lateinit var adapter: UtilAdapter
    /**
     * False until the logout button's first click in ProfileClickListener turns edit mode on.
     */
    @JvmField var editing = false
    /**
     * Valid only between onCreateView and onDestroyView, and used by ProfileClickListener too.
     */
    @JvmField var binding: FragmentProfileBinding? = null

    fun updateView() {
        // Menu items are reloaded from PreferencesHelper on every call, whether or not a user is
        // stored.
        adapter.setList(PreferencesHelper.menuItems(appContext, messageHelper))
        // With a stored user the header is shown and the cover hidden; without one the reverse.
        if (PreferencesHelper.hasUser()) {
            binding!!.headerLayout.visibility = View.VISIBLE
            binding!!.coverImage.visibility = View.GONE
            val user = Hawk.get<User>("User")
            // An avatar is loaded only when the URL is non-null and non-empty; otherwise the image
            // view keeps what it already shows.
            if (user.avatar != null && !user.avatar!!.isEmpty()) {
                Glide.with(appContext)
                        .load(user.avatar)
                        .circleCrop()
                        .placeholder(R.drawable.ic_toolbar_logo)
                        .into(binding!!.avatarImage)
            }
            binding!!.emailInput.editText!!.setText(user.firstName)
            binding!!.phoneInput.editText!!.setText(user.lastName)
            binding!!.nameInput.editText!!.setText(user.email)
        } else {
            binding!!.headerLayout.visibility = View.GONE
            binding!!.coverImage.visibility = View.VISIBLE
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 233 is the request code ProfileClickListener passes to the image picker.
        if (requestCode == 233) {
            if (resultCode == Activity.RESULT_OK) {
                // The picked image is shown right away from the result's data URI.
                Glide.with(appContext)
                        .asBitmap()
                        .load(data!!.data)
                        .circleCrop()
                        .placeholder(R.drawable.ic_toolbar_logo)
                        .into(binding!!.avatarImage)
                // The file to upload comes from the extra.file_path string, while the preview
                // above uses the result's data URI.
                val filePath = data.getStringExtra("extra.file_path")
                var avatar: File? = null
                if (filePath != null) {
                    avatar = File(filePath)
                }
                val userRepository = viewModel.userRepository
                val builder = MultipartBody.Builder()
                builder.setType(MultipartBody.FORM)
                // The upload name is the current time in milliseconds plus the original extension
                // taken from the last dot, for example 12345 and /x/pic.jpg give 12345.jpg.
                val fileName = System.currentTimeMillis().toString() +
                        avatar!!.absolutePath.substring(avatar.absolutePath.lastIndexOf("."))
                val requestBody = avatar.asRequestBody("image/*".toMediaType())
                builder.addPart(MultipartBody.Part.createFormData("avatar", fileName, requestBody))
                // This overload sends the multipart body, unlike the User object used by
                // ProfileClickListener.
                userRepository.updateUser(builder.build())
            } else if (resultCode == 64) {
                // Result code 64 reads the extra.error message, falling back to Unknown Error!
                // when data or the extra is null.
                val message = data?.getStringExtra("extra.error") ?: "Unknown Error!"
                messageHelper.showInfo(message)
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_profile, container, false)
        // id tracks the view currently looked up so the thrown message names the first missing
        // one.
        var id = R.id.edit_fab
        val editFab = ViewBindings.findChildViewById<FloatingActionButton>(view, R.id.edit_fab)
        if (editFab != null) {
            id = R.id.avatar_image
            val avatarImage = ViewBindings.findChildViewById<ImageView>(view, R.id.avatar_image)
            if (avatarImage != null) {
                id = R.id.logout_button
                val logoutButton = ViewBindings.findChildViewById<ExtendedFloatingActionButton>(view,
                        R.id.logout_button)
                if (logoutButton != null) {
                    id = R.id.name_input
                    val firstInputLayout = ViewBindings.findChildViewById<TextInputLayout>(view, R.id.name_input)
                    if (firstInputLayout != null) {
                        id = R.id.email_input
                        val secondInputLayout = ViewBindings.findChildViewById<TextInputLayout>(view, R.id.email_input)
                        if (secondInputLayout != null) {
                            id = R.id.phone_input
                            val thirdInputLayout = ViewBindings.findChildViewById<TextInputLayout>(view, R.id.phone_input)
                            if (thirdInputLayout != null) {
                                id = R.id.brand_logo
                                // The background image is found under the brand_logo id.
                                val backgroundImage = ViewBindings.findChildViewById<ImageView>(view, R.id.brand_logo)
                                if (backgroundImage != null) {
                                    id = R.id.card
                                    val profileCard = ViewBindings.findChildViewById<MaterialCardView>(view,
                                            R.id.card)
                                    if (profileCard != null) {
                                        id = R.id.header_layout
                                        val profileLayout = ViewBindings.findChildViewById<ConstraintLayout>(view,
                                                R.id.header_layout)
                                        if (profileLayout != null) {
                                            id = R.id.menu_list
                                            val menuList = ViewBindings.findChildViewById<RecyclerView>(view,
                                                    R.id.menu_list)
                                            if (menuList != null) {
                                                // Reached only when all ten child views exist; the
                                                // root is cast to NestedScrollView.
                                                val root = view as NestedScrollView
                                                binding = FragmentProfileBinding(root, editFab, avatarImage,
                                                        logoutButton, firstInputLayout, secondInputLayout,
                                                        thirdInputLayout, backgroundImage, profileCard,
                                                        profileLayout, menuList)
                                                return root
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        val message = "Missing required view with ID: " + view.resources.getResourceName(id)
        throw NullPointerException(message)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the view hierarchy; later binding!! calls would throw.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Fetched first, since the observers below and the click listeners read viewModel.
        viewModel = ViewModelProvider(this).get(ProfileViewModel::class.java)
        postponeEnterTransition()
        viewModel.userRepository.updateLiveData
                .observe(viewLifecycleOwner, ProfileObserver(this, ZERO))
        viewModel.userRepository.logoutLiveData
                .observe(viewLifecycleOwner, ProfileObserver(this, 1))
        // The adapter must exist before updateView runs, because updateView calls adapter.setList
        // and the lateinit field would otherwise throw.
        adapter = UtilAdapter()
        adapter.setOnItemClickListener(FragmentActionListener(this))
        binding!!.menuList.layoutManager = LinearLayoutManager(appContext,
                RecyclerView.VERTICAL, false)
        binding!!.menuList.addItemDecoration(MarginItemDecoration(appContext))
        binding!!.menuList.adapter = adapter
        updateView()
        // Mode ZERO on the logout button drives the edit and save toggle; mode 1 on the edit
        // button opens the avatar picker.
        binding!!.logoutButton.setOnClickListener(ProfileClickListener(this, ZERO))
        binding!!.editFab.setOnClickListener(ProfileClickListener(this, 1))
        startPostponedEnterTransition()
    }

    companion object {
        /**
         * Mode number for ProfileObserver and ProfileClickListener.
         */
        const val ZERO = 0
    }
}
