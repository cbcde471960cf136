// Stand-in for BaseRecyclerViewAdapterHelper 3 (com.chad.library.adapter.base): ScaleInAnimation.
package com.chad.library.adapter.base.animation;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

/** Rows grow from half size to full size. */
public class ScaleInAnimation implements BaseAnimation {
    @Override
    public Animator[] animators(View view) {
        // Start scale is fixed at 0.5; the library's constructor can change it.
        Animator scaleX = ObjectAnimator.ofFloat(view, "scaleX", 0.5f, 1f);
        Animator scaleY = ObjectAnimator.ofFloat(view, "scaleY", 0.5f, 1f);
        scaleX.setInterpolator(new DecelerateInterpolator());
        scaleY.setInterpolator(new DecelerateInterpolator());
        return new Animator[]{scaleX, scaleY};
    }
}
