// Stand-in for BaseRecyclerViewAdapterHelper 3 (com.chad.library.adapter.base): LoadMoreModule.
package com.chad.library.adapter.base.module;

/** An adapter that implements this gets a BaseLoadMoreModule. */
public interface LoadMoreModule {
}
