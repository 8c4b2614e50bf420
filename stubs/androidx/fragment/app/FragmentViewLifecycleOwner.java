/*
 * Stand-in for androidx's FragmentViewLifecycleOwner: it ends when the fragment's view is
 * destroyed.
 */
package androidx.fragment.app;

public final class FragmentViewLifecycleOwner {
    public boolean destroyed;
}
