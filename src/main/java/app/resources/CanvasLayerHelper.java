/*
 * Saves an offscreen canvas layer with a given alpha, bounded by a RectF or by four edges. Both
 * methods return the save count that restoreToCount later needs.
 */
package app.resources;

import android.graphics.Canvas;
import android.graphics.RectF;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RestrictTo;

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public class CanvasLayerHelper {
  @SuppressWarnings("deprecation")
  public static int saveLayerAlphaRect(
      @NonNull Canvas canvas, @Nullable RectF bounds, int alpha) {
    // Above Lollipop the overload without flags is used. Lollipop itself takes the deprecated
    // overload with ALL_SAVE_FLAG, which saves the full state.
    return Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP
        ? canvas.saveLayerAlpha(bounds, alpha)
        : canvas.saveLayerAlpha(bounds, alpha, Canvas.ALL_SAVE_FLAG);
  }

  @SuppressWarnings("deprecation")
  public static int saveLayerAlphaBounds(
      @NonNull Canvas canvas, float left, float top, float right, float bottom, int alpha) {
    return Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP
        ? canvas.saveLayerAlpha(left, top, right, bottom, alpha)
        : canvas.saveLayerAlpha(left, top, right, bottom, alpha, Canvas.ALL_SAVE_FLAG);
  }
}
