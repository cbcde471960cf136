/*
 * Binds Brand items into a list or grid row: the name text, a center-cropped wallpaper and a logo
 * with rounded corners, loaded through Glide. The inGrid flag picks the row layout once, in the
 * constructor. When a token is stored and a like listener was given, the like button is shown, set
 * to the brand's favorite state, and tagged with the brand's id and name. One listener instance
 * serves every row, and it reads those tags to learn which brand was tapped.
 */
package ir.ellator.customer.ui.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.like.LikeButton;
import com.like.OnLikeListener;

import ir.ellator.customer.R;
import ir.ellator.customer.data.model.Brand;
import ir.ellator.customer.util.PreferencesHelper;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

import org.jetbrains.annotations.NotNull;

public class BrandAdapter extends BaseQuickAdapter implements LoadMoreModule {
    /**
     * Shared by all rows and may be null; when null, convert never shows the like button.
     */
    public final OnLikeListener likeListener;

    public BrandAdapter(boolean inGrid, OnLikeListener likeListener) {
        // The layout is fixed for the adapter's lifetime, so every row uses the same one.
        super(inGrid ? R.layout.item_recycler_brand_grid : R.layout.item_recycler_brand, null);
        this.likeListener = likeListener;
    }

    @Override
    public void convert(@NotNull BaseViewHolder baseViewHolder, Object item) {
        Brand brand = (Brand) item;
        baseViewHolder.setText(R.id.text_title, brand.getName());
        // The like button is only offered to signed-in users when a listener is supplied
        if (PreferencesHelper.hasToken() && likeListener != null) {
            // These tags are the only way the shared listener can tell rows apart, so they must be
            // set again on every bind.
            baseViewHolder.getView(R.id.like).setTag(R.id.tag_brand_id, brand.getId());
            baseViewHolder.getView(R.id.like).setTag(R.id.tag_brand_name, brand.getName());
            // setGone(false) makes the recycled button visible before its liked state and listener
            // are applied.
            baseViewHolder.setGone(R.id.like, false);
            ((LikeButton) baseViewHolder.getView(R.id.like)).setLiked(brand.isFavorite());
            ((LikeButton) baseViewHolder.getView(R.id.like)).setOnLikeListener(likeListener);
        }
        Glide.with(getContext()).load(brand.getWallpaper())
                .centerCrop()
                .into((ImageView) baseViewHolder.getView(R.id.wallpaper));
        // The placeholder icon shows until the logo loads; RoundedCornersTransformation(16, 0)
        // rounds the corners with radius 16 and no margin.
        Glide.with(getContext()).load(brand.getLogo())
                .placeholder(R.drawable.ic_image)
                .centerInside()
                .apply(RequestOptions.bitmapTransform(new RoundedCornersTransformation(16, 0)))
                .into((ImageView) baseViewHolder.getView(R.id.logo));
    }
}
