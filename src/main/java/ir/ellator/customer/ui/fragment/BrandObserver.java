/*
 * Observes three Resource streams of the brand screen, where index picks the stream: 0 for liking,
 * 1 for unliking and any other value for the brand details. For like and unlike, SUCCESS sets the
 * label and like button to the new state, while ERROR sets them back to the state before the
 * request. When the details arrive, the brand is stored on the fragment. Then like or guest
 * handlers are wired depending on whether a token is stored, the wallpaper and logo are loaded
 * with Glide, a tab listener is added and the newest coupons are requested. A details error leaves
 * the screen.
 */
package ir.ellator.customer.ui.fragment;

import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.navigation.fragment.NavHostFragment;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

import ir.ellator.customer.R;
import ir.ellator.customer.data.model.Brand;
import ir.ellator.customer.data.remote.Resource;
import ir.ellator.customer.util.PreferencesHelper;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

public final class BrandObserver implements Observer {
    /**
     * 0 observes like results, 1 unlike results, any other value brand details.
     */
    public final int index;
    public final BrandFragment fragment;

    public BrandObserver(BrandFragment fragment, int index) {
        this.index = index;
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object value) {
        switch (this.index) {

            case 0:
                // Unchecked cast; the value must be a Resource or this throws ClassCastException.
                final Resource<Object> likeResource = (Resource<Object>) value;

                switch (likeResource.getState()) {

                    case ERROR:
                        fragment.hideProgressDialog();
                        fragment.messageHelper.showError(likeResource.getMessage());
                        // A failed like puts the label and button back to not-liked.
                        fragment.binding.brandName.setText(R.string.brand_like);
                        fragment.binding.likeButton.setLiked(false);
                        break;

                    case LOADING:
                        fragment.showProgressDialog();
                        break;

                    case SUCCESS:
                        fragment.hideProgressDialog();
                        fragment.messageHelper.showSuccess(likeResource.getMessage());
                        fragment.binding.brandName.setText(R.string.brand_liked);
                        fragment.binding.likeButton.setLiked(true);
                        break;

                    default:
                        break;
                }

                break;

            case 1:
                final Resource<Object> unlikeResource = (Resource<Object>) value;

                switch (unlikeResource.getState()) {

                    case ERROR:
                        fragment.hideProgressDialog();
                        fragment.messageHelper.showError(unlikeResource.getMessage());
                        // A failed unlike puts the label and button back to liked, the mirror of
                        // the like branch.
                        fragment.binding.brandName.setText(R.string.brand_liked);
                        fragment.binding.likeButton.setLiked(true);
                        break;

                    case LOADING:
                        fragment.showProgressDialog();
                        break;

                    case SUCCESS:
                        fragment.hideProgressDialog();
                        fragment.messageHelper.showSuccess(unlikeResource.getMessage());
                        fragment.binding.brandName.setText(R.string.brand_like);
                        fragment.binding.likeButton.setLiked(false);
                        break;

                    default:
                        break;
                }

                break;

            default:
                final Resource<Brand> resource = (Resource<Brand>) value;

                switch (resource.getState()) {
                    case ERROR:
                        fragment.hideProgressDialog();
                        fragment.messageHelper.showError(resource.getMessage());
                        // After a failed details load there is no brand to show, so the screen is
                        // popped once the error message is up.
                        NavHostFragment.findNavController(fragment).navigateUp();
                        break;

                    case LOADING:
                        fragment.showProgressDialog();
                        break;

                    case SUCCESS:
                        fragment.hideProgressDialog();
                        // Stored first because the following steps, and the fragment's like
                        // listener, read fragment.brand.
                        fragment.brand = resource.getData();

                        // A stored token selects the signed-in wiring; without one the user is
                        // treated as a guest.
                        if (PreferencesHelper.hasToken()) {
                            // highlight like button
                            fragment.binding.brandName.setText(fragment.brand.isFavorite() ?
                                    R.string.brand_liked : R.string.brand_like);
                            fragment.binding.likeButton.setLiked(fragment.brand.isFavorite());

                            // init like listener
                            fragment.binding.likeButton.setOnLikeListener(fragment.likeListener);

                            // forward container clicks to the like button
                            fragment.binding.headerCard.setOnClickListener(new BrandClickListener(fragment, 0));
                        } else {
                            // use as guest
                            fragment.binding.headerCard.setOnClickListener(new BrandClickListener(fragment, 1));
                            // In guest mode both views only show the guest message, and no like
                            // listener is attached.
                            fragment.binding.likeButton.setOnClickListener(new BrandClickListener(fragment, 2));
                        }

                        // load wallpaper
                        final RequestBuilder wallpaperRequest = Glide.with(fragment.appContext)
                                .load(fragment.brand.getWallpaper())
                                .centerCrop();
                        // A CustomTarget is used because the wallpaper becomes the card's
                        // foreground rather than an ImageView's content.
                        wallpaperRequest.into(new CustomTarget<Drawable>() {
                            @Override
                            public final void onLoadCleared(@Nullable Drawable placeholder) {
                                // ignore
                            }

                            @Override
                            public void onResourceReady(@NonNull Drawable drawable,
                                                        @Nullable Transition<? super Drawable> transition) {
                                fragment.binding.headerCard.setForeground(drawable);
                            }

                            @Override
                            public void onLoadFailed(@Nullable Drawable placeholder) {
                                // This request sets no placeholder or error drawable, so
                                // placeholder may be null, and that clears the foreground.
                                fragment.binding.headerCard.setForeground(placeholder);
                            }
                        });

                        // load logo
                        Glide.with(fragment.appContext)
                                .load(fragment.brand.getLogo())
                                .placeholder(R.color.grey_100)
                                .centerInside()
                                .apply(RequestOptions.bitmapTransform(new RoundedCornersTransformation(16, 0)))
                                .into(fragment.binding.brandLogo);

                        // setup tab layout
                        fragment.binding.tabLayout.addOnTabSelectedListener(new BrandTabListener(fragment));

                        // Coupons can only be requested after the brand id is known; "newest" is
                        // passed as the second argument.
                        fragment.viewModel.refreshCoupons(
                                fragment.brand.getId(),
                                "newest"
                        );

                        break;

                    default:
                        break;
                }

                break;
        }
    }
}
