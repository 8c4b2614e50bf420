/*
 * Stand-in for androidx's OnBackPressedDispatcher. A callback is kept while its owner's view
 * lives; the newest is asked first, and one that answers true has taken the back press.
 */
package androidx.activity;

import androidx.fragment.app.FragmentViewLifecycleOwner;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

public final class OnBackPressedDispatcher {
    private final List<FragmentViewLifecycleOwner> owners = new ArrayList<>();
    private final List<BooleanSupplier> callbacks = new ArrayList<>();

    public void addCallback(FragmentViewLifecycleOwner owner, BooleanSupplier callback) {
        owners.add(owner);
        callbacks.add(callback);
    }

    /** True when a callback took the back press. */
    public boolean onBackPressed() {
        for (int i = callbacks.size() - 1; i >= 0; i--) {
            if (owners.get(i).destroyed) {
                owners.remove(i);
                callbacks.remove(i);
            } else if (callbacks.get(i).getAsBoolean()) {
                return true;
            }
        }
        return false;
    }
}
