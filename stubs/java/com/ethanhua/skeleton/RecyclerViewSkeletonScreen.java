// Stand-in for the Skeleton library (com.ethanhua.skeleton): RecyclerViewSkeletonScreen.
package com.ethanhua.skeleton;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/** While shown, the list holds placeholder rows instead of its real adapter. */
public class RecyclerViewSkeletonScreen implements SkeletonScreen {
    private static final int COUNT = 10;

    private final RecyclerView recyclerView;
    private final RecyclerView.Adapter<?> actualAdapter;
    private final RecyclerView.Adapter<?> skeletonAdapter;

    private RecyclerViewSkeletonScreen(Builder builder) {
        recyclerView = builder.recyclerView;
        actualAdapter = builder.actualAdapter;
        int layoutResId = builder.layoutResId;
        skeletonAdapter = new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                // Rows are plain inflated layouts with no shimmer, while the library wraps them in
                // a shimmer animation by default.
                View view = LayoutInflater.from(parent.getContext()).inflate(layoutResId, parent, false);
                return new RecyclerView.ViewHolder(view) {
                };
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            }

            @Override
            public int getItemCount() {
                return COUNT;
            }
        };
    }

    @Override
    public void show() {
        recyclerView.setAdapter(skeletonAdapter);
    }

    @Override
    public void hide() {
        recyclerView.setAdapter(actualAdapter);
    }

    public static class Builder {
        private final RecyclerView recyclerView;
        private RecyclerView.Adapter<?> actualAdapter;
        /**
         * If load is never called this stays 0 and inflating fails, while the library falls back
         * to its own default row layout.
         */
        private int layoutResId;

        public Builder(RecyclerView recyclerView) {
            this.recyclerView = recyclerView;
        }

        public Builder adapter(RecyclerView.Adapter<?> adapter) {
            actualAdapter = adapter;
            return this;
        }

        public Builder load(int layoutResId) {
            this.layoutResId = layoutResId;
            return this;
        }

        public RecyclerViewSkeletonScreen show() {
            RecyclerViewSkeletonScreen screen = new RecyclerViewSkeletonScreen(this);
            screen.show();
            return screen;
        }
    }
}
