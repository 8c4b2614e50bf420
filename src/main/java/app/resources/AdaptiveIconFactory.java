/*
 * Wraps the AdaptiveIconDrawable constructor so callers can build an icon from a background layer
 * and a foreground layer in one static call.
 */
package app.resources;

import android.graphics.drawable.AdaptiveIconDrawable;
import android.graphics.drawable.Drawable;

/**
 * Factory for {@link AdaptiveIconDrawable}.
 */
public final class AdaptiveIconFactory {

    /**
     * Create a new {@link AdaptiveIconDrawable}.
     *
     * @param backgroundDrawable the background drawable
     * @param foregroundDrawable the foreground drawable
     * @return a new AdaptiveIconDrawable instance
     */
    public static AdaptiveIconDrawable createAdaptiveIcon(
            Drawable backgroundDrawable,
            Drawable foregroundDrawable) {
        // AdaptiveIconDrawable exists only from API 26, so this call needs that level.
        return new AdaptiveIconDrawable(backgroundDrawable, foregroundDrawable);
    }
}
