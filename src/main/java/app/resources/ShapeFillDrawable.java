/*
 * A rounded rectangle filled with one colour list and stroked with another, in the shape of a
 * CalendarShapeModel.
 */
package app.resources;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ShapeFillDrawable extends GradientDrawable {
    @Nullable public ColorStateList strokeColor;

    public ShapeFillDrawable() {
        // Opaque until a fill is set, so that a plain one masks a ripple.
        setColor(Color.BLACK);
    }

    public void setShapeAppearanceModel(@NonNull CalendarShapeModel shapeAppearanceModel) {
        setCornerRadius(shapeAppearanceModel.cornerSize);
    }

    /** Takes effect with the next setStrokeWidthAndFill. */
    public void setStrokeColor(@Nullable ColorStateList strokeColor) {
        this.strokeColor = strokeColor;
    }

    public void setStrokeWidthAndFill(int strokeWidth, @Nullable ColorStateList fillColor) {
        setStroke(strokeWidth, strokeColor);
        setColor(fillColor);
    }
}
