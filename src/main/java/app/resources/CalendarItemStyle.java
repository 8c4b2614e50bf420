/*
 * Holds the colors, stroke, shape and insets for one calendar cell, read from a style resource by
 * fromStyleRes, and paints them onto a TextView in applyStyle. applyStyle builds a filled, stroked
 * shape background and a second shape with the same outline as the ripple mask. It tints the
 * ripple from the text color and wraps everything in an InsetDrawable so the cell draws inside its
 * insets.
 */
package app.resources;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.graphics.drawable.InsetDrawable;
import android.graphics.drawable.RippleDrawable;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.StyleRes;
import androidx.core.util.Preconditions;
import androidx.core.view.ViewCompat;

public final class CalendarItemStyle {
    public final ColorStateList textColor;
    public final ColorStateList fillColor;
    public final ColorStateList strokeColor;
    public final int strokeWidth;
    public final CalendarShapeModel shapeAppearance;
    @NonNull
    public final Rect insets;

    public CalendarItemStyle(
            ColorStateList strokeColor,
            ColorStateList textColor,
            ColorStateList fillColor,
            int strokeWidth,
            CalendarShapeModel shapeAppearance,
            @NonNull Rect insets) {
        // Each inset must be zero or more, or Preconditions throws IllegalArgumentException. The
        // Rect is stored by reference, so later changes to it show through.
        Preconditions.checkArgumentNonnegative(insets.left);
        Preconditions.checkArgumentNonnegative(insets.top);
        Preconditions.checkArgumentNonnegative(insets.right);
        Preconditions.checkArgumentNonnegative(insets.bottom);
        this.insets = insets;
        this.textColor = textColor;
        this.strokeColor = strokeColor;
        this.fillColor = fillColor;
        this.strokeWidth = strokeWidth;
        this.shapeAppearance = shapeAppearance;
    }

    @NonNull
    public static CalendarItemStyle fromStyleRes(@NonNull Context context, @StyleRes int resId) {
        // A resId of 0 means no style, so it is rejected before any attribute is read.
        Preconditions.checkArgument(resId != 0, "Cannot create a CalendarItemStyle with a styleResId of 0");
        TypedArray themedAttributes =
                context.obtainStyledAttributes(resId, R.styleable.MaterialCalendarItem);
        // Insets use getDimensionPixelOffset, which truncates, while strokeWidth below uses
        // getDimensionPixelSize, which rounds. Each defaults to 0 when the attribute is absent.
        int insetLeft =
                themedAttributes.getDimensionPixelOffset(R.styleable.MaterialCalendarItem_android_insetLeft, 0);
        int insetTop =
                themedAttributes.getDimensionPixelOffset(R.styleable.MaterialCalendarItem_android_insetTop, 0);
        int insetRight =
                themedAttributes.getDimensionPixelOffset(R.styleable.MaterialCalendarItem_android_insetRight, 0);
        int insetBottom =
                themedAttributes.getDimensionPixelOffset(
                        R.styleable.MaterialCalendarItem_android_insetBottom, 0);
        Rect insets = new Rect(insetLeft, insetTop, insetRight, insetBottom);

        ColorStateList strokeColor =
                ColorAttrs.getColorStateList(
                        context, themedAttributes, R.styleable.MaterialCalendarItem_itemStrokeColor);
        ColorStateList textColor =
                ColorAttrs.getColorStateList(
                        context, themedAttributes, R.styleable.MaterialCalendarItem_itemTextColor);
        ColorStateList fillColor =
                ColorAttrs.getColorStateList(
                        context, themedAttributes, R.styleable.MaterialCalendarItem_itemFillColor);
        int strokeWidth =
                themedAttributes.getDimensionPixelSize(
                        R.styleable.MaterialCalendarItem_itemStrokeWidth, 0);
        // The shape appearance and overlay ids default to 0 when absent and are passed unchanged
        // to CalendarShapeModel.createBuilder.
        CalendarShapeModel.Builder shapeBuilder =
                CalendarShapeModel.createBuilder(
                        context,
                        themedAttributes.getResourceId(
                                R.styleable.MaterialCalendarItem_itemShapeAppearance, 0),
                        themedAttributes.getResourceId(
                                R.styleable.MaterialCalendarItem_itemShapeAppearanceOverlay, 0));
        CalendarShapeModel shapeAppearance = new CalendarShapeModel(shapeBuilder);
        // Recycled only after the last read, which includes the two resource ids above.
        themedAttributes.recycle();
        return new CalendarItemStyle(
                strokeColor, textColor, fillColor, strokeWidth, shapeAppearance, insets);
    }

    /** Applies the style to a {@link TextView}. */
    public void applyStyle(@NonNull TextView view) {
        ShapeFillDrawable background = new ShapeFillDrawable();
        ShapeFillDrawable rippleMask = new ShapeFillDrawable();

        background.setShapeAppearanceModel(shapeAppearance);
        rippleMask.setShapeAppearanceModel(shapeAppearance);
        background.setStrokeColor(strokeColor);
        background.setStrokeWidthAndFill(strokeWidth, fillColor);
        view.setTextColor(textColor);
        // The ripple color is the text color list with alpha 30 out of 255, about 12 percent, so
        // the press highlight follows each text state. rippleMask keeps the highlight within the
        // cell shape.
        RippleDrawable ripple = new RippleDrawable(textColor.withAlpha(30), background, rippleMask);
        // The insets wrap the ripple, so both the fill and the ripple draw inside them. For
        // example, a left inset of 4 leaves a 4 px gap at the left edge.
        ViewCompat.setBackground(
                view, new InsetDrawable(ripple, insets.left, insets.top, insets.right, insets.bottom));
    }

    /**
     * The inset getters return the Rect values, which the constructor has checked are
     * non-negative.
     */
    public int getTopInset() {
        return insets.top;
    }

    public int getBottomInset() {
        return insets.bottom;
    }

    public int getLeftInset() {
        return insets.left;
    }

    public int getRightInset() {
        return insets.right;
    }
}
