// Stand-in for the Skeleton library (com.ethanhua.skeleton): Skeleton.
package com.ethanhua.skeleton;

import androidx.recyclerview.widget.RecyclerView;

/** Skeleton.bind(list).adapter(realAdapter).load(placeholderLayout).show() */
public class Skeleton {
    public static RecyclerViewSkeletonScreen.Builder bind(RecyclerView recyclerView) {
        return new RecyclerViewSkeletonScreen.Builder(recyclerView);
    }
}
