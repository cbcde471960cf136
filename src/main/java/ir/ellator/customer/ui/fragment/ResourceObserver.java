/*
 * Binds resources to two screens, and the constructor used sets the kind. Kind 0 fills the coupon
 * detail screen from a loaded coupon, logs a view event and fills the related and other coupon
 * lists, while a failure shows the error and leaves the screen. Kind 1 drives the paginated
 * favorite brands list: page 1 replaces the list and controls the refresh indicator and the
 * skeleton, and later pages are appended. The secondary and tertiary fields hold the helpers each
 * kind needs, and its branch casts them back.
 */
package ir.ellator.customer.ui.fragment;

import android.os.Bundle;
import android.text.Html;
import android.view.View;

import androidx.lifecycle.Observer;
import androidx.navigation.fragment.NavHostFragment;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.request.RequestOptions;
import com.ethanhua.skeleton.SkeletonScreen;
import com.google.android.material.textview.MaterialTextView;
import com.google.firebase.analytics.FirebaseAnalytics;

import ir.ellator.customer.R;
import ir.ellator.customer.data.model.Coupon;
import ir.ellator.customer.data.remote.Paginated;
import ir.ellator.customer.data.remote.Resource;
import ir.ellator.customer.ui.adapter.BrandAdapter;
import ir.ellator.customer.ui.adapter.CouponAdapter;
import ir.ellator.customer.util.ThemeHelper;

import jp.wasabeef.glide.transformations.GrayscaleTransformation;
import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

public final class ResourceObserver implements Observer {
    public final int kind;
    public final Object owner;
    /**
     * The related coupons adapter for kind 0, or the skeleton screen for kind 1.
     */
    public final Object secondary;
    /**
     * The other coupons adapter for kind 0, or the brand adapter for kind 1.
     */
    public final Object tertiary;

    public ResourceObserver(CouponFragment couponFragment, CouponAdapter relatedAdapter, CouponAdapter otherAdapter) {
        this.kind = 0;
        this.owner = couponFragment;
        this.secondary = relatedAdapter;
        this.tertiary = otherAdapter;
    }

    public ResourceObserver(FavoriteFragment favoriteFragment, SkeletonScreen skeletonScreen, BrandAdapter brandAdapter) {
        this.kind = 1;
        this.owner = favoriteFragment;
        this.secondary = skeletonScreen;
        this.tertiary = brandAdapter;
    }

