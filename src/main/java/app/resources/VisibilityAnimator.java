/*
 * Gives the animator for a view that appears in or disappears from a scene.
 */
package app.resources;

import android.animation.Animator;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public interface VisibilityAnimator {
    @Nullable
    Animator onAppear(@NonNull ViewGroup sceneRoot, @NonNull View view);

    @Nullable
    Animator onDisappear(@NonNull ViewGroup sceneRoot, @NonNull View view);
}
