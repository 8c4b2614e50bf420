/*
 * Stand-in for androidx.transition's Visibility: the two hooks that a subclass overrides to give
 * the animator for a view that appears or disappears; by default there is none.
 */
package androidx.transition;

import android.animation.Animator;
import android.view.View;
import android.view.ViewGroup;

public abstract class Visibility {
    public Animator onAppear(ViewGroup sceneRoot, View view, TransitionValues startValues, TransitionValues endValues) {
        return null;
    }

    public Animator onDisappear(ViewGroup sceneRoot, View view, TransitionValues startValues, TransitionValues endValues) {
        return null;
    }
}
