// Stand-in for BaseRecyclerViewAdapterHelper 3 (com.chad.library.adapter.base): BaseQuickAdapter.
package com.chad.library.adapter.base;

import android.animation.Animator;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.animation.BaseAnimation;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.module.BaseLoadMoreModule;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.List;

public abstract class BaseQuickAdapter<T> extends RecyclerView.Adapter<BaseViewHolder> {
    public static final int LOAD_MORE_VIEW = 0x10000222;
    public static final int FOOTER_VIEW = 0x10000333;
    public static final int EMPTY_VIEW = 0x10000555;

    private final int layoutResId;
    private List<T> data;
    private RecyclerView recyclerView;
    private FrameLayout emptyLayout;
    private LinearLayout footerLayout;
    private final BaseLoadMoreModule loadMoreModule;
    private boolean animationEnable;
    private boolean animationFirstOnly = true;
    private BaseAnimation adapterAnimation;
    private int lastAnimatedPosition = -1;
    private OnItemClickListener onItemClickListener;
    public OnItemChildClickListener onItemChildClickListener;
    private final LinkedHashSet<Integer> childClickViewIds = new LinkedHashSet<>();

    public BaseQuickAdapter(int layoutResId, List<T> data) {
        this.layoutResId = layoutResId;
        this.data = data == null ? new ArrayList<>() : data;
        loadMoreModule = this instanceof LoadMoreModule ? new BaseLoadMoreModule(this) : null;
    }

    protected abstract void convert(@NonNull BaseViewHolder holder, T item);

    public Context getContext() {
        return recyclerView.getContext();
    }

    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    public List<T> getData() {
        return data;
    }

    public T getItem(int position) {
        return data.get(position);
    }

    public BaseLoadMoreModule getLoadMoreModule() {
        return loadMoreModule;
    }

    /** Takes list itself as the rows (null: a new empty list). */
    public void setList(List<T> list) {
        data = list == null ? new ArrayList<>() : list;
        if (loadMoreModule != null) loadMoreModule.reset();
        lastAnimatedPosition = -1;
        notifyDataSetChanged();
    }

    /** Appends rows. */
    public void addData(Collection<? extends T> newData) {
        data.addAll(newData);
        if (data.size() == newData.size()) notifyDataSetChanged();
        else notifyItemRangeInserted(data.size() - newData.size(), newData.size());
    }

    /** Removes the row at position. */
    public void removeAt(int position) {
        // A position at or past the end throws IndexOutOfBoundsException here; the library returns
        // without changing anything.
        data.remove(position);
        notifyItemRemoved(position);
        if (data.isEmpty()) notifyDataSetChanged();
    }

    /** Empty view from a layout; shown instead of the rows while there are none. */
    public void setEmptyView(int layoutResId) {
        // Before the adapter is attached to a RecyclerView this throws NullPointerException; the
        // library does nothing in that case.
        View view = LayoutInflater.from(recyclerView.getContext()).inflate(layoutResId, recyclerView, false);
        if (emptyLayout == null) {
            emptyLayout = new FrameLayout(view.getContext());
            ViewGroup.LayoutParams params = view.getLayoutParams();
            emptyLayout.setLayoutParams(new RecyclerView.LayoutParams(params.width, params.height));
        }
        emptyLayout.removeAllViews();
        emptyLayout.addView(view);
        notifyDataSetChanged();
    }

    /** The empty view's container. */
    public FrameLayout getEmptyLayout() {
        return emptyLayout;
    }

