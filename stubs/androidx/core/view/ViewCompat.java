/*
 * Stand-in for androidx.core's ViewCompat: hands each call on to the platform View.
 */
package androidx.core.view;

import android.graphics.drawable.Drawable;
import android.view.View;

public final class ViewCompat {
    public static final int LAYOUT_DIRECTION_RTL = View.LAYOUT_DIRECTION_RTL;

    public static void setBackground(View view, Drawable background) {
        view.setBackground(background);
    }

    public static int getLayoutDirection(View view) {
        return view.getLayoutDirection();
    }
}
