/*
 * Stand-in for androidx's FragmentHostCallback: it holds the host activity.
 */
package androidx.fragment.app;

import android.app.Activity;

public final class FragmentHostCallback {
    public final Activity mActivity;

    public FragmentHostCallback(Activity activity) {
        this.mActivity = activity;
    }
}
