// Stand-in for BaseRecyclerViewAdapterHelper 3 (com.chad.library.adapter.base): OnLoadMoreListener.
package com.chad.library.adapter.base.listener;

public interface OnLoadMoreListener {
    void onLoadMore();
}
