// Stand-in for BaseRecyclerViewAdapterHelper 3 (com.chad.library.adapter.base): BaseMultiTypeDelegate.
package com.chad.library.adapter.base.delegate;

import android.util.SparseIntArray;

import java.util.List;

/** Maps each item to a type, and each type to its row layout. */
public abstract class BaseMultiTypeDelegate<T> {
    private final SparseIntArray layouts = new SparseIntArray();

    public abstract int getItemType(List<? extends T> data, int position);

    public BaseMultiTypeDelegate<T> addItemType(int type, int layoutResId) {
        layouts.put(type, layoutResId);
        return this;
    }

    public int getLayoutId(int viewType) {
        return layouts.get(viewType);
    }
}
