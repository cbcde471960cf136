/*
 * Click handler that WallCouponAdapter creates for each bound row. It holds the adapter, for its
 * context and message helper, and the coupon whose code it copies. The clip's label is the
 * coupon's content and its text is the code. The mode only selects a switch branch, and case 0 and
 * the default branch run the same steps, so every mode copies the code and shows the message.
 */
package ir.ellator.customer.ui.adapter;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;

import ir.ellator.customer.R;
import ir.ellator.customer.data.model.WallCoupon;

/**
 * Copies a wall coupon's code to the clipboard and shows a confirmation message.
 */
public final class WallCouponCopyListener implements View.OnClickListener {
    /**
     * 0 is used for the code field's edit text and 1 for its end icon; any other value takes the
     * default branch.
     */
    public final int mode;
    public final WallCouponAdapter adapter;
    public final WallCoupon coupon;

    public WallCouponCopyListener(WallCouponAdapter adapter, WallCoupon coupon, int mode) {
        this.mode = mode;
        this.adapter = adapter;
        this.coupon = coupon;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            default:
                // The clipboard service is looked up through the adapter's context each time
                // rather than cached.
                ClipboardManager clipboardManager = (ClipboardManager) adapter.getContext().getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData clipData = ClipData.newPlainText(coupon.getContent(), coupon.getCode());
                clipboardManager.setPrimaryClip(clipData);
                // The message is shown only after setPrimaryClip returns, so it follows the copy.
                adapter.messageHelper.showSuccess(adapter.getContext().getString(R.string.msg_coupon_copied));
                return;
            case 0:
                ClipboardManager clipboardManager2 = (ClipboardManager) adapter.getContext().getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData clipData2 = ClipData.newPlainText(coupon.getContent(), coupon.getCode());
                clipboardManager2.setPrimaryClip(clipData2);
                // The same confirmation as the default branch, so both click targets give the same
                // feedback.
                adapter.messageHelper.showSuccess(adapter.getContext().getString(R.string.msg_coupon_copied));
                return;
        }
    }
}
