/*
 * Static helpers that make a PrecomputedText.Params.Builder from a TextPaint and call build on a
 * given builder.
 */
package app.layout;

import android.text.PrecomputedText;
import android.text.TextPaint;

public abstract class PrecomputedTextCompat {
    public static PrecomputedText.Params.Builder createParamsBuilder(TextPaint textPaint) {
        return new PrecomputedText.Params.Builder(textPaint);
    }

    public static void buildParams(PrecomputedText.Params.Builder builder) {
        builder.build();
    }
}
