/*
 * Binds Category items into one fixed row layout, setting the name text and loading the category
 * image into the logo view.
 */
package ir.ellator.customer.ui.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import ir.ellator.customer.R;
import ir.ellator.customer.data.model.Category;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

import org.jetbrains.annotations.NotNull;

public class CategoryAdapter extends BaseQuickAdapter {

    public CategoryAdapter() {
        super(R.layout.item_recycler_category, null);
    }

    @Override
    public void convert(@NotNull BaseViewHolder baseViewHolder, Object item) {
        Category category = (Category) item;
        baseViewHolder.setText(R.id.text_title, category.getName());
        // The image is centered inside the view and rounded with radius 16 and no margin, with a
        // placeholder icon shown until it loads.
        Glide.with(getContext()).load(category.getImage())
                .placeholder(R.drawable.ic_image)
                .centerInside()
                .apply(RequestOptions.bitmapTransform(new RoundedCornersTransformation(16, 0)))
                .into((ImageView) baseViewHolder.getView(R.id.logo));
    }
}
