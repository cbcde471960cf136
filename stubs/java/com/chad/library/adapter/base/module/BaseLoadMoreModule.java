// Stand-in for BaseRecyclerViewAdapterHelper 3 (com.chad.library.adapter.base): BaseLoadMoreModule.
package com.chad.library.adapter.base.module;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

/**
 * The row after the list: binding it asks the listener for more; it shows a spinner while
 * loading and a retry icon after a failure.
 */
public class BaseLoadMoreModule {
    private static final int COMPLETE = 0, LOADING = 1, FAIL = 2, END = 3;

    private final BaseQuickAdapter<?> adapter;
    private OnLoadMoreListener loadMoreListener;
    private boolean enableLoadMore;
    private boolean loadEndMoreGone;
    private int status = COMPLETE;

    public BaseLoadMoreModule(BaseQuickAdapter<?> adapter) {
        this.adapter = adapter;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        loadMoreListener = listener;
        enableLoadMore = true;
    }

    public boolean hasLoadMoreView() {
        if (loadMoreListener == null || !enableLoadMore) return false;
        if (status == END && loadEndMoreGone) return false;
        return !adapter.getData().isEmpty();
    }

    private int loadMoreViewPosition() {
        return adapter.getData().size() + adapter.getFooterLayoutCount();
    }

    public void reset() {
        if (loadMoreListener != null) {
            enableLoadMore = true;
            status = COMPLETE;
        }
    }

    /** Load more complete: the next time the row is shown it loads again. */
    public void loadMoreComplete() {
        if (!hasLoadMoreView()) return;
        status = COMPLETE;
        adapter.notifyItemChanged(loadMoreViewPosition());
    }

    /** Load more end: nothing more to load; gone removes the row. */
    public void loadMoreEnd(boolean gone) {
        if (!hasLoadMoreView()) return;
        int position = loadMoreViewPosition();
        loadEndMoreGone = gone;
        status = END;
        if (gone) adapter.notifyItemRemoved(position);
        else adapter.notifyItemChanged(position);
    }

    /** Load more fail: the row offers a retry. */
    public void loadMoreFail() {
        if (!hasLoadMoreView()) return;
        status = FAIL;
        adapter.notifyItemChanged(loadMoreViewPosition());
    }

    private void invokeLoadMoreListener() {
        status = LOADING;
        RecyclerView recyclerView = adapter.getRecyclerView();
        if (recyclerView != null) recyclerView.post(() -> loadMoreListener.onLoadMore());
        else loadMoreListener.onLoadMore();
    }

    public BaseViewHolder createViewHolder(ViewGroup parent) {
        FrameLayout layout = new FrameLayout(parent.getContext());
        layout.setLayoutParams(new RecyclerView.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        int size = (int) (40 * parent.getResources().getDisplayMetrics().density);
        layout.setMinimumHeight(size);
        layout.addView(new ProgressBar(parent.getContext()), new FrameLayout.LayoutParams(size, size, Gravity.CENTER));
        ImageView retry = new ImageView(parent.getContext());
        retry.setImageResource(android.R.drawable.ic_menu_rotate);
        layout.addView(retry, new FrameLayout.LayoutParams(size, size, Gravity.CENTER));
        layout.setOnClickListener(v -> {
            if (status != FAIL && status != COMPLETE) return;
            status = LOADING;
            adapter.notifyItemChanged(loadMoreViewPosition());
            invokeLoadMoreListener();
        });
        return new BaseViewHolder(layout);
    }

    public void bind(BaseViewHolder holder) {
        if (status == COMPLETE) invokeLoadMoreListener();
        ViewGroup layout = (ViewGroup) holder.itemView;
        // Only a spinner and a retry icon exist, so the complete and end states show an empty row;
        // the library's default view shows text for them.
        layout.getChildAt(0).setVisibility(status == LOADING ? View.VISIBLE : View.GONE);
        layout.getChildAt(1).setVisibility(status == FAIL ? View.VISIBLE : View.GONE);
    }
}
