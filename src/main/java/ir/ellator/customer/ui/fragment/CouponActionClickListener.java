/*
 * Handles taps on a coupon's action buttons in CouponFragment, choosing the behavior from the
 * action number fixed at construction. The copy actions put the coupon code on the system
 * clipboard, labelled with the title, and show a confirmation message. The buy action opens the
 * coupon's link with an ACTION_VIEW intent. Copy action 1 and the buy action also log a Firebase
 * Analytics event carrying the coupon id and title.
 */
package ir.ellator.customer.ui.fragment;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import com.google.firebase.analytics.FirebaseAnalytics;

import ir.ellator.customer.R;

public final class CouponActionClickListener implements View.OnClickListener {

    @Override
    public final void onClick(View view) {
        // Action 0 copies without logging, while action 1 logs coupon_copy first and then copies
        // in the same way.
        switch (action) {
            case 0: {
                ((ClipboardManager) fragment.appContext.getSystemService(Context.CLIPBOARD_SERVICE))
                        .setPrimaryClip(ClipData.newPlainText(fragment.coupon.getTitle(), fragment.coupon.getCode()));
                fragment.messageHelper.showInfo(fragment.getString(R.string.coupon_copy_code_msg));
                break;
            }
            case 1: {
                Bundle params = new Bundle();
                params.putString("id", fragment.coupon.getId());
                params.putString("name", fragment.coupon.getTitle());

                FirebaseAnalytics.getInstance(fragment.appContext).logEvent("coupon_copy", params);

                ((ClipboardManager) fragment.appContext.getSystemService(Context.CLIPBOARD_SERVICE))
                        .setPrimaryClip(ClipData.newPlainText(fragment.coupon.getTitle(), fragment.coupon.getCode()));
                fragment.messageHelper.showInfo(fragment.getString(R.string.coupon_copy_code_msg));
                break;
            }
            default: {
                Bundle params = new Bundle();
                params.putString("id", fragment.coupon.getId());
                params.putString("name", fragment.coupon.getTitle());

                // The event is logged before startActivity, so it is recorded even if opening the
                // link fails afterwards.
                FirebaseAnalytics.getInstance(fragment.appContext).logEvent("coupon_buy", params);

                fragment.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(fragment.coupon.getLink())));
                break;
            }
        }
    }

    /**
     * The fragment supplies appContext, coupon, messageHelper and the string resources, and every
     * branch reads them at tap time.
     */
    public final CouponFragment fragment;
    public final int action;

    /**
     * Only 0 and 1 have their own action branches, and every other value is treated as
     * a buy.
     */
    public CouponActionClickListener(CouponFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

}