    @Override
    public final void onChanged(Object value) {
        switch (this.kind) {
            case 0:
                CouponFragment couponFragment = (CouponFragment) this.owner;
                CouponAdapter relatedAdapter = (CouponAdapter) this.secondary;
                CouponAdapter otherAdapter = (CouponAdapter) this.tertiary;
                Resource resource = (Resource) value;
                switch (resource.getState()) {
                    case SUCCESS:
                        couponFragment.hideProgressDialog();
                        // The loaded coupon is stored on the fragment before anything reads it,
                        // because every line below goes through couponFragment.coupon.
                        couponFragment.coupon = (Coupon) resource.getData();
                        Bundle bundle = new Bundle();
                        bundle.putString("id", couponFragment.coupon.getId());
                        bundle.putString("name", couponFragment.coupon.getTitle());
                        FirebaseAnalytics.getInstance(couponFragment.appContext).logEvent("coupon_view", bundle);
                        // Expired coupons get a grayscale logo
                        Glide.with(couponFragment.getContext()).load(couponFragment.coupon.getLogo())
                                .placeholder(R.drawable.placeholder_image).centerInside()
                                .apply(RequestOptions.bitmapTransform(couponFragment.coupon.getIsExpired().intValue() == 1
                                        ? new MultiTransformation<>(new RoundedCornersTransformation(16, 0), new GrayscaleTransformation())
                                        : new RoundedCornersTransformation(16, 0)))
                                .into(couponFragment.binding.couponImage);
                        // The expiry text view holds the related coupons heading, formatted with
                        // the coupon name, and is made visible only when related coupons exist.
                        couponFragment.binding.titleText.setText(couponFragment.coupon.getTitle());
                        couponFragment.binding.expiryText.setText(couponFragment.getString(R.string.coupon_related_title, couponFragment.coupon.getName()));
                        // The content is HTML and is rendered as styled text.
                        couponFragment.binding.descriptionText.setText(Html.fromHtml(couponFragment.coupon.getContent()));
                        // Deal type 1 shows the code in the input field, and any other type hides
                        // the field.
                        if (couponFragment.coupon.getDealType().intValue() == 1) {
                            couponFragment.binding.codeInput.getEditText().setText(couponFragment.coupon.getCode());
                        } else {
                            couponFragment.binding.codeInput.setVisibility(View.GONE);
                        }
                        // Deal type 0 reads as once and any other type as unlimited, so type 1
                        // both shows a code and reads as unlimited.
                        couponFragment.binding.codeText.setText(couponFragment.coupon.getDealType().intValue() == 0 ? couponFragment.getContext().getString(R.string.deal_type_once) : couponFragment.getContext().getString(R.string.deal_type_unlimited));
                        if (couponFragment.coupon.getIsExpired().intValue() == 1) {
                            // Only expired coupons get the error color, and the text color is not
                            // reset for other coupons.
                            couponFragment.binding.statusText.setTextColor(ThemeHelper.getThemeColor(couponFragment.appContext, R.attr.colorError));
                        }
                        // A null valid-until date shows the unlimited-validity string.
                        couponFragment.binding.statusText.setText(couponFragment.coupon.getValidUntil() != null ? couponFragment.coupon.getValidUntil() : couponFragment.getContext().getString(R.string.valid_until_unlimited));
                        // Each section is shown only when its list is non-empty, and an empty list
                        // leaves the views as they were.
                        if (couponFragment.coupon.getRelatedCoupons().size() > 0) {
                            couponFragment.binding.expiryText.setVisibility(View.VISIBLE);
                            couponFragment.binding.relatedList.setVisibility(View.VISIBLE);
                            relatedAdapter.setList(couponFragment.coupon.getRelatedCoupons());
                        }
                        if (couponFragment.coupon.getOtherCoupons().size() > 0) {
                            couponFragment.binding.priceText.setVisibility(View.VISIBLE);
                            couponFragment.binding.couponList.setVisibility(View.VISIBLE);
                            otherAdapter.setList(couponFragment.coupon.getOtherCoupons());
                        }
                        // Called once the views hold the coupon, so a postponed enter transition
                        // starts with the content in place.
                        couponFragment.startPostponedEnterTransition();
                        break;
                    case ERROR:
                        couponFragment.hideProgressDialog();
                        couponFragment.messageHelper.showError(resource.getMessage());
                        // After an error the fragment pops itself off the back stack, because
                        // there is no coupon to show.
                        NavHostFragment.findNavController(couponFragment).navigateUp();
                        break;
                    case LOADING:
                        couponFragment.showProgressDialog();
                        break;
                    default:
                        break;
                }
                return;
            default:
                FavoriteFragment favoriteFragment = (FavoriteFragment) this.owner;
                SkeletonScreen skeletonScreen = (SkeletonScreen) this.secondary;
                BrandAdapter brandAdapter = (BrandAdapter) this.tertiary;
                Resource resource2 = (Resource) value;
                switch (resource2.getState()) {
                    case SUCCESS:
                        // Page 1 is the first load or a refresh, so only page 1 ends the
                        // pull-to-refresh spinner and hides the skeleton.
                        if (((Paginated) resource2.getData()).getCurrentPage() == 1) {
                            favoriteFragment.binding.refreshLayout.setRefreshing(false);
                            skeletonScreen.hide();
                        }
                        // Every success completes the pending load-more request, whichever page
                        // arrived.
                        brandAdapter.getLoadMoreModule().loadMoreComplete();
                        if (((Paginated) resource2.getData()).getCurrentPage() == 1) {
                            // An empty first page shows the no-favorites view in place of the
                            // list.
                            if (((Paginated) resource2.getData()).getData().size() > 0) {
                                brandAdapter.setList(((Paginated) resource2.getData()).getData());
                            } else {
                                brandAdapter.setEmptyView(R.layout.view_no_favorite);
                            }
                        } else {
                            // Later pages are appended to what is already shown.
                            brandAdapter.addData(((Paginated) resource2.getData()).getData());
                        }
                        // When the current page equals the last page, as with page 3 of 3,
                        // load-more is ended so no further page is requested.
                        if (((Paginated) resource2.getData()).getCurrentPage() == ((Paginated) resource2.getData()).getLastPage()) {
                            brandAdapter.getLoadMoreModule().loadMoreEnd(true);
                        }
                        break;
                    case ERROR:
                        // The null check comes first, so an error without data skips the cast and
                        // still stops the spinner and hides the skeleton.
                        if (resource2.getData() == null || ((Paginated) resource2.getData()).getCurrentPage() == 1) {
                            favoriteFragment.binding.refreshLayout.setRefreshing(false);
                            skeletonScreen.hide();
                        }
                        brandAdapter.getLoadMoreModule().loadMoreFail();
                        // The error layout becomes the empty view, and its message view shows the
                        // resource's message.
                        brandAdapter.setEmptyView(R.layout.view_error_favorite);
                        ((MaterialTextView) brandAdapter.getEmptyLayout().findViewById(R.id.error_message_tv)).setText(resource2.getMessage());
                        break;
                    case LOADING:
                        // The view model's page, not the resource, decides whether this is a first
                        // load that needs the spinner and the skeleton.
                        if (favoriteFragment.viewModel.page == 1) {
                            favoriteFragment.binding.refreshLayout.setRefreshing(true);
                            skeletonScreen.show();
                        }
                        break;
                    default:
                        break;
                }
                return;
        }
    }
}
