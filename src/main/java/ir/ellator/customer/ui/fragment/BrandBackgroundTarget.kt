/*
 * Glide target that paints a loaded drawable as the brand fragment's collapsing toolbar
 * background; clearing the load leaves the last background in place.
 */
package ir.ellator.customer.ui.fragment

import android.graphics.drawable.Drawable

import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition

internal class BrandBackgroundTarget(val fragment: BrandFragment) : CustomTarget<Drawable>() {
    override fun onResourceReady(resource: Drawable,
                                 transition: Transition<in Drawable>?) {
        fragment.binding!!.collapsingToolbar.background = resource
    }

    override fun onLoadCleared(placeholder: Drawable?) {

    }
}
