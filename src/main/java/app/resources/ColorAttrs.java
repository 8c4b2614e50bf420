/*
 * Reads colour attributes from styled attributes.
 */
package app.resources;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class ColorAttrs {
    /**
     * The colour state list at index, whether it is a plain colour or a colour state list resource;
     * null when the attribute is not set.
     */
    @Nullable
    public static ColorStateList getColorStateList(
            @NonNull Context context, @NonNull TypedArray attributes, int index) {
        return attributes.getColorStateList(index);
    }
}
