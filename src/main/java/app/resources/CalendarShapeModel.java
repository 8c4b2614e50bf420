/*
 * The shape of a calendar cell: a rectangle with rounded corners of one size, read from a shape
 * appearance style and its overlay.
 */
package app.resources;

import android.content.Context;
import android.content.res.TypedArray;

import androidx.annotation.NonNull;
import androidx.annotation.StyleRes;

public final class CalendarShapeModel {
    public final float cornerSize;

    public CalendarShapeModel(@NonNull Builder builder) {
        this.cornerSize = builder.cornerSize;
    }

    /**
     * Reads the corner size from the shape appearance style, then from the overlay, which wins. A
     * style id of 0 is skipped, so with neither the corners are square.
     */
    @NonNull
    public static Builder createBuilder(
            @NonNull Context context, @StyleRes int shapeAppearanceResId, @StyleRes int shapeAppearanceOverlayResId) {
        Builder builder = new Builder();
        for (int resId : new int[] {shapeAppearanceResId, shapeAppearanceOverlayResId}) {
            if (resId != 0) {
                TypedArray a = context.obtainStyledAttributes(resId, R.styleable.ShapeAppearance);
                builder.cornerSize = a.getDimension(R.styleable.ShapeAppearance_cornerSize, builder.cornerSize);
                a.recycle();
            }
        }
        return builder;
    }

    public static final class Builder {
        public float cornerSize;
    }
}
