/*
 * Binds Coupon items into one of four row layouts, which a multi-type delegate picks for each item
 * from its isExpired value and the alternate flag. An isExpired value of -2 or -1 gets its own
 * layout whatever the flag is. Any other value gets the grid layout as type 0, or the list layout
 * as type 1 when alternate is true. convert fills only types 0 and 1. Both load the wallpaper and
 * a rounded logo, and the list type also shows the deal kind and the expiry, colored by expiry
 * state. Rows of type -2 and -1 keep their layout's own content.
 */
package ir.ellator.customer.ui.adapter;

import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseDelegateMultiAdapter;
import com.chad.library.adapter.base.delegate.BaseMultiTypeDelegate;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.android.material.textview.MaterialTextView;

import ir.ellator.customer.R;
import ir.ellator.customer.data.model.Coupon;
import ir.ellator.customer.util.ThemeHelper;

import java.util.List;

import jp.wasabeef.glide.transformations.GrayscaleTransformation;
import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

import org.jetbrains.annotations.NotNull;

public class CouponAdapter extends BaseDelegateMultiAdapter implements LoadMoreModule {

    public CouponAdapter(boolean alternate) {
        // The delegate must be installed before the addItemType calls below, since
        // getMultiTypeDelegate returns this instance.
        setMultiTypeDelegate(new BaseMultiTypeDelegate<Coupon>() {
            @Override
            public int getItemType(@NonNull List<? extends Coupon> data, int position) {
                // The checks run in order. isExpired -2 gives type -2 and isExpired -1 gives type
                // -1, whatever alternate is. For example, isExpired 1 with alternate false gives
                // type 0, and with alternate true gives type 1.
                if (data.get(position).getIsExpired() == -2) return -2;
                if (data.get(position).getIsExpired() == -1) return -1;
                if (alternate) return 1;
                return 0;
            }
        });
        // Every type that getItemType can return is registered here with its layout, so the four
        // calls match the four return values above.
        getMultiTypeDelegate().addItemType(-2, R.layout.item_recycler_coupon_inactive_grid);
        getMultiTypeDelegate().addItemType(-1, R.layout.item_recycler_coupon_active);
        getMultiTypeDelegate().addItemType(0, R.layout.item_recycler_coupon_grid);
        getMultiTypeDelegate().addItemType(1, R.layout.item_recycler_coupon_list);
    }

    @Override
    public void convert(@NotNull BaseViewHolder baseViewHolder, Object item) {
        Coupon coupon = (Coupon) item;
        // Types -2 and -1 have no case, so those rows are inflated but not bound.
        switch (baseViewHolder.getItemViewType()) {
            case 0:
                Glide.with(getContext()).load(coupon.getWallpaper())
                        .centerCrop()
                        .into((ImageView) baseViewHolder.getView(R.id.wallpaper));
                // When isExpired is 1, a MultiTransformation rounds the logo and then turns it
                // grayscale; for any other value it is only rounded.
                Glide.with(getContext()).load(coupon.getLogo())
                        .placeholder(R.drawable.ic_image)
                        .centerInside()
                        .apply(RequestOptions.bitmapTransform(coupon.getIsExpired() == 1 ?
                                new MultiTransformation<>(
                                        new RoundedCornersTransformation(16, 0),
                                        new GrayscaleTransformation()) :
                                new RoundedCornersTransformation(16, 0)))
                        .into((ImageView) baseViewHolder.getView(R.id.logo));
                baseViewHolder.setText(R.id.title, coupon.getTitle());
                break;
            case 1:
                Glide.with(getContext()).load(coupon.getWallpaper())
                        .centerCrop()
                        .into((ImageView) baseViewHolder.getView(R.id.wallpaper));
                Glide.with(getContext()).load(coupon.getLogo())
                        .placeholder(R.drawable.ic_image)
                        .centerInside()
                        .apply(RequestOptions.bitmapTransform(coupon.getIsExpired() == 1 ?
                                new MultiTransformation<>(
                                        new RoundedCornersTransformation(16, 0),
                                        new GrayscaleTransformation()) :
                                new RoundedCornersTransformation(16, 0)))
                        .into((ImageView) baseViewHolder.getView(R.id.logo));
                // Deal type 0 shows the once label and any other value the unlimited label. A null
                // validUntil shows the no-limit label. When isExpired is 1, the expiry text and
                // then its start drawable are both colored with the theme's error color, otherwise
                // with the secondary text color. The drawable is tinted with SRC_IN, and index 0
                // of getCompoundDrawablesRelative is used directly, so the list layout must give
                // that view a start drawable.
                baseViewHolder.setText(R.id.title, coupon.getTitle())
                        .setText(R.id.deal, coupon.getDealType() == 0 ? getContext().getString(R.string.label_once) : getContext().getString(R.string.label_unlimited))
                        .setText(R.id.expire, coupon.getValidUntil() != null ? coupon.getValidUntil() : getContext().getString(R.string.label_no_limit_time))
                        .setTextColor(R.id.expire, coupon.getIsExpired() == 1 ?
                                ThemeHelper.getThemeColor(getContext(), androidx.appcompat.R.attr.colorError) :
                                getContext().getResources().getColor(R.color.colorSecondaryText))
                ;
                ((MaterialTextView) baseViewHolder.getView(R.id.expire))
                        .getCompoundDrawablesRelative()[0]
                        .setColorFilter(new PorterDuffColorFilter(
                                coupon.getIsExpired() == 1 ?
                                        ThemeHelper.getThemeColor(getContext(), androidx.appcompat.R.attr.colorError) :
                                        getContext().getResources().getColor(R.color.colorSecondaryText), PorterDuff.Mode.SRC_IN));
                break;
        }
    }
}
