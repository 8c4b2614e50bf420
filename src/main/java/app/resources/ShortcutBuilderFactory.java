/*
 * Wraps creation of a ShortcutInfo.Builder for a given id; the builder class requires API 25.
 */
package app.resources;

import android.content.Context;
import android.content.pm.ShortcutInfo;

public final class ShortcutBuilderFactory {
    public static ShortcutInfo.Builder createShortcutBuilder(Context context, String shortcutId) {
        return new ShortcutInfo.Builder(context, shortcutId);
    }
}
