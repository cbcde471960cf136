/*
 * Binds WallCoupon items into two row types. Items with isExpired -1 use the active-coupon layout
 * and all others use the wall-coupon layout. Only type 0 rows are filled, with the content as the
 * title and the code in a text field. A tap on the field's edit text or on its end icon copies the
 * code through WallCouponCopyListener, which reaches back into this adapter for its context and
 * messageHelper.
 */
package ir.ellator.customer.ui.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseDelegateMultiAdapter;
import com.chad.library.adapter.base.delegate.BaseMultiTypeDelegate;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.android.material.textfield.TextInputLayout;

import ir.ellator.customer.R;
import ir.ellator.customer.data.model.WallCoupon;
import ir.ellator.customer.util.MessageHelper;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public class WallCouponAdapter extends BaseDelegateMultiAdapter implements LoadMoreModule {

    /**
     * The copy listener reads this field to show its confirmation, so it must be set before any
     * row is clicked.
     */
    public final MessageHelper messageHelper;

    public WallCouponAdapter(MessageHelper messageHelper) {
        this.messageHelper = messageHelper;
        setMultiTypeDelegate(new BaseMultiTypeDelegate<WallCoupon>() {
            @Override
            public int getItemType(@NonNull List<? extends WallCoupon> data, int position) {
                // Only -1 is special here. For example, isExpired 0, 1 or -2 all give type 0 and
                // the wall-coupon layout.
                if (data.get(position).getIsExpired() == -1) return -1;
                return 0;
            }
        });
        getMultiTypeDelegate().addItemType(-1, R.layout.item_recycler_coupon_active);
        getMultiTypeDelegate().addItemType(0, R.layout.item_recycler_wall_coupon);
    }

    @Override
    public void convert(@NotNull BaseViewHolder baseViewHolder, Object item) {
        WallCoupon wallCoupon = (WallCoupon) item;
        // Rows of type -1 are left unbound and show only their layout's own content.
        if (baseViewHolder.getItemViewType() == 0) {
            // New listeners are built on every bind, so a recycled row always copies the coupon it
            // now shows. Mode 0 goes to the edit text and mode 1 to the end icon.
            baseViewHolder.setText(R.id.title, wallCoupon.getContent())
                    .setText(R.id.code, wallCoupon.getCode());
            ((TextInputLayout) baseViewHolder.getView(R.id.code_layout)).getEditText().setOnClickListener(new WallCouponCopyListener(this, wallCoupon, 0));
            ((TextInputLayout) baseViewHolder.getView(R.id.code_layout)).setEndIconOnClickListener(new WallCouponCopyListener(this, wallCoupon, 1));
        }
    }
}
