/*
 * Binds Util items into one row layout, writing the title into the name view and placing the
 * item's icon resource as that view's start drawable at its intrinsic size.
 */
package ir.ellator.customer.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.android.material.textview.MaterialTextView;

import ir.ellator.customer.R;
import ir.ellator.customer.data.model.Util;

import org.jetbrains.annotations.NotNull;

public class UtilAdapter extends BaseQuickAdapter {

    public UtilAdapter() {
        super(R.layout.item_recycler_util, null);
    }

    @Override
    public void convert(@NotNull BaseViewHolder baseViewHolder, Object item) {
        Util util = (Util) item;
        // The icon is passed as a drawable resource id, and the zeros leave the other three sides
        // without drawables.
        baseViewHolder.setText(R.id.name, util.getTitle());
        ((MaterialTextView) baseViewHolder.getView(R.id.name))
                .setCompoundDrawablesRelativeWithIntrinsicBounds(util.getIcon(), 0, 0, 0);
    }
}
