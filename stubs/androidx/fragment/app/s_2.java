/*
 * Stand-in for androidx's fragment host callback (shortened name s_2): it holds the host activity.
 */
package androidx.fragment.app;

import android.app.Activity;

public final class s_2 {
    public final Activity q;

    public s_2(Activity activity) {
        this.q = activity;
    }
}
