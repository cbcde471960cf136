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
import androidx.fragment.app.Fragment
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

import es.dmoral.toasty.Toasty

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
    @JvmField var editing = false
    @JvmField var binding: FragmentProfileBinding? = null
    lateinit var self: Fragment

    fun updateView() {
        // The menu items are rebuilt on every call, so this can run again after login or logout.
        adapter.y(PreferencesHelper.menuItems(appContext, messageHelper))
        if (PreferencesHelper.hasUser()) {
            binding!!.headerLayout.visibility = View.VISIBLE
            binding!!.coverImage.visibility = View.GONE
            // Only reached after hasUser, so a stored User is expected under "User".
            val user = Hawk.get<User>("User")
            // With a null or empty avatar, no load starts and the image view keeps what it already
            // shows.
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
        // 233 matches the request code given to the image picker in ProfileClickListener.
        if (requestCode == 233) {
            if (resultCode == Activity.RESULT_OK) {
                // The preview is drawn from the returned URI before the upload starts.
                Glide.with(appContext)
                        .asBitmap()
                        .load(data!!.data)
                        .circleCrop()
                        .placeholder(R.drawable.ic_toolbar_logo)
                        .into(binding!!.avatarImage)
                // A result without extra.file_path leaves avatar null, and the avatar!! below then
                // throws.
                val filePath = data.getStringExtra("extra.file_path")
                var avatar: File? = null
                if (filePath != null) {
                    avatar = File(filePath)
                }
                val userRepository = viewModel.userRepository
                val builder = MultipartBody.Builder()
                // Form-data type, so the file is sent under the field name "avatar".
                builder.setType(MultipartBody.FORM)
                // The upload name is the current time in milliseconds plus the original extension,
                // e.g. 1234 and "/x/pic.jpg" give "1234.jpg". A path with no dot makes lastIndexOf
                // return -1, and substring then throws.
                val fileName = System.currentTimeMillis().toString() +
                        avatar!!.absolutePath.substring(avatar.absolutePath.lastIndexOf("."))
                val requestBody = avatar.asRequestBody("image/*".toMediaType())
                builder.addPart(MultipartBody.Part.createFormData("avatar", fileName, requestBody))
                userRepository.updateUser(builder.build())
            } else if (resultCode == 64) {
                // Falls back to a fixed text when the error extra is absent.
                val message = data?.getStringExtra("extra.error") ?: "Unknown Error!"
                Toasty.b(messageHelper.context, message, 1).show()
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        // Same lookup pattern as the brand screen: id tracks the current child so a missing view
        // is named in the exception.
        val view = inflater.inflate(2131558468, container, false)
        var id = 2131361947
        val editFab = ViewBindings.findChildViewById<FloatingActionButton>(view, 2131361947)
        if (editFab != null) {
            id = 2131361948
            val avatarImage = ViewBindings.findChildViewById<ImageView>(view, 2131361948)
            if (avatarImage != null) {
                id = 2131362069
                val logoutButton = ViewBindings.findChildViewById<ExtendedFloatingActionButton>(view,
                        2131362069)
                if (logoutButton != null) {
                    id = 2131362072
                    val firstInputLayout = ViewBindings.findChildViewById<TextInputLayout>(view, 2131362072)
                    if (firstInputLayout != null) {
                        id = 2131362090
                        val secondInputLayout = ViewBindings.findChildViewById<TextInputLayout>(view, 2131362090)
                        if (secondInputLayout != null) {
                            id = 2131362143
                            val thirdInputLayout = ViewBindings.findChildViewById<TextInputLayout>(view, 2131362143)
                            if (thirdInputLayout != null) {
                                id = 2131362166
                                val backgroundImage = ViewBindings.findChildViewById<ImageView>(view, 2131362166)
                                if (backgroundImage != null) {
                                    id = 2131362288
                                    val profileCard = ViewBindings.findChildViewById<MaterialCardView>(view,
                                            2131362288)
                                    if (profileCard != null) {
                                        id = 2131362289
                                        val profileLayout = ViewBindings.findChildViewById<ConstraintLayout>(view,
                                                2131362289)
                                        if (profileLayout != null) {
                                            id = 2131362460
                                            val menuList = ViewBindings.findChildViewById<RecyclerView>(view,
                                                    2131362460)
                                            if (menuList != null) {
                                                // The layout root must be a NestedScrollView,
                                                // otherwise this cast throws.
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
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        self = this
        viewModel = ViewModelProvider(this).get(ProfileViewModel::class.java)
        postponeEnterTransition()
        // Bound to viewLifecycleOwner so that a recreated view does not stack observers.
        viewModel.userRepository.updateLiveData
                .observe(viewLifecycleOwner, ProfileObserver(this, ZERO))
        viewModel.userRepository.logoutLiveData
                .observe(viewLifecycleOwner, ProfileObserver(this, 1))
        adapter = UtilAdapter()
        adapter.setOnItemClickListener(androidx.constraintlayout.core.state.a_2(this))
        binding!!.menuList.layoutManager = LinearLayoutManager(appContext,
                RecyclerView.VERTICAL, false)
        binding!!.menuList.addItemDecoration(MarginItemDecoration(appContext))
        binding!!.menuList.adapter = adapter
        // Runs after the adapter is attached because updateView fills that adapter.
        updateView()
        binding!!.logoutButton.setOnClickListener(ProfileClickListener(this, ZERO))
        binding!!.editFab.setOnClickListener(ProfileClickListener(this, 1))
        startPostponedEnterTransition()
    }

    companion object {
        const val ZERO = 0
    }
}
