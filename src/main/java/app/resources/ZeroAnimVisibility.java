/*
 * Androidx Visibility transition whose appear and disappear hooks both return a ValueAnimator over
 * the single value 0. Views therefore change visibility with no property animated.
 */
package app.resources;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.transition.TransitionValues;
import androidx.transition.Visibility;

/** Simple Visibility that runs a single-value animator when showing or hiding */
public final class ZeroAnimVisibility extends Visibility {
    @NonNull
    @Override
    public Animator onAppear(@NonNull ViewGroup sceneRoot,
                             @NonNull View view,
                             @Nullable TransitionValues startValues,
                             @Nullable TransitionValues endValues) {
        // A new animator is built on each call. It has no target and no update listener, so
        // nothing on the view changes while it runs.
        return ValueAnimator.ofFloat(0f);
    }

    @NonNull
    @Override
    public Animator onDisappear(@NonNull ViewGroup sceneRoot,
                                @NonNull View view,
                                @Nullable TransitionValues startValues,
                                @Nullable TransitionValues endValues) {
        return ValueAnimator.ofFloat(0f);
    }
}
