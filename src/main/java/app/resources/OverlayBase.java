/*
 * The overlay of a view group: views and drawables added to it are drawn over the group's
 * content, in the group's own overlay layer.
 */
package app.resources;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroupOverlay;

import androidx.annotation.NonNull;

public class OverlayBase {
    public final ViewGroupOverlay overlayViewGroup;

    public OverlayBase(Context context, ViewGroup hostView, View requestingView) {
        overlayViewGroup = hostView.getOverlay();
    }

    public static OverlayBase createFrom(@NonNull ViewGroup viewGroup) {
        return new ViewGroupOverlayCompat(viewGroup.getContext(), viewGroup, viewGroup);
    }

    public void add(@NonNull Drawable drawable) {
        overlayViewGroup.add(drawable);
    }

    public void remove(@NonNull Drawable drawable) {
        overlayViewGroup.remove(drawable);
    }
}
