/*
 * Bundles the splash screen's root layout with its loading indicator, animation view and title
 * text, all passed in by the caller and kept as final public fields, and getRoot exposes the root
 * layout.
 */
package ir.ellator.customer.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.github.ybq.android.spinkit.SpinKitView;
import com.google.android.material.textview.MaterialTextView;

/** Splash activity binding. */
public final class ActivitySplashBinding implements ViewBinding {

    @NonNull public final LinearLayout rootLayout;

    /**
     * Typed as the library view classes themselves, so callers use their own APIs without casting.
     */
    @NonNull public final SpinKitView loadingIndicator;
    @NonNull public final LottieAnimationView splashAnimation;
    @NonNull public final MaterialTextView titleText;

    public ActivitySplashBinding(
            @NonNull LinearLayout rootLayout,
            @NonNull SpinKitView loadingIndicator,
            @NonNull LottieAnimationView splashAnimation,
            @NonNull MaterialTextView titleText
    ) {
        this.rootLayout = rootLayout;
        this.loadingIndicator = loadingIndicator;
        this.splashAnimation = splashAnimation;
        this.titleText = titleText;
    }

    @NonNull
    @Override
    public View getRoot() { return rootLayout; }
}
