/*
 * The views and drawables drawn over a view group's content.
 */
package app.resources;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;

public interface ViewOverlay {
    void add(@NonNull Drawable drawable);

    void remove(@NonNull Drawable drawable);

    void add(@NonNull View view);

    void remove(@NonNull View view);
}
