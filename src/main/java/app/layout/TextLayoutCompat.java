/*
 * Static helpers around StaticLayout.Builder: createBuilder obtains a builder, and each apply
 * method sets one option on that same builder and returns nothing, so a caller creates first,
 * applies options in any order, then builds; build is not called here.
 */
package app.layout;

import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextDirectionHeuristic;
import android.text.TextPaint;
import android.text.TextUtils;

public abstract class TextLayoutCompat {
    public static StaticLayout.Builder createBuilder(CharSequence text, int end, TextPaint paint, int width) {
        // The laid-out range always starts at index 0 and stops before end, so end must lie within
        // text; width is the wrap width.
        return StaticLayout.Builder.obtain(text, 0, end, paint, width);
    }

    public static void applyLineSpacing(StaticLayout.Builder builder, float spacingAdd, float spacingMult) {
        builder.setLineSpacing(spacingAdd, spacingMult);
    }

    public static void applyMaxLines(StaticLayout.Builder builder, int maxLines) {
        builder.setMaxLines(maxLines);
    }

    public static void applyAlignment(StaticLayout.Builder builder, Layout.Alignment alignment) {
        builder.setAlignment(alignment);
    }

    public static void applyTextDirection(StaticLayout.Builder builder, TextDirectionHeuristic heuristic) {
        builder.setTextDirection(heuristic);
    }

    public static void applyEllipsize(StaticLayout.Builder builder, TextUtils.TruncateAt truncateAt) {
        builder.setEllipsize(truncateAt);
    }

    public static void applyIncludePad(StaticLayout.Builder builder, boolean includePad) {
        builder.setIncludePad(includePad);
    }

    public static void applyHyphenationFrequency(StaticLayout.Builder builder, int frequency) {
        builder.setHyphenationFrequency(frequency);
    }
}
