// Stand-in for BaseRecyclerViewAdapterHelper 3 (com.chad.library.adapter.base): SlideInRightAnimation.
package com.chad.library.adapter.base.animation;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

/** Rows slide in from the right edge. */
public class SlideInRightAnimation implements BaseAnimation {
    @Override
    public Animator[] animators(View view) {
        Animator animator = ObjectAnimator.ofFloat(view, "translationX", view.getRootView().getWidth(), 0f);
        animator.setInterpolator(new DecelerateInterpolator(1.8f));
        return new Animator[]{animator};
    }
}
