/*
 * Binds Notification items into one row layout. It first marks unread ones with an indicator, then
 * fills the row from one of two sources. A notification that carries a coupon takes its wallpaper,
 * logo, title, deal and expiry from that coupon. Otherwise the notification's own banner, icon and
 * title fill the same views, and the deal and expire views are hidden. Because rows are recycled
 * and either branch may have bound a view before, each branch sets the visibility of deal and
 * expire itself.
 */
package ir.ellator.customer.ui.adapter;

import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.android.material.textview.MaterialTextView;

import ir.ellator.customer.R;
import ir.ellator.customer.data.model.Notification;
import ir.ellator.customer.util.ThemeHelper;

import jp.wasabeef.glide.transformations.GrayscaleTransformation;
import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

import org.jetbrains.annotations.NotNull;

public class NotificationAdapter extends BaseQuickAdapter implements LoadMoreModule {

    public NotificationAdapter() {
        super(R.layout.item_recycler_notification, null);
    }

    @Override
    public void convert(@NotNull BaseViewHolder baseViewHolder, Object item) {
        Notification notification = (Notification) item;
        // setVisible keeps the indicator's space when it is hidden; the indicator is shown only
        // while getReadAt() is false.
        baseViewHolder.setVisible(R.id.unread_indicator, !notification.getReadAt());
        // Notifications that point at a coupon show the coupon's details instead of their own
        if (notification.getCoupon() != null) {
            // In this branch the single test getIsExpired() == 1 drives three things: the
            // grayscale logo, the error color on the expiry text, and the same color on its
            // drawable. Any other value gives a rounded color logo and the secondary text color.
            Glide.with(getContext()).load(notification.getCoupon().getWallpaper())
                    .centerCrop()
                    .into((ImageView) baseViewHolder.getView(R.id.wallpaper));
            // Expired coupons are rounded and then grayscaled; all others are only rounded with
            // radius 16.
            Glide.with(getContext()).load(notification.getCoupon().getLogo())
                    .placeholder(R.drawable.ic_image)
                    .centerInside()
                    .apply(RequestOptions.bitmapTransform(notification.getCoupon().getIsExpired() == 1 ?
                            new MultiTransformation<>(
                                    new RoundedCornersTransformation(16, 0),
                                    new GrayscaleTransformation()) :
                            new RoundedCornersTransformation(16, 0)))
                    .into((ImageView) baseViewHolder.getView(R.id.logo));
            // Deal and expire are shown here, hidden in the plain branch. Deal type 0 means once and
            // anything else unlimited, and a null validUntil shows the no-limit label. The expire
            // view needs a start drawable for the tint that follows.
            baseViewHolder.setText(R.id.title, notification.getCoupon().getTitle())
                    .setGone(R.id.deal, false)
                    .setText(R.id.deal, notification.getCoupon().getDealType() == 0 ? getContext().getString(R.string.label_once) : getContext().getString(R.string.label_unlimited))
                    .setGone(R.id.expire, false)
                    .setText(R.id.expire, notification.getCoupon().getValidUntil() != null ? notification.getCoupon().getValidUntil() : getContext().getString(R.string.label_no_limit_time))
                    .setTextColor(R.id.expire, notification.getCoupon().getIsExpired() == 1 ?
                            ThemeHelper.getThemeColor(getContext(), androidx.appcompat.R.attr.colorError) :
                            getContext().getResources().getColor(R.color.colorSecondaryText))
            ;
            ((MaterialTextView) baseViewHolder.getView(R.id.expire))
                    .getCompoundDrawablesRelative()[0]
                    .setColorFilter(new PorterDuffColorFilter(
                            notification.getCoupon().getIsExpired() == 1 ?
                                    ThemeHelper.getThemeColor(getContext(), androidx.appcompat.R.attr.colorError) :
                                    getContext().getResources().getColor(R.color.colorSecondaryText), PorterDuff.Mode.SRC_IN));
        } else {
            // The notification's banner fills the same wallpaper view the coupon branch uses,
            // center-cropped.
            Glide.with(getContext()).load(notification.getBanner())
                    .centerCrop()
                    .into((ImageView) baseViewHolder.getView(R.id.wallpaper));
            // The icon is always rounded and never grayscaled, since there is no expiry state
            // here.
            Glide.with(getContext()).load(notification.getIcon())
                    .placeholder(R.drawable.ic_image)
                    .centerInside()
                    .apply(RequestOptions.bitmapTransform(new RoundedCornersTransformation(16, 0)))
                    .into((ImageView) baseViewHolder.getView(R.id.logo));
            // GONE removes deal and expire from the layout, so a row recycled from a coupon
            // notification does not keep showing stale coupon details.
            baseViewHolder.setText(R.id.title, notification.getTitle())
                    .setGone(R.id.deal, true)
                    .setGone(R.id.expire, true);
        }
    }
}
