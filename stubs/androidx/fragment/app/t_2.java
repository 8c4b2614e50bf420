/*
 * Stand-in for androidx's FragmentActivity (shortened name t_2). Fragments are shown through the
 * platform's FragmentManager of the activity.
 */
package androidx.fragment.app;

import androidx.activity.h_2;

public class t_2 extends h_2 {
}
