/*
 * Reads values from the theme of a context and either falls back to a default or throws when an
 * attribute is not set. Every getter goes through resolveTypedValue, which returns null when the
 * theme lacks the attribute. The boolean and dimension getters then use their fallback, while the
 * required-data getters throw with a message naming the caller.
 */
package app.resources;

import android.content.Context;
import android.util.TypedValue;
import android.view.View;

import androidx.annotation.AttrRes;
import androidx.annotation.DimenRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.Px;
import androidx.annotation.RestrictTo;

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public class ThemeAttrs

{
    public static boolean getBooleanAttr(@NonNull Context context, @AttrRes int attr, boolean defaultValue) {
        TypedValue value = resolveTypedValue(context, attr);
        // Only a boolean-typed value overrides the default; a resolved value of any other type is
        // ignored.
        if (value != null && value.type == TypedValue.TYPE_INT_BOOLEAN) {
            defaultValue = value.data != 0;
        }
        return defaultValue;
    }

    public static int getAttrForView(@NonNull View view, @AttrRes int attr) {
        // The view's canonical class name is used only as the name shown in the error message.
        return getRequiredAttrData(view.getContext(), attr, view.getClass().getCanonicalName());
    }

    public static int getRequiredAttrData(@NonNull Context context, @AttrRes int attr, @NonNull String targetName) {
        TypedValue value = resolveTypedValue(context, attr);
        if (value != null) {
            // The raw data field is returned whatever the value's type, so it is only meaningful
            // to callers who know the attribute's format.
            return value.data;
        } else {
            throw new IllegalArgumentException(
                    String.format(
                            "%1$s requires a value for the %2$s attribute to be set in your app theme."
                                    + " You can either set the attribute in your theme or update your theme to inherit"
                                    + " from Theme.MaterialComponents (or a descendant).",
                            targetName, context.getResources().getResourceName(attr)));
        }
    }

    @Nullable
    public static TypedValue resolveTypedValue(@NonNull Context context, @AttrRes int attr) {
        TypedValue value = new TypedValue();
        // Passing true follows references, so an attribute pointing at another resource yields
        // that resource's final value.
        if (context.getTheme().resolveAttribute(attr, value, true)) {
            return value;
        }
        return null;
    }

    @Px
    public static int getMinTouchTargetSize(@NonNull Context context) {
        return getDimensionAttr(
                context,
                ResourceIds.IdsPrimary.minTouchTargetSize,
                ResourceIds.DimenIds.defaultMinTouchTargetSize);
    }

    @Px
    public static int getDimensionAttr(
            @NonNull Context context,
            @AttrRes int attr,
            @DimenRes int resId) {
        TypedValue value = resolveTypedValue(context, attr);
        // A theme dimension wins and is converted with display metrics, e.g. 48dp at density 2.0
        // gives 96.0f; any other type or an unset attribute falls back to the dimen resource.
        float dimensionPixelSize =
                value != null && value.type == TypedValue.TYPE_DIMENSION
                        ? value.getDimension(context.getResources().getDisplayMetrics())
                        : context.getResources().getDimension(resId);
        // The cast truncates toward zero, so 96.7f becomes 96.
        return (int) dimensionPixelSize;
    }

    public static boolean hasAttrValue(@NonNull Context context, @AttrRes int attr, @NonNull String message) {
        // Throws when the attribute is unset, and returns false when it is set but its data is
        // zero; message is reported as the target name.
        return getRequiredAttrData(context, attr, message) != 0;
    }
}
