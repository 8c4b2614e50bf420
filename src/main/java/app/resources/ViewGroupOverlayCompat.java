/*
 * Implements view add and remove on top of OverlayBase by routing both calls to the inherited
 * overlayViewGroup.
 */
package app.resources;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

public class ViewGroupOverlayCompat extends OverlayBase implements ViewOverlay {

    public ViewGroupOverlayCompat(Context context, ViewGroup viewGroup, View ownerView) {
        super(context, viewGroup, ownerView);
    }

    public static ViewGroupOverlayCompat from(ViewGroup viewGroup) {
        // The cast throws ClassCastException if createFrom returns an OverlayBase that is not this
        // subtype.
        return (ViewGroupOverlayCompat) OverlayBase.createFrom(viewGroup);
    }

    @Override
    public void add(@NonNull View view) {
        overlayViewGroup.add(view);
    }

    @Override
    public void remove(@NonNull View view) {
        overlayViewGroup.remove(view);
    }
}
