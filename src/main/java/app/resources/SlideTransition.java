/*
 * Builds translation animators that slide a view a given pixel distance along one edge as it
 * appears or disappears. The two visibility callbacks get the distance from resolveSlideDistance
 * and pass the stored edge to one of two static builders. Each builder turns the edge into a start
 * and end translation on X or Y, then hands off to createXSlideAnimator or createYSlideAnimator.
 * START and END are mirrored by the scene root's layout direction, while LEFT, RIGHT, TOP and
 * BOTTOM are not. Every animator puts the view back at the translation it had when the animator
 * was built.
 */
package app.resources;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.content.Context;
import android.os.Build;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.Px;
import androidx.annotation.RequiresApi;
import androidx.annotation.RestrictTo;
import androidx.core.view.ViewCompat;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Helper class that manages slide animations for visibility transitions.
 */
@RequiresApi(Build.VERSION_CODES.LOLLIPOP)
public final class SlideTransition implements VisibilityAnimator {
    /**
     * Marks that no distance was set, so resolveSlideDistance falls back to a dimension resource.
     * setSlideDistance rejects negatives, so -1 can only come from this default or from a direct
     * write to the public field.
     */
    public static final int UNSET_DISTANCE = -1;

    /**
     * Public, so a direct write here skips the negative check in setSlideDistance.
     */
    @Px public int slideDistance = UNSET_DISTANCE;
    /**
     * Both animator builders read this edge constant. A value other than the six handled edges is
     * accepted here, but the builders throw IllegalArgumentException when an animator is
     * requested.
     */
    public int slideEdge;

    /**
     * Constructor of {@link SlideTransition}
     *
     * @param slideEdge  Direction that view will slide. {@link Gravity#START},
     *                   {@link Gravity#TOP}, {@link Gravity#END}, {@link Gravity#BOTTOM},
     *                   {@link Gravity#LEFT} or {@link Gravity#RIGHT}
     */
    public SlideTransition(int slideEdge) {
        this.slideEdge = slideEdge;
    }

    /**
     * Setup slide edge
     *
     * @param slideEdge one of the {@link Gravity} edge constants
     */
    public void setSlideEdge(int slideEdge) {
        this.slideEdge = slideEdge;
    }

    /**
     * Setup slide distance.
     *
     * @param slideDistance Distance of slide transition.
     */
    public void setSlideDistance(@Px int slideDistance) {
        // Zero passes this check and gives an animator whose start and end are equal, so the view
        // does not move.
        if (slideDistance < 0) {
            throw new IllegalArgumentException("Slide distance must be positive. "
                    + "If attempting to reverse the direction of the slide, "
                    + "use setSlideEdge(int) instead.");
        }
        this.slideDistance = slideDistance;
    }

    /**
     * Get slide distance. If no setup distance, return -1 as unset state.
     *
     * @return slide distance
     */
    @Px
    public int getSlideDistance() {
        return slideDistance;
    }

    /**
     * Get slide edge.
     *
     * @return slide edge
     */
    public int getSlideEdge() {
        return slideEdge;
    }

    @Override
    public @Nullable Animator onAppear(@NonNull ViewGroup sceneRoot,
                                       @NonNull View view) {
        // Moves the view back to its current translation from the slide distance offset.
        return createSlideInAnimator(
                sceneRoot,
                view,
                slideEdge,
                resolveSlideDistance(view.getContext()));
    }

    @Override
    public @Nullable Animator onDisappear(@NonNull ViewGroup sceneRoot,
                                          @NonNull View view) {
        // Moves the view away from its current translation by the slide distance.
        return createSlideOutAnimator(
                sceneRoot,
                view,
                slideEdge,
                resolveSlideDistance(view.getContext()));
    }

    /**
     * Reads the field on every call, so a change made between transitions takes effect on the next
     * one. When the field is unset, the distance is R.dimen.defaultSlideDistance rounded to whole
     * pixels by getDimensionPixelSize.
     */
    public final int resolveSlideDistance(Context context) {
        return slideDistance != UNSET_DISTANCE ? slideDistance : context.getResources()
                .getDimensionPixelSize(R.dimen.defaultSlideDistance);
    }

