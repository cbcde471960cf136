package ir.ellator.customer.ui.fragment

import com.like.LikeButton
import com.like.OnLikeListener

internal class BrandLikeListener(val fragment: BrandFragment) : OnLikeListener {
    /**
     * unLiked removes the current brand from favorites and liked adds it. Both read fragment.brand, which
     * must already be set.
     */
    override fun unLiked(view: LikeButton) {
        fragment.viewModel.brandRepository.removeFavoriteBrand(fragment.brand.id)
    }

    override fun liked(view: LikeButton) {
        fragment.viewModel.brandRepository.addFavoriteBrand(fragment.brand.id)
    }
}
