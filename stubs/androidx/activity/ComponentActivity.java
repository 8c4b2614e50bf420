/*
 * Stand-in for androidx's ComponentActivity: a platform activity whose back press goes to its
 * OnBackPressedDispatcher first.
 */
package androidx.activity;

import android.app.Activity;

public class ComponentActivity extends Activity {
    private final OnBackPressedDispatcher onBackPressedDispatcher = new OnBackPressedDispatcher();

    public final OnBackPressedDispatcher getOnBackPressedDispatcher() {
        return onBackPressedDispatcher;
    }

    @Override
    public void onBackPressed() {
        // Without a callback that takes it, back does what it does in any activity.
        if (!onBackPressedDispatcher.onBackPressed()) {
            super.onBackPressed();
        }
    }
}