    /** Adds a footer view after the rows. */
    public void addFooterView(View view) {
        if (footerLayout == null) {
            footerLayout = new LinearLayout(view.getContext());
            footerLayout.setOrientation(LinearLayout.VERTICAL);
            footerLayout.setLayoutParams(new RecyclerView.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        footerLayout.addView(view);
        notifyDataSetChanged();
    }

    public void setAnimationEnable(boolean animationEnable) {
        this.animationEnable = animationEnable;
    }

    public void setAnimationFirstOnly(boolean animationFirstOnly) {
        this.animationFirstOnly = animationFirstOnly;
    }

    public void setAdapterAnimation(BaseAnimation adapterAnimation) {
        this.animationEnable = true;
        this.adapterAnimation = adapterAnimation;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    public void addChildClickViewIds(int... viewIds) {
        for (int id : viewIds) childClickViewIds.add(id);
    }

    public boolean hasEmptyView() {
        return emptyLayout != null && emptyLayout.getChildCount() > 0 && data.isEmpty();
    }

    public int getFooterLayoutCount() {
        return footerLayout != null && footerLayout.getChildCount() > 0 ? 1 : 0;
    }

    @Override
    public int getItemCount() {
        if (hasEmptyView()) return 1;
        int loadMoreCount = loadMoreModule != null && loadMoreModule.hasLoadMoreView() ? 1 : 0;
        return data.size() + getFooterLayoutCount() + loadMoreCount;
    }

    @Override
    public int getItemViewType(int position) {
        if (hasEmptyView()) return EMPTY_VIEW;
        if (position < data.size()) return getDefItemViewType(position);
        return position - data.size() < getFooterLayoutCount() ? FOOTER_VIEW : LOAD_MORE_VIEW;
    }

    protected int getDefItemViewType(int position) {
        return 0;
    }

    protected BaseViewHolder onCreateDefViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new BaseViewHolder(LayoutInflater.from(parent.getContext()).inflate(layoutResId, parent, false));
    }

    private static View detached(View view) {
        if (view.getParent() instanceof ViewGroup) ((ViewGroup) view.getParent()).removeView(view);
        return view;
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        switch (viewType) {
            case EMPTY_VIEW:
                return new BaseViewHolder(detached(emptyLayout));
            case FOOTER_VIEW:
                return new BaseViewHolder(detached(footerLayout));
            case LOAD_MORE_VIEW:
                return loadMoreModule.createViewHolder(parent);
        }
        BaseViewHolder holder = onCreateDefViewHolder(parent, viewType);
        if (onItemClickListener != null) {
            holder.itemView.setOnClickListener(v -> {
                int position = holder.getAdapterPosition();
                if (position != RecyclerView.NO_POSITION) onItemClickListener.onItemClick(this, v, position);
            });
        }
        if (onItemChildClickListener != null) {
            for (int id : childClickViewIds) {
                View child = holder.itemView.findViewById(id);
                if (child == null) continue;
                child.setOnClickListener(v -> {
                    int position = holder.getAdapterPosition();
                    if (position != RecyclerView.NO_POSITION) onItemChildClickListener.onItemChildClick(this, v, position);
                });
            }
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        switch (holder.getItemViewType()) {
            case EMPTY_VIEW:
            case FOOTER_VIEW:
                return;
            case LOAD_MORE_VIEW:
                loadMoreModule.bind(holder);
                return;
        }
        convert(holder, getItem(position));
    }

    private static boolean isFixedViewType(int type) {
        return type == EMPTY_VIEW || type == FOOTER_VIEW || type == LOAD_MORE_VIEW;
    }

    @Override
    public void onViewAttachedToWindow(@NonNull BaseViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        // With animation enabled but no animation set, rows do not animate here; the library falls
        // back to a fade-in animation.
        if (isFixedViewType(holder.getItemViewType()) || !animationEnable || adapterAnimation == null) return;
        if (animationFirstOnly && holder.getLayoutPosition() <= lastAnimatedPosition) return;
        for (Animator animator : adapterAnimation.animators(holder.itemView)) {
            animator.setDuration(300L);
            animator.start();
        }
        lastAnimatedPosition = holder.getLayoutPosition();
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        this.recyclerView = recyclerView;
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        if (manager instanceof GridLayoutManager) {
            GridLayoutManager grid = (GridLayoutManager) manager;
            grid.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    // Data rows always take one span here; the library passes them to the grid's
                    // span lookup that was set before.
                    return isFixedViewType(getItemViewType(position)) ? grid.getSpanCount() : 1;
                }
            });
        }
    }
}
