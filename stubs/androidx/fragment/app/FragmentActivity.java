/*
 * Stand-in for androidx's FragmentActivity. Fragments are shown through the platform's
 * FragmentManager of the activity.
 */
package androidx.fragment.app;

import androidx.activity.ComponentActivity;

public class FragmentActivity extends ComponentActivity {
}