    /**
     * Create slide out animator. To use up/down or left/right direction.
     *
     * @param sceneRoot scene root
     * @param view targetView to setup transition animation
     * @param slideEdge slide start edge
     * @param distance slide distance
     *
     * @return slide out animator
     */
    public static Animator createSlideOutAnimator(View sceneRoot,
                                                       View view,
                                                       int slideEdge,
                                                       @Px int distance) {
        // Both translations are captured before any animation starts. They are the rest position
        // that each branch offsets from and that the view returns to at the end.
        final float translationX = view.getTranslationX();
        final float translationY = view.getTranslationY();
        // START and END call isLayoutRtl on sceneRoot, not on view, so the root's direction
        // decides the sign. The other four edges use fixed signs.
        switch (slideEdge) {
            case Gravity.START:
                // Example: translationX 10, distance 30, left-to-right root: the view animates
                // from 10 to 40 and is reset to 10 when it ends. With a right-to-left root it goes
                // from 10 to -20.
                return createXSlideAnimator(
                        view,
                        /*start position*/translationX,
                        /*end position*/isLayoutRtl(sceneRoot) ?
                                translationX - distance
                                : translationX + distance,
                        /*initial position*/translationX);
            case Gravity.TOP:
                // Screen Y grows downward, so TOP adds the distance and BOTTOM subtracts it.
                return createYSlideAnimator(
                        view,
                        /*start position*/translationY,
                        /*end position*/translationY + distance,
                        /*initial position*/translationY);
            case Gravity.END:
                return createXSlideAnimator(
                        view,
                        /*start position*/translationX,
                        /*end position*/isLayoutRtl(sceneRoot) ?
                                translationX + distance
                                : translationX - distance,
                        /*initial position*/translationX);
            case Gravity.BOTTOM:
                return createYSlideAnimator(
                        view,
                        /*start position*/translationY,
                        /*end position*/translationY - distance,
                        /*initial position*/translationY);
            case Gravity.LEFT:
                return createXSlideAnimator(
                        view,
                        /*start position*/translationX,
                        /*end position*/translationX - distance,
                        /*initial position*/translationX);
            case Gravity.RIGHT:
                return createXSlideAnimator(
                        view,
                        /*start position*/translationX,
                        /*end position*/translationX + distance,
                        /*initial position*/translationX);
            // Reached for NO_GRAVITY, CENTER or combined flags such as START|TOP, because none of
            // these equals a single case value. The exception then surfaces from onAppear or
            // onDisappear.
            default:
                throw new IllegalArgumentException("Invalid slide direction: " + slideEdge);
        }
    }

    /**
     * Create slide in animator. To use up/down or left/right direction.
     *
     * @param sceneRoot scene root
     * @param view targetView to setup transition animation
     * @param slideEdge slide start edge
     * @param distance slide distance
     *
     * @return slide in animator
     */
    public static Animator createSlideInAnimator(final View sceneRoot,
                                                   final View view,
                                                   int slideEdge,
                                                   @Px int distance) {
        // Mirrors createSlideOutAnimator. The offset goes on the start value and the captured
        // translation is the end value, so the view travels into its rest position.
        final float translationX = view.getTranslationX();
        final float translationY = view.getTranslationY();
        switch (slideEdge) {
            // Example: translationX 10, distance 30, left-to-right root: the view starts at -20
            // and ends at 10. With a right-to-left root it starts at 40.
            case Gravity.START:
                return createXSlideAnimator(
                        view,
                        /*start position*/isLayoutRtl(sceneRoot) ?
                                translationX + distance
                                : translationX - distance,
                        /*end position*/translationX,
                        /*initial position*/translationX);
            // TOP starts the view above its rest position: translationY 0 and distance 30 animate
            // from -30 to 0.
            case Gravity.TOP:
                return createYSlideAnimator(
                        view,
                        /*start position*/translationY - distance,
                        /*end position*/translationY,
                        /*initial position*/translationY);
            case Gravity.END:
                return createXSlideAnimator(
                        view,
                        /*start position*/isLayoutRtl(sceneRoot) ?
                                translationX - distance
                                : translationX + distance,
                        /*end position*/translationX,
                        /*initial position*/translationX);
            case Gravity.BOTTOM:
                return createYSlideAnimator(
                        view,
                        /*start position*/translationY + distance,
                        /*end position*/translationY,
                        /*initial position*/translationY);
            case Gravity.LEFT:
                return createXSlideAnimator(
                        view,
                        /*start position*/translationX + distance,
                        /*end position*/translationX,
                        /*initial position*/translationX);
            case Gravity.RIGHT:
                return createXSlideAnimator(
                        view,
                        /*start position*/translationX - distance,
                        /*end position*/translationX,
                        /*initial position*/translationX);
            default:
                throw new IllegalArgumentException("Invalid slide direction: " + slideEdge);
        }
    }

    /**
     * Shared by every horizontal branch. finalValue is written in onAnimationEnd, which also runs
     * after a cancel, so an interrupted slide still leaves the captured translation.
     */
    public static Animator createXSlideAnimator(final View view,
                                                 float startValue,
                                                 float endValue,
                                                 final float finalValue) {
        // The animator sets View.TRANSLATION_X on each frame. Duration and interpolator stay at
        // the animator defaults unless they are changed later.
        Animator animator = ObjectAnimator.ofPropertyValuesHolder(view,
                PropertyValuesHolder.ofFloat(View.TRANSLATION_X, startValue, endValue));
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                view.setTranslationX(finalValue);
            }
        });
        return animator;
    }

    /**
     * Vertical counterpart of createXSlideAnimator, with the same end-of-animation reset applied
     * to TRANSLATION_Y.
     */
    public static Animator createYSlideAnimator(final View view,
                                                 float startValue,
                                                 float endValue,
                                                 final float finalValue) {
        Animator animator = ObjectAnimator.ofPropertyValuesHolder(view,
                PropertyValuesHolder.ofFloat(View.TRANSLATION_Y, startValue, endValue));
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                view.setTranslationY(finalValue);
            }
        });
        return animator;
    }

    /**
     * Any direction other than LAYOUT_DIRECTION_RTL counts as left-to-right.
     */
    public static boolean isLayoutRtl(View view) {
        return ViewCompat.getLayoutDirection(view) == ViewCompat.LAYOUT_DIRECTION_RTL;
    }

    /**
     * Source-retained marker limited to the library group. It is dropped at compile time and has
     * no runtime effect.
     */
    @Retention(RetentionPolicy.SOURCE)
    @RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
    public @interface LibraryGroupScope{}
}
