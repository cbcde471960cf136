// Stand-in for the Skeleton library (com.ethanhua.skeleton): SkeletonScreen.
package com.ethanhua.skeleton;

public interface SkeletonScreen {
    void show();

    void hide();
}
