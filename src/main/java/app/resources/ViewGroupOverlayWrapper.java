/*
 * Adapts the platform ViewGroupOverlay of a given ViewGroup to the ViewOverlay interface,
 * forwarding every add and remove of drawables and views directly to it; it needs API 18.
 */
package app.resources;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroupOverlay;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;

/**
 * Wraps the overlay of a ViewGroup.
 */
@RequiresApi(18)
public class ViewGroupOverlayWrapper implements ViewOverlay {

    public final ViewGroupOverlay overlay;

    public ViewGroupOverlayWrapper(@NonNull ViewGroup group) {
        // The overlay is fetched once, so all later calls act on this same instance.
        overlay = group.getOverlay();
    }

    @Override
    public void add(@NonNull Drawable drawable) {
        overlay.add(drawable);
    }

    @Override
    public void remove(@NonNull Drawable drawable) {
        overlay.remove(drawable);
    }

    @Override
    public void add(@NonNull View view) {
        overlay.add(view);
    }

    @Override
    public void remove(@NonNull View view) {
        overlay.remove(view);
    }
}
