/*
 * Shows one brand's screen: a header, a like button and a paged, animated coupon list.
 * onCreateView binds the required views by hand. onViewCreated then gets the view model, wires
 * adapter listeners and observers for favorite changes, the brand itself and its coupons, and
 * loads the brand named by the BrandId argument. Listener and observer helpers receive this
 * fragment and a mode number, and reach back into its viewModel, brand and binding fields.
 */
package ir.ellator.customer.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings

import com.chad.library.adapter.base.animation.ScaleInAnimation
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.google.android.material.card.MaterialCardView
import com.google.android.material.tabs.TabLayout
import com.google.android.material.textview.MaterialTextView
import com.like.LikeButton
import com.like.OnLikeListener

import ir.ellator.customer.R
import ir.ellator.customer.data.model.Brand
import ir.ellator.customer.data.viewmodel.BrandViewModel
import ir.ellator.customer.databinding.FragmentBrandBinding
import ir.ellator.customer.ui.adapter.CouponAdapter
import ir.ellator.customer.ui.custom.MarginItemDecoration

class BrandFragment : BaseFragment() {
    lateinit var viewModel: BrandViewModel
    lateinit var brand: Brand
    /**
     * Non-null only from a successful onCreateView until onDestroyView; every binding!! use relies
     * on running inside that window.
     */
    @JvmField var binding: FragmentBrandBinding? = null
    @JvmField val likeListener: OnLikeListener = BrandLikeListener(this)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_brand, container, false)
        // id always holds the view being looked up, so when one is missing the error below names
        // that exact view, for example brand_logo if only the logo is absent.
        var id = R.id.app_bar
        val appBar = ViewBindings.findChildViewById<AppBarLayout>(view, R.id.app_bar)
        if (appBar != null) {
            id = R.id.collapsing_toolbar
            val collapsingToolbar = ViewBindings.findChildViewById<CollapsingToolbarLayout>(view, R.id.collapsing_toolbar)
            if (collapsingToolbar != null) {
                id = R.id.sub_category_list
                // The list is found under the sub_category_list id but stored as the binding's
                // brandList.
                val brandList = ViewBindings.findChildViewById<RecyclerView>(view, R.id.sub_category_list)
                if (brandList != null) {
                    id = R.id.like_button
                    val likeButton = ViewBindings.findChildViewById<LikeButton>(view, R.id.like_button)
                    if (likeButton != null) {
                        id = R.id.header_card
                        val brandCard = ViewBindings.findChildViewById<MaterialCardView>(view, R.id.header_card)
                        if (brandCard != null) {
                            id = R.id.brand_name
                            val brandTitle = ViewBindings.findChildViewById<MaterialTextView>(view, R.id.brand_name)
                            if (brandTitle != null) {
                                id = R.id.brand_logo
                                val brandImage = ViewBindings.findChildViewById<ImageView>(view, R.id.brand_logo)
                                if (brandImage != null) {
                                    id = R.id.tab_layout
                                    val tabs = ViewBindings.findChildViewById<TabLayout>(view, R.id.tab_layout)
                                    if (tabs != null) {
                                        // Reached only when all eight child views exist; the root
                                        // layout is cast to CoordinatorLayout and wrapped with
                                        // them in the binding.
                                        val root = view as CoordinatorLayout
                                        binding = FragmentBrandBinding(root, appBar, collapsingToolbar, brandList,
                                                likeButton, brandCard, brandTitle, brandImage, tabs)
                                        return root
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the remembered id into its resource name for the message.
        val message = "Missing required view with ID: " + view.resources.getResourceName(id)
        throw NullPointerException(message)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the destroyed view hierarchy is not kept by this fragment.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The view model is fetched first because the listeners and observers created below read
        // it.
        viewModel = ViewModelProvider(this).get(BrandViewModel::class.java)
        // The enter transition is held until the setup below finishes, then released at the end of
        // this method.
        postponeEnterTransition()
        val adapter = CouponAdapter(true)
        adapter.setAnimationFirstOnly(false)
        val animation = ScaleInAnimation()
        adapter.setAdapterAnimation(animation)
        val loadMoreModule = adapter.loadMoreModule
        // The same helper class serves several roles: mode ZERO here for load more, and mode 1 for
        // child clicks on root_card.
        loadMoreModule.setOnLoadMoreListener(BrandFragmentListener(this, ZERO))
        adapter.setOnItemClickListener(ItemOpenListener(this, adapter))
        adapter.addChildClickViewIds(R.id.root_card)
        adapter.onItemChildClickListener = BrandFragmentListener(this, 1)
        binding!!.brandList.layoutManager = LinearLayoutManager(appContext,
                RecyclerView.VERTICAL, false)
        binding!!.brandList.addItemDecoration(MarginItemDecoration(appContext))
        binding!!.brandList.adapter = adapter
        // BrandObserver modes ZERO, 1 and 2 tie one observer class to the add-favorite,
        // remove-favorite and brand results.
        viewModel.brandRepository.addFavoriteBrandLiveData
                .observe(viewLifecycleOwner, BrandObserver(this, ZERO))
        viewModel.brandRepository.removeFavoriteBrandLiveData
                .observe(viewLifecycleOwner, BrandObserver(this, 1))
        val bundle = arguments!!
        val args = BrandFragmentArgs()
        // The class loader is set before reading so the bundle can unpack its contents.
        bundle.classLoader = BrandFragmentArgs::class.java.classLoader
        // BrandName and BrandId are both required: a missing key or a null value throws
        // IllegalArgumentException before any brand request is made.
        if (!bundle.containsKey("BrandName")) {
            throw IllegalArgumentException("Required argument \"BrandName\" is missing and does not have an android:defaultValue")
        }
        val brandName = bundle.getString("BrandName")
                ?: throw IllegalArgumentException("Argument \"BrandName\" is marked as non-null but was passed a null value.")
        args.values.put("BrandName", brandName)
        if (!bundle.containsKey("BrandId")) {
            throw IllegalArgumentException("Required argument \"BrandId\" is missing and does not have an android:defaultValue")
        }
        val brandId = bundle.getString("BrandId")
                ?: throw IllegalArgumentException("Argument \"BrandId\" is marked as non-null but was passed a null value.")
        args.values.put("BrandId", brandId)
        // The brand is requested by the id copied into args.values just above.
        viewModel.brandRepository.getBrand(args.brandId).observe(viewLifecycleOwner,
                BrandObserver(this, 2))
        // Coupons for the list arrive through this shared live data and are handled by
        // DispatchObserver, which receives the adapter.
        viewModel.couponRepository.couponsByBrandLiveData.observe(viewLifecycleOwner,
                DispatchObserver(this, adapter))
        startPostponedEnterTransition()
    }

    companion object {
        /**
         * Mode number passed to the listener and observer helpers.
         */
        const val ZERO = 0
    }
}
