package binding;

import android.view.View;

/**
 * Holds the root view of an inflated layout.
 */
public final class BindingHolder {
    public final View root;

    public BindingHolder(View root, View view, int kind) {
        this.root = root;
    }
}
