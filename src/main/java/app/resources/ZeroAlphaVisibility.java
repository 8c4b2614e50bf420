/*
 * Counterpart of ZeroAnimVisibility on the platform android.transition framework, marked for
 * Lollipop and later. Both hooks return a ValueAnimator over the single value 0, which has no
 * target and changes nothing on the view.
 */
package app.resources;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.os.Build;
import android.transition.TransitionValues;
import android.transition.Visibility;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

/** Simple Visibility that runs a single-value animator when showing or hiding */
@RequiresApi(Build.VERSION_CODES.LOLLIPOP)
public final class ZeroAlphaVisibility extends Visibility {
    @Override
    public @NonNull Animator onAppear(@NonNull ViewGroup sceneRoot,
                                      @NonNull View view,
                                      @Nullable TransitionValues startValues,
                                      @Nullable TransitionValues endValues) {
        // A fresh animator is made on each call, so appearing and disappearing views never share
        // animator state.
        return ValueAnimator.ofFloat(0f);
    }

    @Override
    public @NonNull Animator onDisappear(@NonNull ViewGroup sceneRoot,
                                         @NonNull View view,
                                         @Nullable TransitionValues startValues,
                                         @Nullable TransitionValues endValues) {
        return ValueAnimator.ofFloat(0f);
    }
}
