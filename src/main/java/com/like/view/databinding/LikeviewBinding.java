/*
 * Implements ViewBinding with no fields; getRoot returns null rather than a view.
 */
package com.like.view.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class LikeviewBinding implements ViewBinding {
    @Override
    @NonNull
    public View getRoot() {
        return null;
    }
}
